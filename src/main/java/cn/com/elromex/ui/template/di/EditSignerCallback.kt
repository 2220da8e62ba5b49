/*
 * Declares the inject entry point that receives an EditSignerActivity instance.
 */
package cn.com.elromex.ui.template.di

import cn.com.elromex.ui.template.EditSignerActivity

interface EditSignerCallback {
    fun inject(activity: EditSignerActivity)
}
