/*
 * Callbacks for filling a contract template; TemplateFillPresenter.getView casts its view to
 * View2.
 */
package cn.com.elromex.ui.template.contract

import cn.com.elromex.base.bean.FillFieldInfoRespDTO
import cn.com.elromex.base.bean.SignResultBean
import cn.com.elromex.base.mvp.ActivityMvpView

/**
 * Describe:模板填充
 */
interface TemplateFillContract {

    /**
     * showFillFieldInfo and onSubmitFieldsSuccess take the types that TemplateFillModel's
     * getFillFieldInfo and fillTemplateFields emit, while showInfo, showWarning and showError
     * carry message text.
     */
    interface View2 : ActivityMvpView {
        //显示所有填充字段信息(获取合同的可填充字段信息)
        fun showFillFieldInfo(dto: FillFieldInfoRespDTO)

        //签章
        fun showSignResult(dto: SignResultBean)

        //提示或失败的一些信息
        fun showError(msg: String)

        //显示警告
        fun showWarning(msg: String)
        //输出提示信息
        fun showInfo(msg: String)
        //提交填充字段成功
        fun onSubmitFieldsSuccess(result: Boolean)
    }


}
