/* Stand-in for the vendor live-room core (com.baijiayun.livecore, not served): small Rx helpers. */
package com.baijiayun.livecore.utils;

import android.view.View;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class LPRxUtils {
    public static void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /** Emits the view on each click until disposed. */
    public static Observable<Object> clicks(View view) {
        return Observable.create(emitter -> {
            view.setOnClickListener(emitter::onNext);
            emitter.setCancellable(() -> view.setOnClickListener(null));
        });
    }
}
