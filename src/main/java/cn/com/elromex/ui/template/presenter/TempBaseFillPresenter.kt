package cn.com.elromex.ui.template.presenter

import cn.com.elromex.base.mvp.BaseView
import cn.com.elromex.ui.template.contract.TempBaseFillContract

/**
 * Describe:模板基础填充
 */
class TempBaseFillPresenter(view: BaseView) {
    private var mView: BaseView? = view


    fun getView(): TempBaseFillContract.View2 {
        // Throws if the view given to the constructor does not implement
        // TempBaseFillContract.View2.
        return mView as TempBaseFillContract.View2
    }

}
