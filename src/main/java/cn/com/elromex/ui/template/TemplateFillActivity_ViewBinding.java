/*
 * Binds TemplateFillActivity's views into its fields and forwards next-button clicks to its
 * onClick. Construction throws if a required id is missing or has the wrong type. unbind clears
 * the fields and detaches the single stored listener, and throws if called again.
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

/**
 * The same fields as TemplateActivity's binding: list (rv_info here), next button and state layout.
 */
public final class TemplateFillActivity_ViewBinding implements Unbinder {
  private TemplateFillActivity target;

  private View tvNextView;

  @UiThread
  public TemplateFillActivity_ViewBinding(final TemplateFillActivity target, View source) {
    this.target = target;

    // The field mRecycleView is filled from rv_info, not recycle_view, so the activity's layout
    // must declare that id.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_info, "field 'mRecycleView'", RecyclerView.class);
    View view;
    // The same view feeds the listener, the stored tvNextView and, after the TextView check in
    // castView, the tvNext field.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {      @Override      public void doClick(View clickedView) {        target.onClick(clickedView);      }    });
    target.llState = Utils.findRequiredViewAsType(source, R.id.ll_state, "field 'llState'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TemplateFillActivity target = this.target;
    // target being null means the binding was already cleared, so the repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.tvNext = null;
    target.llState = null;

    // Clearing the listener ends its hold on the activity; nulling tvNextView releases the view
    // from the binding.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
