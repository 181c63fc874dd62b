/*
 * Computes the portrait play-area height as 9/16 of the screen's shorter side and writes it into
 * the layout params of the activity's view_layout_parent.
 */
package com.lanretor.video.video.player.util;

import android.app.Activity;
import android.util.DisplayMetrics;

import com.garnonex.finance.R;

public class PolyvScreenUtils {
    /**
     * 竖屏时播放区域的高度：屏幕短边的 9/16
     */
    public static int getHeight16_9(Activity activity) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // Using the short side gives the same result in either orientation: 1080x1920 yields
        // 1080*9/16 = 607.
        return Math.min(dm.widthPixels, dm.heightPixels) * 9 / 16;
    }

    /**
     * 生成16:9的竖屏尺寸（播放区域 view_layout_parent）
     */
    public static void generateHeight16_9(Activity activity) {
        activity.findViewById(R.id.view_layout_parent).getLayoutParams().height = getHeight16_9(activity);
    }
}
