// Stand-in for JiGuang one-click login (cn.jiguang.verifysdk.api.JVerifyUIConfig), not served: the
// builder takes the settings the app passes; no authorisation page is ever shown here, so only the
// custom views and their callbacks are kept.
package cn.jiguang.verifysdk.api;

import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Here addCustomView ignores its finishFlag argument, whereas JiGuang uses that flag to decide
 * whether clicking the view closes the authorisation page. Navigation controls and custom views
 * share one map keyed by view, so adding the same view twice keeps only its last callback.
 */
public class JVerifyUIConfig {
    public final Map<View, JVerifyUIClickCallback> customViews;

    private JVerifyUIConfig(Map<View, JVerifyUIClickCallback> customViews) {
        this.customViews = customViews;
    }

    public static class Builder {
        private final Map<View, JVerifyUIClickCallback> views = new LinkedHashMap<>();

        public Builder setNavColor(int v) { return this; }

        public Builder setNavText(String v) { return this; }

        public Builder setNavTextColor(int v) { return this; }

        public Builder setNavReturnImgPath(String v) { return this; }

        public Builder setNavReturnBtnHidden(boolean v) { return this; }

        public Builder setNavTransparent(boolean v) { return this; }

        public Builder setLogoWidth(int v) { return this; }

        public Builder setLogoHeight(int v) { return this; }

        public Builder setLogoHidden(boolean v) { return this; }

        public Builder setLogoOffsetY(int v) { return this; }

        public Builder setNumberColor(int v) { return this; }

        public Builder setNumberSize(int v) { return this; }

        public Builder setNumFieldOffsetY(int v) { return this; }

        public Builder setLogBtnText(String v) { return this; }

        public Builder setLogBtnTextColor(int v) { return this; }

        public Builder setLogBtnTextSize(int v) { return this; }

        public Builder setLogBtnOffsetY(int v) { return this; }

        public Builder setAppPrivacyColor(int base, int link) { return this; }

        public Builder setPrivacyTextSize(int v) { return this; }

        public Builder setPrivacyOffsetX(int v) { return this; }

        public Builder setPrivacyOffsetY(int v) { return this; }

        public Builder setPrivacyState(boolean v) { return this; }

        public Builder setSloganTextColor(int v) { return this; }

        public Builder setSloganHidden(boolean v) { return this; }

        public Builder setSloganOffsetY(int v) { return this; }

        public Builder addCustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) {
            views.put(view, callback);
            return this;
        }

        public Builder addNavControlView(View view, JVerifyUIClickCallback callback) {
            views.put(view, callback);
            return this;
        }

        public JVerifyUIConfig build() {
            return new JVerifyUIConfig(views);
        }
    }
}
