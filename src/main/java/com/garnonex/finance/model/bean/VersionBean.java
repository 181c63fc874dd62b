/*
 * Holds version-check data from the server: the version string, the download URL and a
 * description, read only through getters.
 */
package com.garnonex.finance.model.bean;

/**
 * 版本信息
 */
public class VersionBean {
    private String version;
    private String download_url;
    private String description;

    public String getVersion() {
        return version;
    }

    public String getDownload_url() {
        return download_url;
    }

    public String getDescription() {
        return description;
    }
}
