/*
 * Binds the renewal list fragment's swipe menu list, refresh layout and status icon and text from
 * its root view, and nulls them on unbind(); no listeners are attached. The fragment may use these
 * fields only between construction and unbind().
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
 * Binds the renewal order list, its refresh layout and the empty / error status views.
 */
public final class UKRenewalFragment_ViewBinding implements Unbinder {
  private UKRenewalFragment target;

  @UiThread
  public UKRenewalFragment_ViewBinding(final UKRenewalFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    // The status icon here is read from iv_status, while the same imgStatus field in the package
    // order fragment comes from img_status; a layout using the other id makes this lookup throw
    // IllegalStateException.
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'imgStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    UKRenewalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.imgStatus = null;
    target.tvStatus = null;
  }
}
