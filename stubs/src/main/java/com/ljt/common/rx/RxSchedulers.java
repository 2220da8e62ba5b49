// Stand-in for the in-house com.ljt RxSchedulers (shrunk to com.ljt.a.a.a.b / b_2 / a_4 and kept under many
// package names): the transformers the models apply before dataTransformer(), all io -> main.
package com.ljt.common.rx;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class RxSchedulers {

    private RxSchedulers() {
    }

    /** The request runs on the io scheduler and its result is delivered on the main thread. */
    private static final ObservableTransformer<Object, Object> IO_MAIN = new ObservableTransformer<Object, Object>() {
        @Override
        public ObservableSource<Object> apply(Observable<Object> upstream) {
            return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
    };

    @SuppressWarnings("unchecked")
    public static <T> ObservableTransformer<T, T> ioMain() {
        return (ObservableTransformer<T, T>) (ObservableTransformer<?, ?>) IO_MAIN;
    }

    public static <T> ObservableTransformer<T, T> ioToMain() {
        return ioMain();
    }

    public static <T> ObservableTransformer<T, T> io_main() {
        return ioMain();
    }

    public static <T> ObservableTransformer<T, T> io() {
        return ioMain();
    }

    public static <T> ObservableTransformer<T, T> background() {
        return ioMain();
    }

    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return ioMain();
    }

    public static <T> ObservableTransformer<T, T> onMainTreadObservable() {
        return ioMain();
    }
}
