/*
 * Binds PackageListActivity's refresh layout, swipe menu list, status icon and text, and contact
 * text from its content view, and nulls all five on unbind(). No click or refresh listeners are
 * attached by this binding.
 */
package cn.com.elromex.ui.packages;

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
 * Binds the package list, its refresh layout, the empty / error status views and the service line.
 */
public final class PackageListActivity_ViewBinding implements Unbinder {
  private PackageListActivity target;

  @UiThread
  public PackageListActivity_ViewBinding(final PackageListActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // tvContact is a required TextView; a layout without tv_contact fails construction with
    // IllegalStateException after the four fields above are already set.
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
  }

  @Override
  public void unbind() {
    PackageListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first means a repeated unbind() throws at the check above.
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.imgStatus = null;
    target.tvStatus = null;
    target.tvContact = null;
  }
}
