/*
 * Looks up four views under the given root and stores them in ContainFragment's fields; unbind()
 * later sets those fields to null and may be called only once.
 */
package cn.com.elromex.ui.contract;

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
 * Fills four view fields of ContainFragment and clears them again in unbind(). There are no click
 * listeners, so unbinding only drops field references.
 */
public final class ContainFragment_ViewBinding implements Unbinder {
  private ContainFragment target;

  @UiThread
  public ContainFragment_ViewBinding(ContainFragment target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view has another type, quoting the field
    // description, so layout mismatches fail at bind time.
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SwipeMenuRecyclerView.class);
  }

  @Override
  public void unbind() {
    ContainFragment target = this.target;
    // target is cleared before the fields, so a second unbind() call fails here instead of
    // repeating work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgStatus = null;
    target.tvStatus = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
