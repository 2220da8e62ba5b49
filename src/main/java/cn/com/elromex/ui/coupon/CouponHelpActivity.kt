/*
 * Shows a static coupon-usage help page: a title bar with a back button and a localized title over
 * a fixed layout.
 */
package cn.com.elromex.ui.coupon

import android.os.Bundle
import cn.com.elromex.R
import cn.com.elromex.base.ui.BaseTitleActivity

/**
 * 优惠券使用说明
 */
class CouponHelpActivity : BaseTitleActivity() {

    override fun initTitleBar() {
        showBackButton(true)
        setTitleText(getString(R.string.coupon_use_instructions))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coupon_help)
    }

}
