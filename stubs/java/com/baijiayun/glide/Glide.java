/* Stand-in for the vendor's copy of Glide (com.baijiayun.glide, not served): handed on to the served Glide. */
package com.baijiayun.glide;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.RequestManager;

public class Glide {
    public static RequestManager with(Fragment fragment) {
        return com.bumptech.glide.Glide.with(fragment);
    }
}
