/*
 * Settings screen that shows the app version and offers rows for the user agreement, the privacy
 * policy, account cancellation, an update check and logout. The update row calls
 * MySttingActivityPermissionsDispatcher, which reaches doAdvertisingActivity once storage access
 * is granted, or shows onShowRatWant or onNeverAsk. doAdvertisingActivity then calls version(),
 * which fetches the server's version and either saves it and shows the update prompt or reports
 * the app as current. Logout passes a confirmation dialog before exitLogin() calls the server, and
 * onResume shows the logout row only while getIsLogin() is true.
 */
package com.garnonex.finance.view.my.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.garnonex.finance.R;
import com.garnonex.finance.base.BaseAct;
import com.garnonex.finance.model.bean.BaseBean;
import com.garnonex.finance.model.bean.VersionBean;
import com.garnonex.finance.net.MyLoader;
import com.garnonex.finance.utils.ClickUtils;
import com.garnonex.finance.utils.DataCleanManager;
import com.garnonex.finance.utils.LoginUtils;
import com.garnonex.finance.view.login.LogingTypeActivity;
import com.garnonex.finance.widget.LogingoutDialog;
import com.lanretor.baselibrary.http.BaseResponseBean;
import com.lanretor.baselibrary.http.SxlSubscriber;
import com.lanretor.baselibrary.selectcountry.Constants;
import com.lanretor.baselibrary.utils.IntentUtils;
import com.lanretor.baselibrary.utils.SPUtils;
import com.lanretor.baselibrary.utils.ToastUtils;
import com.lanretor.sunupdate.CheckVersion;
import com.lanretor.sunupdate.Config;
import com.lanretor.sunupdate.InstallApkUtils;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;

