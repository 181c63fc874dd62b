/*
 * Puts MainActivity.doAdvertisingActivity behind the storage-read, storage-write and camera
 * permissions. The check entry point calls it at once when all are held, shows the activity's
 * rationale dialog when the platform advises one, or else requests them; the result callback calls
 * it only when every permission is granted.
 */
package com.garnonex.finance.view.home.activity;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class MainActivityPermissionsDispatcher {

	/**
	 * onRequestPermissionsResult ignores results that carry any other request code.
	 */
	private static final int REQUEST_DOADVERTISINGACTIVITY = 0;

	private static final String[] PERMISSION_DOADVERTISINGACTIVITY = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

	private MainActivityPermissionsDispatcher() {
	}

	static void doAdvertisingActivityWithPermissionCheck(MainActivity target) {
		if (PermissionUtils.hasSelfPermissions(target, PERMISSION_DOADVERTISINGACTIVITY)) {
			target.doAdvertisingActivity();
		} else {
			if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_DOADVERTISINGACTIVITY)) {
				target.onShowRatWant(new MainActivityDoAdvertisingActivityPermissionRequest(target));
			} else {
				ActivityCompat.requestPermissions(target, PERMISSION_DOADVERTISINGACTIVITY, REQUEST_DOADVERTISINGACTIVITY);
			}
		}
	}

	static void onRequestPermissionsResult(MainActivity target, int requestCode, int[] grantResults) {
		switch (requestCode) {
			case REQUEST_DOADVERTISINGACTIVITY:
				if (PermissionUtils.verifyPermissions(grantResults)) {
					target.doAdvertisingActivity();
				}
				break;
			default:
				break;
		}
	}

	private static final class MainActivityDoAdvertisingActivityPermissionRequest implements PermissionRequest {

		/**
		 * Held weakly so a pending rationale dialog does not keep a finished activity alive.
		 */
		private final WeakReference<MainActivity> weakTarget;

		private MainActivityDoAdvertisingActivityPermissionRequest(MainActivity target) {
			this.weakTarget = new WeakReference<MainActivity>(target);
		}

		@Override
		public void proceed() {
			MainActivity target = weakTarget.get();
			// If the activity is gone, nothing is requested.
			if (target == null) return;
			ActivityCompat.requestPermissions(target, PERMISSION_DOADVERTISINGACTIVITY, REQUEST_DOADVERTISINGACTIVITY);
		}

		@Override
		public void cancel() {
		}
	}
}
