package cn.com.elromex.ui.template.presenter

import cn.com.elromex.base.mvp.BaseView
import cn.com.elromex.ui.template.contract.TemplateFillContract

/**
 * Describe:合同模板填充
 */
class TemplateFillPresenter(view: BaseView) {
    private var mView: BaseView? = view

    fun getView(): TemplateFillContract.View2 {
        // Throws if the view given to the constructor does not implement
        // TemplateFillContract.View2.
        return mView as TemplateFillContract.View2
    }

}
