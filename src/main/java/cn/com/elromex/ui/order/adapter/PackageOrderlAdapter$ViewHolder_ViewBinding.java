/*
 * Fills one package order row holder with ten views looked up by id in the row view, covering
 * amounts, dates, status, download controls and the coupon line, and unbind() nulls every one and
 * leaves the binder unusable. All lookups happen in the constructor, so the adapter can use the
 * fields as soon as the binding exists; no listeners are set here.
 */
package cn.com.elromex.ui.order.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.elromex.R;

/**
 * Binds the package order row views. The download click is set by the adapter, not here.
 */
public final class PackageOrderlAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PackageOrderlAdapter.ViewHolder target;

  @UiThread
  public PackageOrderlAdapter$ViewHolder_ViewBinding(final PackageOrderlAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvMuch = Utils.findRequiredViewAsType(source, R.id.tv_much, "field 'tvMuch'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvDownload = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tvDownload'", TextView.class);
    target.imgDown = Utils.findRequiredViewAsType(source, R.id.img_down, "field 'imgDown'", ImageView.class);
    target.tvOrderid = Utils.findRequiredViewAsType(source, R.id.tv_orderid, "field 'tvOrderid'", TextView.class);
    // ll_coupon must be a LinearLayout and tv_coupon a TextView; each lookup throws
    // IllegalStateException with its quoted field name if the id is missing or of another class.
    target.ll_coupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'll_coupon'", LinearLayout.class);
    target.tv_coupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
  }

  @Override
  public void unbind() {
    PackageOrderlAdapter.ViewHolder target = this.target;
    // A second unbind() throws, since target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMuch = null;
    target.tvDate = null;
    target.tvStatus = null;
    target.tvState = null;
    target.tvDownload = null;
    target.imgDown = null;
    target.tvOrderid = null;
    target.ll_coupon = null;
    target.tv_coupon = null;
    target.tv_total = null;
  }
}
