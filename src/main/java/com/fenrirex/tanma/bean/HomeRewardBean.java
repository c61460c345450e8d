package com.fenrirex.tanma.bean;

/**
 * Reward list of the home page; HomeFragment only holds a list of its entries.
 */
public class HomeRewardBean {

    public static class DataBean {

        /**
         * No fields, so a parsed entry keeps none of its keys, only its place in the list.
         */
        public static class RewardListBean {
        }
    }
}
