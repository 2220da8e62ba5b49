/*
 * Declares the callbacks an implementing activity provides for a loaded EnterpriseUkeyOrder and
 * for a delete result or delete error, each reported separately.
 */
package cn.com.elromex.ui.my.contract

import cn.com.elromex.base.bean.EnterpriseUkeyOrder
import cn.com.elromex.base.mvp.ActivityMvpView

/**
 * desc: 企业u章、证书支付信息
 */
interface EnterpriseUkeyContract {

    interface EnterpriseUkeyView : ActivityMvpView {

        fun showEnterpriseOrder(bean: EnterpriseUkeyOrder)

        fun showDeleteError(errorMsg: String)

        fun onDeleteResult(result: Boolean)

        fun showEnterpriseError(message: String)

    }

}
