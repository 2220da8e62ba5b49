/*
 * Callbacks for the template signing-setup screen, which receives both the signatory settings and
 * the template detail; TempSignSetPresenter.getView casts its view to View2.
 */
package cn.com.elromex.ui.template.contract

import cn.com.elromex.base.bean.SignatoryInfoDetail
import cn.com.elromex.base.bean.TemplateDetailBean
import cn.com.elromex.base.mvp.ActivityMvpView

/**
 * Describe:模板签章配置
 */
interface TempSignSetContract  {

    interface View2 : ActivityMvpView {
        //获取签约方设置信息
        fun showSignatoryInfo(dto: SignatoryInfoDetail)
        //获取合同模板信息
        fun showTemplateDetail(dto: TemplateDetailBean)

        //失败
        fun showError(msg: String)
        //警告
        fun showWarning(msg: String)
    }

}
