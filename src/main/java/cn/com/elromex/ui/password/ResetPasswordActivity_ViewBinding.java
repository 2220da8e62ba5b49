/*
 * Fills eight view fields of ResetPasswordActivity from the layout under source, and nulls them in
 * unbind. Every lookup is required, so a missing id or a view of another class throws
 * IllegalStateException during construction. No listener is set here, so listeners attached
 * elsewhere to these views are left in place by unbind.
 */
package cn.com.elromex.ui.password;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.elromex.R;

/**
 * Binds the reset-password screen's fields; the activity sets its own listeners.
 */
public final class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target, View source) {
    this.target = target;

    // cbClear and cbClear2 are typed as ImageView, so the layout must hold ImageViews at those
    // ids.
    target.cbClear = Utils.findRequiredViewAsType(source, R.id.cb_clear, "field 'cbClear'", ImageView.class);
    target.cbClear2 = Utils.findRequiredViewAsType(source, R.id.cb_clear2, "field 'cbClear2'", ImageView.class);
    target.etPasswd = Utils.findRequiredViewAsType(source, R.id.et_passwd, "field 'etPasswd'", EditText.class);
    target.etPasswd2 = Utils.findRequiredViewAsType(source, R.id.et_passwd2, "field 'etPasswd2'", EditText.class);
    // btComfirm is bound only as a field; its click handling is not set by this class.
    target.btComfirm = Utils.findRequiredViewAsType(source, R.id.bt_comfirm, "field 'btComfirm'", Button.class);
    target.cbVisiable = Utils.findRequiredViewAsType(source, R.id.cb_visiable, "field 'cbVisiable'", CheckBox.class);
    target.cbVisiable2 = Utils.findRequiredViewAsType(source, R.id.cb_visiable2, "field 'cbVisiable2'", CheckBox.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
  }

  @Override
  public void unbind() {
    ResetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here makes any second unbind throw at the check above.
    this.target = null;

    // After this the activity's view fields read as null, so code that runs later must not touch
    // them.
    target.cbClear = null;
    target.cbClear2 = null;
    target.etPasswd = null;
    target.etPasswd2 = null;
    target.btComfirm = null;
    target.cbVisiable = null;
    target.cbVisiable2 = null;
    target.tvHint = null;
  }
}
