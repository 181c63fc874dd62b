/* Stands in for com.baijiayun.BJYPlayerSDK of the BaiJiaYun player SDK (not served): its Builder keeps the settings it is given. */
package com.baijiayun;

import android.content.Context;

public class BJYPlayerSDK {
    public static class Builder {
        private boolean developMode, encrypt;

        public Builder(Context context) {
        }

        public Builder setDevelopMode(boolean developMode) {
            this.developMode = developMode;
            return this;
        }

        public Builder setEncrypt(boolean encrypt) {
            this.encrypt = encrypt;
            return this;
        }

        public void build() {
        }
    }
}
