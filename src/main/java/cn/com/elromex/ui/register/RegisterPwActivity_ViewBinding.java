/*
 * Binds the password step's views into the activity's fields and routes three of them, the two
 * clear icons and the register button, to the activity's onClick. The constructor fails at bind
 * time if any id is missing or of the wrong type. unbind nulls the seven fields, detaches the
 * three listeners, and throws if called a second time.
 */
package cn.com.elromex.ui.register;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.elromex.R;

public final class RegisterPwActivity_ViewBinding implements Unbinder {
  private RegisterPwActivity target;

  /**
   * Kept so unbind can remove the listener this view received in the constructor.
   */
  private View viewCbClearName;

  private View viewCbClearpw;

  private View viewBtRegister;

  @UiThread
  public RegisterPwActivity_ViewBinding(final RegisterPwActivity target, View source) {
    this.target = target;

    View view;
    // The first four views take no clicks, so they are cast directly and not kept.
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", EditText.class);
    target.etPasswd = Utils.findRequiredViewAsType(source, R.id.et_passwd, "field 'etPasswd'", EditText.class);
    target.cbVisiable = Utils.findRequiredViewAsType(source, R.id.cb_visiable, "field 'cbVisiable'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.cb_clearName, "field 'cbClearName' and method 'onClick'");
    target.cbClearName = Utils.castView(view, R.id.cb_clearName, "field 'cbClearName'", ImageView.class);
    viewCbClearName = view;
    // All three listeners call the same onClick, which must branch on the id of v; the debouncing
    // listener drops repeated clicks until it re-enables on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_clearpw, "field 'cbClearpw' and method 'onClick'");
    target.cbClearpw = Utils.castView(view, R.id.cb_clearpw, "field 'cbClearpw'", ImageView.class);
    viewCbClearpw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_register, "field 'btRegister' and method 'onClick'");
    target.btRegister = Utils.castView(view, R.id.bt_register, "field 'btRegister'", Button.class);
    viewBtRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterPwActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later call sees null and throws instead of unbinding twice.
    this.target = null;

    target.tvHint = null;
    target.etContact = null;
    target.etPasswd = null;
    target.cbVisiable = null;
    target.cbClearName = null;
    target.cbClearpw = null;
    target.btRegister = null;

    // Detaching here lets the views drop the listeners that reference the activity.
    viewCbClearName.setOnClickListener(null);
    viewCbClearName = null;
    viewCbClearpw.setOnClickListener(null);
    viewCbClearpw = null;
    viewBtRegister.setOnClickListener(null);
    viewBtRegister = null;
  }
}
