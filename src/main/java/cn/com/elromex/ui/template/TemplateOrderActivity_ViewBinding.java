/*
 * Binds TemplateOrderActivity's status image, status text, status layout, list and confirm button
 * to its fields. It sends only confirm-button clicks to the activity's onClick. The binding itself
 * stores only tvConfirmView, which unbind needs to detach the listener. Missing ids or mismatched
 * widget types throw during construction, and a second unbind throws.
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

public final class TemplateOrderActivity_ViewBinding implements Unbinder {
  private TemplateOrderActivity target;

  private View tvConfirmView;

  @UiThread
  public TemplateOrderActivity_ViewBinding(final TemplateOrderActivity target, View source) {
    this.target = target;

    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    View view;
    // The view is looked up once and reused for the stored reference and the listener. castView
    // then enforces the TextView type for tvConfirm.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // The debouncing listener ignores rapid repeat taps, so onClick is not run several times for a
    // burst of presses.
    view.setOnClickListener(new DebouncingOnClickListener() {      @Override      public void doClick(View clickedView) {        target.onClick(clickedView);      }    });
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TemplateOrderActivity target = this.target;
    // Throws on a repeat call, because target was already set to null by the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgStatus = null;
    target.tvStatus = null;
    target.tvConfirm = null;
    target.llStatus = null;
    target.recyclerView = null;

    // With the listener removed, a view that outlives the activity no longer keeps it reachable.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
