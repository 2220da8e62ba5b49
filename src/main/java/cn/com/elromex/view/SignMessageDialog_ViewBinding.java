/*
 * Attaches a SignMessageDialog to its phone text, code input, message, error text and the two
 * action text views found under a given root view, and later detaches them. The constructor fills
 * the dialog's fields; unbind nulls them and may be called only once.
 */
package cn.com.elromex.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.elromex.R;

public final class SignMessageDialog_ViewBinding implements Unbinder {
  private SignMessageDialog dialog;

  @UiThread
  public SignMessageDialog_ViewBinding(SignMessageDialog dialog, View source) {
    this.dialog = dialog;
    dialog.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // The code input must be an EditText; any missing id or wrong view type makes the lookup
    // throw, naming the quoted field.
    dialog.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    dialog.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    dialog.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    dialog.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    dialog.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    SignMessageDialog dialog = this.dialog;
    // The reference is checked before it is cleared, so a second unbind fails here instead of
    // silently passing.
    if (dialog == null) throw new IllegalStateException("Bindings already cleared.");
    this.dialog = null;
    dialog.tvPhone = null;
    dialog.etCode = null;
    dialog.tvMessage = null;
    dialog.tvError = null;
    dialog.tvCancel = null;
    dialog.tvConfirm = null;
  }
}
