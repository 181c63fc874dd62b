/*
 * Shows a list of public lessons fetched with MyLoader.Publesson for one of two tabs, and swaps
 * between the RecyclerView and an empty-state layout depending on whether any lessons came back.
 * The field c_status holds the current tab value ("1" or "2"). Every reload goes through
 * DotestAdd, which rebuilds the adapter from the new data: the first load in initData, tab clicks,
 * pull-to-refresh and a successful booking. Each row's status label and button text depend on the
 * pair of buy flag and live status. The button routes to booking, live, playback or login. The
 * shared loader field is created in initData, so DotestAdd and the row actions rely on it being
 * set first.
 */
package com.garnonex.finance.view.home.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.garnonex.finance.R;
import com.garnonex.finance.base.BaseAct;
import com.garnonex.finance.model.bean.BaseBean;
import com.garnonex.finance.model.bean.PublessonBean;
import com.garnonex.finance.net.MyLoader;
import com.garnonex.finance.utils.ClickUtils;
import com.garnonex.finance.utils.GlideUtile;
import com.garnonex.finance.utils.LiveUtils;
import com.garnonex.finance.view.login.LogingTypeActivity;
import com.garnonex.finance.widget.VerticalSwipeRefreshLayout;
import com.lanretor.baselibrary.http.SxlSubscriber;
import com.lanretor.baselibrary.utils.IntentUtils;
import com.lanretor.baselibrary.utils.ToastUtils;
import com.lanretor.baselibrary.utils.recycler.BaseRecyclerAdapter;
import com.lanretor.baselibrary.utils.recycler.RecyclerViewHolder;

import java.util.List;

