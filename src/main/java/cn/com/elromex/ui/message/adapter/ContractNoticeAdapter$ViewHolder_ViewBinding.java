/*
 * Looks up the six row views of a contract notice list item inside the inflated row and writes
 * them into the holder's fields, and unbind() later drops those references. The constructor must
 * run before the holder touches any of these fields, and after unbind() they are null again.
 */
package cn.com.elromex.ui.message.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.elromex.R;

/**
 * Binds the views of one ContractNoticeAdapter row; ButterKnife finds it by the holder's class name.
 */
public class ContractNoticeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ContractNoticeAdapter.ViewHolder target;

  @UiThread
  public ContractNoticeAdapter$ViewHolder_ViewBinding(ContractNoticeAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is absent or the
    // view is not of the given class, so the row layout must contain all six ids.
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_dec = Utils.findRequiredViewAsType(source, R.id.tv_dec, "field 'tv_dec'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_dec2 = Utils.findRequiredViewAsType(source, R.id.tv_dec2, "field 'tv_dec2'", TextView.class);
    target.tv_dec3 = Utils.findRequiredViewAsType(source, R.id.tv_dec3, "field 'tv_dec3'", TextView.class);
  }

  @Override
  public void unbind() {
    ContractNoticeAdapter.ViewHolder target = this.target;
    // A second unbind() call finds target already null and throws, because the line below clears
    // it on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llItem = null;
    target.tv_title = null;
    target.tv_dec = null;
    target.tv_date = null;
    target.tv_dec2 = null;
    target.tv_dec3 = null;
  }
}
