/*
 * Callbacks an edit-signer screen implements; EditSignerPresenter.getView casts its view to View2
 * to reach them.
 */
package cn.com.elromex.ui.template.contract

import cn.com.elromex.base.bean.IdentityOnesBean
import cn.com.elromex.base.mvp.ActivityMvpView

/**
 * Describe:修改(编辑)签章人
 */
interface EditSignerContract {

    interface View2 : ActivityMvpView {
        //获取签章人信息
        fun showIdentity(dto: IdentityOnesBean)
        //失败
        fun showError(msg: String)
    }
}
