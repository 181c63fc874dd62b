/*
 * Screen helpers for dp conversion, device size class, screen and status bar heights, and
 * two-state color lists.
 */
package com.baijiayun.liveuibase.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Rect;

import com.baijiayun.liveuibase.base.BaseUIConstant;

public class DisplayUtils {
    public static int dip2px(Context context, float dp) {
        // Adds 0.5 before truncating to round to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static boolean isPad(Context context) {
        // Counts large and xlarge screens as pads.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static int getScreenHeightPixels(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Activity activity) {
        Rect rect = new Rect();
        // The top of the visible display frame is where content begins below the status bar.
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect.top;
    }

    // 处于 type 状态时为 stateColor，否则为 unStateColor
    public static ColorStateList getColorStateList(int stateColor, int unStateColor, BaseUIConstant.ResStateType type) {
        int state = type == BaseUIConstant.ResStateType.enable ? android.R.attr.state_enabled : android.R.attr.state_selected;
        // The first matching state set wins and the empty set matches any view, so the state entry
        // must come first and the empty one last.
        return new ColorStateList(new int[][]{{state}, {}}, new int[]{stateColor, unStateColor});
    }
}
