/*
 * Stores the row's seal image and name text, found in the row view, on the holder; unbind later
 * clears both fields, and calling it a second time throws.
 */
package cn.com.elromex.ui.ukey.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.elromex.R;

/**
 * Binds the two required row views of UkeySealAdapter.ViewHolder. There are no listeners, so
 * unbind() only clears the fields.
 */
public final class UkeySealAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UkeySealAdapter.ViewHolder target;

  @UiThread
  public UkeySealAdapter$ViewHolder_ViewBinding(UkeySealAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row lacks this id or the view has another type; the quoted field name goes
    // into that error.
    target.imgSeal = Utils.findRequiredViewAsType(source, R.id.img_seal, "field 'imgSeal'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    UkeySealAdapter.ViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first, so any later unbind call hits the check above.
    this.target = null;

    target.imgSeal = null;
    target.tvName = null;
  }
}
