package cn.com.elromex.ui.template.presenter

import cn.com.elromex.base.mvp.BaseView
import cn.com.elromex.ui.template.contract.TempSignSetContract

/**
 * Describe:模板签章配置
 */
class TempSignSetPresenter(view: BaseView) {
    private var mView: BaseView? = view

    fun getView(): TempSignSetContract.View2 {
        // Throws if the view given to the constructor does not implement TempSignSetContract.View2.
        return mView as TempSignSetContract.View2
    }
}
