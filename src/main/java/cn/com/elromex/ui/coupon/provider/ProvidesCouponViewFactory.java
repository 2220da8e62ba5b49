/*
 * Supplies a CouponContract.View by asking a CouponViewCaster for asView(). get, provideInstance
 * and the static proxy all end in that same call, and each request asks the caster again with no
 * caching.
 */
package cn.com.elromex.ui.coupon.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import cn.com.elromex.ui.coupon.contract.CouponContract;

public final class ProvidesCouponViewFactory implements Factory<CouponContract.View> {
	private final CouponViewCaster module;

	public ProvidesCouponViewFactory(CouponViewCaster module) {
		this.module = module;
	}

	@Override
	public CouponContract.View get() {
		return provideInstance(module);
	}

	public static CouponContract.View provideInstance(CouponViewCaster module) {
		return proxyProvideCouponView(module);
	}

	public static ProvidesCouponViewFactory create(CouponViewCaster module) {
		return new ProvidesCouponViewFactory(module);
	}

	public static CouponContract.View proxyProvideCouponView(
			CouponViewCaster instance) {
		// A null from asView() throws NullPointerException with this message instead of handing
		// null on to the presenter.
		return Preconditions.checkNotNull(
				instance.asView(),
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
