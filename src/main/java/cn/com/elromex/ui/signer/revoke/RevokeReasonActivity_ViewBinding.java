/*
 * Assigns three views from a RevokeReasonActivity's layout to its fields, with no click handling.
 * Unbind nulls the fields and throws if called twice.
 */
package cn.com.elromex.ui.signer.revoke;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.elromex.R;

public final class RevokeReasonActivity_ViewBinding implements Unbinder {
  private RevokeReasonActivity target;

  @UiThread
  public RevokeReasonActivity_ViewBinding(RevokeReasonActivity target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reasion, "field 'etReason'", EditText.class);
    // The btToList field is filled from the tv_list id as a TextView, so that view must be a
    // TextView or the cast fails.
    target.btToList = Utils.findRequiredViewAsType(source, R.id.tv_list, "field 'btToList'", TextView.class);
  }

  @Override
  public void unbind() {
    RevokeReasonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.etReason = null;
    target.btToList = null;
  }
}
