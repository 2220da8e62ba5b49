/*
 * Declares inject overloads for TemplateAloneActivity, TemplateDisorderActivity and
 * TemplateOrderActivity; Kotlin selects the overload by the argument's static type.
 */
package cn.com.elromex.ui.template.di

import cn.com.elromex.ui.template.TemplateAloneActivity
import cn.com.elromex.ui.template.TemplateDisorderActivity
import cn.com.elromex.ui.template.TemplateOrderActivity

interface TemplateCallback {
    fun inject(activity: TemplateAloneActivity)

    fun inject(activity: TemplateDisorderActivity)

    fun inject(activity: TemplateOrderActivity)
}
