/*
 * Binds a row of ContainListAdapter: the constructor finds eight views under source by id and
 * writes them into the holder's fields, and unbind() sets them back to null. No listener is set
 * here, so the binding only needs the holder reference kept in target until unbind() runs.
 */
package cn.com.elromex.ui.contract.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.elromex.R;

/**
 * Binds one contract row: name, status, date, initiator, signers, the detail icon and the menu icon.
 */
public final class ContainListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind(), which is how a repeat call is caught.
   */
  private ContainListAdapter.ViewHolder target;

  @UiThread
  public ContainListAdapter$ViewHolder_ViewBinding(ContainListAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing under source or
    // the view has another type, so the row layout must contain all eight ids with the types named
    // here.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.cbMore = Utils.findRequiredViewAsType(source, R.id.cb_more, "field 'cbMore'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
    target.tvTo = Utils.findRequiredViewAsType(source, R.id.tv_to, "field 'tvTo'", TextView.class);
    target.imgDetail = Utils.findRequiredViewAsType(source, R.id.img_detail, "field 'imgDetail'", ImageView.class);
    target.llTo = Utils.findRequiredViewAsType(source, R.id.ll_to, "field 'llTo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ContainListAdapter.ViewHolder target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.cbMore = null;
    target.tvStatus = null;
    target.tvDate = null;
    target.tvFrom = null;
    target.tvTo = null;
    target.imgDetail = null;
    target.llTo = null;
  }
}
