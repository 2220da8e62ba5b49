/*
 * Attaches a SignPasswdDialog to its password input, visibility check box and four text views
 * found under a given root view, and later detaches them. The constructor fills the dialog's
 * fields; unbind nulls them and may be called only once.
 */
package cn.com.elromex.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.elromex.R;

public final class SignPasswdDialog_ViewBinding implements Unbinder {
  private SignPasswdDialog dialog;

  @UiThread
  public SignPasswdDialog_ViewBinding(SignPasswdDialog dialog, View source) {
    this.dialog = dialog;
    dialog.etPasswd = Utils.findRequiredViewAsType(source, R.id.et_passwd, "field 'etPasswd'", EditText.class);
    // The lookup checks the view's type as well as its id, so a view under cb_visiable that is not
    // a CheckBox throws, with the quoted field name in the message.
    dialog.cbVisiable = Utils.findRequiredViewAsType(source, R.id.cb_visiable, "field 'cbVisiable'", CheckBox.class);
    dialog.tvForget = Utils.findRequiredViewAsType(source, R.id.tv_forget, "field 'tvForget'", TextView.class);
    dialog.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    dialog.tvCanccel = Utils.findRequiredViewAsType(source, R.id.tv_canccel, "field 'tvCanccel'", TextView.class);
    dialog.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    SignPasswdDialog dialog = this.dialog;
    // The reference is checked before it is cleared, so calling unbind a second time fails here.
    if (dialog == null) throw new IllegalStateException("Bindings already cleared.");
    this.dialog = null;
    dialog.etPasswd = null;
    dialog.cbVisiable = null;
    dialog.tvForget = null;
    dialog.tvError = null;
    dialog.tvCanccel = null;
    dialog.tvConfirm = null;
  }
}
