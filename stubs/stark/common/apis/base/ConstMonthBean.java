/*
 * Stand-in for the fortune service's answer for this month (see stark.common.apis.ConstApi).
 */
package stark.common.apis.base;

public class ConstMonthBean extends ConstWeekBean {
    private final String all;

    public ConstMonthBean(String all, String health, String love, String money, String work) {
        super(health, love, money, work);
        this.all = all;
    }

    public String getAll() {
        return all;
    }
}
