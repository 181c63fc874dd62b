/* Stands in for the BaiJiaYun VOD player SDK's aspect ratio setting (not served). */
package com.baijiayun.videoplayer.render;

public enum AspectRatio {
    AspectRatio_16_9
}
