// Stand-in for the TextureRotationUtil of the vendor's gpuimage copy (only the unrotated coordinates).
package com.baijiayun.gpuimage;

public class TextureRotationUtil {
    public static final float[] TEXTURE_NO_ROTATION = {0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f};
}
