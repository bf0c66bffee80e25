package flc.ast.bean;

/**
 * One of the twelve signs: its name, its date range, the logo shown on the mate tab (icon) and
 * the picture shown in the stars grid (imgRes), both drawable resource ids.
 */
public class StarBean {
    public String name;
    public String detail;
    public int icon;
    public int imgRes;

    public StarBean(String name, String detail, int icon, int imgRes) {
        this.name = name;
        this.detail = detail;
        this.icon = icon;
        this.imgRes = imgRes;
    }
}
