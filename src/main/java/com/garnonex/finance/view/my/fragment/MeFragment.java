package com.garnonex.finance.view.my.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garnonex.finance.R;
import com.garnonex.finance.base.BaseFrag;
import com.garnonex.finance.model.bean.BaseBean;
import com.garnonex.finance.model.bean.MsgBean;
import com.garnonex.finance.model.bean.NameBean;
import com.garnonex.finance.net.MyLoader;
import com.garnonex.finance.net.MySubscriber;
import com.garnonex.finance.utils.ClickUtils;
import com.garnonex.finance.utils.CompareDate;
import com.garnonex.finance.utils.DbUserInfoUtils;
import com.garnonex.finance.utils.GlideUtile;
import com.garnonex.finance.view.home.activity.MsgActivity;
import com.garnonex.finance.view.home.activity.MyOrderActivity;
import com.garnonex.finance.view.home.activity.NewsActivity;
import com.garnonex.finance.view.home.webview.WebViewKfActivity;
import com.garnonex.finance.view.login.LogingTypeActivity;
import com.garnonex.finance.view.my.activity.MticklingActivity;
import com.garnonex.finance.view.my.activity.MyCardActivity;
import com.garnonex.finance.view.my.activity.MyQuestionActivity;
import com.garnonex.finance.view.my.activity.MySttingActivity;
import com.garnonex.finance.view.my.activity.MyTestActivity;
import com.garnonex.finance.view.my.activity.MyyhQuanActivity;
import com.garnonex.finance.view.my.activity.WebViewActivity;
import com.garnonex.finance.view.my.bean.MainIndexBean;
import com.garnonex.finance.widget.UpNameDialog;
import com.lanretor.baselibrary.http.SxlSubscriber;
import com.lanretor.baselibrary.utils.IntentUtils;
import com.lanretor.baselibrary.utils.SPUtils;

import java.util.HashMap;

/**
 * The "me" tab shows profile stats and the unread-message dot. Each row opens its screen, or the
 * login type screen for a logged-out user.
 */
