/*
 * Declares the injection entry point that fills VerifyTruthActivity's @Inject fields.
 */
package cn.com.elromex.ui.truth.component

import cn.com.elromex.ui.truth.VerifyTruthActivity

/**
 * 验签页面
 *
 */

interface VerifyTruthComponent2 {

    fun inject(activity: VerifyTruthActivity)
}
