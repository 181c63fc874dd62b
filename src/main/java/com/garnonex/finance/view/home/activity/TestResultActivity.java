/*
 * Shows the analysis of a submitted exam and lets the user share it as an image. initData takes
 * examid from the Intent and requests its details with a fixed first argument of "3"; setData
 * fills the tips, titles, stored username and QR image, and gives the share panel a fixed size.
 * Tapping share shows the overlay and share panel, hides the scroll content, and goes through the
 * permission dispatcher before doAdvertisingActivity turns the panel into an image for the share
 * UI. An AnyEventType posted on EventBus, or a return to the screen in onResume, restores the
 * normal view.
 */
package com.garnonex.finance.view.home.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.garnonex.finance.R;
import com.garnonex.finance.base.BaseAct;
import com.garnonex.finance.model.bean.BaseBean;
import com.garnonex.finance.model.bean.ExamdrtBean;
import com.garnonex.finance.model.event.AnyEventType;
import com.garnonex.finance.net.MyLoader;
import com.garnonex.finance.utils.CommonUtils;
import com.garnonex.finance.utils.DpUtil;
import com.garnonex.finance.utils.GlideUtile;
import com.garnonex.finance.utils.ImageUtils;
import com.lanretor.baselibrary.http.SxlSubscriber;
import com.lanretor.baselibrary.utils.SPUtils;
import com.lanretor.baselibrary.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import permissions.dispatcher.PermissionRequest;

public class TestResultActivity extends BaseAct {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_share)
    TextView tv_share;
    @BindView(R.id.tv_examdesc_title)
    TextView tv_examdesc_title;
    @BindView(R.id.tv_examdesc_title2)
    TextView tv_examdesc_title2;
    @BindView(R.id.tv_tips_1)
    TextView tv_tips_1;
    @BindView(R.id.tv_tips_2)
    TextView tv_tips_2;
    @BindView(R.id.tv_tips_3)
    TextView tv_tips_3;
    @BindView(R.id.tv_tips_4)
    TextView tv_tips_4;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.tv_share_tips1)
    TextView tv_share_tips1;
    @BindView(R.id.iv_share_qrcode)
    ImageView iv_share_qrcode;
    @BindView(R.id.nest_group)
    NestedScrollView nest_group;
    @BindView(R.id.ll_share_layout)
    RelativeLayout ll_share_layout;
    @BindView(R.id.rl_men_ceng)
    RelativeLayout rl_men_ceng;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_result;
    }

    @Override
    protected void initView() {
        // Registration lets the AnyEventType handler below receive posted events.
        EventBus.getDefault().register(this);
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText("我的理财");
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share panel is made visible and the scroll content hidden before capture, so
                // the panel is what gets rendered.
                rl_men_ceng.setVisibility(View.VISIBLE);
                ll_share_layout.setVisibility(View.VISIBLE);
                nest_group.setVisibility(View.GONE);
                // Goes through the permission dispatcher instead of calling doAdvertisingActivity
                // directly.
                TestResultActivityPermissionsDispatcher.doAdvertisingActivityWithPermissionCheck(
                        TestResultActivity.this);
            }
        });
    }

    @Override
    protected void initData() {
        String examid = getIntent().getStringExtra("examid");
        getexamdet(examid);
    }

    /**
     * Passes the path returned by ImageUtils.viewSaveToImage for ll_share_layout on to
     * CommonUtils.showShare, together with the fixed share title and button text.
     */
    void doAdvertisingActivity() {
        String path = ImageUtils.viewSaveToImage(mContext, ll_share_layout, "yinglc_pic");
        Log.e("url", "---s:" + path);
        CommonUtils.showShare(TestResultActivity.this, "鹰理财学堂"
                , path, "", "保存至相册", 1);


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the dispatcher can decide what happens next with the granted or
        // denied permission.
        TestResultActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Explains why the permission is needed; Allow calls proceed to continue the request, while
     * Cancel only logs.
     */
    public void onShowRatWant(final PermissionRequest request) {
        new AlertDialog.Builder(this)
                .setMessage("需要允许存储等权限,否则APP部分功能无法使用!")
                .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.proceed();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Log.e("权限", "doAdvertisingActivity1");
                    }
                }).show();
    }

    /**
     * Cancel still calls doAdvertisingActivity without the permission, and Settings opens the
     * app's settings through ToastUtils.openSetting.
     */
    public void onNeverAsk() {
        AlertDialog.Builder build = new AlertDialog.Builder(this);
        build.setTitle("请允许APP获取部分权限,以免影响您的使用");
        build.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                doAdvertisingActivity();
                Log.e("权限", "doAdvertisingActivity2");
            }
        });
        build.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ToastUtils.openSetting(mContext);

            }
        });
        build.create().show();
    }

    /**
     * The loading indicator stays up until onFinish; a null data payload leaves every view as laid
     * out.
     */
    private void getexamdet(String examid) {
        showLoading();
        MyLoader loader = new MyLoader(this);
        loader.examdet("3", examid).subscribe(new SxlSubscriber<BaseBean<ExamdrtBean>>() {
            @Override
            public void onSuccess(BaseBean<ExamdrtBean> examdrtBeanBaseBean) {

                if (examdrtBeanBaseBean.getData() != null) {
                    setData(examdrtBeanBaseBean.getData());
                }
            }

            @Override
            protected void onFinish() {
                stopLoading();
            }
        });
    }

    private void setData(ExamdrtBean data) {
        tv_tips_1.setText(data.getTips().getTips_1());
        String str = "投资趋向：" + data.getTips().getTips_2();
        // Bolds the first 5 characters, the label "投资趋向：", and leaves the tip text plain.
        tv_tips_2.setText(setBold(str, 0, 5));
        String str3 = "建议投资组合：" + data.getTips().getTips_3();
        // The bold span covers the 7 characters of the "建议投资组合：" label.
        tv_tips_3.setText(setBold(str3, 0, 7));
        tv_tips_4.setText("推荐课系：" + data.getTips().getTips_4());
        tv_examdesc_title.setText(data.getExamdesc_title());
        tv_examdesc_title2.setText(data.getExamdesc_title());
        // Reads the username stored under "username", defaulting to an empty string, which shows
        // as "【】".
        tv_username.setText("【" + (String) SPUtils.getData(mContext, "username", "") + "】");
        tv_share_tips1.setText(data.getTips().getTips_1());
        GlideUtile.setImage(mContext, data.getShare_qrcode(), R.mipmap.place, iv_share_qrcode);
        // Lays out the share panel at 375 × 623 dp converted to pixels, the size at which it is
        // later captured.
        ImageUtils.layoutView(ll_share_layout, DpUtil.dp2px(mContext, 375),
                DpUtil.dp2px(mContext, 623));
    }

    /**
     * end is exclusive, and setSpan throws IndexOutOfBoundsException if start or end lies outside
     * the string.
     */
    private SpannableString setBold(String str, int start, int end) {
        SpannableString spannableString = new SpannableString(str);
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(styleSpan, start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;

    }

    /**
     * Hides the overlay and shows the result content again when an AnyEventType is posted.
     */
    @Subscribe
    public void AnyEventType(AnyEventType object) {
        Log.e("url", "AnyEventType结束");
        rl_men_ceng.setVisibility(View.GONE);
        nest_group.setVisibility(View.VISIBLE);
    }

    /**
     * Resets the share overlay each time the screen returns, for example after coming back from
     * the share UI.
     */
    @Override
    protected void onResume() {
        rl_men_ceng.setVisibility(View.GONE);
        nest_group.setVisibility(View.VISIBLE);
        super.onResume();
    }
}
