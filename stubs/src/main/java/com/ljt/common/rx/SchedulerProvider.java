// Stand-in for the in-house com.ljt SchedulerProvider: the scheduler the models subscribe on.
package com.ljt.common.rx;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class SchedulerProvider {

    private SchedulerProvider() {
    }

    /** RxJava's io scheduler. */
    public static Scheduler io() {
        return Schedulers.io();
    }
}
