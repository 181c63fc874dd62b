/*
 * Holds one past-exam entry: its year, paper id and three integer values named after the exam
 * sections.
 */
package com.garnonex.finance.view.home.bean;

/**
 * 真题模块
 */
public class ModulelistsBean {
    private String year;
    private int paper_id;
    private int listening;
    private int reading;
    private int language_knowledge;

    public String getYear() {
        return year;
    }

    public int getPaper_id() {
        return paper_id;
    }

    public int getListening() {
        return listening;
    }

    public int getReading() {
        return reading;
    }

    public int getLanguage_knowledge() {
        return language_knowledge;
    }
}
