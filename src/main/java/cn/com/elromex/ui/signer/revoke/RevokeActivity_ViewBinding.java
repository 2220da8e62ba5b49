/*
 * Fills five view fields of a RevokeActivity from its layout and attaches click listeners to the
 * cancel and confirm views. Both listeners forward to the activity's onClick, which must tell the
 * two apart by the clicked view. Unbind reverses all of this once.
 */
package cn.com.elromex.ui.signer.revoke;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.elromex.R;

public final class RevokeActivity_ViewBinding implements Unbinder {
  private RevokeActivity target;

  /**
   * The cancel and confirm views have no field on the activity, so these references are the only
   * way unbind can reach them.
   */
  private View viewTvCancel;

  private View viewTvConfirm;

  @UiThread
  public RevokeActivity_ViewBinding(final RevokeActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMust = Utils.findRequiredViewAsType(source, R.id.tv_must, "field 'tvMust'", TextView.class);
    target.tvLen = Utils.findRequiredViewAsType(source, R.id.tv_len, "field 'tvLen'", TextView.class);
    target.etReasion = Utils.findRequiredViewAsType(source, R.id.et_reasion, "field 'etReasion'", EditText.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout2, "field 'linearLayout'", LinearLayout.class);
    // The description names only the method, because this view is looked up just to receive a
    // listener. A missing id still throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RevokeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvMust = null;
    target.tvLen = null;
    target.etReasion = null;
    target.linearLayout = null;

    // Detaching these listeners drops the captured target, so the views no longer hold the
    // activity.
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
