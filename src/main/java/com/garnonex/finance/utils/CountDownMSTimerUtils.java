/*
 * Drives a countdown shown in a TextView on top of Android's CountDownTimer. onTick rewrites the
 * text each interval and, except for type 1, blocks clicks. onFinish restores finishText,
 * re-enables clicks and notifies the TimeIsFinsh listener when one is set and notification is on.
 * isStart is true from the first tick until the finish.
 */
package com.garnonex.finance.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 倒计时按钮：计时中显示剩余秒数且不可点击，结束后显示 finishText。
 * type 1（开屏广告）显示 “跳过 5”，其它显示 “59s”
 */
public class CountDownMSTimerUtils extends CountDownTimer {
    private final TextView mTextView;
    private final String finishText;
    private final int type;
    private boolean isStart;
    private boolean isFinshWithListener = true;
    private TimeIsFinsh timeIsFinsh;

    public interface TimeIsFinsh {
        void timeIsFinshListener();
    }

    public CountDownMSTimerUtils(TextView textView, long millisInFuture, long countDownInterval, String finishText, int type) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
        this.finishText = finishText;
        this.type = type;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        isStart = true;
        // Rounds up so the display never shows 0 while time remains: 58001 ms gives 59, and 1 ms
        // gives 1.
        long second = (millisUntilFinished + 999) / 1000;
        if (type != 1) {
            mTextView.setClickable(false);
        }
        mTextView.setText(type == 1 ? finishText + " " + second : second + "s");
    }

    /**
     * 计时结束；提前调用时同时停止计时
     */
    @Override
    public void onFinish() {
        cancel();
        isStart = false;
        mTextView.setText(finishText);
        mTextView.setClickable(true);
        // With setIsFinshWithListener(false), the listener is skipped but the text and
        // clickability are still reset.
        if (isFinshWithListener && timeIsFinsh != null) {
            timeIsFinsh.timeIsFinshListener();
        }
    }

    public boolean isStart() {
        return isStart;
    }

    public void setTimeIsFinsh(TimeIsFinsh timeIsFinsh) {
        this.timeIsFinsh = timeIsFinsh;
    }

    public void setIsFinshWithListener(boolean isFinshWithListener) {
        this.isFinshWithListener = isFinshWithListener;
    }
}
