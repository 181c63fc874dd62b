/*
 * Shows a list of teacher entries as an endlessly looping, auto-advancing ViewPager with a row of
 * dot indicators. initView inflates the layout once, adds one dot per entry and starts the pager
 * near the middle of a near-unbounded adapter, so the user can swipe both ways. Each page index
 * maps back to an entry as position modulo the list size. AutoScrollTask moves to the next page
 * every 4000 ms, touches on the pager pause and resume it, and the page listener turns the dot for
 * the current entry red.
 */
package com.garnonex.finance.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garnonex.finance.R;
import com.garnonex.finance.utils.GlideUtile;
import com.garnonex.finance.view.home.homebean.IndexBean;

import java.util.List;

public class AutoCarousel extends RelativeLayout {
    private ViewPager mPager;
    private LinearLayout mIndicator;
    /**
     * Written by each dot's onMeasure from the indicator row's height and only logged.
     */
    private int mIndicatorHeight;
    private List<IndexBean.TecherBean> mData;

    public AutoCarousel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
        super.onLayout(changed, l, t, r, b);
    }

    public AutoCarousel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoCarousel(Context context) {
        super(context);
    }

    /**
     * Only the first call with a non-empty list takes effect, because once mData holds entries,
     * later calls return before touching the layout. A null or empty list returns without
     * inflating anything but is still stored in mData, so a later call can still initialize.
     */
    public void initView(List<IndexBean.TecherBean> dataList, Context context) {
        Log.e("url","mData："+mData);
        if (mData!= null && mData.size() >0) {
            return;
        }
        this.mData = dataList;
        if (mData == null || mData.size() == 0) {
            return;
        }

        inflate(getContext(), R.layout.auto_carousel, this);
        mPager = findViewById(R.id.lv_auto_carousel);
        mIndicator = findViewById(R.id.ll_auto_carousel_indicator);
        mIndicator.setGravity(Gravity.CENTER);
        mPager.setAdapter(new AutoAdapter(context));
        //添加指示器
        for (int i = 0; i < mData.size(); i++) {
            IndicatorView view = new IndicatorView(getContext());
            mIndicator.addView(view);
        }
        //Viewpager的事件监听
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            //当 Viewpager 发生切换的时候
            @Override
            public void onPageSelected(int position) {
                //1. 获取真实的位置
                int currentItem = position % mData.size();
                //2.将所有的indicatorView的颜色改成灰色
                for (int i = 0; i < mData.size(); i++) {
                    // Every dot is reset to grey, then only the one matching currentItem is
                    // repainted red. This relies on mIndicator holding exactly mData.size()
                    // IndicatorViews, added in the loop above.
                    IndicatorView view = (IndicatorView) mIndicator.getChildAt(i);
                    view.changeColor(getResources().getColor(R.color.color_ffdbdbdb));
                    if (currentItem == i) {
                        //给选中的view设置为红色
                        view.changeColor(Color.RED);
                    }
                }
            }

            //当 Viewpager 滚动的时候
            @Override
            public void onPageScrolled(int position,
                                       float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        //从中间值开始，保证初始化时可以左右滑动
        int intemMiddle = Integer.MAX_VALUE / 2;
        // Starting on a multiple of the list size shows the first entry first. With 4 entries,
        // 1073741823 % 4 = 3, so startItem is 1073741820, and 1073741820 % 4 = 0.
        int dValue = intemMiddle % mData.size();
        int startItem = intemMiddle - dValue;
        //初始化时，让 Viewpager 选中第一页
        mPager.setCurrentItem(startItem);
        // A single task instance is both posted and removed, so stopTask cancels the pending run
        // that startTask scheduled.
        final AutoScrollTask task = new AutoScrollTask();
        task.startTask();
        mPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                final int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        // A touch pauses auto-scroll, and lifting the finger or a cancelled
                        // gesture resumes it after a fresh 4000 ms delay.
                        task.stopTask();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        task.startTask();
                        break;
                    case MotionEvent.ACTION_MOVE:
                    default:
                        break;
                }
                // Returning false lets the ViewPager still handle the gesture, so swiping still
                // works while auto-scroll is paused.
                return false;
            }
        });
    }

    /**
     * 圆圈点
     */
    class IndicatorView extends View {

        public IndicatorView(Context context) {
            super(context);
            paint = new Paint();
            paint.setColor(getResources().getColor(R.color.color_ffdbdbdb));
        }

        Paint paint;

        public void changeColor(int color) {
            paint.setColor(color);
            // 重新绘制
            invalidate();
        }

        /**
         * Coordinates and radius are raw pixels, so the dot spans 20 to 60 px inside the fixed 100
         * by 100 px size set in onMeasure.
         */
        @Override
        protected void onDraw(Canvas canvas) {
            //绘制一个定点为(40，40)半径为20的圆
            canvas.drawCircle(40, 40, 20, paint);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            mIndicatorHeight = mIndicator.getHeight();
            Log.e("url","mIndicatorHeight:"+mIndicatorHeight);
            // The size is fixed at 100 by 100 px whatever the parent's specs, replacing the result
            // of super.onMeasure.
            setMeasuredDimension(100, 100);
        }
    }

    class AutoScrollTask implements Runnable {

        @Override
        public void run() {
            // run reschedules itself through startTask, so once started the pager advances one
            // page every 4000 ms until stopTask removes the pending callback.
            int item = mPager.getCurrentItem();
            mPager.setCurrentItem(item + 1);
            startTask();
        }

        public void startTask() {
            mPager.postDelayed(this, 4000);
        }

        public void stopTask() {
            mPager.removeCallbacks(this);
        }
    }

    class AutoAdapter extends PagerAdapter {
        private Context context;

        public AutoAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            // The near-unbounded count gives the looping effect. The real entry is always position
            // % mData.size(), so mData must be non-empty while the pager has this adapter.
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            int currentItem = position % mData.size();
            // A fresh item view is inflated for every position and removed again in destroyItem.
            // isViewFromObject compares by identity because this view itself is returned as the
            // key object.
            View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.autobanner_item, null);
            TextView tv_name = view.findViewById(R.id.tv_name);
            TextView tv_ms = view.findViewById(R.id.tv_ms);
            TextView tv_xl = view.findViewById(R.id.tv_xl);
            ImageView iv_techer_info_pic = view.findViewById(R.id.iv_techer_info_pic);
            tv_name.setText(mData.get(currentItem).getNames());
            tv_ms.setText(mData.get(currentItem).getTags1());
            tv_xl.setText(mData.get(currentItem).getTags2());
            GlideUtile.setTransformImage(context, mData.get(currentItem).getPicture(), iv_techer_info_pic, 16);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            container.removeView((View) object);
        }
    }

}
