package cn.com.elromex.ui.template.presenter

import cn.com.elromex.base.mvp.BaseView
import cn.com.elromex.ui.template.contract.TempSignSetContract

/**
 * Describe:模板签章配置
 */
class TempSignSetPresenter(view: BaseView) {
    private var mView: BaseView? = view

    fun getView(): TempSignSetContract.View {
        // Throws if the view given to the constructor does not implement TempSignSetContract.View.
        return mView as TempSignSetContract.View
    }
}
