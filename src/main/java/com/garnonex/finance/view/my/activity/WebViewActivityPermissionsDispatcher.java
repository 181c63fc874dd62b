/*
 * Gates two WebViewActivity actions behind Android runtime permissions: a phone-call action and a
 * storage action. Each WithPermissionCheck method runs its action at once when every permission is
 * already held. Otherwise it either hands the activity a PermissionRequest so a rationale can be
 * shown, or asks the system directly. The system's answer takes effect only when the activity
 * passes it to onRequestPermissionsResult, which tells the two flows apart by request codes 5 and
 * 6. The rationale request objects hold the activity weakly, so a pending rationale does not keep
 * it alive.
 */
package com.garnonex.finance.view.my.activity;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class WebViewActivityPermissionsDispatcher {
  /**
   * Must differ from REQUEST_ONNEED, or onRequestPermissionsResult could not tell the two results
   * apart.
   */
  private static final int REQUEST_DOADVERTISINGACTIVITY = 5;

  /**
   * Both storage permissions are checked together, so the action runs only when read and write are
   * both granted.
   */
  private static final String[] PERMISSION_DOADVERTISINGACTIVITY = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final int REQUEST_ONNEED = 6;

  private static final String[] PERMISSION_ONNEED = new String[] {"android.permission.CALL_PHONE"};

  /**
   * No instances; everything is static and takes the activity as a parameter.
   */
  private WebViewActivityPermissionsDispatcher() {
  }

  /**
   * With CALL_PHONE held, onNeed runs synchronously. If not held and the system advises a
   * rationale, onShow gets a request object whose proceed or cancel continues the flow. Otherwise
   * the system dialog is opened with code 6 and the outcome arrives later in
   * onRequestPermissionsResult.
   */
  static void onNeedWithPermissionCheck(WebViewActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ONNEED)) {
		target.onNeed();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ONNEED)) {
        target.onShow(new WebViewActivityOnNeedPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_ONNEED, REQUEST_ONNEED);
      }
    }
  }

  static void doAdvertisingActivityWithPermissionCheck(WebViewActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_DOADVERTISINGACTIVITY)) {
		target.doAdvertisingActivity();
    } else {
      // A rationale is shown through onShowRatWant rather than onShow; the rest of the flow
      // matches the phone-call check.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_DOADVERTISINGACTIVITY)) {
        target.onShowRatWant(new WebViewActivityDoAdvertisingActivityPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_DOADVERTISINGACTIVITY, REQUEST_DOADVERTISINGACTIVITY);
      }
    }
  }

  /**
   * A denial where no rationale is advised any more is routed to the never-ask handler. For
   * storage, a denial that can still be explained calls nothing, while the phone flow calls
   * onDeni. Unknown request codes are ignored.
   */
  static void onRequestPermissionsResult(WebViewActivity target, int requestCode, int[] grantResults) {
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
      case REQUEST_ONNEED:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.onNeed();
      } else {
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ONNEED)) {
          target.onNever();
        } else {
          target.onDeni();
        }
      }
      break;
      default:
      break;
    }
  }

  /**
   * Continues the storage flow after a rationale. Because cancel is empty, declining the rationale
   * produces no callback on the activity.
   */
  private static final class WebViewActivityDoAdvertisingActivityPermissionRequest implements PermissionRequest {
    private final WeakReference<WebViewActivity> weakTarget;

    private WebViewActivityDoAdvertisingActivityPermissionRequest(WebViewActivity target) {
      this.weakTarget = new WeakReference<WebViewActivity>(target);
    }

    @Override
    public void proceed() {
      WebViewActivity target = weakTarget.get();
      // The activity may already have been collected; in that case nothing is requested.
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_DOADVERTISINGACTIVITY, REQUEST_DOADVERTISINGACTIVITY);
    }

    @Override
    public void cancel() {
      
    }
  }

  private static final class WebViewActivityOnNeedPermissionRequest implements PermissionRequest {
    private final WeakReference<WebViewActivity> weakTarget;

    private WebViewActivityOnNeedPermissionRequest(WebViewActivity target) {
      this.weakTarget = new WeakReference<WebViewActivity>(target);
    }

    @Override
    public void proceed() {
      WebViewActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_ONNEED, REQUEST_ONNEED);
    }

    @Override
    public void cancel() {
      // Declining the phone rationale ends in onDeni, the same handler as a denial that can still
      // be explained.
      WebViewActivity target = weakTarget.get();
      if (target == null) return;
      target.onDeni();
    }
  }
}
