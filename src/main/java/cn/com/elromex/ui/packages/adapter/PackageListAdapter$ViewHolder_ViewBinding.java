/*
 * Fills the seven view fields of PackageListAdapter.ViewHolder from one row view, and nulls them
 * again in unbind. Every lookup is required, so a row layout that lacks one of the ids, or has a
 * view of another class there, fails during construction with IllegalStateException. No listener
 * is attached here, so unbind has nothing to detach beyond the fields.
 */
package cn.com.elromex.ui.packages.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.elromex.R;

/**
 * Binds the package row views. The row click is set by the holder when it binds a package.
 */
public final class PackageListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PackageListAdapter.ViewHolder target;

  @UiThread
  public PackageListAdapter$ViewHolder_ViewBinding(final PackageListAdapter.ViewHolder target, View source) {
    this.target = target;

    // The holder's fields are written directly, so they must not be private in the holder.
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
    target.rlPackage = Utils.findRequiredViewAsType(source, R.id.rl_package, "field 'rlPackage'", RelativeLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    PackageListAdapter.ViewHolder target = this.target;
    // unbind runs at most once; the nulled target makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder object may live on, but its view fields read as null.
    target.item = null;
    target.rlPackage = null;
    target.rlContent = null;
    target.tvName = null;
    target.tvFee = null;
    target.tvTimes = null;
    target.tvDesc = null;
  }
}
