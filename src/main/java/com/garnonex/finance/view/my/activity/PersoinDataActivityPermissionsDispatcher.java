/*
 * Runs the camera and storage permission check for changing the head image on PersoinDataActivity.
 * changeHeadWithPermissionCheck calls changeHead at once when all three permissions are held.
 * Otherwise it shows the rationale through onShowRat or asks the system directly. The activity
 * must pass its permission result to onRequestPermissionsResult, which either runs changeHead or
 * calls onNeverAsk.
 */
package com.garnonex.finance.view.my.activity;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class PersoinDataActivityPermissionsDispatcher {
  /**
   * Request code that ties the system result back to this check; onRequestPermissionsResult
   * ignores any other code.
   */
  private static final int REQUEST_CHANGEHEAD = 3;

  private static final String[] PERMISSION_CHANGEHEAD = new String[] {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private PersoinDataActivityPermissionsDispatcher() {
  }

  static void changeHeadWithPermissionCheck(PersoinDataActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CHANGEHEAD)) {
      target.changeHead();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHANGEHEAD)) {
        target.onShowRat(new PersoinDataActivityChangeHeadPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_CHANGEHEAD, REQUEST_CHANGEHEAD);
      }
    }
  }

  static void onRequestPermissionsResult(PersoinDataActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CHANGEHEAD:
      if (PermissionUtils.verifyPermissions(grantResults)) {
          target.changeHead();
      } else {
        // A denial for which no rationale is to be shown any more is treated as a lasting refusal
        // and calls onNeverAsk; any other denial does nothing.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHANGEHEAD)) {
          target.onNeverAsk();
        }
      }
      break;
      default:
      break;
      }
  }

  private static final class PersoinDataActivityChangeHeadPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a pending rationale does not keep a finished activity alive; once the
     * activity is collected, proceed returns without asking.
     */
    private final WeakReference<PersoinDataActivity> weakTarget;

    private PersoinDataActivityChangeHeadPermissionRequest(PersoinDataActivity target) {
      this.weakTarget = new WeakReference<PersoinDataActivity>(target);
    }

    @Override
    public void proceed() {
      PersoinDataActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_CHANGEHEAD, REQUEST_CHANGEHEAD);
    }

    @Override
    public void cancel() {
    }
  }
}
