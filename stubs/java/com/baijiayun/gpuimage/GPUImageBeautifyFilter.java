// Stand-in for the GPUImageBeautifyFilter of the vendor's gpuimage copy: keeps the levels it is given.
package com.baijiayun.gpuimage;

public class GPUImageBeautifyFilter extends GPUImageFilter {
    private float beautyLevel;
    private float whitenessLevel;

    public void setBeautyLevel(float level) {
        beautyLevel = level;
    }

    public void setWhitenessLevel(float level) {
        whitenessLevel = level;
    }
}
