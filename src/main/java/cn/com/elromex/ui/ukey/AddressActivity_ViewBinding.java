/*
 * Attaches AddressActivity's form fields to views under a root view and routes clicks on the
 * address text, contact image and save button to the activity's onClick. The three clickable views
 * are also kept in private fields so unbind can remove their listeners after clearing the
 * activity's fields.
 */
package cn.com.elromex.ui.ukey;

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

public final class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  private View addrView;

  private View contactView;

  private View saveView;

  @UiThread
  public AddressActivity_ViewBinding(AddressActivity target, View source) {
    this.target = target;

    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etIdNum = Utils.findRequiredViewAsType(source, R.id.et_idno, "field 'etIdNum'", EditText.class);
    // One local is reused for each view that needs both a field and a listener: findRequiredView
    // fetches it untyped, castView checks the type, and the same instance is stored for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_addr, "field 'tvAddr' and method 'onClick'");
    target.tvAddr = Utils.castView(view, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    addrView = view;
    // DebouncingOnClickListener ignores clicks that arrive before a runnable it posts has run, so
    // near-simultaneous taps call onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All bound clicks go to the single onClick, which has to tell the views apart by the View
        // passed in.
        target.onClick(p0);
      }
    });
    target.etAddrDetail = Utils.findRequiredViewAsType(source, R.id.et_addr_detail, "field 'etAddrDetail'", EditText.class);
    target.cbDef = Utils.findRequiredViewAsType(source, R.id.cb_def, "field 'cbDef'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.img_contact, "field 'imgContact' and method 'onClick'");
    target.imgContact = Utils.castView(view, R.id.img_contact, "field 'imgContact'", ImageView.class);
    contactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgLocate = Utils.findRequiredViewAsType(source, R.id.img_locate, "field 'imgLocate'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onClick'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPhone = null;
    target.etIdNum = null;
    target.tvAddr = null;
    target.etAddrDetail = null;
    target.cbDef = null;
    target.imgContact = null;
    target.imgLocate = null;
    target.btSave = null;

    // Listeners are cleared so the views no longer hold the anonymous classes, which reference the
    // activity through the captured target.
    addrView.setOnClickListener(null);
    addrView = null;
    contactView.setOnClickListener(null);
    contactView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
