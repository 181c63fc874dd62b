/*
 * Connects fifteen views of the test-result screen to fields of a TestResultActivity and later
 * releases them. The constructor looks each view up by id under a root view and stores it in the
 * matching activity field. unbind() clears both the stored activity and every one of those fields,
 * so it may be called only once per binding.
 */
package com.garnonex.finance.view.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.finance.R;

public class TestResultActivity_ViewBinding implements Unbinder {
    /**
     * Set only between construction and unbind(); it is null afterwards, which is how a repeated
     * unbind is detected.
     */
    private TestResultActivity target;

    @UiThread
    public TestResultActivity_ViewBinding(TestResultActivity target) {
        // The window's decor view is the search root, so the activity's content view must already
        // be set before this constructor runs, or the lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TestResultActivity_ViewBinding(TestResultActivity target, View source) {
        this.target = target;

        // Each lookup throws an IllegalStateException if the id is not found under source or the
        // view is not of the given class; the quoted field text is what that error message names.
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_tips_1 = Utils.findRequiredViewAsType(source, R.id.tv_tips_1, "field 'tv_tips_1'", TextView.class);
        target.tv_tips_2 = Utils.findRequiredViewAsType(source, R.id.tv_tips_2, "field 'tv_tips_2'", TextView.class);
        target.tv_tips_3 = Utils.findRequiredViewAsType(source, R.id.tv_tips_3, "field 'tv_tips_3'", TextView.class);
        target.tv_tips_4 = Utils.findRequiredViewAsType(source, R.id.tv_tips_4, "field 'tv_tips_4'", TextView.class);
        target.tv_examdesc_title = Utils.findRequiredViewAsType(source, R.id.tv_examdesc_title, "field 'tv_examdesc_title'", TextView.class);
        target.tv_examdesc_title2 = Utils.findRequiredViewAsType(source, R.id.tv_examdesc_title2, "field 'tv_examdesc_title2'", TextView.class);
        target.tv_share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tv_share'", TextView.class);
        target.ll_share_layout = Utils.findRequiredViewAsType(source, R.id.ll_share_layout, "field 'll_share_layout'", RelativeLayout.class);
        target.rl_men_ceng = Utils.findRequiredViewAsType(source, R.id.rl_men_ceng, "field 'rl_men_ceng'", RelativeLayout.class);
        target.nest_group = Utils.findRequiredViewAsType(source, R.id.nest_group, "field 'nest_group'", NestedScrollView.class);
        target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
        target.tv_share_tips1 = Utils.findRequiredViewAsType(source, R.id.tv_share_tips1, "field 'tv_share_tips1'", TextView.class);
        target.iv_share_qrcode = Utils.findRequiredViewAsType(source, R.id.iv_share_qrcode, "field 'iv_share_qrcode'", ImageView.class);
    }

    @Override
    public void unbind() {
        TestResultActivity target = this.target;
        // A second unbind() lands here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on every bound view field of the activity reads null, so activity code that
        // runs after unbind() must not rely on them.
        target.iv_back = null;
        target.tv_title = null;
        target.tv_tips_1 = null;
        target.tv_tips_2 = null;
        target.tv_tips_3 = null;
        target.tv_tips_4 = null;
        target.tv_examdesc_title = null;
        target.tv_examdesc_title2 = null;
        target.tv_share = null;
        target.ll_share_layout = null;
        target.rl_men_ceng = null;
        target.nest_group = null;
        target.tv_username = null;
        target.tv_share_tips1 = null;
        target.iv_share_qrcode = null;
    }
}
