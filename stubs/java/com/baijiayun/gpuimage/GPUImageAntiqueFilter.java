// Stand-in for the GPUImageAntiqueFilter of the vendor's gpuimage copy.
package com.baijiayun.gpuimage;

public class GPUImageAntiqueFilter extends GPUImageFilter {
}
