/*
 * Maps the points-store goods list. code and data sit at the top, data holds integral_goods_list,
 * and each IntegralGoodsListBean is one item with its name, detail text, points cost, two image
 * URLs, original price and flags. The fields are read-only after parsing and are filled through
 * names that equal the JSON keys. There is no msg field, so any message in the answer is not kept
 * here.
 */
package com.fenrirex.tanma.bean;

import java.util.List;

/**
 * 积分商城商品列表 (/integralStore/integralGoodsList).
 */
public class IntegralShoppingBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<IntegralGoodsListBean> integral_goods_list;

        public List<IntegralGoodsListBean> getIntegral_goods_list() {
            return integral_goods_list;
        }

        public static class IntegralGoodsListBean {
            private int goods_id;
            private String goods_name;
            private String goods_detail;
            /**
             * integral_num and original_price are both ints, so neither can hold a fractional
             * amount.
             */
            private int integral_num;
            private String list_img_url;
            private String detail_img_url;
            private int original_price;
            private int is_hot;
            /**
             * label is plain text beside the int is_hot flag; this bean ties neither to the other.
             */
            private String label;

            public int getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_detail() {
                return goods_detail;
            }

            public int getIntegral_num() {
                return integral_num;
            }

            public String getList_img_url() {
                return list_img_url;
            }

            public String getDetail_img_url() {
                return detail_img_url;
            }

            public int getOriginal_price() {
                return original_price;
            }

            public int getIs_hot() {
                return is_hot;
            }

            public String getLabel() {
                return label;
            }
        }
    }
}
