/*
 * Builds a StateListDrawable from up to three optional drawables set through chained setters.
 * build() adds the states in a fixed order because the platform uses the first entry whose state
 * set matches.
 */
package com.baijiayun.liveuibase.utils.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

/**
 * 按不可用、选中、默认的顺序组合状态 Drawable
 */
public class StateListDrawableBuilder {
    private Drawable normal;
    private Drawable selected;
    private Drawable disabled;

    public StateListDrawableBuilder normal(Drawable drawable) {
        normal = drawable;
        return this;
    }

    public StateListDrawableBuilder selected(Drawable drawable) {
        selected = drawable;
        return this;
    }

    public StateListDrawableBuilder disabled(Drawable drawable) {
        disabled = drawable;
        return this;
    }

    /**
     * Null drawables are skipped, so with none set the result has no states. Example: an enabled,
     * selected view fails the disabled entry, matches the selected one and never reaches normal.
     */
    public StateListDrawable build() {
        StateListDrawable drawable = new StateListDrawable();
        if (disabled != null) {
            drawable.addState(new int[]{-android.R.attr.state_enabled}, disabled);
        }
        if (selected != null) {
            drawable.addState(new int[]{android.R.attr.state_selected}, selected);
        }
        if (normal != null) {
            // An empty state set matches every state, so this entry must stay last or it would
            // hide the entries after it.
            drawable.addState(new int[]{}, normal);
        }
        return drawable;
    }
}
