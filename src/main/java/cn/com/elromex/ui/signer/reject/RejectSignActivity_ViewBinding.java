/*
 * Binds the sign activity's name, count and reason views from a root view and sends clicks on the
 * cancel and confirm views to the activity's one onClick handler. Both clickable views are kept in
 * fields so that unbind can detach their listeners and then drop every reference it set.
 */
package cn.com.elromex.ui.signer.reject;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.elromex.R;

public final class RejectSignActivity_ViewBinding implements Unbinder {
  private RejectSignActivity target;

  /**
   * Kept only so that unbind can remove the listener set on this view.
   */
  private View cancelView;

  private View confirmView;

  @UiThread
  public RejectSignActivity_ViewBinding(final RejectSignActivity target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.etReasion = Utils.findRequiredViewAsType(source, R.id.et_reasion, "field 'etReasion'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_canccel, "method 'onClick'");
    cancelView = view;
    // The debouncing listener drops a click that comes too soon after another one. Both views
    // share onClick, which tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RejectSignActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvCount = null;
    target.etReasion = null;

    // Detaching the listeners stops later clicks from reaching the activity once it is unbound.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
