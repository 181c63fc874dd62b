/*
 * Callback that receives one URL string through videoplayurl.
 */
package com.garnonex.finance.impl;

public interface IVideolist {
    /**
     * 获取视频播放地址
     */
     void videoplayurl(String url);

}
