package cn.com.elromex.ui.invite.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.elromex.R;

/**
 * Binds the three text views of one invitation row. No listeners, so unbind() only clears them.
 */
public final class InvitedListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InvitedListAdapter.ViewHolder target;

  @UiThread
  public InvitedListAdapter$ViewHolder_ViewBinding(final InvitedListAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type throws IllegalStateException here.
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    target.tvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tvReward'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    InvitedListAdapter.ViewHolder target = this.target;
    // A second unbind() throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContact = null;
    target.tvReward = null;
    target.tvStatus = null;
  }
}
