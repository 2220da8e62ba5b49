// Stand-in for the in-house com.ljt RxTransformers: the io -> main transformer under the names its callers use.
package com.ljt.common.rx;

import io.reactivex.ObservableTransformer;

public final class RxTransformers {

    private RxTransformers() {
    }

    /** subscribeOn(io), observeOn(main thread). */
    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return RxSchedulers.ioMain();
    }

    public static <T> ObservableTransformer<T, T> create() {
        return RxSchedulers.ioMain();
    }
}
