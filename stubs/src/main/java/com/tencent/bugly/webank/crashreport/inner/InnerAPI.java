// Stand-in for the Bugly (WeBank build) InnerAPI: its context field, the application's context.
package com.tencent.bugly.webank.crashreport.inner;

import android.app.ActivityThread;
import android.content.Context;

public final class InnerAPI {

    /** The application context, taken from the running process when this class is first used. */
    public static Context context = ActivityThread.currentApplication();

    private InnerAPI() {
    }
}
