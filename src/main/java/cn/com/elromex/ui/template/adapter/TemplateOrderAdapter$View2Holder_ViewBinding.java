/*
 * Eight views are bound: the seven of TemplateDisorderAdapter's assignable row plus tvSerial. Each
 * is found by id in item_template_order_signer_edit_layout and cast to its field's type, and an
 * absent or mistyped id throws before the holder can be used. unbind() drops the holder reference
 * first and then nulls all eight fields, so a second call throws IllegalStateException.
 */
package cn.com.elromex.ui.template.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.elromex.R;

/**
 * Binds an assignable signatory row of TemplateOrderAdapter (item_template_order_signer_edit_layout)
 * onto its View2Holder's fields.
 */
public final class TemplateOrderAdapter$View2Holder_ViewBinding implements Unbinder {
  private TemplateOrderAdapter.View2Holder target;

  @UiThread
  public TemplateOrderAdapter$View2Holder_ViewBinding(TemplateOrderAdapter.View2Holder target, View source) {
    this.target = target;

    // tvSerial is a TextView here as in the fixed order row, so both order layouts must give
    // tv_serial that view type.
    target.tvSerial = Utils.findRequiredViewAsType(source, R.id.tv_serial, "field 'tvSerial'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.tvSignName = Utils.findRequiredViewAsType(source, R.id.tv_signName, "field 'tvSignName'", TextView.class);
    target.tvSignPhone = Utils.findRequiredViewAsType(source, R.id.tv_signPhone, "field 'tvSignPhone'", TextView.class);
    // tvClick and the two LinearLayouts are bound without listeners; the binding only stores them.
    target.tvClick = Utils.findRequiredViewAsType(source, R.id.tv_click, "field 'tvClick'", TextView.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    target.llSign = Utils.findRequiredViewAsType(source, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TemplateOrderAdapter.View2Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSerial = null;
    target.tvName = null;
    target.tvSign = null;
    target.tvSignName = null;
    target.tvSignPhone = null;
    target.tvClick = null;
    target.llEdit = null;
    target.llSign = null;
  }
}
