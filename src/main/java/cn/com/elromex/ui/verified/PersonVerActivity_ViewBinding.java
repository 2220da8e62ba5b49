/*
 * Stores a PersonVerActivity's NoScrollViewPager and ProgressView, found by resource id, in the
 * activity's fields, and nulls them again in unbind. No click handling is set up, so unbinding
 * needs no listener cleanup.
 */
package cn.com.elromex.ui.verified;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.elromex.R;
import cn.com.elromex.view.NoScrollViewPager;
import cn.com.elromex.view.ProgressView;

public final class PersonVerActivity_ViewBinding implements Unbinder {
  private PersonVerActivity target;

  @UiThread
  public PersonVerActivity_ViewBinding(PersonVerActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoScrollViewPager.class);
    target.pvStap = Utils.findRequiredViewAsType(source, R.id.pv_stap, "field 'pvStap'", ProgressView.class);
  }

  @Override
  public void unbind() {
    PersonVerActivity target = this.target;
    // target is nulled before the fields are, so a second call to unbind throws instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.pvStap = null;
  }
}
