/*
 * Java entry points for native key-enhancement functions. Each public method forwards to one
 * native method. Initialize, the initialized check, register, unregister and uninitialize first
 * check NativeLibrary.isLoaded. The key-loading and PIN methods do not. Results come back as
 * QsapError, which pairs an error kind with a native error value. Registered QsapObservers receive
 * them through onEnhanced. The two key loaders find a bundled native library through the app's
 * class loader and pass its path to native code.
 */
package org.dalsano.webrtc.sdk.util;

import android.content.Context;
import android.text.TextUtils;

import com.baijiayun.ContextUtils;
import com.baijiayun.NativeLibrary;

import dalvik.system.PathClassLoader;

public class VloudEnhanceSrtp {
    public enum ErrorType {
        kQsapNoError,
        kQsapLoadSoftError,
        kQsapSetDrvDllNameError,
        kQsapInitQuantumKeyDevicesError,
        kQsapInitQuantumKeyDevicesPinError,
        kQsapChangeUserPinError,
        kQsapApplyQuantumEnhancedKeyError,
        kQsapGetQuantumEnhancedKeyError,
        kQsapNoImplement
    }

    public static class QsapError {
        public ErrorType errorType;
        public int errorValue;

        public QsapError() {
        }

        /**
         * Maps the native code to an enum by ordinal, so the order of the constants must match the
         * native numbering. Example: 0 is kQsapNoError and 8 is kQsapNoImplement. A code outside 0
         * to 8 throws ArrayIndexOutOfBoundsException.
         */
        static QsapError fromNativeQsapError(int errorType, int errorValue) {
            QsapError qsapError = new QsapError();
            qsapError.errorType = ErrorType.values()[errorType];
            qsapError.errorValue = errorValue;
            return qsapError;
        }

        @Override
        public String toString() {
            return "QsapError{errorType=" + this.errorType + ", errorValue=" + this.errorValue + '}';
        }
    }

    /**
     * Returns false without trying to initialize when the native library is not loaded.
     */
    public static boolean initializeEnhance() {
        if (NativeLibrary.isLoaded()) {
            return nativeInitializeEnhanced();
        }
        return false;
    }

    public static QsapError LoadSoftKey(String brokder_ip_and_port, String user_name, String password) {
        // The library path is null when there is no application context or no library named
        // SoftKeySDK is found. Native code gets it as the last argument.
        return nativeLoadSoftKey(brokder_ip_and_port, user_name, password, VloudEnhanceSrtp.findNativeLibraryPath(ContextUtils.getApplicationContext(), "SoftKeySDK"));
    }

    public static QsapError LoadHardKey(int fd, String pin, String name) {
        // name and the resolved GDBapi path go to native code as the third and fourth arguments.
        return nativeLoadHardKey(fd, pin, name, VloudEnhanceSrtp.findNativeLibraryPath(ContextUtils.getApplicationContext(), "GDBapi"));
    }

    public static QsapError ChangeUserPin(String pin, String newpin) {
        return nativeChangeUserPin(pin, newpin);
    }

    public static boolean isInitializeEnhanced() {
        if (NativeLibrary.isLoaded()) {
            return nativeIsInitializeEnhanced();
        }
        return false;
    }

    public static void registerEnhance(QsapObserver observer) {
        if (NativeLibrary.isLoaded()) {
            nativeRegisterObserver(observer);
        }
    }

    public static void unRegisterEnhance() {
        if (NativeLibrary.isLoaded()) {
            nativeUnRegisterObserver();
        }
    }

    public static boolean unInitializeEnhance() {
        if (NativeLibrary.isLoaded()) {
            return nativeUnInitializeEnhanced();
        }
        // Returns true when the library is not loaded, because there is nothing to uninitialize.
        // This differs from the false returned by the initialize methods.
        return true;
    }

    /**
     * Returns null for a null context or an empty tag. Otherwise the class loader's findLibrary
     * gives the full path of lib<tag>.so, or null. The cast throws ClassCastException if the
     * loader is not a PathClassLoader.
     */
    private static String findNativeLibraryPath(Context context, String tag) {
        String dll_path = null;
        if (null == context) {
            return dll_path;
        }

        if (TextUtils.isEmpty(tag)) {
            return dll_path;
        }

        PathClassLoader pathClassLoader = (PathClassLoader) context.getClassLoader();
        dll_path = pathClassLoader.findLibrary(tag);
        return dll_path;
    }

    private static native boolean nativeInitializeEnhanced();

    private static native QsapError nativeLoadSoftKey(String brokder_ip_and_port, String user_name, String password, String dll_name);

    private static native QsapError nativeLoadHardKey(int function, String pin, String dll_name, String dllPath);

    private static native QsapError nativeChangeUserPin(String oldPin, String newPin);

    private static native boolean nativeIsInitializeEnhanced();

    private static native void nativeRegisterObserver(QsapObserver observer);

    private static native void nativeUnRegisterObserver();

    private static native boolean nativeUnInitializeEnhanced();

    /**
     * Callback for native results. It is set with registerEnhance and removed with
     * unRegisterEnhance, which takes no argument.
     */
    public interface QsapObserver {
        void onEnhanced(QsapError qsapError);
    }
}
