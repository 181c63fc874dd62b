/*
 * Counts down and writes the remaining time into a TextView as minutes and seconds, keeping the
 * view unclickable while it ticks. When time runs out it calls the optional listener, which must
 * be set before the countdown ends because onFinish checks it only at that point.
 */
package com.garnonex.finance.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.text.DecimalFormat;

/**
 * 时间刷新
 */

public class PeterTimeCountRefresh extends CountDownTimer {

    private TextView button; // 按键
    /**
     * Holds the latest value passed to onTick.
     */
    private long millisUntilFinished; // 剩余毫秒数
    private OnTimeListener onTimeListener;

    /**
     * @param millisInFuture    总计时长
     * @param countDownInterval 时间间隔,隔多长时间触发一次方法onTick()
     */
    public PeterTimeCountRefresh(long millisInFuture, long countDownInterval, TextView button) {
        super(millisInFuture, countDownInterval);
        this.button = button;
    }

    public interface OnTimeListener {
        void onFinish();
    }


    @Override
    public void onTick(long millisUntilFinished) {
        this.millisUntilFinished = millisUntilFinished;
        // Nothing in this class makes the view clickable again when the count ends.
        button.setClickable(false); // 设置不可点击
        button.setTextSize(11.5f);


        DecimalFormat dec = new DecimalFormat("##.##");
        // This gives the seconds within the current minute, and the text below uses integer
        // division for whole minutes. For 125000 ms, 125000 % 60000 = 5000, which gives 5 seconds,
        // and 125000 / 60000 gives 2 minutes, so the text reads 答题时间2分钟5秒.
        Long seconds = millisUntilFinished % 60000 / 1000;
        if (seconds < 10) {
            button.setText("答题时间" + (int) Math.floor(millisUntilFinished / 60000) + "分钟" + dec.format(seconds) + "秒");
        } else {
            button.setText("答题时间" + (int) Math.floor(millisUntilFinished / 60000) + "分钟" + dec.format(seconds) + "秒");
        }

    }

    @Override
    public void onFinish() {
        if (onTimeListener != null) {
            onTimeListener.onFinish();
        }
    }

    // 设置计时结束监听
    public void setOnTimeListener(OnTimeListener onTimeListener) {
        this.onTimeListener = onTimeListener;
    }

}
