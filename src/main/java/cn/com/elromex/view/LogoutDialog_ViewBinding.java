/*
 * Attaches a LogoutDialog to four text views found under a given root view, and later detaches
 * them. The constructor fills the dialog's fields; unbind clears them and may run only once.
 */
package cn.com.elromex.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.elromex.R;

public final class LogoutDialog_ViewBinding implements Unbinder {
  private LogoutDialog dialog;

  @UiThread
  public LogoutDialog_ViewBinding(LogoutDialog dialog, View source) {
    this.dialog = dialog;
    // Each lookup throws if the id is missing under source or the view is not a TextView; the
    // quoted string names the field in that error.
    dialog.tvTile = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTile'", TextView.class);
    dialog.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    dialog.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_canccel, "field 'tvCancel'", TextView.class);
    dialog.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    LogoutDialog dialog = this.dialog;
    // The reference is checked before it is cleared, so a second unbind fails here instead of
    // doing nothing.
    if (dialog == null) throw new IllegalStateException("Bindings already cleared.");
    this.dialog = null;
    dialog.tvTile = null;
    dialog.tvMessage = null;
    dialog.tvCancel = null;
    dialog.tvConfirm = null;
  }
}
