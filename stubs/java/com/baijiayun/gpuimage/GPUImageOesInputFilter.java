// Stand-in for the GPUImageOesInputFilter of the vendor's gpuimage copy.
package com.baijiayun.gpuimage;

public class GPUImageOesInputFilter extends GPUImageFilter {
}
