/*
 * Declares injection of CouponListActivity's @Inject fields, called from its onCreate.
 */
package cn.com.elromex.ui.coupon.component

import cn.com.elromex.ui.coupon.CouponListActivity

interface CouponComponent {
    fun inject(activity: CouponListActivity)

}
