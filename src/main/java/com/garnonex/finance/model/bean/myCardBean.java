/*
 * Wraps the user's coupon list returned by the server. Each DataBean carries a title, description,
 * expiry, face value and two integer codes, status and type.
 */
package com.garnonex.finance.model.bean;

import java.util.List;

/**
 * 我的卡券
 */
public class myCardBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String description;
        private String end_time;
        private String face_value;
        /**
         * Numeric code whose values are set by the server; no constants for it are defined here.
         */
        private int status;
        private int type;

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

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }
    }
}
