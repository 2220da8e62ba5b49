/*
 * Binds SignSetActivity's fields to views under a source view and makes seven views forward clicks
 * to the activity's single onClick. Each click passes the clicked view, so the handler can tell
 * which one was tapped. unbind undoes all of this. Lookups are by resource id and are required, so
 * a missing or mistyped view throws inside the constructor. The listeners are
 * DebouncingOnClickListener instances, which suppress rapid repeat clicks. Every clickable view is
 * kept in a field of this binding, so unbind can clear its listener after the activity's own
 * fields are nulled.
 */
package cn.com.elromex.ui.signer.fill;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.elromex.R;

public final class SignSetActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so a second unbind finds null and throws.
   */
  private SignSetActivity target;

  private View tvWayView;

  private View tvObjectView;

  private View tvPayView;

  private View tvNextView;

  private View imgSignView;

  private View imgObjectView;

  private View imgPayView;

  @UiThread
  public SignSetActivity_ViewBinding(final SignSetActivity target, View source) {
    this.target = target;

    View view;
    // tv_way, tv_object and tv_pay are both fields and click targets, so each is fetched once as a
    // View, cast into its field, and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_way, "field 'tvWay' and method 'onClick'");
    target.tvWay = Utils.castView(view, R.id.tv_way, "field 'tvWay'", TextView.class);
    tvWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_object, "field 'tvObject' and method 'onClick'");
    target.tvObject = Utils.castView(view, R.id.tv_object, "field 'tvObject'", TextView.class);
    tvObjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The checkbox is a field only and gets no listener, so unbind just nulls it.
    target.cbUncertified = Utils.findRequiredViewAsType(source, R.id.cb_uncertified, "field 'cbUncertified'", CheckBox.class);
    // tv_next, img_sign, img_object and img_pay forward clicks but get no activity field.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_sign, "method 'onClick'");
    imgSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_object, "method 'onClick'");
    imgObjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_pay, "method 'onClick'");
    imgPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SignSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWay = null;
    target.tvObject = null;
    target.tvPay = null;
    target.cbUncertified = null;

    // Listeners are removed through the views held here, because the activity's fields are already
    // null at this point.
    tvWayView.setOnClickListener(null);
    tvWayView = null;
    tvObjectView.setOnClickListener(null);
    tvObjectView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    imgSignView.setOnClickListener(null);
    imgSignView = null;
    imgObjectView.setOnClickListener(null);
    imgObjectView = null;
    imgPayView.setOnClickListener(null);
    imgPayView = null;
  }
}
