/*
 * Copies a WeChat ID to the clipboard and opens WeChat when it is installed, with a toast saying
 * which of the two happened.
 */
package com.garnonex.finance.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.lanretor.baselibrary.utils.ToastUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxinUtils {
    /**
     * 复制老师微信号并打开微信
     */
    public static void WXLaunch(Context context, String weixin) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy happens first, so the ID is on the clipboard even when WeChat is missing.
        cm.setPrimaryClip(ClipData.newPlainText("weixin", weixin));
        // A null app id is passed; only isWXAppInstalled and openWXApp are called on this
        // instance.
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        if (api.isWXAppInstalled()) {
            ToastUtils.ToastMessage(context, "微信号已复制");
            api.openWXApp();
        } else {
            ToastUtils.ToastMessage(context, "微信号已复制，您还没有安装微信");
        }
    }
}
