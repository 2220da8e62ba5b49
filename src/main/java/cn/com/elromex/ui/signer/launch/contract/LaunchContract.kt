/*
 * Declares the callbacks a view implements to receive a page of templates or a displayable error
 * message.
 */
package cn.com.elromex.ui.signer.launch.contract

import cn.com.elromex.base.bean.PageResult
import cn.com.elromex.base.bean.TemplateItemBean
import cn.com.elromex.base.mvp.ActivityMvpView

interface LaunchContract {

    interface View2 : ActivityMvpView {
        fun showTemplates(templteList: PageResult<TemplateItemBean>)

        fun showError(errorMsg: String)
    }

}
