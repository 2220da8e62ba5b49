/*
 * Binds TemplateDisorderActivity's status image, status text, status layout, list and confirm
 * button to its fields. Only tv_confirm gets a click listener, which forwards to the activity's
 * onClick. The binding keeps tvConfirmView so unbind can remove that listener. Lookups throw at
 * construction if an id is missing or the widget type does not match.
 */
package cn.com.elromex.ui.template;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.elromex.R;

public final class TemplateDisorderActivity_ViewBinding implements Unbinder {
  private TemplateDisorderActivity target;

  private View tvConfirmView;

  @UiThread
  public TemplateDisorderActivity_ViewBinding(final TemplateDisorderActivity target, View source) {
    this.target = target;

    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    View view;
    // One lookup supplies the plain view for the listener and stored reference; castView then
    // checks it is a TextView for the tvConfirm field.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // The debouncing wrapper screens out rapid repeat taps before calling target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {      @Override      public void doClick(View clickedView) {        target.onClick(clickedView);      }    });
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TemplateDisorderActivity target = this.target;
    // A second unbind fails here, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgStatus = null;
    target.tvStatus = null;
    target.tvConfirm = null;
    target.llStatus = null;
    target.recyclerView = null;

    // Removing the listener drops its reference to the activity, and nulling tvConfirmView
    // releases the view from the binding.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
