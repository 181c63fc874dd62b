/*
 * Order-confirmation data: the actual price as a string plus the coupon cards on offer. Each card
 * has an int id, a title, a description, an expiry, a face value and an int type.
 */
package com.garnonex.finance.model.bean;

import java.util.List;

/**
 * 确认订单
 */
public class ConfirmsetBean {
    /**
     * A string, not a number, so callers parse it before doing arithmetic.
     */
    private String actual_price;
    private List<CardListBean> card_list;

    public String getActual_price() {
        return actual_price;
    }

    public List<CardListBean> getCard_list() {
        return card_list;
    }

    public static class CardListBean {
        private int cardid;
        private String title;
        private String description;
        private String end_time;
        /**
         * The face value stays a string for every card type, so callers parse it before using it
         * in a calculation.
         */
        private String face_value;
        /**
         * 3 满减，4 代金，5 折扣
         */
        private int type;

        public int getCardid() {
            return cardid;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getFace_value() {
            return face_value;
        }

        public int getType() {
            return type;
        }
    }
}
