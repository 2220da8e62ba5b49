/*
 * Declares the callbacks of a signature screen that covers three requests: uploading a signature
 * image to get a SealDataBean, loading a SignOrderBean, and submitting the order. It also reports
 * the results of adding a signature and of a defined signature.
 */
package cn.com.elromex.ui.my.contract

import cn.com.elromex.base.bean.SealDataBean
import cn.com.elromex.base.bean.SignOrderBean
import cn.com.elromex.base.mvp.ActivityMvpView

/**
 *个人签名模块
 */
interface SignContract {

    /**
     * Each request has its own error callback.
     */
    interface SignView : ActivityMvpView {

        fun showSignSeal(bean: SealDataBean)

        fun showSignOrder(bean: SignOrderBean)

        fun showUploadError(errorMsg: String)

        fun onAddSignResult(result: Boolean)

        fun showSignMessage(msg: String)

        fun onDefinedSignResult(result: Boolean)

        fun showSignOrderError(errorMsg: String)

        fun onSubmitOrderResult(result: Boolean)

        fun showOrderMessage(msg: String)

        fun showSubmitOrderError(errorMsg: String)

    }

}
