/* Stand-in for the vendor's material-dialogs fork (com.baijia.bjydialog, not served): the builder calls the live room
 * makes, handed on to a platform AlertDialog. */
package com.baijia.bjydialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Only a message and one positive button reach the AlertDialog, which closes it after onPositive
 * runs. Of the library's builder options, only the string-resource form of positiveText is
 * offered.
 */
public class MaterialDialog {
    private final AlertDialog dialog;

    private MaterialDialog(Builder builder) {
        dialog = new AlertDialog.Builder(builder.context)
                .setMessage(builder.content)
                .setPositiveButton(builder.positiveText, (d, which) -> {
                    if (builder.onPositive != null) builder.onPositive.onClick(this, DialogAction.POSITIVE);
                })
                .create();
        dialog.setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
    }

    public enum DialogAction {POSITIVE}

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    public static class Builder {
        private final Context context;
        private CharSequence content;
        private CharSequence positiveText;
        private boolean canceledOnTouchOutside = true;
        private SingleButtonCallback onPositive;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder positiveText(int textRes) {
            positiveText = context.getText(textRes);
            return this;
        }

        public Builder canceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            onPositive = callback;
            return this;
        }

        public MaterialDialog show() {
            MaterialDialog materialDialog = new MaterialDialog(this);
            materialDialog.dialog.show();
            return materialDialog;
        }
    }
}
