package cn.com.elromex.ui.template.presenter

import cn.com.elromex.base.mvp.BaseView
import cn.com.elromex.ui.template.contract.EditSignerContract

/**
 * Describe:修改签章人
 */
class EditSignerPresenter(view: BaseView) {
    private var mView: BaseView? = view


    fun getView(): EditSignerContract.View2 {
        // Throws if the view given to the constructor does not implement EditSignerContract.View2.
        return mView as EditSignerContract.View2
    }
}
