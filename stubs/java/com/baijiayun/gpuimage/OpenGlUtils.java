// Stand-in for the OpenGlUtils of the vendor's gpuimage copy (only the vertex cube).
package com.baijiayun.gpuimage;

public class OpenGlUtils {
    public static final float[] CUBE = {-1.0f, -1.0f, 1.0f, -1.0f, -1.0f, 1.0f, 1.0f, 1.0f};
}
