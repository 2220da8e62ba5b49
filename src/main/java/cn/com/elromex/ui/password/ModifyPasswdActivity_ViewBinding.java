/*
 * Binds the seven lateinit view properties of ModifyPasswdActivity from the layout under source. A
 * debounced listener on bt_comfirm calls the activity's no-argument onClick. The confirm button is
 * the only view this class keeps. After unbind has nulled the activity's fields, it uses that view
 * to detach the listener. A missing id or wrong view class throws IllegalStateException while
 * binding, and unbind may run once.
 */
package cn.com.elromex.ui.password;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.elromex.R;

/**
 * Binds the modify-password screen's fields and sends the confirm tap to target.onClick.
 */
public final class ModifyPasswdActivity_ViewBinding implements Unbinder {
  private ModifyPasswdActivity target;

  private View comfirmView;

  @UiThread
  public ModifyPasswdActivity_ViewBinding(final ModifyPasswdActivity target, View source) {
    this.target = target;

    View view;
    // The Kotlin lateinit properties are written as plain fields from Java, so they must stay
    // non-private in the activity.
    target.etOldPasswd = Utils.findRequiredViewAsType(source, R.id.et_old_passwd, "field 'etOldPasswd'", EditText.class);
    target.etPasswd = Utils.findRequiredViewAsType(source, R.id.et_passwd, "field 'etPasswd'", EditText.class);
    target.etPasswd2 = Utils.findRequiredViewAsType(source, R.id.et_passwd2, "field 'etPasswd2'", EditText.class);
    target.cbVisiable = Utils.findRequiredViewAsType(source, R.id.cb_visiable, "field 'cbVisiable'", CheckBox.class);
    target.cbVisiable2 = Utils.findRequiredViewAsType(source, R.id.cb_visiable2, "field 'cbVisiable2'", CheckBox.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    // bt_comfirm is looked up once so the same view fills btComfirm and carries the listener.
    view = Utils.findRequiredView(source, R.id.bt_comfirm, "field 'btComfirm' and method 'onClick'");
    target.btComfirm = Utils.castView(view, R.id.bt_comfirm, "field 'btComfirm'", Button.class);
    comfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not passed on because the activity's onClick takes no argument.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPasswdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw at the check above.
    this.target = null;

    target.etOldPasswd = null;
    target.etPasswd = null;
    target.etPasswd2 = null;
    target.cbVisiable = null;
    target.cbVisiable2 = null;
    target.tvHint = null;
    target.btComfirm = null;

    // Without this, a tap after unbind would still call onClick on the activity.
    comfirmView.setOnClickListener(null);
    comfirmView = null;
  }
}
