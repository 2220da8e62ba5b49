/*
 * Declares the inject entry point that receives a TemplatePreviewActivity instance.
 */
package cn.com.elromex.ui.template.di

import cn.com.elromex.ui.template.TemplatePreviewActivity

interface TemplatePreviewCallback {
    fun inject(activity: TemplatePreviewActivity)
}
