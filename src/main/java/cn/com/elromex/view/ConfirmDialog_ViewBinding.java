/*
 * Looks up the title, message and confirm TextViews in the given layout, stores them in the
 * dialog's fields, and clears them again on unbind.
 */
package cn.com.elromex.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.elromex.R;

/**
 * Fills the dialog's three TextView fields from the layout; unbind releases them.
 */
public final class ConfirmDialog_ViewBinding implements Unbinder {
  private ConfirmDialog dialog;

  @UiThread
  public ConfirmDialog_ViewBinding(ConfirmDialog dialog, View source) {
    this.dialog = dialog;
    // Fails at once if the id is missing or is not a TextView; the quoted name appears in that
    // error.
    dialog.tvTile = Utils.findRequiredViewAsType(source, R.id.tv_tile, "field 'tvTile'", TextView.class);
    dialog.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    dialog.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    ConfirmDialog dialog = this.dialog;
    // A second unbind throws rather than doing nothing.
    if (dialog == null) throw new IllegalStateException("Bindings already cleared.");
    this.dialog = null;
    dialog.tvTile = null;
    dialog.tvMessage = null;
    dialog.tvConfirm = null;
  }
}
