/*
 * Holds one leaderboard payload: a statistics time string and a list of ranked entries, each with
 * rank, nickname, photo, count and points, all kept as strings with plain getters and setters;
 * BangdanListAdapter reads the entries to fill its rows.
 */
package com.pritedor.teacher.ui.banji;

import java.util.List;

public class BangdanBean {

    /**
     * DATATIME : 榜单统计时间
     * LIST : [{"RANKING_NUM":"排名","USER_NICKNAME":"用户昵称","USER_HEADPHOTO":"用户头像","DEVELOP_NUM":"培养数量","INTEGRAL_NUM":"积分数"}]
     */

    private String DATATIME;
    /**
     * Entries in the order they were set; null until setLIST is called.
     */
    private List<Item> LIST;

    public String getDATATIME() {
        return DATATIME;
    }

    public void setDATATIME(String DATATIME) {
        this.DATATIME = DATATIME;
    }

    public List<Item> getLIST() {
        return LIST;
    }

    public void setLIST(List<Item> LIST) {
        this.LIST = LIST;
    }

    /**
     * Field names match the keys of the JSON sample above. RANKING_NUM must hold a plain integer
     * such as "3", because the adapter parses it with Integer.valueOf and a non-numeric value
     * throws.
     */
    public static class Item {
        /**
         * RANKING_NUM : 排名
         * USER_NICKNAME : 用户昵称
         * USER_HEADPHOTO : 用户头像
         * DEVELOP_NUM : 培养数量
         * INTEGRAL_NUM : 积分数
         */

        private String RANKING_NUM;
        private String USER_NICKNAME;
        private String USER_HEADPHOTO;
        private String DEVELOP_NUM;
        /**
         * Points are shown as this exact text; no number formatting happens on the way to the
         * view.
         */
        private String INTEGRAL_NUM;

        public String getRANKING_NUM() {
            return RANKING_NUM;
        }

        public void setRANKING_NUM(String RANKING_NUM) {
            this.RANKING_NUM = RANKING_NUM;
        }

        public String getUSER_NICKNAME() {
            return USER_NICKNAME;
        }

        public void setUSER_NICKNAME(String USER_NICKNAME) {
            this.USER_NICKNAME = USER_NICKNAME;
        }

        public String getUSER_HEADPHOTO() {
            return USER_HEADPHOTO;
        }

        public void setUSER_HEADPHOTO(String USER_HEADPHOTO) {
            this.USER_HEADPHOTO = USER_HEADPHOTO;
        }

        public String getDEVELOP_NUM() {
            return DEVELOP_NUM;
        }

        public void setDEVELOP_NUM(String DEVELOP_NUM) {
            this.DEVELOP_NUM = DEVELOP_NUM;
        }

        public String getINTEGRAL_NUM() {
            return INTEGRAL_NUM;
        }

        public void setINTEGRAL_NUM(String INTEGRAL_NUM) {
            this.INTEGRAL_NUM = INTEGRAL_NUM;
        }
    }
}
