/*
 * Binds UKeyStateActivity's state image, state and error texts, a plain view and two buttons under
 * a root view, and sends clicks on both buttons to the activity's onClick. The button views are
 * kept in payView and backView so unbind can detach their listeners after clearing the activity's
 * six fields.
 */
package cn.com.elromex.ui.ukey;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.elromex.R;

public final class UKeyStateActivity_ViewBinding implements Unbinder {
  private UKeyStateActivity target;

  private View payView;

  private View backView;

  @UiThread
  public UKeyStateActivity_ViewBinding(UKeyStateActivity target, View source) {
    this.target = target;

    // viewNull is bound as a plain View with no type cast, so any view type at view_null is
    // accepted.
    target.viewNull = Utils.findRequiredView(source, R.id.view_null, "field 'viewNull'");
    target.imgState = Utils.findRequiredViewAsType(source, R.id.img_state, "field 'imgState'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_pay, "field 'btPay' and method 'onClick'");
    target.btPay = Utils.castView(view, R.id.bt_pay, "field 'btPay'", Button.class);
    payView = view;
    // Both buttons share onClick, which receives the tapped view; the debouncing listener ignores
    // taps until a runnable it posts has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_back, "field 'btBack' and method 'onClick'");
    target.btBack = Utils.castView(view, R.id.bt_back, "field 'btBack'", Button.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UKeyStateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewNull = null;
    target.imgState = null;
    target.tvState = null;
    target.tvError = null;
    target.btPay = null;
    target.btBack = null;

    // Removing the listeners releases the references they hold to the activity through the
    // captured target.
    payView.setOnClickListener(null);
    payView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
