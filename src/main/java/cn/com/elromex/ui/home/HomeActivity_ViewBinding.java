/*
 * Binds HomeActivity's bottom navigation bar to its required layout view and clears it on unbind.
 * The stored activity reference is nulled first, so calling unbind twice throws
 * IllegalStateException rather than clearing an already cleared field.
 */
package cn.com.elromex.ui.home;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.elromex.R;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

/**
 * 首页
 */


public final class HomeActivity_ViewBinding implements Unbinder {

  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    target.bottomNavigation = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigation'",
        AHBottomNavigation.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.bottomNavigation = null;
  }
}
