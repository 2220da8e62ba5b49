/*
 * Sets CouponListActivity's presenter field directly, without a null check, as
 * DaggerCouponComponent does during injection.
 */
package cn.com.elromex.ui.coupon;

import cn.com.elromex.ui.coupon.presenter.CouponPresenter;

public final class CouponListActivityInjector {
  public static void injectPresenter(CouponListActivity instance, CouponPresenter presenter){
    instance.presenter=presenter;
  }
}
