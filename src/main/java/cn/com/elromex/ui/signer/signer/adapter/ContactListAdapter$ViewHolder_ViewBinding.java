/*
 * Each child view is looked up by id in the row and cast to the type of the matching holder field.
 * A missing id or a view of another type throws while the holder is built, so the layout and the
 * holder must change together. unbind() drops the holder reference, then nulls the four view
 * fields, so a second call throws.
 */
package cn.com.elromex.ui.signer.signer.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.elromex.R;

/**
 * Binds a contact row of ContactListAdapter onto its ViewHolder's fields. The row's clicks are set
 * by the adapter, not here.
 */
public final class ContactListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ContactListAdapter.ViewHolder target;

  @UiThread
  public ContactListAdapter$ViewHolder_ViewBinding(ContactListAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted name only labels the field in the exception message; it does not choose which
    // view is bound.
    target.cbChoose = Utils.findRequiredViewAsType(source, R.id.cb_choose, "field 'cbChoose'", CheckBox.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvVerify = Utils.findRequiredViewAsType(source, R.id.tv_verify, "field 'tvVerify'", TextView.class);
  }

  @Override
  public void unbind() {
    ContactListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbChoose = null;
    target.tvName = null;
    target.tvType = null;
    target.tvVerify = null;
  }
}
