/*
 * Looks up the recycler list, side bar and search field in the source View and stores them on
 * BankListActivity, and unbind nulls them again. No listeners are attached, so unbind only has
 * fields to clear.
 */
package cn.com.elromex.ui.banking;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.elromex.R;
import cn.com.elromex.view.WaveSideBar;

public final class BankListActivity_ViewBinding implements Unbinder {
    private BankListActivity target;

    @UiThread
    public BankListActivity_ViewBinding(BankListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
        // so a layout lacking any of these three fails here.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.detail_recycler, "field 'mRecyclerView'", RecyclerView.class);
        target.mSideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'mSideBar'", WaveSideBar.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    }

    @Override
    public void unbind() {
        BankListActivity target = this.target;
        // this.target is nulled just below, so a second unbind call throws at this point.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerView = null;
        target.mSideBar = null;
        target.etSearch = null;
    }
}
