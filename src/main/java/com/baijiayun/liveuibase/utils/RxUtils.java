/*
 * Click observable for a view, taken straight from LPRxUtils.
 */
package com.baijiayun.liveuibase.utils;

import android.view.View;

import com.baijiayun.livecore.utils.LPRxUtils;

import io.reactivex.Observable;

public class RxUtils {
    public static Observable<Object> clicks(View view) {
        return LPRxUtils.clicks(view);
    }
}
