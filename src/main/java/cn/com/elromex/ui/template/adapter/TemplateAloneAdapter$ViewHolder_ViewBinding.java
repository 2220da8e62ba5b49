/*
 * Five views are found by id and cast to the holder's field types, and the two containers are
 * typed as LinearLayout, so turning either into another layout class in
 * item_template_alone_signer_edit_layout throws at binding time. unbind() works once: it drops the
 * holder reference first, then nulls each view field so the holder no longer points at the row's
 * views.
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
 * Binds a signatory row of TemplateAloneAdapter (item_template_alone_signer_edit_layout) onto its
 * ViewHolder's fields.
 */
public final class TemplateAloneAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TemplateAloneAdapter.ViewHolder target;

  @UiThread
  public TemplateAloneAdapter$ViewHolder_ViewBinding(TemplateAloneAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvSignName = Utils.findRequiredViewAsType(source, R.id.tv_signName, "field 'tvSignName'", TextView.class);
    target.tvSignPhone = Utils.findRequiredViewAsType(source, R.id.tv_signPhone, "field 'tvSignPhone'", TextView.class);
    // This binding attaches no listener to tvClick or to any other view; it only stores
    // references.
    target.tvClick = Utils.findRequiredViewAsType(source, R.id.tv_click, "field 'tvClick'", TextView.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    target.llSign = Utils.findRequiredViewAsType(source, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TemplateAloneAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSignName = null;
    target.tvSignPhone = null;
    target.tvClick = null;
    target.llEdit = null;
    target.llSign = null;
  }
}
