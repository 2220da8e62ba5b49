/*
 * Binds the UKey application list screen's refresh layout, swipe menu list and no-data icon and
 * text, and clears all four on unbind(). Field names differ from the ids they read, so this file
 * is where to check which layout id feeds which field.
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
 * Binds the UKey application list, its refresh layout and the empty / error status views.
 */
public final class UKApplyFragment_ViewBinding implements Unbinder {
  private UKApplyFragment target;

  @UiThread
  public UKApplyFragment_ViewBinding(final UKApplyFragment target, View source) {
    this.target = target;

    // This layout uses trace_ and no_data_ ids, unlike the refresh_layout, recycler_view,
    // img_status and tv_status ids read for the same field names in
    // PackageOrderFragment_ViewBinding.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.trace_swipe_refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.trace_recycler_view, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.no_data_img, "field 'imgStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    UKApplyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.imgStatus = null;
    target.tvStatus = null;
  }
}