public class MeFragment extends BaseFrag implements View.OnClickListener {
    @BindView(R.id.iv_isshow)
    ImageView iv_isshow;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rl_right)
    RelativeLayout rl_right;
    @BindView(R.id.v_top)
    View v_top;
    @BindView(R.id.me_rl_info)
    RelativeLayout me_rl_info;
    @BindView(R.id.me_tv_name)
    TextView me_tv_name;
    @BindView(R.id.iv_students_icon)
    ImageView iv_students_icon;
    @BindView(R.id.my_setting)
    RelativeLayout my_setting;
    @BindView(R.id.my_jy_setting)
    RelativeLayout my_jy_setting;
    @BindView(R.id.my_card)
    RelativeLayout my_card;
    @BindView(R.id.my_test)
    RelativeLayout my_test;
    @BindView(R.id.my_question)
    RelativeLayout my_question;
    @BindView(R.id.my_certificate)
    RelativeLayout my_certificate;
    @BindView(R.id.my_thehelpcenter)
    RelativeLayout my_thehelpcenter;
    @BindView(R.id.my_contactit)
    RelativeLayout my_contactit;
    @BindView(R.id.my_feedback)
    RelativeLayout my_feedback;
    @BindView(R.id.iv_upname)
    ImageView iv_upname;
    @BindView(R.id.tv_userid)
    TextView tv_userid;
    @BindView(R.id.tv_classes_tag)
    TextView tv_classes_tag;
    @BindView(R.id.id_tv_learning)
    TextView id_tv_learning;
    @BindView(R.id.tv_goodnum)
    TextView tv_goodnum;
    @BindView(R.id.tv_favornum)
    TextView tv_favornum;
    @BindView(R.id.ll_my_goodnum)
    LinearLayout ll_my_goodnum;
    @BindView(R.id.ll_my_favornum)
    LinearLayout ll_my_favornum;
    @BindView(R.id.rl_my_order)
    RelativeLayout rl_my_order;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }


    /**
     * Every row shares this fragment as its listener, and onClick dispatches on the view id. The
     * header hides v_top and shows the title and the message button.
     */
    @Override
    public void initView(View view) {
        me_rl_info.setOnClickListener(this);
        my_setting.setOnClickListener(this);
        my_card.setOnClickListener(this);
        my_test.setOnClickListener(this);
        my_question.setOnClickListener(this);
        my_certificate.setOnClickListener(this);
        my_thehelpcenter.setOnClickListener(this);
        my_contactit.setOnClickListener(this);
        my_feedback.setOnClickListener(this);
        me_tv_name.setOnClickListener(this);
        iv_upname.setOnClickListener(this);
        ll_my_goodnum.setOnClickListener(this);
        ll_my_favornum.setOnClickListener(this);
        rl_my_order.setOnClickListener(this);
        rl_right.setOnClickListener(this);
        my_jy_setting.setOnClickListener(this);

        v_top.setVisibility(View.GONE);
        tv_title.setVisibility(View.VISIBLE);
        rl_right.setVisibility(View.VISIBLE);
        tv_title.setText("我的");
    }

    @Override
    public void initData() {

    }

    /**
     * Rows wrapped in ClickUtils.isFastClick ignore a quick repeat tap, so a second screen is not
     * stacked. rl_right, my_question, my_certificate and my_contactit have no such wrapper.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_my_favornum:
                if (ClickUtils.isFastClick()) {
                    if (getIsLogin()) {
                        Intent intent = new Intent();
                        // The favornum row sends flag "1" and the goodnum row sends "2". This is
                        // the only difference between the two launches of NewsActivity.
                        intent.putExtra("flag", "1");
                        intent.setClass(context, NewsActivity.class);
                        startActivity(intent);
                    } else {
                        IntentUtils.startActivity(context, LogingTypeActivity.class);
                    }
                }
                break;
            case R.id.ll_my_goodnum:
                if (ClickUtils.isFastClick()) {
                    if (getIsLogin()) {
                        Intent intent = new Intent();
                        intent.putExtra("flag", "2");
                        intent.setClass(context, NewsActivity.class);
                        startActivity(intent);
                    } else {
                        IntentUtils.startActivity(context, LogingTypeActivity.class);
                    }
                }
                break;
            case R.id.rl_my_order:
                if (ClickUtils.isFastClick()) {
                    if (getIsLogin()) {
                        IntentUtils.startActivity(context, MyOrderActivity.class);
                    } else {
                        IntentUtils.startActivity(context, LogingTypeActivity.class);
                    }
                }
                break;
            case R.id.me_rl_info:
                if (ClickUtils.isFastClick()) {
                    // For a logged-in user, a tap on the info block does nothing.
                    if (!getIsLogin()) {
                        IntentUtils.startActivity(context, LogingTypeActivity.class);
                    }
                }
                break;
            case R.id.my_card:
                if (ClickUtils.isFastClick()) {
                    if (getIsLogin()) {
                      IntentUtils.startActivity(context, MyyhQuanActivity.class);
                    } else {
                        IntentUtils.startActivity(context, LogingTypeActivity.class);
                    }
                }
                break;
            case R.id.rl_right:
                //消息
                if (getIsLogin()) {
                    IntentUtils.startActivity(context, MsgActivity.class);
                } else {
                    IntentUtils.startActivity(context, LogingTypeActivity.class);
                }
                break;
            case R.id.my_feedback:
                if (ClickUtils.isFastClick()) {
                    if (getIsLogin()) {
                        IntentUtils.startActivity(context, MticklingActivity.class);
                    } else {
                        IntentUtils.startActivity(context, LogingTypeActivity.class);
                    }
                }
                break;
            case R.id.my_setting:
                if (ClickUtils.isFastClick()) {
                    if (getIsLogin()) {
                        IntentUtils.startActivity(context, MySttingActivity.class);
                    } else {
                        IntentUtils.startActivity(context, LogingTypeActivity.class);
                    }
                }
                break;
            case R.id.my_jy_setting:
                // The login check comes before the user-info lookup, so the mobile number is read
                // only for a logged-in user. The fast-click check wraps only the launch.
                if (getIsLogin()) {
                    String mobile = DbUserInfoUtils.getInstance(context).getUserInfo().getMobile();
                    Log.e("url","mobile:"+mobile);
                    String url = "https://trade.ehowbuy.com/nf-newpig/index.html#/account/sms-login??mobile=" + mobile + "&type=1&coopId=YOUR_COOP_ID&corpId=YOUR_CORP_ID"  ;
                    if (ClickUtils.isFastClick()) {
                        Intent intent = new Intent();
                        // The page and its header title travel as the extras "path" and "title".
                        intent.putExtra("path", url);
                        intent.putExtra("title", "交易设置");
                        intent.setClass(context, WebViewActivity.class);
                        startActivity(intent);
                        Log.e("url","url:"+url);
                    }
                } else {
                    IntentUtils.startActivity(context, LogingTypeActivity.class);
                }
                break;
            case R.id.my_test:
                if (ClickUtils.isFastClick()) {
                    if (getIsLogin()) {
                        IntentUtils.startActivity(context, MyTestActivity.class);
                    } else {
                        IntentUtils.startActivity(context, LogingTypeActivity.class);
                    }
                }
                break;
            case R.id.my_question:
                if (getIsLogin()) {
                    IntentUtils.startActivity(context, MyQuestionActivity.class);
                } else {
                    IntentUtils.startActivity(context, LogingTypeActivity.class);
                }
                break;
            case R.id.my_certificate:
                //我的证书
                if (getIsLogin()) {
               IntentUtils.startActivity(context, MyCardActivity.class);
                } else {
                    IntentUtils.startActivity(context, LogingTypeActivity.class);
                }
                break;
            case R.id.my_contactit:
                if (getIsLogin()) {
                    IntentUtils.startActivity(context, WebViewKfActivity.class);
                } else {
                    IntentUtils.startActivity(context, LogingTypeActivity.class);
                }
                break;
            case R.id.me_tv_name:
            case R.id.iv_upname:
                //修改昵称
                if (getIsLogin()) {
                    upNameDialog();
                } else {
                    IntentUtils.startActivity(context, LogingTypeActivity.class);
                }
                break;
        }
    }

    /**
     * Save sends the entered name to upnickname and closes the dialog at once, without waiting for
     * the server. Cancel only closes it.
     */
    private void upNameDialog() {
        UpNameDialog dialog = new UpNameDialog(context);
        dialog.setTitle("修改昵称").setNegtive("取消").setPositive("保存")
                .setSingle(false).setOnClickBottomListener(new UpNameDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                //保存
                String name = dialog.getEdname();
                upnickname(name);
                Log.e("url", "111");
                dialog.dismiss();
            }

            @Override
            public void onNegtiveClick() {
                Log.e("url", "222");
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Runs on every return to this tab, so counts and the unread dot stay current after the user
     * visits other screens or logs in or out.
     */
    @Override
    public void onResume() {
        Log.e("url", "onResume");
        super.onResume();
        if (getIsLogin()) {
            getMainIndext();
        } else {
            // Logged-out placeholders: a larger login prompt, the default avatar, "0h" learning
            // time and "0个" counts. These overwrite any values shown during an earlier logged-in
            // session.
            me_tv_name.setTextSize(17);
            me_tv_name.setText("登录/注册");
            iv_students_icon.setImageResource(R.mipmap.icon_my_avator);
            id_tv_learning.setText("0h");
            tv_goodnum.setText("0个");
            tv_favornum.setText("0个");
        }
        // The unread query runs whether or not the user is logged in, with ifread "0" and types
        // "2".
        Mymsglist("0", "2");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.e("url", "onCreateView");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Log.e("url", "onViewCreated");
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * 修改昵称
     */
    private void upnickname(String name) {
        // On success, the name returned by the server, not the typed one, is stored under SPUtils
        // key "username" and shown.
        MyLoader loader = new MyLoader(getActivity());
        HashMap<String, Object> params = new HashMap<>();
        // The server receives a key/value pair naming the field to change, here "username".
        params.put("key", "username"); //用户名
        params.put("value", name);
        Log.e("uri", "params:" + params);
        loader.updateUserInfo(params)
                .subscribe(new MySubscriber<BaseBean<NameBean>>() {
                    @Override
                    public void onSuccess(BaseBean<NameBean> baseBean) {
                        SPUtils.putData(context, "username", baseBean.getData().getUsername());
                        Log.e("url", "nickname:" + SPUtils.getData(context, "username", ""));
                        me_tv_name.setText(baseBean.getData().getUsername());
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    /**
     * 消息列表接口
     */
    private void Mymsglist(String ifread, String types) {
        MyLoader loader = new MyLoader(getActivity());
        loader.Mymsglist(ifread, types).subscribe(new SxlSubscriber<BaseBean<MsgBean>>() {
            @Override
            public void onSuccess(BaseBean<MsgBean> baseBean) {
                // The dot shows only for a positive unread count. Null data or a count of zero
                // hides it.
                if (baseBean.getData() != null && baseBean.getData().getUnread() > 0) {
                    iv_isshow.setVisibility(View.VISIBLE);
                } else {
                    iv_isshow.setVisibility(View.GONE);
                }
            }

            @Override
            protected void onFinish() {

            }
        });
    }

    private void getMainIndext() {
        MyLoader loader = new MyLoader(getActivity());
        loader.getMainIndex().subscribe(new MySubscriber<BaseBean<MainIndexBean>>() {
            @Override
            public void onSuccess(BaseBean<MainIndexBean> mainIndexBeanBaseBean) {
                // Fills the header from server data. Learning time is formatted by
                // CompareDate.getTimeFormat3, and both counts get the "个" suffix, e.g. 3 becomes
                // "3个".
                if (mainIndexBeanBaseBean != null) {

                    tv_userid.setText("学员ID：" + mainIndexBeanBaseBean.getData().getStudent_id());
                    tv_classes_tag.setText(mainIndexBeanBaseBean.getData().getClasses_tag());
                    id_tv_learning.setText(CompareDate.getTimeFormat3(mainIndexBeanBaseBean.getData().getLearning()));
                    tv_goodnum.setText(mainIndexBeanBaseBean.getData().getGoodnum() + "个");
                    tv_favornum.setText(mainIndexBeanBaseBean.getData().getFavornum() + "个");
                    me_tv_name.setText(mainIndexBeanBaseBean.getData().getUsername());
                    GlideUtile.setTransformImage(context, mainIndexBeanBaseBean.getData().getAvatar(), iv_students_icon, R.mipmap.home_logo, 90);
                }
            }

            @Override
            protected void onFinish() {
            }
        });
    }
}
