/*
 * Binds four views from a SealInnerFragment's layout to its fields: img_status, tv_status,
 * refresh_layout and recycler_view. It sets no click handlers. unbind nulls those fields once, and
 * a repeated call is refused.
 */
package cn.com.elromex.ui.seal;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.elromex.R;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public final class SealInnerFragment_ViewBinding implements Unbinder {
  private SealInnerFragment target;

  @UiThread
  public SealInnerFragment_ViewBinding(SealInnerFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is missing under
    // source or the view has another type. Binding therefore stops at the first mismatch and
    // leaves the later fields unset.
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SwipeMenuRecyclerView.class);
  }

  @Override
  public void unbind() {
    SealInnerFragment target = this.target;
    // Because this.target is cleared on the first call, a second unbind lands here and throws
    // instead of silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.imgStatus = null;
    target.tvStatus = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
