/*
 * Declares two inject overloads, one taking TemplateActivity and one taking TemplateFillActivity.
 */
package cn.com.elromex.ui.template.di

import cn.com.elromex.ui.template.TemplateActivity
import cn.com.elromex.ui.template.TemplateFillActivity

interface TemplateActivityCallback {
    fun inject(activity: TemplateActivity)

    fun inject(activity: TemplateFillActivity)
}
