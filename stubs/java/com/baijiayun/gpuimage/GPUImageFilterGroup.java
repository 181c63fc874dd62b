// Stand-in for the GPUImageFilterGroup of the vendor's gpuimage copy: keeps its filters, size and
// transform; there is no GL here, so draw leaves the frame buffer as it is.
package com.baijiayun.gpuimage;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

public class GPUImageFilterGroup extends GPUImageFilter {
    private final List<GPUImageFilter> filters = new ArrayList<>();
    private int outputWidth, outputHeight;
    private float[] textureTransform;

    public void addFilter(GPUImageFilter filter) {
        filters.add(filter);
    }

    public void onOutputSizeChanged(int width, int height) {
        outputWidth = width;
        outputHeight = height;
    }

    public void setTextureTransform(float[] matrix) {
        textureTransform = matrix;
    }

    public void ifNeedInit() {
    }

    public void draw(int textureId, int frameBufferId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
    }

    public void destroy() {
        filters.clear();
    }
}
