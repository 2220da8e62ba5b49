/*
 * Five views are found by id in the row and cast to the types of the holder's fields. A row layout
 * that lacks one of these ids, or holds one as another view type, throws while the holder is made.
 * unbind() clears the holder reference before nulling the fields, so a repeated call throws
 * instead of running twice.
 */
package cn.com.elromex.ui.signer.signer.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.elromex.R;

/**
 * Binds a signer row of SignerListAdapter (head or ordinary layout) onto its ViewHolder's fields.
 * Both row layouts hold every id bound here.
 */
public final class SignerListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SignerListAdapter.ViewHolder target;

  @UiThread
  public SignerListAdapter$ViewHolder_ViewBinding(SignerListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // imgDelete and imgMove are bound as ImageView, so in both row layouts these ids must be image
    // views.
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    target.imgMove = Utils.findRequiredViewAsType(source, R.id.img_move, "field 'imgMove'", ImageView.class);
  }

  @Override
  public void unbind() {
    SignerListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNo = null;
    target.tvName = null;
    target.tvType = null;
    target.imgDelete = null;
    target.imgMove = null;
  }
}
