package cn.com.elromex.ui.template.presenter

import cn.com.elromex.base.mvp.BaseView
import cn.com.elromex.ui.template.contract.TemplatePreviewContract

/**
 * Describe:模板预览
 */
class TemplatePreviewPresenter(view: BaseView) {
    private var mView: BaseView? = view

    fun getView(): TemplatePreviewContract.View {
        // Throws if the view given to the constructor does not implement
        // TemplatePreviewContract.View.
        return mView as TemplatePreviewContract.View
    }
}
