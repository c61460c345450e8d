/*
 * Parsed reply with the user's money, card count and points in one data object, plus a result code
 * and message. Getters and setters on both levels let it be parsed or filled in code.
 */
package com.fenrirex.tanma.bean;

/**
 * 用户余额、卡券数与积分
 */
public class UserMoneyDataBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Money stays text, while card and integral are ints, so a missing money key gives null
         * but missing counts give 0.
         */
        private String money;
        private int card;
        private int integral;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public int getCard() {
            return card;
        }

        public void setCard(int card) {
            this.card = card;
        }

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

    }
}
