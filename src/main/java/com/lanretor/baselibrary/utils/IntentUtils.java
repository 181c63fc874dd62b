/*
 * Helpers that start an activity by class, with optional intent flags.
 */
package com.lanretor.baselibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class IntentUtils {

    public static void startActivity(Context context, Class<?> cls) {
        // 0 means no extra flags.
        startActivity(context, cls, 0);
    }

    /**
     * flags 由目标页面通过 getIntent().getFlags() 读取；非 Activity 的 context 需要 NEW_TASK
     */
    public static void startActivity(Context context, Class<?> cls, int flags) {
        Intent intent = new Intent(context, cls);
        // setFlags replaces any earlier flags, and NEW_TASK is added on top, so CLEAR_TOP passed
        // from a Service context becomes CLEAR_TOP | NEW_TASK.
        intent.setFlags(flags);
        if (!(context instanceof Activity)) {
            // Android throws when a non-Activity context starts an activity without this flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
