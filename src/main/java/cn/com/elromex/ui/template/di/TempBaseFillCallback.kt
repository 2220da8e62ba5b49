/*
 * Declares the inject entry point that receives a TempBaseFillActivity instance.
 */
package cn.com.elromex.ui.template.di

import cn.com.elromex.ui.template.TempBaseFillActivity

interface TempBaseFillCallback {
    fun inject(activity: TempBaseFillActivity)
}
