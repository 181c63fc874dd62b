/* Stand-in for the vendor live-room core (com.baijiayun.livecore, not served): screen unit helper. */
package com.baijiayun.livecore.utils;

import android.content.Context;

public class DisplayUtils {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
