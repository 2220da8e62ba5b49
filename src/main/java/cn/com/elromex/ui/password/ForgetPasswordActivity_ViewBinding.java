/*
 * Binds ForgetPasswordActivity to its layout. It fills six view fields from source and gives the
 * next button, the clear icon, the code text and the service text debounced listeners that pass
 * the tapped view on. Each of those four views is also stored in this object's own fields. unbind
 * uses them to detach the listeners after it has nulled the activity's fields. unbind may run only
 * once.
 */
package cn.com.elromex.ui.password;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.elromex.R;

/**
 * Binds the forget-password screen's fields and routes four clickable views to target.onClick,
 * which tells them apart by id.
 */
public final class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  private View nextView;

  private View clearView;

  private View serviceView;

  private View codeView;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found once as a plain View, so the same object is both cast into its
    // typed field and given the listener. A view of the wrong type makes castView throw
    // IllegalStateException.
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onClick'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_clear, "field 'cbClear' and method 'onClick'");
    // cb_clear is cast to ImageView, so the layout must hold an ImageView at that id.
    target.cbClear = Utils.castView(view, R.id.cb_clear, "field 'cbClear'", ImageView.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two EditTexts take no listener here, so they are not kept for unbind.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    codeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Lookups run in order, so if an earlier required view is missing, the exception is thrown
    // before any later view gets its listener.
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onClick'");
    target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", TextView.class);
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btNext = null;
    target.cbClear = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvCode = null;
    target.tvService = null;

    // The views stay in the layout after unbind, so their listeners must be removed or taps would
    // still reach the activity.
    nextView.setOnClickListener(null);
    nextView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    codeView.setOnClickListener(null);
    codeView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
  }
}
