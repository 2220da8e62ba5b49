/*
 * Binds the sixteen views of one UKey application row to its holder: order details, seal and sign
 * sections, a nested MyRecyclerView, amount and coupon texts, and the cancel and next texts.
 * unbind() reverses this field by field. Nothing is attached to the nested list or the action
 * texts here; the binding only stores references.
 */
package cn.com.elromex.ui.order.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.elromex.R;
import cn.com.elromex.view.MyRecyclerView;

/**
 * Binds the UKey application row views. Clicks are set by the holder when it binds an order.
 */
public final class UKeyApplyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UKeyApplyAdapter.ViewHolder target;

  @UiThread
  public UKeyApplyAdapter$ViewHolder_ViewBinding(final UKeyApplyAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_orderNo, "field 'tvOrderNo'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.imgSign = Utils.findRequiredViewAsType(source, R.id.img_sign, "field 'imgSign'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // recycle_view is cast to cn.com.elromex.view.MyRecyclerView; a view of any other class under
    // this id makes the lookup throw IllegalStateException.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", MyRecyclerView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvTatol = Utils.findRequiredViewAsType(source, R.id.tv_tatol, "field 'tvTatol'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    // tv_next is bound here as a field only, whereas SealManageActivity_ViewBinding wires its own
    // tv_next view to onClick.
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.tvCouponfee = Utils.findRequiredViewAsType(source, R.id.tv_couponfee, "field 'tvCouponfee'", TextView.class);
    target.llSeal = Utils.findRequiredViewAsType(source, R.id.ll_seal, "field 'llSeal'", LinearLayout.class);
    target.llSign = Utils.findRequiredViewAsType(source, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
    // llItem is looked up last, so if any earlier id is missing the exception is thrown before
    // llItem is set.
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UKeyApplyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat call throw at the check above instead of nulling the
    // sixteen fields again.
    this.target = null;

    target.tvOrderNo = null;
    target.tvDate = null;
    target.tvStatus = null;
    target.imgSign = null;
    target.tvName = null;
    target.recycleView = null;
    target.tvNum = null;
    target.tvAmount = null;
    target.tvTatol = null;
    target.tvCancel = null;
    target.tvNext = null;
    target.tvCoupon = null;
    target.tvCouponfee = null;
    target.llSeal = null;
    target.llSign = null;
    target.llItem = null;
  }
}
