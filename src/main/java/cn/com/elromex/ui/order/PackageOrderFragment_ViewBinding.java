/*
 * Binds the fragment's status text and icon, swipe refresh layout and swipe menu list from its
 * root view, and nulls them in unbind() so the fragment holds no views after that call. Only plain
 * field lookups are made here; no refresh or list listeners are attached by this binding.
 */
package cn.com.elromex.ui.order;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.elromex.R;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * Binds the package order list, its refresh layout and the empty / error status views.
 */
public final class PackageOrderFragment_ViewBinding implements Unbinder {
  private PackageOrderFragment target;

  @UiThread
  public PackageOrderFragment_ViewBinding(final PackageOrderFragment target, View source) {
    this.target = target;

    // Lookups run in this order, so a missing refresh_layout leaves tvStatus and imgStatus already
    // set when IllegalStateException is thrown.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SwipeMenuRecyclerView.class);
  }

  @Override
  public void unbind() {
    PackageOrderFragment target = this.target;
    // A second unbind() throws here, since the first call set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatus = null;
    target.imgStatus = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
