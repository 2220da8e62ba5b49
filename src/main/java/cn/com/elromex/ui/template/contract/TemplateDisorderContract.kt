package cn.com.elromex.ui.template.contract

import cn.com.elromex.base.bean.IdentityOnesBean
import cn.com.elromex.base.bean.TemplateDetailBean
import cn.com.elromex.base.mvp.ActivityMvpView

/**
 * Describe:模板乱序
 */
interface TemplateDisorderContract  {

    /**
     * TemplateDisorderPresenter casts its view to this type. Saving the signer info reports back
     * through its own success and error callbacks, apart from errors and warnings.
     */
    interface View2 : ActivityMvpView {
        //获取身份验证信息
        fun showIdentity(dto: IdentityOnesBean)
        //获取模板详情
        fun showTemplateDetail(dto: TemplateDetailBean)

        //失败
        fun showError(msg: String)
        //警告
        fun showWarning(msg: String)
        //保存签署信息成功
        fun onSaveSignInfoSuccess(compactId: String)
        //保存签署信息失败
        fun showSaveSignInfoError(msg: String)
    }

}
