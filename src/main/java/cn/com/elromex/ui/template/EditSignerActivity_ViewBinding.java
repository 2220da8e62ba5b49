/*
 * Binds EditSignerActivity's layout views into its fields and routes confirm-button clicks to its
 * onClick; unbind undoes both. The required-view helpers throw at construction if an id is missing
 * or the widget type does not match. The binding keeps its own reference to the confirm view
 * because the activity has no field for it, and unbind needs that reference to remove the
 * listener.
 */
package cn.com.elromex.ui.template;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.elromex.R;

public final class EditSignerActivity_ViewBinding implements Unbinder {
  private EditSignerActivity target;

  private View btConfirmView;

  @UiThread
  public EditSignerActivity_ViewBinding(final EditSignerActivity target, View source) {
    this.target = target;

    target.imgContact = Utils.findRequiredViewAsType(source, R.id.img_contact, "field 'imgContact'", ImageView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.cbSave = Utils.findRequiredViewAsType(source, R.id.cb_save, "field 'cbSave'", CheckBox.class);
    View view;
    // The description string names only a method, so this view is looked up solely to attach the
    // click handler.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onClick'");
    btConfirmView = view;
    // The debouncing wrapper filters rapid repeat taps before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {      @Override      public void doClick(View clickedView) {        target.onClick(clickedView);      }    });
  }

  @Override
  public void unbind() {
    EditSignerActivity target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgContact = null;
    target.etName = null;
    target.etNumber = null;
    target.cbSave = null;

    // Removing the listener drops the anonymous class's reference to the activity, which the view
    // would otherwise keep.
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
  }
}
