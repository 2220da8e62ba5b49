/*
 * Six TextViews of the result row are looked up by id and stored in the holder fields of the same
 * names. Every lookup is required, so a layout without one of these ids, or with one that is not a
 * TextView, throws during construction. unbind() clears target before nulling the fields, which
 * makes it a one-time call.
 */
package cn.com.elromex.ui.truth.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.elromex.R;

/**
 * Binds one signature's result row: the two verdicts, signer, signing date, issuing authority and timestamp.
 */
public final class VerifyResultAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VerifyResultAdapter.ViewHolder target;

  @UiThread
  public VerifyResultAdapter$ViewHolder_ViewBinding(VerifyResultAdapter.ViewHolder target, View source) {
    this.target = target;

    // The lookups stop at the first failure, so after a throw no later field is set.
    target.tv_sign_verify = Utils.findRequiredViewAsType(source, R.id.tv_sign_verify, "field 'tv_sign_verify'", TextView.class);
    target.tv_date_verify = Utils.findRequiredViewAsType(source, R.id.tv_date_verify, "field 'tv_date_verify'", TextView.class);
    target.tv_signer = Utils.findRequiredViewAsType(source, R.id.tv_signer, "field 'tv_signer'", TextView.class);
    target.tv_sign_date = Utils.findRequiredViewAsType(source, R.id.tv_sign_date, "field 'tv_sign_date'", TextView.class);
    target.tv_sign_organization = Utils.findRequiredViewAsType(source, R.id.tv_sign_organization, "field 'tv_sign_organization'", TextView.class);
    target.tv_time_stamp = Utils.findRequiredViewAsType(source, R.id.tv_time_stamp, "field 'tv_time_stamp'", TextView.class);
  }

  @Override
  public void unbind() {
    VerifyResultAdapter.ViewHolder target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are nulled the holder no longer references the row's views through this binding.
    target.tv_sign_verify = null;
    target.tv_date_verify = null;
    target.tv_signer = null;
    target.tv_sign_date = null;
    target.tv_sign_organization = null;
    target.tv_time_stamp = null;
  }
}
