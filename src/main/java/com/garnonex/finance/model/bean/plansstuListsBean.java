/*
 * Holds one page of a plan list: last_page gives the number of pages and data holds the entries of
 * the current page. Each entry keeps a numeric id, and every other field is a string. Amounts,
 * dates and days therefore stay in the server's text form and must be parsed before any
 * arithmetic.
 */
package com.garnonex.finance.model.bean;

import java.util.List;

/**
 * 计划列表（分页）
 */
public class plansstuListsBean {
    /**
     * Index of the final page; a caller can stop requesting pages once the page it loaded reaches
     * this value.
     */
    private int last_page;
    private List<DataBean> data;

    public int getLast_page() {
        return last_page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String names;
        private String days;
        private String indate;
        private String inmoney;
        private String cangwei;
        private String pricein;

        public int getId() {
            return id;
        }

        public String getNames() {
            return names;
        }

        public String getDays() {
            return days;
        }

        public String getIndate() {
            return indate;
        }

        public String getInmoney() {
            return inmoney;
        }

        public String getCangwei() {
            return cangwei;
        }

        public String getPricein() {
            return pricein;
        }
    }
}
