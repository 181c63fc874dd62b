/*
 * Re-exports the liveuibase drawable builders under the same names in this package.
 */
package com.baijiayun.liveshow.ui.drawable

typealias DrawableBuilder = com.baijiayun.liveuibase.utils.drawable.DrawableBuilder
typealias StateListDrawableBuilder = com.baijiayun.liveuibase.utils.drawable.StateListDrawableBuilder
