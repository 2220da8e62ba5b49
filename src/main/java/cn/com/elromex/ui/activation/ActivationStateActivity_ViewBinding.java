/*
 * Binds ActivationStateActivity's views with ButterKnife. The constructor finds five required
 * views in source by id and writes them into the activity's fields. It also routes clicks on both
 * buttons to target.onClick through debouncing listeners. unbind() undoes this only once: it
 * clears the fields and detaches both listeners, and any later call throws.
 */
package cn.com.elromex.ui.activation;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.elromex.R;

public final class ActivationStateActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses null here to spot a second call.
   */
  private ActivationStateActivity target;

  /**
   * Kept only so that unbind() can remove the listener set on this view; viewBtBack serves the
   * same role.
   */
  private View viewBtPay;

  private View viewBtBack;

  @UiThread
  public ActivationStateActivity_ViewBinding(final ActivationStateActivity target, View source) {
    this.target = target;

    View view;
    target.imgState = Utils.findRequiredViewAsType(source, R.id.img_state, "field 'imgState'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    // If the id is absent, findRequiredView throws, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.bt_pay, "field 'btPay' and method 'onClick'");
    target.btPay = Utils.castView(view, R.id.bt_pay, "field 'btPay'", Button.class);
    viewBtPay = view;
    // ButterKnife's debouncing listener drops further clicks until the main thread has handled the
    // first one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back button goes through the same steps as the pay button and reaches the same onClick
    // with its own view as v.
    view = Utils.findRequiredView(source, R.id.bt_back, "field 'btBack' and method 'onClick'");
    target.btBack = Utils.castView(view, R.id.bt_back, "field 'btBack'", Button.class);
    viewBtBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ActivationStateActivity target = this.target;
    // Clearing target before anything else makes a repeated unbind fail at once instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgState = null;
    target.tvState = null;
    target.tvError = null;
    target.btPay = null;
    target.btBack = null;

    // Detaching the listeners stops the views from keeping the anonymous listeners, and through
    // them the activity, reachable.
    viewBtPay.setOnClickListener(null);
    viewBtPay = null;
    viewBtBack.setOnClickListener(null);
    viewBtBack = null;
  }
}
