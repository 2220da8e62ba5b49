/*
 * Stores the layout's confirm TextView in the dialog and clears it again on unbind.
 */
package cn.com.elromex.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.elromex.R;

/**
 * Fills the dialog's TextView field from the layout; unbind releases it.
 */
public final class CouponDialog_ViewBinding implements Unbinder {
  private CouponDialog dialog;

  @UiThread
  public CouponDialog_ViewBinding(CouponDialog dialog, View source) {
    this.dialog = dialog;
    // Fails at once if tv_confirm is missing or is not a TextView.
    dialog.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    CouponDialog dialog = this.dialog;
    // A second unbind throws instead of passing silently.
    if (dialog == null) throw new IllegalStateException("Bindings already cleared.");
    this.dialog = null;
    dialog.tvConfirm = null;
  }
}
