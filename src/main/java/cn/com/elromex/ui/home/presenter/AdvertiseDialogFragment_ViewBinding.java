/*
 * Connects AdvertiseDialogFragment's llContain field to the view with id ll_contain when the view
 * is bound, and clears it on unbind. The lookup fails at bind time if that view is missing or has
 * a different type, and unbind() may be called only once.
 */
package cn.com.elromex.ui.home.presenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.elromex.R;

public class AdvertiseDialogFragment_ViewBinding implements Unbinder {
    private AdvertiseDialogFragment target;

    @UiThread
    public AdvertiseDialogFragment_ViewBinding(AdvertiseDialogFragment target, View source) {
        this.target = target;
        target.llContain = Utils.findRequiredViewAsType(source, R.id.ll_contain, "field 'llContain'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdvertiseDialogFragment target = this.target;
        // A second unbind() finds the target already cleared and throws IllegalStateException
        // instead of failing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.llContain = null;
    }
}
