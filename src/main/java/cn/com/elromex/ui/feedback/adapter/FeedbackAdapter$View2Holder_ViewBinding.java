package cn.com.elromex.ui.feedback.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.elromex.R;

/**
 * Binds the "add picture" cell's frame. The adapter sets the click listener on the whole cell.
 */
public final class FeedbackAdapter$View2Holder_ViewBinding implements Unbinder {
  private FeedbackAdapter.View2Holder target;

  @UiThread
  public FeedbackAdapter$View2Holder_ViewBinding(final FeedbackAdapter.View2Holder target, View source) {
    this.target = target;

    // A missing id or a view of another type throws IllegalStateException here.
    target.flAdd = Utils.findRequiredViewAsType(source, R.id.fl_add, "field 'flAdd'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    FeedbackAdapter.View2Holder target = this.target;
    // A second unbind() throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flAdd = null;
  }
}