public class OpenListActivity extends BaseAct implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_open_list)
    RecyclerView rv_open_list;
    @BindView(R.id.rl_wq_live)
    RelativeLayout rl_wq_live;
    @BindView(R.id.tv_wq_live)
    TextView tv_wq_live;
    @BindView(R.id.v_wq_live)
    View v_wq_live;
    @BindView(R.id.rl_jq_live)
    RelativeLayout rl_jq_live;
    @BindView(R.id.tv_jq_live)
    TextView tv_jq_live;
    @BindView(R.id.v_jq_live)
    View v_jq_live;
    @BindView(R.id.rl_null_data)
    RelativeLayout rl_null_data;
    @BindView(R.id.swipe)
    VerticalSwipeRefreshLayout swipe;

    /**
     * Tab value sent with each list request. It starts at "1", the value that rl_jq_live selects,
     * and onClick rewrites it so that refreshes and post-booking reloads fetch the tab the user is
     * on.
     */
    private String c_status = "1";

    /**
     * Created once in initData and shared by DotestAdd and the row button's live and playback
     * calls; OpenGoorder builds its own loader instead.
     */
    private MyLoader loader;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_list;
    }

    @Override
    protected void initView() {
        iv_back.setVisibility(View.VISIBLE);
        tv_title.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_title.setText("大咖公开课");
        rv_open_list.setLayoutManager(new LinearLayoutManager(mContext));
        rl_wq_live.setOnClickListener(this);
        rl_jq_live.setOnClickListener(this);

        // Only sets the spinner colours; the refresh listener itself is attached by refresh() from
        // onResume.
        swipe.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);
    }

    @Override
    protected void initData() {
        loader = new MyLoader(OpenListActivity.this);
        DotestAdd(c_status);
    }

    /**
     * Attaches the pull-to-refresh listener. It is called on every onResume, and each call
     * replaces the previous listener; each swipe reloads whatever tab c_status currently holds.
     */
    private void refresh() {
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                DotestAdd(c_status);
            }
        });
    }
    /**
     * Requests the lessons for the given tab and shows either the list or rl_null_data, treating a
     * null list and an empty list alike as no data. A fresh adapter is built on every successful
     * load rather than the old one being updated.
     */
    private void DotestAdd(String c_status) {
        loader.Publesson(c_status).subscribe(new SxlSubscriber<BaseBean<List<PublessonBean>>>() {
            @Override
            public void onSuccess(BaseBean<List<PublessonBean>> openbean) {
                if (openbean.getData() != null && openbean.getData().size() > 0) {
                    openAdaple(openbean.getData());
                    rv_open_list.setVisibility(View.VISIBLE);
                    rl_null_data.setVisibility(View.GONE);
                }else {
                    rl_null_data.setVisibility(View.VISIBLE);
                    rv_open_list.setVisibility(View.GONE);
                }
            }

            @Override
            protected void onFinish() {
                // Clears the spinner after every request, whether it came from a swipe, a tab
                // click or the first load.
                swipe.setRefreshing(false);
            }
        });
    }

    /**
     * Books the lesson with the given id. On success it shows a confirmation toast and reloads the
     * current tab so the row's button reflects the booking.
     */
    private void OpenGoorder(String classid) {
        MyLoader loader = new MyLoader(OpenListActivity.this);
        loader.OpenGoorder(classid).subscribe(new SxlSubscriber<BaseBean>() {
            @Override
            public void onSuccess(BaseBean openbean) {
                Log.e("url", "openbean:"+openbean.toString());
                ToastUtils.ToastMessage(mContext,"预约成功");
                DotestAdd(c_status);
            }

            @Override
            protected void onFinish() {

            }
        });
    }

    /**
     * Puts the lessons in a new adapter and wires row taps to OpenClassDetActivity, passing the
     * lesson's classid as a String extra.
     */
    private void openAdaple(List<PublessonBean> publesson) {
        BaseRecyclerAdapter<PublessonBean> adapter = new BaseRecyclerAdapter<PublessonBean>(mContext, publesson) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.open_item;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, int position, PublessonBean item) {
                ImageView iv_open_pic = holder.getImageView(R.id.iv_open_pic);
                TextView tv_open_title = holder.getTextView(R.id.tv_open_title);
                TextView tv_open_teacher = holder.getTextView(R.id.tv_open_teacher);
                TextView tv_open_time = holder.getTextView(R.id.tv_open_time);
                TextView tv_live_status = holder.getTextView(R.id.tv_live_status);
                TextView tv_open_studentnum = holder.getTextView(R.id.tv_open_studentnum);
                TextView tv_open_bt = holder.getTextView(R.id.tv_open_bt);

                GlideUtile.setTransformImage(mContext,item.getPicture(),iv_open_pic,18);
                tv_open_title.setText(item.getClass_title());
                tv_open_teacher.setText(item.getTeachername());
                tv_open_time.setText(item.getOnline_start());

                // Resets the label to the background it had in the layout, because rows are
                // recycled and an earlier ended lesson may have left tv_start_cccccc_bg on it.
                // Status values other than 1, 2 and 3 leave the text as the recycled row had it.
                restoreDefaultBackground(tv_live_status);
                tv_open_studentnum.setVisibility(View.VISIBLE);
                // Status 3 changes the label background and hides the student count; statuses 1
                // and 2 keep the count visible because it was made visible just above.
                if (item.getLive_status() == 1) {
                    tv_live_status.setText("未开始");
                } else if (item.getLive_status() == 2){
                    tv_live_status.setText("直播中");
                } else if (item.getLive_status() == 3)  {
                    tv_live_status.setText("已结束");
                    tv_live_status.setBackgroundResource(R.drawable.tv_start_cccccc_bg);
                    tv_open_studentnum.setVisibility(View.GONE);
                }

                // Button text depends on both flags. For example, buy 1 with status 2 shows the
                // live text, and buy 0 with status 1 or 2 offers booking. Status 3 with
                // playbacktag "1" offers playback on dot_bg_f5 whatever buy is. Any buy value
                // other than 1 takes the second branch.
                restoreDefaultBackground(tv_open_bt);
                if (item.getBuy() == 1){
                    if (item.getLive_status() == 1) {
                        tv_open_bt.setText("未开始");
                    } else if (item.getLive_status() == 2){
                        tv_open_bt.setText("直播中");
                    } else if (item.getLive_status() == 3)  {
                        if (item.getPlaybacktag() != null && item.getPlaybacktag().equals("1")) {
                            tv_open_bt.setText("看回放");
                            tv_open_bt.setBackground(getResources().getDrawable(R.drawable.dot_bg_f5));
                        }else {
                            tv_open_bt.setText("已结束");
                            tv_open_bt.setBackground(getResources().getDrawable(R.drawable.dot_bg_hui));
                        }
                    }
                }else {
                    if (item.getLive_status() == 1 || item.getLive_status() == 2) {
                        tv_open_bt.setText("去预约");
                    }else if (item.getLive_status() == 3){
                        if (item.getPlaybacktag() != null && item.getPlaybacktag().equals("1")) {
                            tv_open_bt.setText("看回放");
                            tv_open_bt.setBackground(getResources().getDrawable(R.drawable.dot_bg_f5));
                        }else {
                            tv_open_bt.setText("已结束");
                            tv_open_bt.setBackground(getResources().getDrawable(R.drawable.dot_bg_hui));
                        }
                    }
                }

                // Nothing happens unless ClickUtils.isFastClick() returns true. A user for whom
                // getIsLogin() is false is sent to LogingTypeActivity. Buy 0 books through
                // OpenGoorder unless status is 3. Any other buy value toasts for status 1 and
                // calls LiveUtils.Live for status 2. An ended lesson calls LiveUtils.Liveback only
                // when playbacktag is "1".
                tv_open_bt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickUtils.isFastClick()) {
                            if (getIsLogin()) {
                                if (item.getBuy() == 0) {
                                    if (item.getLive_status() != 3) {
                                        // Concatenating with an empty string turns classid into
                                        // the String that OpenGoorder expects.
                                        OpenGoorder(item.getClassid()+"");
                                    } else {
                                        if (item.getPlaybacktag() != null && item.getPlaybacktag().equals("1")) {
                                            LiveUtils.Liveback(mContext,loader,item.getOnline_interface());
                                        }
                                    }
                                } else {
                                    if (item.getLive_status() == 1) {
                                        ToastUtils.ToastMessage(mContext, "直播未开始");
                                    } else if (item.getLive_status() == 2) {
                                        LiveUtils.Live(mContext,loader,item.getOnline_interface(),item.getLivetype());
                                    } else if (item.getLive_status() == 3) {
                                        if (item.getPlaybacktag() != null && item.getPlaybacktag().equals("1")) {
                                            LiveUtils.Liveback(mContext,loader,item.getOnline_interface());
                                        }
                                    }
                                }
                            } else {
                                IntentUtils.startActivity(mContext, LogingTypeActivity.class);
                            }
                        }
                    }
                });
            }
        };

        rv_open_list.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                Intent intent = new Intent();
                // Reads the item from the adapter's data at the tapped position, so the id belongs
                // to the list currently shown.
                intent.putExtra("classid", adapter.getData().get(pos).getClassid()+"");
                intent.setClass(mContext, OpenClassDetActivity.class);
                OpenListActivity.this.startActivity(intent);
            }
        });
    }

    /**
     * Stores each view's first background as a tag keyed by the view's own id and puts it back on
     * every bind. The first call captures whatever background the layout gave the view, so it must
     * run before any status-specific background is applied.
     */
    private void restoreDefaultBackground(View view) {
        if (view.getTag(view.getId()) == null) {
            view.setTag(view.getId(), view.getBackground());
        }
        view.setBackground((Drawable) view.getTag(view.getId()));
    }

    /**
     * Switching tabs stores the new value in c_status and reloads that tab. It also swaps the text
     * colours and underline views, so only the chosen tab shows color_333 and a visible underline.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_wq_live:
                c_status = "2";
                DotestAdd("2");
                tv_jq_live.setTextColor(getResources().getColor(R.color.color_666));
                v_jq_live.setVisibility(View.GONE);
                tv_wq_live.setTextColor(getResources().getColor(R.color.color_333));
                v_wq_live.setVisibility(View.VISIBLE);
                break;

            case R.id.rl_jq_live:
                c_status = "1";
                DotestAdd("1");
                tv_wq_live.setTextColor(getResources().getColor(R.color.color_666));
                v_wq_live.setVisibility(View.GONE);
                tv_jq_live.setTextColor(getResources().getColor(R.color.color_333));
                v_jq_live.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }
}
