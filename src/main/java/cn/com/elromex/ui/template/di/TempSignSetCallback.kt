/*
 * Declares the inject entry point that receives a TempSignSetActivity instance.
 */
package cn.com.elromex.ui.template.di

import cn.com.elromex.ui.template.TempSignSetActivity

interface TempSignSetCallback {
    fun inject(activity: TempSignSetActivity)
}
