/*
 * Stores the seal image, name and price views of one row in its holder when constructed, and nulls
 * the three fields on unbind().
 */
package cn.com.elromex.ui.order.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.elromex.R;

/**
 * Binds the seal picture, name and price of an order's seal row.
 */
public final class UkeySealAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UkeySealAdapter.ViewHolder target;

  @UiThread
  public UkeySealAdapter$ViewHolder_ViewBinding(final UkeySealAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each of img_sign, tv_name and tv_amount must exist in the row layout with the given class,
    // else IllegalStateException names the quoted field.
    target.imgSign = Utils.findRequiredViewAsType(source, R.id.img_sign, "field 'imgSign'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    UkeySealAdapter.ViewHolder target = this.target;
    // A second unbind() call throws here because the first one cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSign = null;
    target.tvName = null;
    target.tvAmount = null;
  }
}
