/*
 * Shows one web page whose address and title come from the intent extras "path" and "title", with
 * a progress bar and a back button that finishes the activity. JavaScript and DOM storage are on,
 * and the page may not load insecure mixed content. A tel: link is not loaded. Its URL is kept in
 * tel, and onNeedWithPermissionCheck is called on the generated dispatcher. onNeed places the call
 * with ACTION_CALL. onShow asks the user in a dialog, while onNever and onDeni only show a toast.
 */
package com.garnonex.finance.view.my.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.garnonex.finance.R;
import com.garnonex.finance.base.BaseAct;
import com.lanretor.baselibrary.utils.ToastUtils;

import permissions.dispatcher.PermissionRequest;

/**
 * 网页页面：extras "path"（地址）和 "title"（标题）
 */
public class WebViewActivity extends BaseAct {
    @BindView(R.id.pb_base)
    ProgressBar pbBase;
    @BindView(R.id.base_webview)
    WebView baseWebview;
    /**
     * Holds the tel: URL between the link click and onNeed, because the call is placed only after
     * the permission check returns.
     */
    private String tel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initView() {
        getTitleView().setText(getIntent().getStringExtra("title"));
        getIvBack().setVisibility(View.VISIBLE);
        getIvBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebSettings settings = baseWebview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // With this setting, an https page cannot pull in http scripts or images; they are blocked
        // rather than loaded.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        baseWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 页面里的电话链接：先申请拨号权限
                if (url.startsWith("tel:")) {
                    tel = url;
                    WebViewActivityPermissionsDispatcher.onNeedWithPermissionCheck(WebViewActivity.this);
                    // Returning true keeps the WebView from loading the tel: URL itself, while
                    // returning false below lets every other link load in place.
                    return true;
                }
                return false;
            }
        });
        baseWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                pbBase.setProgress(newProgress);
                // At 40 the bar shows 40 and stays visible; it is hidden only at 100, and it shows
                // again when a new load reports less.
                pbBase.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }
        });
        baseWebview.loadUrl(getIntent().getStringExtra("path"));
    }

    void onNeed() {
        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(tel)));
    }

    /**
     * proceed continues the pending permission request and cancel ends it, so the user's button
     * choice decides whether the system prompt appears.
     */
    void onShow(final PermissionRequest request) {
        new AlertDialog.Builder(this).setMessage("拨打电话需要允许电话权限")
                .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.proceed();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                request.cancel();
            }
        }).show();
    }

    void onNever() {
        ToastUtils.ToastMessage(mContext, "请在设置中允许电话权限");
    }

    void onDeni() {
        ToastUtils.ToastMessage(mContext, "没有电话权限，无法拨打");
    }

    void doAdvertisingActivity() {
    }

    void onShowRatWant(final PermissionRequest request) {
        request.proceed();
    }

    void onNeverAsk() {
        ToastUtils.ToastMessage(mContext, "请在设置中允许存储权限");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to the generated dispatcher; without this call, the answer to the
        // permission prompt would not reach it.
        WebViewActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onDestroy() {
        baseWebview.destroy();
        super.onDestroy();
    }
}
