/*
 * Gets RxLifecycle LifecycleTransformers from an Activity or a support Fragment, which must itself
 * implement LifecycleProvider. Each method casts the argument and asks it for a transformer, or
 * throws IllegalArgumentException when the argument is not a provider.
 */
package cn.com.elromex.base.error;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class LifecycleUtils {

    /**
     * 获取Activity的指定生命周期
     *
     * @return 绑定生命周期的LifecycleTransformer
     */
    public static <T> LifecycleTransformer<T> bindToLifecycle(Activity context) {
        // A null Activity also fails instanceof, so it ends in IllegalArgumentException rather
        // than a NullPointerException.
        if (context instanceof LifecycleProvider) {
            // The raw cast drops the generic type, so the returned transformer is an unchecked
            // conversion bound to T by the return type.
            return ((LifecycleProvider) context).bindToLifecycle();
        } else {
            throw new IllegalArgumentException("context not the LifecycleProvider type");
        }
    }


    /**
     * 获取Activity DESTROY生命周期
     *
     * @return 绑定到DESTROY的LifecycleTransformer
     */
    public static <T> LifecycleTransformer<T> bindUntilDestroy(Activity context) {
        // Unlike bindToLifecycle, this stops the stream only at DESTROY, whatever event was
        // current when it subscribed.
        if (context instanceof LifecycleProvider) {
            return ((LifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY);
        } else {
            throw new IllegalArgumentException("context not the LifecycleProvider type");
        }
    }


    /**
     * 获取Fragment的指定生命周期
     *
     * @return 绑定生命周期的LifecycleTransformer
     */
    public static <T> LifecycleTransformer<T> bindToLifecycle(Fragment fragment) {
        // This is the same check as the Activity overload: a null fragment, or one that does not
        // implement LifecycleProvider, throws IllegalArgumentException.
        if (fragment instanceof LifecycleProvider) {
            return ((LifecycleProvider) fragment).bindToLifecycle();
        } else {
            throw new IllegalArgumentException("fragment not the LifecycleProvider type");
        }
    }
}
