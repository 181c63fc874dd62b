/*
 * Holds a FragmentActivity and an ApiService proxy built through the shared HttpManager when
 * constructed, but declares no request methods of its own.
 */
package com.garnonex.finance.net;

import androidx.fragment.app.FragmentActivity;

import com.lanretor.baselibrary.http.HttpManager;
import com.lanretor.baselibrary.http.ObjectLoader;

public class CourseOnlineLoader extends ObjectLoader {
    private ApiService apiService;
    private FragmentActivity activity;

    public CourseOnlineLoader(FragmentActivity activity) {
        this.activity = activity;
        apiService = HttpManager.getInstance().createService(ApiService.class);
    }

}
