/*
 * Binds the eight text views of one renewal order row, looked up by id in the row view, and
 * releases them on unbind(). Every field is a TextView; changing any of these ids to another
 * widget class needs the matching class argument changed too, or the lookup throws
 * IllegalStateException.
 */
package cn.com.elromex.ui.order.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.elromex.R;

/**
 * Binds the renewal order row views.
 */
public final class UKeyRenewalAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UKeyRenewalAdapter.ViewHolder target;

  @UiThread
  public UKeyRenewalAdapter$ViewHolder_ViewBinding(final UKeyRenewalAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvMuch = Utils.findRequiredViewAsType(source, R.id.tv_much, "field 'tvMuch'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvOrderid = Utils.findRequiredViewAsType(source, R.id.tv_orderid, "field 'tvOrderid'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    // tvTime is bound after tvTotal, so a missing tv_time id leaves the other seven fields set
    // when the constructor throws.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    UKeyRenewalAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the holder reachable for the nulling below after this.target is
    // cleared.
    this.target = null;

    target.tvMuch = null;
    target.tvDate = null;
    target.tvStatus = null;
    target.tvState = null;
    target.tvOrderid = null;
    target.tvCoupon = null;
    target.tvTotal = null;
    target.tvTime = null;
  }
}