public class MySttingActivity extends BaseAct {
    @BindView(R.id.tv_verson)
    TextView tv_verson;
    @BindView(R.id.tv_verson_js)
    TextView tv_verson_js;
    @BindView(R.id.rl_xy)
    RelativeLayout rl_xy;
    @BindView(R.id.rl_ys)
    RelativeLayout rl_ys;
    @BindView(R.id.rl_upverson)
    RelativeLayout rl_upverson;
    @BindView(R.id.rl_zx)
    RelativeLayout rl_zx;
    @BindView(R.id.my_exit_login)
    RelativeLayout my_exit_login;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_stting;
    }

    @Override
    protected void initView() {
        super.initView();
        getTitleView().setText("我的设置");
        getBtRight().setVisibility(View.GONE);
        // The label is "软件版本号V" followed by the installed version from ToastUtils.getVerson, the
        // same value version() compares with the server's.
        tv_verson.setText("软件版本号V"+ToastUtils.getVerson(mContext));
        rl_upverson.setOnClickListener(new View.OnClickListener() {
            @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
            @Override
            public void onClick(View v) {
                // The update check is not started directly: the dispatcher checks storage
                // permission first and calls doAdvertisingActivity only once both permissions are
                // held.
                MySttingActivityPermissionsDispatcher.doAdvertisingActivityWithPermissionCheck(MySttingActivity.this);

            }
        });
        rl_zx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.startActivity(mContext,CancellationActivity.class);
            }
        });
        my_exit_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Continues only when ClickUtils.isFastClick() returns true; the agreement and
                // privacy rows use the same guard.
                if (!ClickUtils.isFastClick()){
                    return;
                }
                Logingout();
            }
        });
        rl_xy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isFastClick()){
                    return;
                }
                Intent intent = new Intent();
                // The page address is Constants.BASEURL plus "about/Xieyi", passed with a title
                // under the "path" and "title" extras; the privacy row differs only in
                // "about/Yinsi" and its title.
                intent.putExtra("path", Constants.BASEURL+"about/Xieyi");
                intent.putExtra("title","用户协议");
                intent.setClass(mContext, WebViewActivity.class);
                startActivity(intent);
            }
        });
        rl_ys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isFastClick()){
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("path", Constants.BASEURL+"about/Yinsi");
                intent.putExtra("title","隐私政策");
                intent.setClass(mContext, WebViewActivity.class);
                startActivity(intent);
            }
        });
    }
    /**
     * Reached from the dispatcher after a grant and also from the cancel button in onNeverAsk;
     * version() runs only when isFastClick() returns true.
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void doAdvertisingActivity() {
        // 已经允许,此处写要做的事情.
        if (ClickUtils.isFastClick()) {
            version();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,@NonNull  int[] grantResults) {
        // Forwarding is required: without it the dispatcher never sees request code 2, and neither
        // doAdvertisingActivity nor onNeverAsk would follow the system dialog.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        MySttingActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    // 展示弹窗说明申请该权限的原因。
    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onShowRatWant(final PermissionRequest request) {

        // The allow button calls proceed, which shows the system request again; the cancel button
        // only logs, so the update check does not run.
        new AlertDialog.Builder(this).setMessage("需要允许存储等权限,否则APP部分功能无法使用!")
                .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 再次执行请求
                        request.proceed();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Log.e("权限","doAdvertisingActivity1");
                    }
                }).show();
    }

    // 用户选择拒绝，或者拒绝并且选择了“不再提示”时的提示。
    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onNeverAsk() {
        // Shown when storage access was refused and the system no longer explains it. The settings
        // button opens the system settings through ToastUtils.openSetting; nothing reruns the
        // check on return.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请允许APP获取部分权限,以免影响您的使用");
        builder.setNegativeButton("取消",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Cancelling still runs doAdvertisingActivity, so the version check runs even
                // without storage permission.
                doAdvertisingActivity();
                Log.e("权限","doAdvertisingActivity2");
            }
        });
        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 跳转到系统设置权限页面
                ToastUtils.openSetting(mContext);
            }
        });
        builder.create().show();
    }

    /**
     * Each call builds a new MyLoader and subscribes; the reply is handled only in onSuccess, and
     * onFinish is empty, so no loading indicator is involved.
     */
    private void version() {
        MyLoader myLoader = new MyLoader(this);
        myLoader.version()
                .subscribe(new SxlSubscriber<BaseBean<VersionBean>>() {
                    @Override
                    protected void onFinish() {
                    }

                    @Override
                    public void onSuccess(BaseBean<VersionBean> versionBeanBaseBean) {
                        VersionBean versionBean = versionBeanBaseBean.getData();
                        String verson = ToastUtils.getVerson(mContext);
                        String beanVersion = versionBean.getVersion();
                        Log.e("url","版本信息："+versionBean.toString());
                        Log.e("url","verson："+verson);
                        Log.e("url","beanVersion："+beanVersion);
                        // Offers an update only when the local version is non-empty, differs from
                        // the server's as a string, and the server version is not "1.1.6". For
                        // example, local "1.2.0" with server "1.3.0" saves and prompts, while
                        // server "1.2.0" goes to the else branch.
                        if (!TextUtils.isEmpty(verson)&&!verson.equals(beanVersion)&&!beanVersion.equals("1.1.6")){
                            // Stores the server version, download address and description under
                            // the "versionInfos" group before the prompt is shown.
                            SPUtils.putData(mContext,"versionInfos","versionCode",beanVersion);
                            SPUtils.putData(mContext,"versionInfos","versionUrl",versionBean.getDownload_url());
                            SPUtils.putData(mContext,"versionInfos","versionInfo",versionBean.getDescription());
                            // Config.saveFilePath is a shared static set before CheckVersion is
                            // built; the package is saved at the root of external storage, the
                            // access the storage permission covers.
                            Config.saveFilePath = Environment.getExternalStorageDirectory().getPath()+"/"+"鹰理财学堂.apk";
                            CheckVersion checkVersion = new CheckVersion(mContext,versionBean.getDescription(),versionBean.getDownload_url());
                            checkVersion.showUpdate();
                        }else {
                            // When no update applies, the stored version code is reset to an empty
                            // string and the old downloaded package is removed before the toast.
                            SPUtils.putData(mContext,"versionInfos","versionCode","");
                            InstallApkUtils.deleteOldApk();
                            ToastUtils.ToastMessage(mContext,"当前已经是最新版本");
                        }
                    }
                });

    }
    @Override
    protected void initData() {
        super.initData();

    }
    /**
     * showLoading here pairs with stopLoading in onFinish.
     */
    private void exitLogin(){
        showLoading();
        MyLoader myLoader = new MyLoader(this);
        myLoader.exitLogin()
                .subscribe(new SxlSubscriber<BaseResponseBean>(){
                    @Override
                    public void onSuccess(BaseResponseBean data) {
                        ToastUtils.ToastMessage(mContext,data.getMsg());
                        // Only status 1 clears the local login and closes the screen. Any other
                        // status just shows the server message.
                        if (data.getStatus() ==1){
                            LoginUtils.exitLogin(mContext);
                            finish();
                        }
                    }

                    @Override
                    protected void onFinish() {
                        stopLoading();
                    }

                    // Besides the normal reply, this subscriber handles onOrderSuccess by clearing
                    // the login and all cached data and opening LogingTypeActivity to sign in
                    // again.
                    @Override
                    public void onOrderSuccess() {
                        super.onOrderSuccess();
                        ToastUtils.ToastMessage(mContext,"请重新登录!");
                        LoginUtils.exitLogin(mContext);
                        DataCleanManager.clearAllCache(mContext);
                        IntentUtils.startActivity(mContext,LogingTypeActivity.class);
                    }
                });
    }

    /**
     * Logout needs confirmation: the positive button starts exitLogin() and closes the dialog, and
     * the negative button only closes it.
     */
    private void Logingout() {
        LogingoutDialog dialog = new LogingoutDialog(mContext);
        dialog.setTitle("是否确认退出登录")
                .setNegtive("取消")
                .setPositive("确定")
                .setSingle(false).setOnClickBottomListener(new LogingoutDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                exitLogin();
                Log.e("url","111");
                dialog.dismiss();
            }

            @Override
            public void onNegtiveClick() {
                Log.e("url","222");
                dialog.dismiss();
            }
        })
                .show();

    }

    /**
     * Checked on each resume, so coming back after a login or logout elsewhere updates the logout
     * row.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (getIsLogin()){
            my_exit_login.setVisibility(View.VISIBLE);
        } else {
            my_exit_login.setVisibility(View.GONE);
        }
    }
}
