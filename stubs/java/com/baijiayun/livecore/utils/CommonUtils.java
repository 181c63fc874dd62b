/* Stand-in for the vendor live-room core (com.baijiayun.livecore, not served): text and theme helpers. */
package com.baijiayun.livecore.utils;

import android.content.Context;
import android.util.TypedValue;

public class CommonUtils {
    /** Masks the middle four digits of an 11-digit phone number; other names stay as they are. */
    public static String getEncodePhoneNumber(String name) {
        if (name != null && name.matches("1\\d{10}")) {
            return name.substring(0, 3) + "****" + name.substring(7);
        }
        return name;
    }

    public static int getColorByAttributeId(Context context, int attrId) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attrId, value, true);
        return value.data;
    }
}
