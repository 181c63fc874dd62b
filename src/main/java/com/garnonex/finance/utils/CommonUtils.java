/*
 * Collects UI helpers used across screens: dimming the window, routing a tapped banner by its type
 * and the login state, and sharing to WeChat through ShareSDK with toast feedback. The banner
 * router reads the login flag from DbUserInfoUtils on each call. The share helper posts its toasts
 * back to the UI thread.
 */
package com.garnonex.finance.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.WindowManager;

import com.garnonex.finance.model.bean.BannerBean;
import com.garnonex.finance.view.home.activity.CourseDetActivity;
import com.garnonex.finance.view.home.activity.FinancialersActivity;
import com.garnonex.finance.view.login.LogingTypeActivity;
import com.garnonex.finance.view.my.activity.WebViewActivity;
import com.lanretor.baselibrary.utils.IntentUtils;
import com.lanretor.baselibrary.utils.ToastUtils;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

public class CommonUtils {

    //设置页面透明度
    public static void setWindowAlpha(float alpha, Activity activity) {
        // Alpha runs from 0 (transparent) to 1 (opaque); the attributes must be set back on the
        // window for the change to take effect.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 广告跳转：type 5 且 link_url 为 "1" → 理财师页；type 3 → 课程详情（需登录）；其它有链接 → 网页
     */
    public static void intentCommon(Context context, BannerBean bannerdata) {
        // Login state is read once, up front, and used by both the type 5 and type 3 branches.
        boolean isLogin = DbUserInfoUtils.getInstance(context).getIsLogin();
        if (bannerdata.getType() == 5) {
            // For type 5, only a link_url of exactly "1" does anything. Any other type 5 banner
            // does nothing and does not fall through to the web branch.
            if (bannerdata.getLink_url() != null && bannerdata.getLink_url().equals("1")) {
                IntentUtils.startActivity(context, isLogin ? FinancialersActivity.class : LogingTypeActivity.class);
            }
        } else if (bannerdata.getType() == 3) {
            if (isLogin) {
                Intent intent = new Intent(context, CourseDetActivity.class);
                // Passes setid as courseid and passes isaddvideo unchanged.
                intent.putExtra("courseid", bannerdata.getSetid());
                intent.putExtra("isaddvideo", bannerdata.getIsaddvideo());
                context.startActivity(intent);
            } else {
                IntentUtils.startActivity(context, LogingTypeActivity.class);
            }
        } else if (bannerdata.getLink_url() != null && !bannerdata.getLink_url().equals("")) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("path", bannerdata.getLink_url());
            intent.putExtra("title", "鹰理财学堂");
            context.startActivity(intent);
        }
    }

    /**
     * 分享到微信：type 0 链接（url 为 id），1 本地图片，2 网络图片
     */
    public static void showShare(Activity activity, String title, String image, String id, String text, int type) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        sp.setText(text);
        // Type 1 takes a local file path; types 0 and 2 both set an image URL.
        if (type == 1) {
            sp.setImagePath(image);
        } else {
            sp.setImageUrl(image);
        }
        // Only type 0 sets a page URL, taken from id, and is shared as a web page. Types 1 and 2
        // are shared as an image.
        if (type == 0) {
            sp.setUrl(id);
        }
        sp.setShareType(type == 0 ? Platform.SHARE_WEBPAGE : Platform.SHARE_IMAGE);
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        // The listener is set on the platform object before share() so that this share's result
        // reaches it.
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                toast(activity, "分享成功");
            }

            @Override
            public void onError(Platform platform, int action, Throwable t) {
                toast(activity, "分享失败");
            }

            @Override
            public void onCancel(Platform platform, int action) {
                toast(activity, "取消分享");
            }
        });
        wechat.share(sp);
    }

    private static void toast(Activity activity, String msg) {
        // ShareSDK callbacks are not assumed to run on the main thread, so each toast is posted to
        // it.
        activity.runOnUiThread(() -> ToastUtils.ToastMessage(activity, msg));
    }
}
