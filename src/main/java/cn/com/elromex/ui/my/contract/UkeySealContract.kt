/*
 * Declares the callbacks of a seal upload screen: the uploaded SealDataBean, an upload error,
 * whether the seal update succeeded, and a message.
 */
package cn.com.elromex.ui.my.contract

import cn.com.elromex.base.bean.SealDataBean
import cn.com.elromex.base.mvp.ActivityMvpView

/**
 *企业UKey章模块
 */
interface UkeySealContract {

    interface UkeySealView : ActivityMvpView {

        fun showUploadedSeal(bean: SealDataBean)

        fun showUploadError(errorMsg: String)

        fun onUpdateUkeySealResult(result: Boolean)

        fun showUploadMessage(msg: String)

    }

}
