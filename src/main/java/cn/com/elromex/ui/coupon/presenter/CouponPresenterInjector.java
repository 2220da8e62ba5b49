/*
 * Assigns the model straight to the presenter's couponModel field, replacing any value already
 * there.
 */
package cn.com.elromex.ui.coupon.presenter;

import cn.com.elromex.ui.coupon.model.CouponModel;

public final class CouponPresenterInjector {

	public static void injectModel(CouponPresenter instance, CouponModel model) {
		instance.couponModel = model;
	}
}
