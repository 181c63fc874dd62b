/*
 * Runs the app's main screen: a bottom RadioGroup switches among five fragments that share the
 * container R.id.fl, and on start the activity requests version info, calls the school-register
 * endpoint and may open the login screen. onCheckedChanged builds one FragmentTransaction per tab
 * change, creating missing fragments under fixed tags and hiding the others so only the chosen one
 * shows. The school-register reply decides between a dialog with a web link and
 * presenter.showUpad(), whose reply in turn drives a full-screen image popup. Version replies
 * either open an update prompt or clear the stored version code and delete an old APK.
 */
package com.garnonex.finance.view.home.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.garnonex.finance.R;
import com.garnonex.finance.base.BaseMvpActivity;
import com.garnonex.finance.impl.MainView;
import com.garnonex.finance.model.bean.BannerBean;
import com.garnonex.finance.model.bean.BaseBean;
import com.garnonex.finance.model.bean.SchoolBean;
import com.garnonex.finance.model.bean.VersionBean;
import com.garnonex.finance.net.MyLoader;
import com.garnonex.finance.presenter.MainPresenter;
import com.garnonex.finance.utils.Utils;
import com.garnonex.finance.view.home.fragment.CombatFragment;
import com.garnonex.finance.view.home.fragment.FindFragment;
import com.garnonex.finance.view.home.fragment.HomefindFragment;
import com.garnonex.finance.view.home.fragment.ServeFragment;
import com.garnonex.finance.view.home.webview.HookUtils;
import com.garnonex.finance.view.login.LogingTypeActivity;
import com.garnonex.finance.view.my.activity.WebViewActivity;
import com.garnonex.finance.view.my.fragment.MeFragment;
import com.garnonex.finance.widget.MainxjDialog;
import com.lanretor.baselibrary.http.ExceptionHandle;
import com.lanretor.baselibrary.http.SxlSubscriber;
import com.lanretor.baselibrary.utils.AppManager;
import com.lanretor.baselibrary.utils.IntentUtils;
import com.lanretor.baselibrary.utils.SPUtils;
import com.lanretor.baselibrary.utils.ToastUtils;
import com.lanretor.sunupdate.CheckVersion;
import com.lanretor.sunupdate.Config;
import com.lanretor.sunupdate.InstallApkUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import permissions.dispatcher.PermissionRequest;

/*
  首页
 */
public class MainActivity extends BaseMvpActivity<MainPresenter> implements MainView, RadioGroup.OnCheckedChangeListener {

    /**
     * Checked from initView when the launch intent asks for it, which fires onCheckedChanged for
     * the discovery tab.
     */
    @BindView(R.id.rd_daily)
    RadioButton rd_daily;
    @BindView(R.id.rd_homef2)
    RadioButton rd_homef2;

    @BindView(R.id.rg_oper)
    RadioGroup rg_oper;

    private CombatFragment combatFragment;

    /**
     * Reassigned on every tab switch, because a FragmentTransaction can be committed only once.
     */
    FragmentTransaction transaction;

    private FragmentManager fm;

    private List<Fragment> mFragments = new ArrayList<>();

    private MeFragment meFragment;
    private HomefindFragment mHomeFragment;
    /**
     * Tag of the home fragment, shared by initView and every add in onCheckedChanged so a restored
     * instance is found by tag instead of being added twice.
     */
    private static String homepage = "mAnalysisFragment";

    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * always show it.
     */
    private long firstTime = 0;

    private VersionBean versionBean;

    /**
     * Kept as a field so the tap listeners can dismiss the popup that activePop built.
     */
    private PopupWindow popupWindow;
    @BindView(R.id.home_parent)
    LinearLayout home_parent;

