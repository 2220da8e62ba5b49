// Stand-in for the WeBank SDK's ThreadOperate: runs work on the UI (main) thread.
package com.webank.normal.thread;

import android.os.Handler;
import android.os.Looper;

public final class ThreadOperate {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ThreadOperate() {
    }

    /** Runs at once when called on the main thread, otherwise posts to it. */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}
