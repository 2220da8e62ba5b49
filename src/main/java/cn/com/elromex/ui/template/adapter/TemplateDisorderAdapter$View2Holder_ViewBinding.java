/*
 * Seven views are found in the row by id and cast to the field types, adding tvName and tvSign to
 * the fields that TemplateAloneAdapter's row binds. Any absent or wrongly typed id throws while
 * the holder is made, so the holder and its layout must change together. unbind() clears target
 * before nulling the seven fields, so a repeated call throws rather than clearing an already
 * emptied holder.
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
 * Binds an assignable signatory row of TemplateDisorderAdapter (item_template_signer_edit_layout) onto
 * its View2Holder's fields.
 */
public final class TemplateDisorderAdapter$View2Holder_ViewBinding implements Unbinder {
  private TemplateDisorderAdapter.View2Holder target;

  @UiThread
  public TemplateDisorderAdapter$View2Holder_ViewBinding(TemplateDisorderAdapter.View2Holder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.tvSignName = Utils.findRequiredViewAsType(source, R.id.tv_signName, "field 'tvSignName'", TextView.class);
    target.tvSignPhone = Utils.findRequiredViewAsType(source, R.id.tv_signPhone, "field 'tvSignPhone'", TextView.class);
    // llSign and llEdit must be LinearLayouts in item_template_signer_edit_layout; any other
    // container type fails the type check and throws.
    target.llSign = Utils.findRequiredViewAsType(source, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
    target.tvClick = Utils.findRequiredViewAsType(source, R.id.tv_click, "field 'tvClick'", TextView.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TemplateDisorderAdapter.View2Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvSign = null;
    target.tvSignName = null;
    target.tvSignPhone = null;
    target.llSign = null;
    target.tvClick = null;
    target.llEdit = null;
  }
}
