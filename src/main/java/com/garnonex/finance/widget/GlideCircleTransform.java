package com.garnonex.finance.widget;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/**
 * 圆形头像
 */
public class GlideCircleTransform extends CircleCrop {
}
