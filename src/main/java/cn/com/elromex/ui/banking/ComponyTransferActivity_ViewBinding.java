/*
 * Finds the view pager and progress view in the source View and stores them on
 * ComponyTransferActivity, and unbind sets both back to null. There are no listeners, so clearing
 * fields is all unbind has to do.
 */
package cn.com.elromex.ui.banking;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.elromex.R;
import cn.com.elromex.view.NoScrollViewPager;
import cn.com.elromex.view.ProgressView;

public final class ComponyTransferActivity_ViewBinding implements Unbinder {
    private ComponyTransferActivity target;

    @UiThread
    public ComponyTransferActivity_ViewBinding(ComponyTransferActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the stated class, so a
        // mismatched layout fails here rather than later.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoScrollViewPager.class);
        target.pvStap = Utils.findRequiredViewAsType(source, R.id.pv_stap, "field 'pvStap'", ProgressView.class);
    }

    @Override
    public void unbind() {
        ComponyTransferActivity target = this.target;
        // this.target is nulled below, so calling unbind a second time ends in this exception.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mViewPager = null;
        target.pvStap = null;
    }
}
