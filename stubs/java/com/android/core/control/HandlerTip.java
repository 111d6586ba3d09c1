// Stand-in for the com.android.core library: runs a callback on the main thread after a delay.
package com.android.core.control;

import android.os.Handler;
import android.os.Looper;

public class HandlerTip {

    private static final HandlerTip instance = new HandlerTip();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static HandlerTip getInstance() {
        return instance;
    }

    public void postDelayed(int milliseconds, final HandlerCallback callback) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                callback.postDelayed();
            }
        }, milliseconds);
    }

    public interface HandlerCallback {
        void postDelayed();
    }
}
