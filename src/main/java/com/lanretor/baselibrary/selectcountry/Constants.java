/*
 * Static settings read across the app. Both addresses come from the same system property with the
 * same local default, and the dialing prefix is a mutable process-wide field that CountryActivity
 * overwrites and that is +86 again after each process start.
 */
package com.lanretor.baselibrary.selectcountry;

public class Constants {
    // 接口与网页地址（系统属性 finance.baseurl，默认本机）
    public static final String BASEURL = System.getProperty("finance.baseurl", "http://127.0.0.1:8090/");
    public static final String WEBVIEWBASEURL = System.getProperty("finance.baseurl", "http://127.0.0.1:8090/");
    // 当前选择的国家区号
    public static String COUNTRYNUMBER = "+86";
}
