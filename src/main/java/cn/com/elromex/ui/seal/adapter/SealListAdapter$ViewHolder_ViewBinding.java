/*
 * Fills the row fields of SealListAdapter.ViewHolder from one row view and clears them in unbind.
 * Each view except viewLine is cast to a fixed class. btStatus is bound as a Button but is given
 * no listener here, so any click handling on it must be attached elsewhere. After unbind the
 * holder object may live on, but all eight fields read as null.
 */
package cn.com.elromex.ui.seal.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.elromex.R;

/**
 * Binds the eight required row views of SealListAdapter.ViewHolder. There are no listeners, so
 * unbind() only clears the fields.
 */
public final class SealListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SealListAdapter.ViewHolder target;

  @UiThread
  public SealListAdapter$ViewHolder_ViewBinding(SealListAdapter.ViewHolder target, View source) {
    // Holding the target lets unbind clear the same holder it filled.
    this.target = target;

    // A missing id or wrong view type throws IllegalStateException during construction.
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.imgSign = Utils.findRequiredViewAsType(source, R.id.img_sign, "field 'imgSign'", ImageView.class);
    target.imgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.btStatus = Utils.findRequiredViewAsType(source, R.id.bt_status, "field 'btStatus'", Button.class);
    // viewLine is found with no type check, so any view class at view_line is accepted; only its
    // absence throws.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the holder reachable for clearing its fields after the binding's own
    // reference is dropped.
    SealListAdapter.ViewHolder target = this.target;
    // Calling unbind() a second time throws IllegalStateException.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Clearing the fields lets the row views be released even while the holder object is still
    // referenced.
    target.llItem = null;
    target.imgSign = null;
    target.imgType = null;
    target.tvName = null;
    target.tvType = null;
    target.btStatus = null;
    target.viewLine = null;
    target.tvState = null;
  }
}
