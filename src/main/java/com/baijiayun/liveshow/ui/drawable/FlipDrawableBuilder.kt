/*
 * Builds a FlipDrawable from the wrapped drawable and an orientation that defaults to 0; build
 * throws if no drawable was set.
 */
package com.baijiayun.liveshow.ui.drawable

import android.graphics.drawable.Drawable

class FlipDrawableBuilder : DrawableWrapperBuilder<FlipDrawableBuilder>() {
    private var orientation: Int = 0

    fun orientation(orientation: Int): FlipDrawableBuilder {
        this.orientation = orientation
        return this
    }

    override fun build(): Drawable {
        return FlipDrawable(this.drawable!!, orientation)
    }
}
