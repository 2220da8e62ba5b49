package cn.com.elromex.ui.account;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.elromex.R;

/**
 * Binds the two fingerprint switches; a tap on either calls onClick.
 */
public final class FingerPrintSetActivity_ViewBinding implements Unbinder {
  private FingerPrintSetActivity target;

  private View viewIvLogin;
  private View viewIvSign;

  @UiThread
  public FingerPrintSetActivity_ViewBinding(final FingerPrintSetActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws IllegalStateException here.
    view = Utils.findRequiredView(source, R.id.iv_login, "field 'ivLogin' and method 'onClick'");
    target.ivLogin = Utils.castView(view, R.id.iv_login, "field 'ivLogin'", ImageView.class);
    viewIvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sign, "field 'ivSign' and method 'onClick'");
    target.ivSign = Utils.castView(view, R.id.iv_sign, "field 'ivSign'", ImageView.class);
    viewIvSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FingerPrintSetActivity target = this.target;
    // A second unbind() throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogin = null;
    target.ivSign = null;

    viewIvLogin.setOnClickListener(null);
    viewIvLogin = null;
    viewIvSign.setOnClickListener(null);
    viewIvSign = null;
  }
}