    private FindFragment findFragment;
    private ServeFragment serveFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {
        super.initBefore(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void initView() {
        super.initView();
        rg_oper.setOnCheckedChangeListener(this);

        fm = getSupportFragmentManager();
        transaction = fm.beginTransaction();//创建事务


        //防止Fragment复用时重复创建问题
        mHomeFragment = (HomefindFragment) fm.findFragmentByTag(homepage);
        // These tags must match the ones used in onCheckedChanged, or fragments restored by the
        // FragmentManager after recreation would be lost and created again on top of the old ones.
        combatFragment = (CombatFragment) fm.findFragmentByTag("combatFragment");
        meFragment = (MeFragment) fm.findFragmentByTag("meFragment");
        findFragment = (FindFragment) fm.findFragmentByTag("findFragment");
        serveFragment = (ServeFragment) fm.findFragmentByTag("serveFragment");

        FragmentManager manager = getSupportFragmentManager();
        // Added only when no fragment with the home tag exists; after recreation the manager
        // already holds it.
        if (mHomeFragment == null) {
            mHomeFragment = new HomefindFragment();
            manager.beginTransaction().add(R.id.fl, mHomeFragment, homepage).commit();
        }

        // Called once with the application context and once with this activity, each with its own
        // label string.
        HookUtils.hookMacAddress("Z-Application",getApplicationContext());

        HookUtils.hookMacAddress("Z-Activity",this);
        Intent intent = getIntent();
        int flags = intent.getFlags();

        // Only an exact flags value of 2 preselects the discovery tab; any other bit set in the
        // flags leaves the default tab.
        if (flags == 2) {

            rd_daily.setChecked(true);

        }

    }

    /**
     * 双击back键退出
     */
    @Override
    public void onBackPressed() {
        long secondTime = System.currentTimeMillis();
        // Example: the first press at 10000 ms (firstTime 0) shows the toast and stores 10000; a
        // press at 11500 is 1500 ms later, so the app exits; a press at 12500 would show the toast
        // again.
        if (secondTime - firstTime > 2000) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            firstTime = secondTime;//更新firstTime
        } else {
            // Finishes every activity AppManager tracks, then ends the process.
            AppManager.getAppManager().finishAllActivity();
            System.exit(0);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The debuggable check is only logged; nothing below depends on it.
        Boolean b = isApkInDebug(mContext);
        Log.e("isdebug","b:"+b);
        // The reply arrives through onSuccessVersion.
        presenter.getVersion();
        Schoolregister();

        // The login screen is opened after both requests have started, so they are sent whether or
        // not the user is logged in.
        if (!getIsLogin()) {//否则跳登陆页面
            Intent intent = new Intent();
            intent.putExtra("logintype", "1");
            intent.setClass(mContext, LogingTypeActivity.class);
            startActivity(intent);
        }


    }

    /**
     * Tests the FLAG_DEBUGGABLE bit of the application info; any exception yields false.
     */
    public static boolean isApkInDebug(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public MainPresenter initPresenter() {
        return new MainPresenter(this,true);
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onFial(ExceptionHandle.ResponeThrowable error) {

    }

    @Override
    public void onFinish() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Asks the server whether to show the school dialog. Code 1 opens the dialog with the returned
     * data; any other code or an error calls showUpad directly, so the home popup is requested at
     * once in those cases and, for code 1, only after the user declines the dialog.
     */
    private void Schoolregister() {
        MyLoader myLoader = new MyLoader(this);
        myLoader.school_register().subscribe(new SxlSubscriber<BaseBean<SchoolBean>>() {


            @Override
            public void onSuccess(BaseBean<SchoolBean> schoolBeanBaseBean) {
                if (schoolBeanBaseBean.getCode() == 1) {
                    mainxjDialog(schoolBeanBaseBean.getData());
                } else {
                    presenter.showUpad();
                }

            }

            @Override
            protected void onFinish() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                presenter.showUpad();
            }
        });
    }

    /**
     * Compares the installed version with the server's and either starts the update prompt or
     * clears the stored update state.
     */
    @Override
    public void onSuccessVersion(BaseBean<VersionBean> data) {
        versionBean = data.getData();

        // Installed version string as read by ToastUtils.getVerson; an empty value always takes
        // the else branch.
        String verson = ToastUtils.getVerson(mContext);
        String beanVersion = versionBean.getVersion();

        Log.e("url", "版本信息：" + versionBean.toString());
        // Update only when the local version is known, differs from the server's, and the server's
        // is not the literal excluded here. Example: local "1.2.0" and server "1.3.0" prompt;
        // equal strings go to the else branch.
        if (!TextUtils.isEmpty(verson) && !verson.equals(beanVersion)&&!beanVersion.equals("1.1.8")) {

        // Saves the server version, download URL and description under the "versionInfos"
        // preferences name.
        SPUtils.putData(mContext, "versionInfos", "versionCode", beanVersion);
        SPUtils.putData(mContext, "versionInfos", "versionUrl", versionBean.getDownload_url());
        SPUtils.putData(mContext, "versionInfos", "versionInfo", versionBean.getDescription());

            // Config.saveFilePath is static and set before CheckVersion is built, so the download
            // lands at this path under the external storage root.
            Config.saveFilePath = Environment.getExternalStorageDirectory().getPath() + "/鹰理财学堂.apk";
            Log.e("url", "版本信息：" + versionBean.toString());
            CheckVersion checkVersion = new CheckVersion(mContext, versionBean.getDescription(), versionBean.getDownload_url());
            checkVersion.showUpdate();
        } else {
        // No update pending: blank the stored version code and delete the previously downloaded
        // APK.
        SPUtils.putData(mContext, "versionInfos", "versionCode", "");
            InstallApkUtils.deleteOldApk();
        }
    }

    //首页弹窗
    @Override
    public void onSuccessShowupad(BaseBean<List<BannerBean>> data) {
        Log.e("url", "首页弹窗：" + data.toString());
        // Only the first banner is shown; an empty list shows no popup.
        if (data.getData().size() > 0) {
            activePop(data.getData().get(0));
        }
    }

    /**
     * Builds and shows a full-screen popup with the banner image, dims the activity window while
     * it is open, and routes a tap on the image by banner type.
     */
    private void activePop(BannerBean bannerdata) {
        View popView = View.inflate(mContext, R.layout.home_active_pop, null);

        //创建PopupWindow的实例，通过设置不同的参数宽高来画popupwindow
        popupWindow = new PopupWindow(popView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // Overrides the MATCH_PARENT/WRAP_CONTENT sizes given above with the full display size.
        int height = getWindowManager().getDefaultDisplay().getHeight();
        int width = getWindowManager().getDefaultDisplay().getWidth();
        popupWindow.setHeight(height);
        popupWindow.setWidth(width);

        //设置PopupWindow外部区域是否可触摸
        popupWindow.setOutsideTouchable(true); //设置非PopupWindow区域可触摸
        popupWindow.setFocusable(true);//让popwindow获取焦点，避免后退键被别的控件占用
        // A non-null background is what lets outside touches and the back key dismiss a
        // PopupWindow on older Android releases.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Showing is deferred to the layout's message queue so the parent view is attached and has
        // a window token; showing earlier can fail.
        home_parent.post(new Runnable() {
            @Override
            public void run() {
                //每次显示在宿主布局的中央
                popupWindow.showAtLocation(home_parent, Gravity.CENTER, 0, 0);
            }
        });

        //设置背景色，实现蒙层的效果
        Utils.setWindowAlpha(0.4f, this);

        //PopupWindow取消后恢复不透明
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // Undoes the 0.4 dimming however the popup is closed, whether by tap, back key or
            // outside touch.
            @Override
            public void onDismiss() {
                //取消时 获取正常不透明
                Utils.setWindowAlpha(1.0f, MainActivity.this);
            }
        });
        // Tapping the surrounding layout closes the popup without any navigation.
        RelativeLayout auto_dems = popView.findViewById(R.id.auto_dems);
        ImageView iv = popView.findViewById(R.id.iv);

        // Loads the banner image URL into the popup's ImageView.
        Glide.with(mContext).load(bannerdata.getBanner_img()).into(iv);
        Log.e("wks","图片:"+bannerdata.getBanner_img());
        auto_dems.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        iv.setOnClickListener(new View.OnClickListener() {//跳转
            @Override
            public void onClick(View view) {
              // Routing by type: 5 with link "1" opens FinancialersActivity when logged in, else
              // login, and type 5 with any other link only closes the popup; 3 opens course
              // details or login; every other type opens the link in WebViewActivity when it is
              // non-empty.
              if (bannerdata.getType()==5){
                  if (bannerdata.getLink_url()!=null&&bannerdata.getLink_url().equals("1")){
                      if (getIsLogin()){
                          IntentUtils.startActivity(mContext,FinancialersActivity.class);
                      }else {
                          IntentUtils.startActivity(mContext,LogingTypeActivity.class);
                      }
                  }
              } else  if (bannerdata.getType()==3){//跳转课程详情页面
                  if (getIsLogin()){
                      Intent intent = new Intent();
                      // CourseDetActivity receives the course id and the add-video value from the
                      // banner.
                      intent.putExtra("courseid", bannerdata.getSetid());
                      intent.putExtra("isaddvideo",bannerdata.getIsaddvideo());
                      intent.setClass(mContext, CourseDetActivity.class);
                      startActivity(intent);
                  }else {
                      IntentUtils.startActivity(mContext,LogingTypeActivity.class);
                  }

              }else {      if (bannerdata.getLink_url() != null && !bannerdata.getLink_url().equals("")) {
                  Intent intent = new Intent();
                  intent.putExtra("path", bannerdata.getLink_url());
                  intent.putExtra("title", "鹰理财学堂");
                  intent.setClass(mContext, WebViewActivity.class);
                  startActivity(intent);
              }}

                // Runs after every branch, so the popup closes on any image tap.
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Shows the school dialog: the positive button opens the returned URL in WebViewActivity, the
     * negative one calls showUpad so the home popup follows; both then dismiss the dialog.
     */
    private void mainxjDialog(SchoolBean bannerdata) {
        MainxjDialog mainxjDialog = new MainxjDialog(mContext);
        mainxjDialog.setOnClickBottomListener(new MainxjDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                Log.e("url", "111");
                Intent intent = new Intent();
                intent.putExtra("path", bannerdata.getUrls());
                intent.putExtra("title", "鹰理财学堂");
                intent.setClass(mContext, WebViewActivity.class);
                startActivity(intent);
                mainxjDialog.dismiss();
            }
            @Override
            public void onNegtiveClick() {
                Log.e("url", "222");
                presenter.showUpad();
                mainxjDialog.dismiss();
            }
        }).show();
    }

    /**
     * Each call switches the visible tab within one new transaction: fragments are created and
     * added on first visit, later visits only hide and show existing ones.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        //一直重新开启一个事务   避免出错
        transaction = fm.beginTransaction();
        //如果找不到相应的fragment,mHomeFragment为空需要重新创建add,否则被系统移除实例了,只做hide和show操作
        if (mHomeFragment != null) {
            // The home fragment is hidden for every tab; the rd_analysis branch shows it again
            // later in the same transaction, and the later show wins.
            transaction.hide(mHomeFragment);
        } else {
            //do when the fragment is destoryed
            mHomeFragment = new HomefindFragment();
            transaction.add(R.id.fl, mHomeFragment, homepage);
        }
        // After the block above mHomeFragment is non-null, so each branch below sees it as
        // existing.
        if (checkedId == R.id.rd_analysis) {//首页
            if (mHomeFragment == null) {
                mHomeFragment = new HomefindFragment();
                transaction.add(R.id.fl, mHomeFragment, homepage);
            } else {
                if (meFragment != null) {
                    transaction.hide(meFragment);
                }
                if (findFragment != null) {
                    transaction.hide(findFragment);
                }
                if (serveFragment != null) {
                    transaction.hide(serveFragment);
                }
                if (combatFragment != null) {
                    transaction.hide(combatFragment);
                }
                if (mHomeFragment != null) {
                    transaction.show(mHomeFragment);
                }
            }
        } else if (checkedId == R.id.rd_homef2) {
            // First visit: the newly added combat fragment is visible, and the home fragment was
            // already hidden above.
            if (combatFragment == null) {
                combatFragment = new CombatFragment();
                transaction.add(R.id.fl, combatFragment, "combatFragment");
                if (meFragment != null) {
                    transaction.hide(meFragment);
                }
                if (findFragment != null) {
                    transaction.hide(findFragment);
                }
                if (serveFragment != null) {
                    transaction.hide(serveFragment);
                }
            } else {
                if (meFragment != null) {
                    transaction.hide(meFragment);
                }
                if (findFragment != null) {
                    transaction.hide(findFragment);
                }

                if (mHomeFragment != null) {
                    transaction.hide(mHomeFragment);
                }
                if (serveFragment != null) {
                    transaction.hide(serveFragment);
                }

                if (combatFragment != null) {
                    transaction.show(combatFragment);
                }
            }
        } else if (checkedId == R.id.rd_daily) {//发现
            // First visit to discovery also adds the serve and me fragments, hidden, so later taps
            // on those tabs take their show-only branches. Example on a fresh start: serve and me
            // added hidden, find added visible, home hidden.
            if (findFragment == null) {
                if (mHomeFragment == null) {
                    mHomeFragment = new HomefindFragment();
                    transaction.add(R.id.fl, mHomeFragment, homepage);
                }

                if (serveFragment == null) {
                    serveFragment = new ServeFragment();
                    transaction.add(R.id.fl, serveFragment, "serveFragment");
                }
                // serveFragment is non-null at this point, because it was either found or created
                // just above.
                transaction.hide(serveFragment);
                if (meFragment == null) {
                    meFragment = new MeFragment();
                    transaction.add(R.id.fl, meFragment, "meFragment");
                }
                transaction.hide(meFragment);
                if (combatFragment != null) {
                    transaction.hide(combatFragment);
                }

                findFragment = new FindFragment();
                transaction.add(R.id.fl, findFragment, "findFragment");
            } else {
                if (meFragment != null) {
                    transaction.hide(meFragment);
                }
                if (findFragment != null) {
                    transaction.show(findFragment);
                }

                if (mHomeFragment != null) {
                    transaction.hide(mHomeFragment);
                }
                if (serveFragment != null) {
                    transaction.hide(serveFragment);
                }
                if (combatFragment != null) {
                    transaction.hide(combatFragment);
                }
            }

        } else if (checkedId == R.id.rd_serve) {
            // First visit to serve likewise adds the me and find fragments, hidden, before adding
            // itself visible.
            if (serveFragment == null) {
                if (meFragment == null) {
                    meFragment = new MeFragment();
                    transaction.add(R.id.fl, meFragment, "meFragment");
                }
                transaction.hide(meFragment);

                if (findFragment == null) {
                    findFragment = new FindFragment();
                    transaction.add(R.id.fl, findFragment, "findFragment");
                }
                transaction.hide(findFragment);
                if (combatFragment != null) {
                    transaction.hide(combatFragment);
                }

                serveFragment = new ServeFragment();
                transaction.add(R.id.fl, serveFragment, "serveFragment");

            } else {
                if (serveFragment != null) {
                    transaction.show(serveFragment);
                }
                if (meFragment != null) {
                    transaction.hide(meFragment);
                }
                if (findFragment != null) {
                    transaction.hide(findFragment);
                }

                if (mHomeFragment != null) {
                    transaction.hide(mHomeFragment);
                }


                if (combatFragment != null) {
                    transaction.hide(combatFragment);
                }
            }


        } else if (checkedId == R.id.rd_me) {//我的
            // First visit to me likewise adds the serve and find fragments, hidden, before adding
            // itself visible.
            if (meFragment == null) {
                if (serveFragment == null) {
                    serveFragment = new ServeFragment();
                    transaction.add(R.id.fl, serveFragment, "serveFragment");
                }
                transaction.hide(serveFragment);

                if (findFragment == null) {
                    findFragment = new FindFragment();
                    transaction.add(R.id.fl, findFragment, "findFragment");
                }
                transaction.hide(findFragment);
                if (combatFragment != null) {
                    transaction.hide(combatFragment);
                }

                meFragment = new MeFragment();
                transaction.add(R.id.fl, meFragment, "meFragment");

            } else {
                if (meFragment != null) {
                    transaction.show(meFragment);
                }
                if (findFragment != null) {
                    transaction.hide(findFragment);
                }
                if (mHomeFragment != null) {
                    transaction.hide(mHomeFragment);
                }
                if (serveFragment != null) {
                    transaction.hide(serveFragment);
                }

                if (combatFragment != null) {
                    transaction.hide(combatFragment);
                }
            }

        }

//把事务里的改变提交
        transaction.commit();


    }
     /**
      * Called by the permissions dispatcher once the permissions are held or granted, and by the
      * cancel button in onNeverAsk.
      */
     void doAdvertisingActivity() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result on so the dispatcher can call doAdvertisingActivity when every
        // permission was granted.
        MainActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Rationale dialog: the allow button calls request.proceed(), which asks for the permissions
     * again; cancel only writes a log line.
     */
    public  void  onShowRatWant(final PermissionRequest request){
        new AlertDialog.Builder(this).setMessage("需要允许存储等权限,否则APP部分功能无法使用!")
                .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.proceed();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Log.e("权限","doAdvertisingActivity1");

            }
        }).show();
    }

    /**
     * Explains that permissions are needed; the settings button opens the system settings through
     * ToastUtils.openSetting, and cancel calls doAdvertisingActivity.
     */
    public void onNeverAsk() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请允许APP获取部分权限,以免影响您的使用");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                doAdvertisingActivity();
                Log.e("权限","doAdvertisingActivity2");

            }
        });
        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Opens the system settings page through ToastUtils.openSetting.
                ToastUtils.openSetting(mContext);
            }
        });
        builder.create().show();
    }
}
