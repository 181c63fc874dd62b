/*
 * Gates MyQuestionDetActivity.doAdvertisingActivity behind the external storage read and write
 * permissions. Callers start at doAdvertisingActivityWithPermissionCheck, which runs the action at
 * once when both permissions are held, lets the activity explain first through onShowRatWant, or
 * asks the system directly. The activity must pass its permission result to
 * onRequestPermissionsResult, which then runs the action or, on a lasting denial, calls
 * onNeverAsk.
 */
package com.garnonex.finance.view.my.activity;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class MyQuestionDetActivityPermissionsDispatcher {
    /**
     * Tags the system request so onRequestPermissionsResult reacts only to its own answer; any
     * other code falls to the empty default.
     */
    private static final int REQUEST_DOADVERTISINGACTIVITY = 1;

    private static final String[] PERMISSION_DOADVERTISINGACTIVITY = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private MyQuestionDetActivityPermissionsDispatcher() { }

    static void doAdvertisingActivityWithPermissionCheck(MyQuestionDetActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_DOADVERTISINGACTIVITY)) {
            target.doAdvertisingActivity();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_DOADVERTISINGACTIVITY)) {
                target.onShowRatWant(new MyQuestionDetActivityDoAdvertisingActivityPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_DOADVERTISINGACTIVITY, REQUEST_DOADVERTISINGACTIVITY);
            }
        }
    }

    static void onRequestPermissionsResult(MyQuestionDetActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_DOADVERTISINGACTIVITY:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.doAdvertisingActivity();
                } else {
                    // verifyPermissions needs every entry granted, so one refusal lands here; if
                    // the system no longer offers a rationale, the refusal is treated as final.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_DOADVERTISINGACTIVITY)) {
                        target.onNeverAsk();
                    }
                }
                break;
            default:
                break;
        }
    }

    private static final class MyQuestionDetActivityDoAdvertisingActivityPermissionRequest implements PermissionRequest {
        /**
         * Held weakly so a pending explanation dialog does not keep the activity alive; proceed
         * does nothing once the activity is gone.
         */
        private final WeakReference<MyQuestionDetActivity> weakTarget;

        private MyQuestionDetActivityDoAdvertisingActivityPermissionRequest(MyQuestionDetActivity target) {
            this.weakTarget = new WeakReference<MyQuestionDetActivity>(target);
        }

        public void proceed() {
            MyQuestionDetActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_DOADVERTISINGACTIVITY, REQUEST_DOADVERTISINGACTIVITY);
        }

        public void cancel() {
        }
    }
}
