/*
 * Connects an AddSignerActivity to its inflated layout. The constructor looks up six views into
 * the activity's fields and attaches debounced click listeners to three views, all routed to the
 * activity's single onClick method. unbind reverses this by clearing the fields and listeners, and
 * a second call throws. The constructor must run after the layout exists, since every lookup is
 * required and fails if its id is absent.
 */
package cn.com.elromex.ui.signer.signer;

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

public final class AddSignerActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks the binding as cleared.
   */
  private AddSignerActivity target;

  private View btSaveaddView;

  private View btConfirmView;

  private View llDealView;

  @UiThread
  public AddSignerActivity_ViewBinding(final AddSignerActivity target, View source) {
    this.target = target;

    target.imgContact = Utils.findRequiredViewAsType(source, R.id.img_contact, "field 'imgContact'", ImageView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.tvDeal = Utils.findRequiredViewAsType(source, R.id.tv_deal, "field 'tvDeal'", TextView.class);
    target.cbSave = Utils.findRequiredViewAsType(source, R.id.cb_save, "field 'cbSave'", CheckBox.class);
    View view;
    // The save button is both stored on the activity and clickable; the same View is kept in
    // btSaveaddView so unbind can detach its listener.
    target.btSaveadd = Utils.castView(view = Utils.findRequiredView(source, R.id.bt_saveadd, "field 'btSaveadd' and method 'onClick'"
        ), R.id.bt_saveadd, "field 'btSaveadd'", Button.class);
    btSaveaddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    // Confirm and the deal row are only clickable and are not stored on the activity, so this
    // binding holds the only references unbind needs; all three listeners pass the clicked view to
    // onClick, which must tell them apart.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onClick'");
    btConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_deal, "method 'onClick'");
    llDealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
  }

  @Override
  public void unbind() {
    AddSignerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgContact = null;
    target.etName = null;
    target.etNumber = null;
    target.tvDeal = null;
    target.cbSave = null;
    target.btSaveadd = null;

    btSaveaddView.setOnClickListener(null);
    btSaveaddView = null;
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
    llDealView.setOnClickListener(null);
    llDealView = null;
  }
}
