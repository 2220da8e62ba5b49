/*
 * Binds FeedbackActivity's views from a root view and sends the confirm button's clicks to the
 * activity's onClick. unbind reverses this and may run only once per binding.
 */
package cn.com.elromex.ui.feedback;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.elromex.R;

public final class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * Kept so unbind can remove the click listener after the target's own button field has been
   * cleared.
   */
  private View viewBtComfirm;

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, so the layout must
    // contain all four ids.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_rview, "field 'mRecyclerView'", RecyclerView.class);
    target.mEtFeedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'mEtFeedback'", EditText.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_comfirm, "field 'mBtComfirm' and method 'onClick'");
    target.mBtComfirm = Utils.castView(view, R.id.bt_comfirm, "field 'mBtComfirm'", Button.class);
    viewBtComfirm = view;
    // The debouncing listener drops clicks that arrive too soon after an earlier one, so rapid
    // taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mEtFeedback = null;
    target.mTvHint = null;
    target.mBtComfirm = null;

    viewBtComfirm.setOnClickListener(null);
    viewBtComfirm = null;
  }
}
