/*
 * Looks up the activity's name label, reason input and list label in a root view and stores them
 * in the activity's fields. unbind clears those fields again and can run only once per binding.
 */
package cn.com.elromex.ui.signer.reject;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.elromex.R;

public final class RejectReasonActivity_ViewBinding implements Unbinder {
  private RejectReasonActivity target;

  @UiThread
  public RejectReasonActivity_ViewBinding(RejectReasonActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type, so the layout
    // must hold all three ids.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reasion, "field 'etReason'", EditText.class);
    target.btToList = Utils.findRequiredViewAsType(source, R.id.tv_list, "field 'btToList'", TextView.class);
  }

  @Override
  public void unbind() {
    RejectReasonActivity target = this.target;
    // Nulling target on the first call makes a second unbind fail here instead of silently
    // clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.etReason = null;
    target.btToList = null;
  }
}
