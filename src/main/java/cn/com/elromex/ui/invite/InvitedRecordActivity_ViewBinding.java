/*
 * Looks up six views of an InvitedRecordActivity by id in the inflated source view, casts each to
 * its expected type and stores it in the activity. On unbind it sets all six back to null.
 */
package cn.com.elromex.ui.invite;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.elromex.R;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public final class InvitedRecordActivity_ViewBinding implements Unbinder {
  private InvitedRecordActivity target;

  @UiThread
  public InvitedRecordActivity_ViewBinding(InvitedRecordActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the string names the
    // field in that error message.
    target.tvCouponCount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_count, "field 'tvCouponCount'", TextView.class);
    target.tvFriendCount = Utils.findRequiredViewAsType(source, R.id.tv_friend_count, "field 'tvFriendCount'", TextView.class);
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SwipeMenuRecyclerView.class);
  }

  @Override
  public void unbind() {
    InvitedRecordActivity target = this.target;
    // A second call throws; target is nulled before the fields, so any repeated unbind fails at
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even while the binding object is still
    // referenced.
    target.tvCouponCount = null;
    target.tvFriendCount = null;
    target.imgStatus = null;
    target.tvStatus = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
