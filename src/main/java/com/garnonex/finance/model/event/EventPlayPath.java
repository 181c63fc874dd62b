/*
 * Carries a play path, with an optional title and album, plus a flag telling the receiver whether
 * to start playback now. Each constructor sets only its own arguments, so other fields keep Java
 * defaults.
 */
package com.garnonex.finance.model.event;

public class EventPlayPath {//试听课播放路径
    String path,titile;

    String album;
    boolean isPlayNow;//是否现在播放 true是  false是第一次进页面

    public EventPlayPath(String path, String titile, String album, boolean isPlayNow) {
        this.path = path;
        this.titile = titile;
        this.album = album;
        this.isPlayNow = isPlayNow;
    }

    public EventPlayPath(String path, boolean isPlayNow) {
        this.path = path;
        this.isPlayNow = isPlayNow;
    }

    /**
     * With this form, titile and album stay null and isPlayNow stays false, which the field
     * comment reads as first entry into the page.
     */
    public EventPlayPath(String path) {
        this.path = path;
    }

    public String getPlayPath() {
        return path;
    }

    public boolean isPlayNow() {
        return isPlayNow;
    }

    public String getTitile() {
        return titile;
    }

    public void setTitile(String titile) {
        this.titile = titile;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }
}
