package cn.com.elromex.ui.template.presenter

import cn.com.elromex.base.mvp.BaseView
import cn.com.elromex.ui.template.contract.TemplateDisorderContract

/**
 *
 * Describe:模板乱序
 */
class TemplateDisorderPresenter(view: BaseView){
    private var mView: BaseView? = view

    fun getView(): TemplateDisorderContract.View2 {
        // Throws if the view given to the constructor does not implement
        // TemplateDisorderContract.View2.
        return mView as TemplateDisorderContract.View2
    }

}
