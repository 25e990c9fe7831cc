/*
 * The outer object holds only day; Day keeps the text and four ratings as strings, under
 * underscored names used as they stand.
 */
package com.lanbefen.calendar.net.bean;

/** A sign's horoscope as the backend serves it: the day's text and its ratings (one digit, "0" to "5", each). */
public class ZodiacFortuneBean {
    /**
     * Null until setDay runs or a parser fills it, so readers must check it before reaching the
     * ratings.
     */
    private Day day;

    public Day getDay() {
        return day;
    }

    public void setDay(Day day) {
        this.day = day;
    }

    /**
     * The ratings stay strings, so callers parse them (Integer.parseInt("4") gives 4), and a
     * rating never set leaves its field null.
     */
    public static class Day {
        private String general_txt;
        private String summary_star;
        private String money_star;
        private String love_star;
        private String work_star;

        public String getGeneral_txt() {
            return general_txt;
        }

        public void setGeneral_txt(String general_txt) {
            this.general_txt = general_txt;
        }

        public String getSummary_star() {
            return summary_star;
        }

        public void setSummary_star(String summary_star) {
            this.summary_star = summary_star;
        }

        public String getMoney_star() {
            return money_star;
        }

        public void setMoney_star(String money_star) {
            this.money_star = money_star;
        }

        public String getLove_star() {
            return love_star;
        }

        public void setLove_star(String love_star) {
            this.love_star = love_star;
        }

        public String getWork_star() {
            return work_star;
        }

        public void setWork_star(String work_star) {
            this.work_star = work_star;
        }
    }
}
