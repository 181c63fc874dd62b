/*
 * Gates MySttingActivity.doAdvertisingActivity, and with it the update check, behind the external
 * storage read and write permissions. doAdvertisingActivityWithPermissionCheck runs the action
 * when both permissions are held; otherwise it calls onShowRatWant with a request object whose
 * proceed asks the system, or it asks at once. MySttingActivity forwards its result to
 * onRequestPermissionsResult, which runs the action on a full grant or calls onNeverAsk when a
 * refusal can no longer be explained.
 */
package com.garnonex.finance.view.my.activity;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class MySttingActivityPermissionsDispatcher {
    /**
     * Request code 2 is what onRequestPermissionsResult matches; results carrying any other code
     * are ignored.
     */
    private static final int REQUEST_DOADVERTISINGACTIVITY = 2;

    private static final String[] PERMISSION_DOADVERTISINGACTIVITY = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private MySttingActivityPermissionsDispatcher() { }

    static void doAdvertisingActivityWithPermissionCheck(MySttingActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_DOADVERTISINGACTIVITY)) {
            target.doAdvertisingActivity();
        } else {
            // True once the user has refused before without blocking further prompts, so the
            // activity explains first and the request waits for proceed.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_DOADVERTISINGACTIVITY)) {
                target.onShowRatWant(new MySttingActivityDoAdvertisingActivityPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_DOADVERTISINGACTIVITY, REQUEST_DOADVERTISINGACTIVITY);
            }
        }
    }

    static void onRequestPermissionsResult(MySttingActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_DOADVERTISINGACTIVITY:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.doAdvertisingActivity();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_DOADVERTISINGACTIVITY)) {
                        target.onNeverAsk();
                    }
                }
                break;
            default:
                break;
        }
    }

    private static final class MySttingActivityDoAdvertisingActivityPermissionRequest implements PermissionRequest {
        private final WeakReference<MySttingActivity> weakTarget;

        private MySttingActivityDoAdvertisingActivityPermissionRequest(MySttingActivity target) {
            this.weakTarget = new WeakReference<MySttingActivity>(target);
        }

        public void proceed() {
            MySttingActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_DOADVERTISINGACTIVITY, REQUEST_DOADVERTISINGACTIVITY);
        }

        /**
         * Declining the explanation needs no follow-up here; the action simply does not run.
         */
        public void cancel() {
        }
    }
}
