/*
 * Order list in which each order has number, price and creation-time strings, an int pay status, a
 * picture and a title.
 */
package com.garnonex.finance.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的订单
 */
public class MyOrderBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Only the item type is Serializable, so one order can be serialized on its own while the
     * outer wrapper cannot.
     */
    public static class DataBean implements Serializable {
        private String number;
        private String actual_price;
        private String create_time;
        /**
         * 0 为未支付
         */
        private int pay_status;
        private String picture2;
        private String set_title;

        public String getNumber() {
            return number;
        }

        public String getActual_price() {
            return actual_price;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getPay_status() {
            return pay_status;
        }

        public String getPicture2() {
            return picture2;
        }

        public String getSet_title() {
            return set_title;
        }
    }
}
