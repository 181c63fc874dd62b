package com.baijiayun.liveshow.ui

import com.baijiayun.liveshow.ui.base.RouterViewModel

/**
 * 直播间是否为 PPT 模式
 */
fun isPPTMode(routerViewModel: RouterViewModel) = routerViewModel.liveRoom.isPPTMode
