/*
 * Binds TemplateActivity's list, next button and state layout to its fields, and forwards
 * next-button clicks to its onClick. tv_next is the only clickable view, so tvNextView is the
 * single reference unbind needs to remove a listener. Construction throws if any id is missing or
 * has the wrong type.
 */
package cn.com.elromex.ui.template;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.elromex.R;

public final class TemplateActivity_ViewBinding implements Unbinder {
  private TemplateActivity target;

  private View tvNextView;

  @UiThread
  public TemplateActivity_ViewBinding(final TemplateActivity target, View source) {
    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
    View view;
    // The raw view is kept as both the listener holder and tvNextView, and castView verifies it is
    // a TextView before assigning the field.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {      @Override      public void doClick(View clickedView) {        target.onClick(clickedView);      }    });
    target.llState = Utils.findRequiredViewAsType(source, R.id.ll_state, "field 'llState'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TemplateActivity target = this.target;
    // A repeat unbind is rejected, since target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.tvNext = null;
    target.llState = null;

    // Detaching the listener ends its reference to the activity.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
