/*
 * Builds CouponPresenter objects in two ways. newInstance takes a view and a model from two
 * providers and wires the model in through CouponPresenterInjector. createPresenter passes only
 * the view to the constructor and leaves the model for the caller to inject.
 */
package cn.com.elromex.ui.coupon.presenter;

import javax.inject.Provider;

import dagger.internal.Factory;

import cn.com.elromex.ui.coupon.contract.CouponContract;
import cn.com.elromex.ui.coupon.model.CouponModel;

public final class CouponPresenterFactory implements Factory<CouponPresenter> {
	private Provider<CouponContract.View> viewProvider;
	private Provider<CouponModel> modelProvider;

	public CouponPresenterFactory(Provider<CouponContract.View> viewProvider, Provider<CouponModel> modelProvider) {
		this.viewProvider = viewProvider;
		this.modelProvider = modelProvider;
	}

	@Override
	public CouponPresenter get() {
		return newInstance(viewProvider, modelProvider);
	}

	public static CouponPresenter newInstance(Provider<CouponContract.View> viewProvider, Provider<CouponModel> modelProvider) {
		// The view goes in through the constructor and the model is set afterwards, so the
		// presenter's constructor runs before couponModel is assigned.
		CouponPresenter instance = new CouponPresenter(viewProvider.get());
		CouponPresenterInjector.injectModel(instance, modelProvider.get());
		return instance;
	}

	public static CouponPresenter createPresenter(CouponContract.View view) {
		return new CouponPresenter(view);
	}
}
