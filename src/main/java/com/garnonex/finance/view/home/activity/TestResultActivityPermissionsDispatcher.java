/*
 * Runs TestResultActivity's doAdvertisingActivity only once both external storage permissions are
 * held. If they are already granted it runs at once; if a rationale is due, the activity's
 * onShowRatWant gets a request object it can use to ask again; otherwise the system dialog is
 * shown. The activity must forward its permission results to onRequestPermissionsResult, which
 * runs the action on a grant or calls onNeverAsk on a final denial.
 */
package com.garnonex.finance.view.home.activity;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class TestResultActivityPermissionsDispatcher {

    /**
     * Must match the code the activity forwards to onRequestPermissionsResult; any other code is
     * ignored there.
     */
    private static final int REQUEST_DOADVERTISINGACTIVITY = 4;

    /**
     * The check passes only when both of these permissions are granted.
     */
    private static final String[] PERMISSION_DOADVERTISINGACTIVITY = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private TestResultActivityPermissionsDispatcher() {
    }

    static void doAdvertisingActivityWithPermissionCheck(@NonNull TestResultActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_DOADVERTISINGACTIVITY)) {
            target.doAdvertisingActivity();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_DOADVERTISINGACTIVITY)) {
                // The activity can continue by calling proceed(), which asks again with the same
                // code; cancel() does nothing.
                target.onShowRatWant(new TestResultActivityDoAdvertisingActivityPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_DOADVERTISINGACTIVITY, REQUEST_DOADVERTISINGACTIVITY);
            }
        }
    }

    /**
     * Without this call from the activity's own result callback, doAdvertisingActivity never runs
     * after the dialog closes.
     */
    static void onRequestPermissionsResult(@NonNull TestResultActivity target, int requestCode, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_DOADVERTISINGACTIVITY:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.doAdvertisingActivity();
                } else {
                    // After a denial, no rationale being due is read as the user having chosen not
                    // to be asked again, so onNeverAsk runs; a plain denial does nothing.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_DOADVERTISINGACTIVITY)) {
                        target.onNeverAsk();
                    }
                }
                break;
            default:
                break;
        }
    }

    private static final class TestResultActivityDoAdvertisingActivityPermissionRequest implements PermissionRequest {
        /**
         * A weak reference, so a pending request does not keep the activity reachable; proceed()
         * returns quietly once the activity has been collected.
         */
        private final WeakReference<TestResultActivity> weakTarget;

        private TestResultActivityDoAdvertisingActivityPermissionRequest(TestResultActivity target) {
            this.weakTarget = new WeakReference<TestResultActivity>(target);
        }

        @Override
        public void proceed() {
            TestResultActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_DOADVERTISINGACTIVITY, REQUEST_DOADVERTISINGACTIVITY);
        }

        @Override
        public void cancel() {
        }
    }
}
