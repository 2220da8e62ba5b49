/*
 * Binds PackagePayActivity's order summary views and wires four views, the coupon row, the pay
 * text, the pay type row and the invoice row, so that every tap reaches the same onClick(View)
 * with the tapped view as argument. Each clickable view is also kept in its own field so unbind()
 * can remove its listener, since every listener captures target. unbind() nulls the fifteen view
 * fields, then detaches the four listeners.
 */
package cn.com.elromex.ui.packages;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.elromex.R;

/**
 * Binds the package order views; the pay type, invoice, pay and coupon rows call onClick.
 */
public final class PackagePayActivity_ViewBinding implements Unbinder {
  private PackagePayActivity target;

  /**
   * Views that carry a listener, kept only so unbind() can clear it; ll_paytype and ll_receipt
   * have no target field of their own.
   */
  private View view_ll_paytype;
  private View view_ll_receipt;
  private View view_tv_pay;
  private View view_ll_coupon;

  @UiThread
  public PackagePayActivity_ViewBinding(final PackagePayActivity target, View source) {
    this.target = target;

    View view;
    // The coupon row is both a field and a click target: findRequiredView fetches it once,
    // castView checks that it is a LinearLayout, and the same view is stored and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'll_coupon' and method 'onClick'");
    target.ll_coupon = Utils.castView(view, R.id.ll_coupon, "field 'll_coupon'", LinearLayout.class);
    view_ll_coupon = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before its re-enable task
    // has run on the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_coupon_money = Utils.findRequiredViewAsType(source, R.id.ll_coupon_money, "field 'll_coupon_money'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvExpiry = Utils.findRequiredViewAsType(source, R.id.tv_expiry, "field 'tvExpiry'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.tvReceipt = Utils.findRequiredViewAsType(source, R.id.tv_receipt, "field 'tvReceipt'", TextView.class);
    target.tvPaytype = Utils.findRequiredViewAsType(source, R.id.tv_paytype, "field 'tvPaytype'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    // tv_pay is handled like ll_coupon: one lookup, a TextView cast for tvPay, and a listener
    // forwarding to onClick.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    view_tv_pay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money, "field 'tvCouponMoney'", TextView.class);
    target.tv_coupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
    // ll_paytype and ll_receipt are click targets only; the pay type and invoice texts come from
    // the separate tv_paytype and tv_receipt ids above.
    view = Utils.findRequiredView(source, R.id.ll_paytype, "method 'onClick'");
    view_ll_paytype = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_receipt, "method 'onClick'");
    view_ll_receipt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PackagePayActivity target = this.target;
    // A repeated unbind() throws here, because this.target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_coupon = null;
    target.ll_coupon_money = null;
    target.tvName = null;
    target.tvFee = null;
    target.tvCount = null;
    target.tvExpiry = null;
    target.tvAccount = null;
    target.tvAll = null;
    target.tvReceipt = null;
    target.tvPaytype = null;
    target.tvDesc = null;
    target.tvOrderNo = null;
    target.tvPay = null;
    target.tvCouponMoney = null;
    target.tv_coupon = null;

    // The stored views stay usable after the target's fields are nulled because they are separate
    // references. Each listener holds target, so a listener left set would keep the activity
    // reachable from its view.
    view_ll_paytype.setOnClickListener(null);
    view_ll_paytype = null;
    view_ll_receipt.setOnClickListener(null);
    view_ll_receipt = null;
    view_tv_pay.setOnClickListener(null);
    view_tv_pay = null;
    view_ll_coupon.setOnClickListener(null);
    view_ll_coupon = null;
  }
}
