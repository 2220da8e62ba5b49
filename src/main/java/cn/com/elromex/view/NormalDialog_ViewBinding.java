/*
 * Attaches a NormalDialog to four text views and one divider view found under a given root view,
 * and later detaches them. The constructor fills the dialog's fields; unbind nulls them and may be
 * called only once.
 */
package cn.com.elromex.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.elromex.R;

public final class NormalDialog_ViewBinding implements Unbinder {
  private NormalDialog dialog;

  @UiThread
  public NormalDialog_ViewBinding(NormalDialog dialog, View source) {
    this.dialog = dialog;
    // Each lookup throws if the id is absent under source or the view is not a TextView; the
    // quoted string names the field in that error.
    dialog.tvTile = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTile'", TextView.class);
    dialog.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    dialog.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_canccel, "field 'tvCancel'", TextView.class);
    dialog.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    // Kept as a plain View, so no type check is made.
    dialog.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  public void unbind() {
    NormalDialog dialog = this.dialog;
    // The reference is checked before it is cleared, so a repeated unbind fails here.
    if (dialog == null) throw new IllegalStateException("Bindings already cleared.");
    this.dialog = null;
    dialog.tvTile = null;
    dialog.tvMessage = null;
    dialog.tvCancel = null;
    dialog.tvConfirm = null;
    dialog.viewLine = null;
  }
}
