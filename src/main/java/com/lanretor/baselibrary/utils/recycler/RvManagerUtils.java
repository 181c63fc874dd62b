/*
 * Builds RecyclerView layout managers: a linear one with a caller-chosen orientation, or a grid
 * with a given column count. Both are returned unattached, so the caller must set them on a
 * RecyclerView itself.
 */
package com.lanretor.baselibrary.utils.recycler;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

public class RvManagerUtils {

    /**
     * 直接设置linearlayout
     * */
    public static LinearLayoutManager  setLayoutManager(Context context, int orientation){
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // The orientation should be LinearLayoutManager.HORIZONTAL or VERTICAL; setOrientation
        // rejects other values.
        layoutManager.setOrientation(orientation);
        return layoutManager;
    }

    /**
     * 按列数创建GridLayoutManager
     * */
    public static GridLayoutManager GridLayoutManager(Context context, int spanCount){
        GridLayoutManager layoutManager = new GridLayoutManager(context,spanCount);
        return layoutManager;
    }
}
