/*
 * Fills a MyOneLineView row by resolving the middle text from a string resource and passing it to
 * initMine, with the left resource id passed on unchanged.
 */
package com.lanretor.edittext;

import android.content.Context;

public class MyOneLineViewUtils {
    /**
     * 设置控件基本内容
     * */
    public static void initLineView(Context context,MyOneLineView oneLineView, int left_res, int middle_res){

        String final_str = getResourcesText(context,middle_res);

        oneLineView.initMine(left_res,final_str, "", true);
    }

    /**
     * Throws Resources.NotFoundException if res is not a valid string resource id.
     */
    public static String getResourcesText(Context context,int res){
        //获取字符串资源
        String final_str = context.getResources().getString(res);
        return final_str;
    }
}
