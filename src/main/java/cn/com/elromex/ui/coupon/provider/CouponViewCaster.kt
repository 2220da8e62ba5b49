/*
 * Dagger module that provides the coupon view by casting the held LoadingView; provision fails if
 * it lacks CouponContract.View.
 */
package cn.com.elromex.ui.coupon.provider

import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.ui.coupon.contract.CouponContract
import dagger.Module
import dagger.Provides

@Module
class CouponViewCaster(private var view: LoadingView) {

    @Provides
    fun asView(): CouponContract.View {
        return view as CouponContract.View
    }
}
