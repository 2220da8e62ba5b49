/*
 * Looks up the title, message, cancel and confirm TextViews in the given layout, stores them in
 * the dialog's fields, and sets them back to null on unbind.
 */
package cn.com.elromex.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.elromex.R;

/**
 * Fills the dialog's four TextView fields from the layout; unbind releases them.
 */
public final class DeletedDialog_ViewBinding implements Unbinder {
  private DeletedDialog dialog;

  @UiThread
  public DeletedDialog_ViewBinding(DeletedDialog dialog, View source) {
    this.dialog = dialog;
    // Each lookup fails at once if its id is absent or is not a TextView, naming the field in the
    // error.
    dialog.tvTile = Utils.findRequiredViewAsType(source, R.id.tv_tile, "field 'tvTile'", TextView.class);
    dialog.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    dialog.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    dialog.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    DeletedDialog dialog = this.dialog;
    // Calling unbind twice throws; only the first call clears the fields.
    if (dialog == null) throw new IllegalStateException("Bindings already cleared.");
    this.dialog = null;
    dialog.tvTile = null;
    dialog.tvMessage = null;
    dialog.tvCancel = null;
    dialog.tvConfirm = null;
  }
}
