/*
 * Hosts a WebView that loads a fixed chat page and lets the page call back into the app. initView
 * sets up the title bar and wires the back icon to finish. When a login is recorded, it also reads
 * the user's token, nickname and mobile, and it sets path, so initData, which loads path, must run
 * after it. initData configures the WebView and registers a JavaScript bridge. It also adds a
 * WebViewClient that shows a progress dialog during page loads and a WebChromeClient that turns
 * upload requests into an image picker. The picked result returns through onActivityResult to the
 * stored callback, which is then cleared.
 */
package com.garnonex.finance.view.home.webview;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garnonex.finance.R;
import com.garnonex.finance.utils.DbUserInfoUtils;
import com.lanretor.baselibrary.base.BaseActivity;
import com.lanretor.video.UserInfo;

public class WebViewKfActivity extends BaseActivity {

    @BindView(R.id.kf_web_view)
    WebView webViewkf;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rl_right)
    RelativeLayout rl_right;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    private UserInfo userInfo;
    private String path;
    private String token;
    private String nickname;
    private String mobile;
    /**
     * Request code sent with the image picker; onActivityResult ignores results that carry any
     * other code.
     */
    private final static int FILE_CHOOSER_RESULT_CODE = 10000;

    @Override
    protected void initView() {
        rl_right.setVisibility(View.GONE);
        tv_title.setVisibility(View.VISIBLE);
        iv_back.setVisibility(View.VISIBLE);
        tv_title.setText("");
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both branches set the same path. Only the user fields differ: they are filled when
        // logged in and left null otherwise.
        if (DbUserInfoUtils.getInstance(mContext).getIsLogin()) {
            userInfo = DbUserInfoUtils.getInstance(mContext).getUserInfo();
            token = userInfo.getToken();
            nickname = userInfo.getNickname();
            mobile = userInfo.getMobile();
            path = "https://tb.53kf.com/code/app/YOUR_53KF_APP_ID/1";
        } else {
            path = "https://tb.53kf.com/code/app/YOUR_53KF_APP_ID/1";
        }
    }

    @Override
    protected void initData() {
        WebSettings webSettings = webViewkf.getSettings();
        webViewkf.getSettings().setJavaScriptEnabled(true);
        // The check is strictly greater than 21, so API 21 keeps the WebView's default
        // mixed-content mode, while API 22 or later applies the setting.
        if (Build.VERSION.SDK_INT > 21)
        {
            //https 页面不加载 http 资源
            webViewkf.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webViewkf.getSettings().setBlockNetworkImage(false);
        // Page scripts reach the JSAndroid instance as the global Android, and only its
        // @JavascriptInterface methods can be called from there.
        webViewkf.addJavascriptInterface(new JSAndroid(this), "Android");
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSavePassword(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webViewkf.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("shou", "  shou:  " + url);

                if (url.startsWith("http")) {
                    return false;
                }
                // If no installed app handles the scheme, startActivity throws. The exception is
                // only printed, and true is still returned, so the WebView does not try the URL
                // either.
                try {
                    // 非http链接交给外部应用打开
                    final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The single dialog is reused across loads, so a redirect that starts a new page
                // only updates its message.
                showProgress("页面加载中");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                removeProgress();
            }
        });

        webViewkf.setWebChromeClient(new WebChromeClient() {
            // These openFileChooser overloads carry no @Override; each stores the single-Uri
            // callback in uploadMessage and opens the picker.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
                Log.e("手机版本", " >= 3.0");
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
                Log.e("手机版本", ">= 4.1");
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             WebChromeClient.FileChooserParams fileChooserParams) {
                // Returning true commits the activity to call filePathCallback later, which
                // onActivityResultAboveL does, passing null on cancel.
                uploadMessageAboveL = filePathCallback;
                openImageChooserActivity();
                Log.e("手机版本", ">= 5.0");
                return true;
            }
        });
        webViewkf.loadUrl(path);
    }

    /**
     * JS调用Android
     */
    public class JSAndroid {
        private Context context;
        public JSAndroid(Context context) {
            this.context = context;
        }
        private ConfigerManagner configerManagner;
        @JavascriptInterface
        public void openAndroid(String data) {
            finish();
        }
        @JavascriptInterface
        public void writeData(String data) {
            configerManagner = ConfigerManagner.getInstance(context);
            configerManagner.setString("js", data);
        }

        @JavascriptInterface
        public String giveInformation(String data) {
            configerManagner = ConfigerManagner.getInstance(context);
            String format = configerManagner.getString("js");
            return format;
        }
    }

    /**
     * Created on the first showProgress call and reused afterwards; it stays null until a page
     * starts loading, which removeProgress checks for.
     */
    ProgressDialog progressDialog = null;

    public void showProgress(String messgae) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this, 0);
            // Not cancelable, so the back key cannot dismiss it; only removeProgress, on page
            // finish or in onStop, does.
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(messgae);
        progressDialog.show();
    }

    public void removeProgress() {
        if (null == progressDialog) {
            return;
        }
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void openImageChooserActivity() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i,
                "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    /**
     * Only one of these is set per upload request: the openFileChooser overloads set
     * uploadMessage, and onShowFileChooser sets uploadMessageAboveL.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // Nothing is waiting for a file, so the result is dropped.
            if (null == uploadMessage && null == uploadMessageAboveL)
                return;
            // A cancel or a missing intent gives null, which tells the waiting callback that no
            // file was picked.
            Uri result = intent == null || resultCode != RESULT_OK ? null
                    : intent.getData();
            // The Uri[] callback takes precedence and builds its own result from the intent. The
            // single-Uri callback gets result and is then cleared, so a later request starts
            // fresh.
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode,
                                        Intent intent) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE
                || uploadMessageAboveL == null)
            return;

        // Stays null on cancel or when there is no intent, which the WebView reads as no
        // selection.
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // ClipData holds one entry per picked item, so two picks give a two-element array.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // A data string then replaces that array with a single Uri, so when both are
                // present the result has one element, taken from the data string.
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        // The callback is answered and then dropped, so the next chooser request stores a new one.
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view_kf;
    }

    @Override
    protected void onStop() {
        // Dismisses the progress dialog when the activity leaves the screen, so it is not left
        // showing.
        removeProgress();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The null check, together with the final null assignment, keeps a second pass from
        // touching a destroyed WebView. The WebView is detached from its parent before destroy is
        // called.
        if (webViewkf != null) {
            webViewkf.clearHistory();
            if (webViewkf.getParent() instanceof ViewGroup) {
                ((ViewGroup) webViewkf.getParent()).removeView(webViewkf);
            }
            webViewkf.setVisibility(View.GONE);
            webViewkf.destroy();
            webViewkf = null;
        }
        super.onDestroy();
    }
}
