// Stand-in for the GPUImageGrayscaleFilter of the vendor's gpuimage copy.
package com.baijiayun.gpuimage;

public class GPUImageGrayscaleFilter extends GPUImageFilter {
}
