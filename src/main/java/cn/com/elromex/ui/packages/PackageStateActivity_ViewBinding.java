/*
 * Connects PackageStateActivity's view fields to the views found under source, and routes taps on
 * the pay, call and back views to the activity's onClick(View) through ButterKnife's
 * DebouncingOnClickListener. The constructor looks up each view by id and casts it where a typed
 * field needs one. It also keeps the three clickable views in fields here, so that unbind can
 * detach them later. After unbind, the activity's view fields are null and those views have no
 * listener.
 */
package cn.com.elromex.ui.packages;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.elromex.R;

/**
 * Binds the payment result views; the pay-again, call and back-home views call onClick.
 */
public final class PackageStateActivity_ViewBinding implements Unbinder {
  private PackageStateActivity target;

  /**
   * These three fields are kept only so unbind can remove the listeners; none of them is read
   * anywhere else.
   */
  private View view_bt_pay;
  private View view_tv_call;
  private View view_bt_back;

  @UiThread
  public PackageStateActivity_ViewBinding(final PackageStateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another type; the quoted string only names the field in that message.
    target.imgState = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'imgState'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_pay_error, "field 'tvError'", TextView.class);
    target.llCall = Utils.findRequiredViewAsType(source, R.id.ll_call, "field 'llCall'", LinearLayout.class);
    target.viewNull = Utils.findRequiredViewAsType(source, R.id.view_null, "field 'viewNull'", View.class);
    // bt_pay both fills a field and takes a click, so it is found once as a plain View. That same
    // object is then cast into btPay and given the listener.
    view = Utils.findRequiredView(source, R.id.bt_pay, "field 'btPay' and method 'onClick'");
    target.btPay = Utils.castView(view, R.id.bt_pay, "field 'btPay'", Button.class);
    view_bt_pay = view;
    // ButterKnife's debouncing drops a tap that arrives before the main thread has handled the
    // previous one, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_call fills no field; it is stored only so its listener can be cleared.
    view = Utils.findRequiredView(source, R.id.tv_call, "method 'onClick'");
    view_tv_call = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_back, "method 'onClick'");
    view_bt_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PackageStateActivity target = this.target;
    // The first unbind nulls target, so any later call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgState = null;
    target.tvState = null;
    target.tvError = null;
    target.llCall = null;
    target.viewNull = null;
    target.btPay = null;

    // Clearing the listeners stops them from calling into the activity after unbind, because each
    // one holds a reference to it.
    view_bt_pay.setOnClickListener(null);
    view_bt_pay = null;
    view_tv_call.setOnClickListener(null);
    view_tv_call = null;
    view_bt_back.setOnClickListener(null);
    view_bt_back = null;
  }
}
