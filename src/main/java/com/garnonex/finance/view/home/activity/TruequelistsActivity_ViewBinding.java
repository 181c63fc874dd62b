/*
 * Binds the one list view of TruequelistsActivity by id and clears it in unbind(). The lookup is
 * required, so a missing or wrongly typed view throws, and unbinding twice throws an
 * IllegalStateException.
 */
package com.garnonex.finance.view.home.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.finance.R;

public class TruequelistsActivity_ViewBinding implements Unbinder {
    private TruequelistsActivity target;

    @UiThread
    public TruequelistsActivity_ViewBinding(TruequelistsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TruequelistsActivity_ViewBinding(TruequelistsActivity target, View source) {
        this.target = target;

        // The layout must be set before binding, since the default root is the window's decor
        // view.
        target.full_recycler_time = Utils.findRequiredViewAsType(source, R.id.full_recycler_time, "field 'full_recycler_time'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TruequelistsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.full_recycler_time = null;
    }
}
