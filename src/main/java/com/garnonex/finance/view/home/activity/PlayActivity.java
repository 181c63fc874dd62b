/*
 * Plays a lesson video and, when the screen closes, reports how long it was open. initData shows
 * the title and records the start time in seconds. finish() sends start time, end time and their
 * difference through MyLoader once, posts AnyCourseSync on success, and closes the activity from
 * the subscriber's onFinish instead of closing it right away.
 */
package com.garnonex.finance.view.home.activity;

import com.garnonex.finance.model.bean.BaseBean;
import com.garnonex.finance.model.event.AnyCourseSync;
import com.garnonex.finance.net.MyLoader;
import com.lanretor.baselibrary.http.SxlSubscriber;

import org.greenrobot.eventbus.EventBus;

/**
 * 课次视频播放：播放 vid，标题 vname；离开时把本次学习时长记到课次 (classid, lessid) 上
 */
public class PlayActivity extends HomeVideoLActivity {
    /**
     * Start time in whole seconds, read when initData runs.
     */
    private long startTime;
    /**
     * Marks that the report has been sent, so finish() sends it at most once.
     */
    private boolean isLogged;

    @Override
    protected void initData() {
        super.initData();
        tv_video_title.setText(getIntent().getStringExtra("vname"));
        startTime = System.currentTimeMillis() / 1000;
    }

    /**
     * 没有班级（未购课程的试听 classid 为 "0"，首页视频不带 classid）时不记学习时长
     */
    @Override
    public void finish() {
        String classid = getIntent().getStringExtra("classid");
        if (isLogged || classid == null || classid.equals("0")) {
            super.finish();
            return;
        }
        // Set before the request, so a second finish() while it is running closes at once without
        // a second report.
        isLogged = true;
        long nowTime = System.currentTimeMillis() / 1000;
        // The duration is end minus start in seconds: started at 1000 and closed at 1090, it sends
        // "1000", "1090" and "90".
        new MyLoader(this).add_livelearn(classid, getIntent().getStringExtra("lessid"), "4", startTime + "",
                nowTime + "", (nowTime - startTime) + "", "0").subscribe(new SxlSubscriber<BaseBean<String>>() {
            @Override
            public void onSuccess(BaseBean<String> baseBean) {
                EventBus.getDefault().post(new AnyCourseSync());
            }

            // Calls the base finish directly, bypassing this override, which would otherwise be
            // re-entered.
            @Override
            protected void onFinish() {
                PlayActivity.super.finish();
            }
        });
    }
}
