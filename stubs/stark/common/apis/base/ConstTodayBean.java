/*
 * Stand-in for the fortune service's answer for today (see stark.common.apis.ConstApi). Health,
 * love and money are decimal integers from 0 to 100.
 */
package stark.common.apis.base;

public class ConstTodayBean {
    private final String all;
    private final String health;
    private final String love;
    private final String money;
    private final String number;
    private final String color;
    private final String summary;

    public ConstTodayBean(String all, String health, String love, String money, String number, String color,
                          String summary) {
        this.all = all;
        this.health = health;
        this.love = love;
        this.money = money;
        this.number = number;
        this.color = color;
        this.summary = summary;
    }

    public String getAll() {
        return all;
    }

    public String getHealth() {
        return health;
    }

    public String getLove() {
        return love;
    }

    public String getMoney() {
        return money;
    }

    public String getNumber() {
        return number;
    }

    public String getColor() {
        return color;
    }

    public String getSummary() {
        return summary;
    }
}
