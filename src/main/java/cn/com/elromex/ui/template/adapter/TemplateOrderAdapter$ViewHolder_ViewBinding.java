/*
 * Seven views are bound: those of TemplateDisorderAdapter's fixed row plus tvSerial. Each id is
 * looked up in the row view and cast to the field's type, so a missing id or a view of another
 * type throws while the holder is constructed. unbind() works once: it takes the reference, clears
 * target, then nulls each of the seven fields.
 */
package cn.com.elromex.ui.template.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.elromex.R;

/**
 * Binds a fixed signatory row of TemplateOrderAdapter (item_template_order_signer_full_layout) onto its
 * ViewHolder's fields.
 */
public final class TemplateOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TemplateOrderAdapter.ViewHolder target;

  @UiThread
  public TemplateOrderAdapter$ViewHolder_ViewBinding(TemplateOrderAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvSerial = Utils.findRequiredViewAsType(source, R.id.tv_serial, "field 'tvSerial'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.tvSignName = Utils.findRequiredViewAsType(source, R.id.tv_signName, "field 'tvSignName'", TextView.class);
    // imgEdit is typed ImageView and rlEdit RelativeLayout; swapping either for another widget
    // class in the layout breaks binding with an exception rather than leaving a null field.
    target.imgEdit = Utils.findRequiredViewAsType(source, R.id.img_edit, "field 'imgEdit'", ImageView.class);
    target.tvSignPhone = Utils.findRequiredViewAsType(source, R.id.tv_signPhone, "field 'tvSignPhone'", TextView.class);
    target.rlEdit = Utils.findRequiredViewAsType(source, R.id.rl_edit, "field 'rlEdit'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TemplateOrderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSerial = null;
    target.tvName = null;
    target.tvSign = null;
    target.tvSignName = null;
    target.imgEdit = null;
    target.tvSignPhone = null;
    target.rlEdit = null;
  }
}
