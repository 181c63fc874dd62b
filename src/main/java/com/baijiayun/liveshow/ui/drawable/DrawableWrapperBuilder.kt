/*
 * Base for fluent builders that wrap a single drawable; the self type T lets setters return the
 * subclass.
 */
package com.baijiayun.liveshow.ui.drawable

import android.graphics.drawable.Drawable

abstract class DrawableWrapperBuilder<T : DrawableWrapperBuilder<T>> {
    protected var drawable: Drawable? = null

    fun drawable(drawable: Drawable): T {
        this.drawable = drawable
        return this as T
    }

    abstract fun build(): Drawable
}
