/*
 * Shows a message list with two tabs, loading messages from the server by type and showing either
 * the list or an empty-state view. initView wires the click handlers and the list layout manager,
 * and initData loads the first tab using the types field, which starts at "2". Clicking a tab
 * updates types, reloads with the matching type, and swaps the text colours and underline views.
 * Tapping a row opens a web view on a detail URL built from the user id and the row's message and
 * batch ids.
 */
package com.garnonex.finance.view.home.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garnonex.finance.R;
import com.garnonex.finance.model.bean.BaseBean;
import com.garnonex.finance.model.bean.MsgBean;
import com.garnonex.finance.net.MyLoader;
import com.garnonex.finance.utils.DbUserInfoUtils;
import com.garnonex.finance.utils.NotificationsUtils;
import com.garnonex.finance.view.my.activity.WebViewActivity;
import com.lanretor.baselibrary.base.BaseActivity;
import com.lanretor.baselibrary.http.SxlSubscriber;
import com.lanretor.baselibrary.selectcountry.Constants;
import com.lanretor.baselibrary.utils.recycler.BaseRecyclerAdapter;
import com.lanretor.baselibrary.utils.recycler.RecyclerViewHolder;

import java.util.List;

public class MsgActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.rl_isnotificat)
    RelativeLayout rl_isnotificat;
    @BindView(R.id.tv_open_tonzhi)
    TextView tv_open_tonzhi;
    @BindView(R.id.rv_msglist)
    RecyclerView rv_msglist;
    @BindView(R.id.rl_me_msg)
    RelativeLayout rl_me_msg;
    @BindView(R.id.tv_me_msg)
    TextView tv_me_msg;
    @BindView(R.id.v_me_msg)
    View v_me_msg;
    @BindView(R.id.rl_system_msg)
    RelativeLayout rl_system_msg;
    @BindView(R.id.tv_system)
    TextView tv_system;
    @BindView(R.id.v_system)
    View v_system;
    @BindView(R.id.rl_null_data)
    RelativeLayout rl_null_data;
    /**
     * Current tab filter: "2" is the tab behind rl_me_msg and "1" the tab behind rl_system_msg,
     * the same values onClick sends. initData reads it for the first load.
     */
    private String types = "2";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg;
    }

    @Override
    protected void initView() {
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText("消息");
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(this);
        tv_open_tonzhi.setOnClickListener(this);
        rl_me_msg.setOnClickListener(this);
        rl_system_msg.setOnClickListener(this);
        rv_msglist.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    protected void initData() {
        // Every call in this class passes "0" as ifread; the second argument is the current tab's
        // type.
        Mymsglist("0", types);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_open_tonzhi:
                NotificationsUtils.startNotificationSetting(mContext);
                break;
            case R.id.rl_me_msg:
                types = "2";
                Mymsglist("0", "2");
                // The selected tab gets color_333 and its underline view shown, while the other
                // tab gets color_666 and its underline hidden.
                tv_me_msg.setTextColor(getResources().getColor(R.color.color_333));
                tv_system.setTextColor(getResources().getColor(R.color.color_666));
                v_me_msg.setVisibility(View.VISIBLE);
                v_system.setVisibility(View.GONE);


                break;
            case R.id.rl_system_msg:
                types = "1";
                Mymsglist("0", "1");
                tv_me_msg.setTextColor(getResources().getColor(R.color.color_666));
                tv_system.setTextColor(getResources().getColor(R.color.color_333));
                v_me_msg.setVisibility(View.GONE);
                v_system.setVisibility(View.VISIBLE);


                break;
        }
    }


    /**
     * Makes a new loader and subscription on each call. Only onSuccess changes the screen, and
     * onFinish is empty.
     */
    private void Mymsglist(String ifread, String types) {
        MyLoader loader = new MyLoader(this);
        loader.Mymsglist(ifread, types).subscribe(new SxlSubscriber<BaseBean<MsgBean>>() {
            @Override
            protected void onFinish() {

            }

            @Override
            public void onSuccess(BaseBean<MsgBean> baseBean) {
                // The outer data object is checked for null before its inner list is read. A
                // non-null but empty list goes to the else branch and shows rl_null_data instead
                // of the list.
                if (baseBean.getData() != null && baseBean.getData().getData().size() > 0) {

                    msgAdaple(baseBean.getData().getData());
                    rv_msglist.setVisibility(View.VISIBLE);
                    rl_null_data.setVisibility(View.GONE);
                } else {
                    rv_msglist.setVisibility(View.GONE);
                    rl_null_data.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Builds a fresh adapter around the given list on each load and replaces any earlier one, so
     * switching tabs drops the previous rows rather than merging them.
     */
    private void msgAdaple(List<MsgBean.DataBean> list) {
        BaseRecyclerAdapter<MsgBean.DataBean> adapter = new BaseRecyclerAdapter<MsgBean.DataBean>(mContext, list) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.msg_item;

            }


            @Override
            public void bindData(RecyclerViewHolder holder, int position, MsgBean.DataBean item) {
                ImageView iv_ifread = holder.getImageView(R.id.iv_ifread);
                TextView tv_msg_title = holder.getTextView(R.id.tv_msg_title);
                TextView tv_sendtime = holder.getTextView(R.id.tv_sendtime);
                tv_sendtime.setText(item.getSendtime());
                tv_msg_title.setText(item.getTitle());
                // An ifread of 1 shows the iv_ifread marker and any other value hides it. Both
                // branches set visibility because a recycled holder keeps whatever state its
                // previous item left.
                if (item.getIfread() == 1) {
                    iv_ifread.setVisibility(View.VISIBLE);
                } else {
                    iv_ifread.setVisibility(View.GONE);
                }
            }
        };
        rv_msglist.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                // Joins Constants.BASEURL with the logged-in user's uid from DbUserInfoUtils and
                // the tapped row's msgid and batchid, read back from the adapter's data at pos.
                // For example, uid 7, msgid 12 and batchid 3 give BASEURL +
                // "mine/Msgdet?uid=7&msgid=12&batchid=3".
                String Url = Constants.BASEURL + "mine/Msgdet?uid=" + DbUserInfoUtils.getInstance(mContext).getUserInfo().getUid() + "&msgid=" + adapter.getData().get(pos).getMsgid() + "&batchid=" + adapter.getData().get(pos).getBatchid();
                Log.e("url", "Url:" + Url);
                Intent intent = new Intent(mContext, WebViewActivity.class);
                // WebViewActivity gets the URL under the "path" extra and the screen title under
                // "title".
                intent.putExtra("path", Url);
                intent.putExtra("title", "消息详情");
                startActivity(intent);
            }
        });
    }




    @Override
    protected void onResume() {
        super.onResume();
    }
}
