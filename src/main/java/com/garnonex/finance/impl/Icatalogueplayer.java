/*
 * Callback that receives one URL string through playurl.
 */
package com.garnonex.finance.impl;

public interface Icatalogueplayer {
    /**
     * 获取音频播放地址
     */
     void playurl(String url);

}
