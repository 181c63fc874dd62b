/*
 * One news item with an int id, strings for title, cover, category name and update time, and the
 * int fields clicknum, goodnum, favornum, is_collection and is_praise.
 */
package com.garnonex.finance.model.bean;

import java.io.Serializable;

/**
 * 资讯
 */
public class NewsDataBean implements Serializable {
    private int id;
    private String title;
    private String cover;
    private String catname2;
    private String updatetime;
    private int clicknum;
    private int goodnum;
    private int favornum;
    /**
     * An int rather than a boolean, so callers compare it against numbers.
     */
    private int is_collection;
    private int is_praise;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getCatname2() {
        return catname2;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public int getClicknum() {
        return clicknum;
    }

    public int getGoodnum() {
        return goodnum;
    }

    /**
     * Only goodnum, favornum and the two is_ flags have setters, so a caller can change them in
     * place on an item it already holds. Every other field stays as received.
     */
    public void setGoodnum(int goodnum) {
        this.goodnum = goodnum;
    }

    public int getFavornum() {
        return favornum;
    }

    public void setFavornum(int favornum) {
        this.favornum = favornum;
    }

    public int getIs_collection() {
        return is_collection;
    }

    public void setIs_collection(int is_collection) {
        this.is_collection = is_collection;
    }

    public int getIs_praise() {
        return is_praise;
    }

    public void setIs_praise(int is_praise) {
        this.is_praise = is_praise;
    }
}
