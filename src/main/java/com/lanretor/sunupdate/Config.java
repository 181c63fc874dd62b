package com.lanretor.sunupdate;

public class Config {
    // 新版本 apk 的保存路径（调用方在 CheckVersion 之前设置）
    public static String saveFilePath;
}
