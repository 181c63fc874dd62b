/*
 * Holds one list of NewsDataBean items, returned unchanged by getData.
 */
package com.garnonex.finance.model.bean;

import java.util.List;

/**
 * 资讯列表
 */
public class ArticleListBean {
    private List<NewsDataBean> data;

    public List<NewsDataBean> getData() {
        return data;
    }
}
