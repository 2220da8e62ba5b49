/*
 * Connects PhoneChangeActivity to its layout: four views are found by id under source and written
 * into the activity's fields. The next and message views get debounced listeners that both lead to
 * the activity's onClick(View). unbind() clears those fields, the listeners and the stored target,
 * so it works once, and a repeat call throws.
 */
package cn.com.elromex.ui.account;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.elromex.R;

/**
 * Binds PhoneChangeActivity's views; the code and next buttons call its onClick.
 */
public final class PhoneChangeActivity_ViewBinding implements Unbinder {
  /**
   * The listeners capture this through the final constructor parameter. It is cleared before
   * anything else in unbind().
   */
  private PhoneChangeActivity target;

  private View viewBtNext;
  private View viewTvMessage;

  @UiThread
  public PhoneChangeActivity_ViewBinding(final PhoneChangeActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws IllegalStateException here.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // The view is found and cast in two steps, so the same view fills btNext and keeps the
    // listener.
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onClick'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    viewBtNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_message, "field 'tvMessage' and method 'onClick'");
    target.tvMessage = Utils.castView(view, R.id.tv_message, "field 'tvMessage'", TextView.class);
    viewTvMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneChangeActivity target = this.target;
    // A second unbind() throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.tvMessage = null;
    target.etCode = null;
    target.btNext = null;

    // Without these lines, the views' listeners would still reach the activity through the
    // captured target.
    viewBtNext.setOnClickListener(null);
    viewBtNext = null;
    viewTvMessage.setOnClickListener(null);
    viewTvMessage = null;
  }
}
