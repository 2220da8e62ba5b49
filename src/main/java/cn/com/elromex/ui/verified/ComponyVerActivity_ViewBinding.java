/*
 * Binds the verification activity's NoScrollViewPager and ProgressView into its fields by id, with
 * no click handling, and unbind nulls them. A missing id or a wrong view class makes the
 * constructor throw.
 */
package cn.com.elromex.ui.verified;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.elromex.R;
import cn.com.elromex.view.NoScrollViewPager;
import cn.com.elromex.view.ProgressView;

public final class ComponyVerActivity_ViewBinding implements Unbinder {
  private ComponyVerActivity target;

  @UiThread
  public ComponyVerActivity_ViewBinding(ComponyVerActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoScrollViewPager.class);
    target.pvStap = Utils.findRequiredViewAsType(source, R.id.pv_stap, "field 'pvStap'", ProgressView.class);
  }

  @Override
  public void unbind() {
    ComponyVerActivity target = this.target;
    // A null target marks an unbind that already ran, so a second call throws instead of quietly
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.pvStap = null;
  }
}
