package cn.com.elromex.ui.template.presenter

import cn.com.elromex.base.mvp.BaseView
import cn.com.elromex.ui.template.contract.TemplatePreviewContract

/**
 * Describe:模板预览
 */
class TemplatePreviewPresenter(view: BaseView) {
    private var mView: BaseView? = view

    fun getView(): TemplatePreviewContract.View2 {
        // Throws if the view given to the constructor does not implement
        // TemplatePreviewContract.View2.
        return mView as TemplatePreviewContract.View2
    }
}
