/*
 * Binds UKeyOrderActivity's order-screen views under a root view and sends clicks from eleven of
 * them to the activity's single onClick. Views that are both fields and click targets are fetched
 * once, cast to their type and kept in a private field; the back, close and edit views are click
 * targets only, so the activity gets no field for them. unbind clears the activity's twenty-six
 * view fields first, then removes each of the eleven listeners and drops the kept references.
 */
package cn.com.elromex.ui.ukey;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.elromex.R;

public final class UKeyOrderActivity_ViewBinding implements Unbinder {
  private UKeyOrderActivity target;

  /**
   * Each of these View fields keeps one clickable view found in the constructor, so unbind can
   * still reach it after the activity's fields are cleared.
   */
  private View rlAddView;

  private View rlAddrView;

  private View tvPayView;

  private View llLimmitView;

  private View llSealsView;

  private View llReceiptView;

  private View recyclerViewView;

  private View llCouponView;

  private View ibBackView;

  private View imbCloseView;

  private View imgEditView;

  @UiThread
  public UKeyOrderActivity_ViewBinding(UKeyOrderActivity target, View source) {
    this.target = target;

    // Shared local that is reassigned before each listener is set; the listeners capture target,
    // not view, and receive the tapped view as p0.
    View view;
    // findRequiredView throws if rl_add is absent, and its message names both the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.rl_add, "field 'rlAdd' and method 'onClick'");
    target.rlAdd = Utils.castView(view, R.id.rl_add, "field 'rlAdd'", RelativeLayout.class);
    rlAddView = view;
    // Like every listener here, clicks are ignored until a runnable it posts has run, and each
    // accepted click calls target.onClick with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_addr, "field 'rlAddr' and method 'onClick'");
    target.rlAddr = Utils.castView(view, R.id.rl_addr, "field 'rlAddr'", RelativeLayout.class);
    rlAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here through tvPaytype the views are display fields only, with no listener and nothing
    // to detach on unbind.
    target.imgSign = Utils.findRequiredViewAsType(source, R.id.img_sign, "field 'imgSign'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvConsignee = Utils.findRequiredViewAsType(source, R.id.tv_consignee, "field 'tvConsignee'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    // The field name differs from the view id: titleText is bound to R.id.tv_title.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
    target.tvPaytype = Utils.findRequiredViewAsType(source, R.id.tv_paytype, "field 'tvPaytype'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvReceipt gets no listener; llReceipt, bound below, does.
    target.tvReceipt = Utils.findRequiredViewAsType(source, R.id.tv_receipt, "field 'tvReceipt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_limmit, "field 'llLimmit' and method 'onClick'");
    target.llLimmit = Utils.castView(view, R.id.ll_limmit, "field 'llLimmit'", LinearLayout.class);
    llLimmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llSign = Utils.findRequiredViewAsType(source, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
    // llSeals and llReceipt follow the same find, cast, keep and listen steps as rlAdd.
    view = Utils.findRequiredView(source, R.id.ll_seals, "field 'llSeals' and method 'onClick'");
    target.llSeals = Utils.castView(view, R.id.ll_seals, "field 'llSeals'", LinearLayout.class);
    llSealsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_receipt, "field 'llReceipt' and method 'onClick'");
    target.llReceipt = Utils.castView(view, R.id.ll_receipt, "field 'llReceipt'", LinearLayout.class);
    llReceiptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The RecyclerView is both a field and a click target, so it is kept in recyclerViewView and
    // its listener is removed on unbind.
    view = Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView' and method 'onClick'");
    target.recyclerView = Utils.castView(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    recyclerViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvCount through tvCouponMoney, plus tv_coupon and ll_coupon_money below, are display fields
    // without listeners.
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money, "field 'tvCouponMoney'", TextView.class);
    // The description string uses the field name ll_coupon, and that name is what appears in a
    // missing-view or wrong-type exception message.
    view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'll_coupon' and method 'onClick'");
    target.ll_coupon = Utils.castView(view, R.id.ll_coupon, "field 'll_coupon'", LinearLayout.class);
    llCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_coupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
    target.ll_coupon_money = Utils.findRequiredViewAsType(source, R.id.ll_coupon_money, "field 'll_coupon_money'", LinearLayout.class);
    // ib_back, imb_close and img_edit are looked up with findRequiredView only and are never cast,
    // since no field receives them; a missing id still throws.
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onClick'");
    ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imb_close, "method 'onClick'");
    imbCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_edit, "method 'onClick'");
    imgEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UKeyOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target first means a repeat unbind throws above before touching any field.
    this.target = null;

    // Fields are cleared in the same order they were bound in the constructor.
    target.rlAdd = null;
    target.llAdd = null;
    target.rlAddr = null;
    target.imgSign = null;
    target.tvName = null;
    target.tvAmount = null;
    target.tvConsignee = null;
    target.tvAddr = null;
    target.titleText = null;
    target.tvPaytype = null;
    target.tvPay = null;
    target.tvReceipt = null;
    target.llLimmit = null;
    target.tvDuration = null;
    target.tvPrice = null;
    target.llSign = null;
    target.llSeals = null;
    target.llReceipt = null;
    target.recyclerView = null;
    target.tvCount = null;
    target.tvAccount = null;
    target.tvTotal = null;
    target.tvCouponMoney = null;
    target.ll_coupon = null;
    target.tv_coupon = null;
    target.ll_coupon_money = null;

    // Each kept view loses its listener, which holds target through the captured constructor
    // parameter, and then its reference; the back, close and edit views are included even though
    // the activity has no fields for them.
    rlAddView.setOnClickListener(null);
    rlAddView = null;
    rlAddrView.setOnClickListener(null);
    rlAddrView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    llLimmitView.setOnClickListener(null);
    llLimmitView = null;
    llSealsView.setOnClickListener(null);
    llSealsView = null;
    llReceiptView.setOnClickListener(null);
    llReceiptView = null;
    recyclerViewView.setOnClickListener(null);
    recyclerViewView = null;
    llCouponView.setOnClickListener(null);
    llCouponView = null;
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    imbCloseView.setOnClickListener(null);
    imbCloseView = null;
    imgEditView.setOnClickListener(null);
    imgEditView = null;
  }
}
