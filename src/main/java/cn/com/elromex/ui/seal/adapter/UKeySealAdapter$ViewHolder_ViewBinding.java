/*
 * Looks up the ll_item, img_sign and tv_name views of one row and stores them in the view holder's
 * fields; unbind() nulls them and drops the holder.
 */
package cn.com.elromex.ui.seal.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.elromex.R;

/**
 * Binds the three required row views of UKeySealAdapter.ViewHolder. There are no listeners, so
 * unbind() only clears the fields.
 */
public final class UKeySealAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UKeySealAdapter.ViewHolder target;

  @UiThread
  public UKeySealAdapter$ViewHolder_ViewBinding(UKeySealAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when its id is missing from the row or names a view
    // of another type.
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.imgSign = Utils.findRequiredViewAsType(source, R.id.img_sign, "field 'imgSign'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    UKeySealAdapter.ViewHolder target = this.target;
    // target is null only after an earlier unbind(), so a second call fails here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.llItem = null;
    target.imgSign = null;
    target.tvName = null;
  }
}
