/*
 * Stand-in for the fortune service's answer for this year (see stark.common.apis.ConstApi).
 */
package stark.common.apis.base;

import java.util.List;

public class ConstYearBean {
    private final int year;
    private final Mima mima;
    private final List<String> love;
    private final List<String> finance;
    private final List<String> career;

    public ConstYearBean(int year, Mima mima, List<String> love, List<String> finance, List<String> career) {
        this.year = year;
        this.mima = mima;
        this.love = love;
        this.finance = finance;
        this.career = career;
    }

    public int getYear() {
        return year;
    }

    public Mima getMima() {
        return mima;
    }

    public List<String> getLove() {
        return love;
    }

    public List<String> getFinance() {
        return finance;
    }

    public List<String> getCareer() {
        return career;
    }

    /** The year's keyword (info) and what it means (text). */
    public static class Mima {
        private final String info;
        private final List<String> text;

        public Mima(String info, List<String> text) {
            this.info = info;
            this.text = text;
        }

        public String getInfo() {
            return info;
        }

        public List<String> getText() {
            return text;
        }
    }
}
