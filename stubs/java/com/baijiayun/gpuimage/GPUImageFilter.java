// Stand-in for the GPUImageFilter of the vendor's gpuimage copy: no GL drawing is done here.
package com.baijiayun.gpuimage;

public class GPUImageFilter {
}
