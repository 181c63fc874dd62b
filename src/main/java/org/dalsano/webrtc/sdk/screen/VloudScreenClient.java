/*
 * Abstract entry point for a screen-sharing client backed by native code. create() returns null if
 * the native library has not loaded; otherwise it gets a handle from nativeCreate and wraps it in
 * VloudScreenClientImp. destroy() hands the client to nativeDestroy, and does nothing while the
 * library is not loaded. Both static methods are synchronized on the class, so creation and
 * destruction never overlap.
 */
package org.dalsano.webrtc.sdk.screen;

import android.content.Context;

import com.baijiayun.NativeLibrary;

import org.dalsano.webrtc.sdk.VloudViewRenderer;
import org.dalsano.webrtc.sdk.bean.VloudStreamConfig;

public abstract class VloudScreenClient {




    public synchronized static VloudScreenClient create(Context context) {
        if (!NativeLibrary.isLoaded()) {
            return null;
        }
        // The returned long is the only link to the native object, and the implementation keeps it
        // for every later native call.
        long nativeScreenClient = nativeCreate();
        final VloudScreenClientImp client = new VloudScreenClientImp(nativeScreenClient);
        return client;
    }

    public synchronized static void destroy(VloudScreenClient client){
        if (!NativeLibrary.isLoaded()){
            return;
        }
        nativeDestroy(client);
    }


    /**
     * peer connection
     * */
    public abstract void joinChannel(String url, String channelId, String token, final VloudStreamConfig config,int timeOut);

    public abstract void registerObserver(VloudScreenClientObserver observer);

    public abstract void leaveChannel();

    /**
     * video render 绑定
     * */
    public abstract void addRender(VloudViewRenderer renderer);
    public abstract void removeRender(VloudViewRenderer renderer);


    /**
     * Jni
     * */
    private static native long nativeCreate();

    private static native void nativeDestroy(VloudScreenClient screenClient);

}
