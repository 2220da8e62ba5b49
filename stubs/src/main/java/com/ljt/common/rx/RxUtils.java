// Stand-in for the in-house com.ljt RxUtils: the io -> main transformer under the names its callers use.
package com.ljt.common.rx;

import io.reactivex.ObservableTransformer;

public final class RxUtils {

    private RxUtils() {
    }

    /** subscribeOn(io), observeOn(main thread). */
    public static <T> ObservableTransformer<T, T> io2mainRxV2() {
        return RxSchedulers.ioMain();
    }

    public static <T> ObservableTransformer<T, T> io_main() {
        return RxSchedulers.ioMain();
    }
}
