/*
 * Stand-in for the stark library's ApiManager (outside code that no registry serves): hands out
 * the fortune service, here the replacement in ConstApi.
 */
package stark.common.apis;

public class ApiManager {
    private static final ConstApi CONST_API = new ConstApi();

    public static ConstApi constApi() {
        return CONST_API;
    }
}
