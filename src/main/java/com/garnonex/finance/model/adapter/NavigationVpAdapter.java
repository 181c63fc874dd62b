/*
 * Pager adapter that shows one full-size ImageView per page, filled either from drawable resource
 * ids or from image URL strings. Each constructor sets one of the two lists. getCount prefers the
 * string list, and instantiateItem fills the image from whichever list is set. The ImageView
 * itself is each page's key object, which isViewFromObject and destroyItem rely on.
 */
package com.garnonex.finance.model.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.lanretor.video.ImageUtils;

import java.util.ArrayList;

public class NavigationVpAdapter extends PagerAdapter {

    //图片存放的数据集合
    private ArrayList<Integer> imgList;
    private ArrayList<String> imgLists;
    /**
     * Passed to ImageUtils.setImage with each string entry; only the string-list constructor sets
     * it.
     */
    private int loading;
    private Context context;

    /**
     * Same effect as the next constructor; only the argument order differs.
     */
    public NavigationVpAdapter(ArrayList<Integer> imgList, Context context) {
        this.imgList = imgList;
        this.context = context;
    }

    public NavigationVpAdapter(Context context, ArrayList<Integer> imgList) {
        this.context = context;
        this.imgList = imgList;
    }

    public NavigationVpAdapter(Context context, ArrayList<String> imgLists, int loading) {
        this.context = context;
        this.imgLists = imgLists;
        this.loading = loading;
    }

    @Override
    public int getCount() {
        //获取长度
        if (imgLists != null) {
            return imgLists.size();
        }
        return imgList.size();

    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // The identity check works because instantiateItem returns the added ImageView as the page
        // key.
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        //划出之后，删除条目
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        //获取条目

        ImageView imageView = new ImageView(context);
        // FIT_XY stretches the image to fill the page, ignoring its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        if (imgList != null) {
            //获取图片集合对应的条目图片
            imageView.setImageResource(imgList.get(position));
        }

        if (imgLists != null) {
            //获取图片集合对应的条目图片
            ImageUtils.setImage(context, imageView, imgLists.get(position), loading);
        }

        container.addView(imageView);
        //加入到容器并返回该条目
        return imageView;
    }

}
