/*
 * Connects ten views of the test screen, including its pager, answer-sheet list and clock text, to
 * fields of a TestStartActivity, and clears them again in unbind(). Lookups are made by id under
 * the given root, by default the window's decor view. Each binding can be unbound only once.
 */
package com.garnonex.finance.view.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.finance.R;

public class TestStartActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only until unbind(); its null value is what rejects a second unbind.
     */
    private TestStartActivity target;

    @UiThread
    public TestStartActivity_ViewBinding(TestStartActivity target) {
        // The activity's layout must be in place before this runs, because every lookup below is
        // required.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TestStartActivity_ViewBinding(TestStartActivity target, View source) {
        this.target = target;

        // A missing id or a view of another class makes this lookup throw an IllegalStateException
        // naming the quoted field.
        target.rl_contral = Utils.findRequiredViewAsType(source, R.id.rl_contral, "field 'rl_contral'", RelativeLayout.class);
        target.test_vp = Utils.findRequiredViewAsType(source, R.id.test_vp, "field 'test_vp'", ViewPager.class);
        target.test_ll_topic = Utils.findRequiredViewAsType(source, R.id.test_ll_topic, "field 'test_ll_topic'", LinearLayout.class);
        target.test_ll_next = Utils.findRequiredViewAsType(source, R.id.test_ll_next, "field 'test_ll_next'", LinearLayout.class);
        target.test_ll_sheet = Utils.findRequiredViewAsType(source, R.id.test_ll_sheet, "field 'test_ll_sheet'", LinearLayout.class);
        target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);
        target.test_rv_sheet = Utils.findRequiredViewAsType(source, R.id.test_rv_sheet, "field 'test_rv_sheet'", RecyclerView.class);
        target.rl_btoom_select_vp = Utils.findRequiredViewAsType(source, R.id.rl_btoom_select_vp, "field 'rl_btoom_select_vp'", RelativeLayout.class);
        target.test_ll_time = Utils.findRequiredViewAsType(source, R.id.test_ll_time, "field 'test_ll_time'", LinearLayout.class);
        target.tv_clock = Utils.findRequiredViewAsType(source, R.id.tv_clock, "field 'tv_clock'", TextView.class);
    }

    @Override
    public void unbind() {
        TestStartActivity target = this.target;
        // Reached when unbind() is called twice on the same binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the activity's view fields are null, so later activity code must
        // not touch them.
        target.rl_contral = null;
        target.test_vp = null;
        target.test_ll_topic = null;
        target.test_ll_next = null;
        target.test_ll_sheet = null;
        target.ll_view = null;
        target.test_rv_sheet = null;
        target.rl_btoom_select_vp = null;
        target.test_ll_time = null;
        target.tv_clock = null;
    }
}
