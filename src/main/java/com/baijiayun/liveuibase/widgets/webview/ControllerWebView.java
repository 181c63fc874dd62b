/*
 * Stacks a full-size WebView under a close label pinned to the top end corner. Tapping the label
 * only notifies the listener, so the owner decides how to hide or remove the view. resetUrl loads
 * a page into the embedded WebView.
 */
package com.baijiayun.liveuibase.widgets.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 带关闭按钮的网页
 */
public class ControllerWebView extends FrameLayout {
    private final WebView webView;
    private OnOptListener onOptListener;

    public ControllerWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new WebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TextView close = new TextView(context);
        close.setText("关闭");
        // setPadding takes raw pixels, so the label's tap area changes size with screen density.
        close.setPadding(24, 24, 24, 24);
        close.setOnClickListener(v -> {
            // With no listener set, a tap on the label does nothing.
            if (onOptListener != null) onOptListener.onClose();
        });
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END));
    }

    public void setOnOptListener(OnOptListener listener) {
        onOptListener = listener;
    }

    public void resetUrl(String url) {
        webView.loadUrl(url);
    }

    public interface OnOptListener {
        void onClose();
    }
}
