/*
 * Holds the external-storage directory path, ending in a slash, used for avatar photo and crop
 * files.
 */
package com.lanretor.video;

import android.os.Environment;

public class Constants {
    // 头像拍照/裁剪临时文件目录
    public static final String LOGO_PATH = Environment.getExternalStorageDirectory().getPath() + "/finance/logo/";
}
