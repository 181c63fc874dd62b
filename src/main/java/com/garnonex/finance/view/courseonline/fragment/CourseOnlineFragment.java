/*
 * Fragment that shows the fragment_course_online layout. In initView it builds a Bundle holding a
 * "title" entry, and copies "adress" from its own arguments when that value is present; initData
 * does nothing.
 */
package com.garnonex.finance.view.courseonline.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.garnonex.finance.R;
import com.garnonex.finance.base.BaseFrag;

public class CourseOnlineFragment extends BaseFrag {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_online;
    }

    @Override
    public void initView(View view) {
        getChildFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putString("title", "选课中心");

        // The fragment may have been created without arguments, so they are checked before
        // reading.
        if (getArguments() != null) {
            String adress = getArguments().getString("adress");
            // A null or empty "adress" is left out of the bundle.
            if (!TextUtils.isEmpty(adress)) {
                bundle.putString("adress", adress);
            }
        }

    }

    @Override
    public void initData() {

    }

}
