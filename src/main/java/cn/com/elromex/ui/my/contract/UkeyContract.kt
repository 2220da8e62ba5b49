/*
 * Declares the callbacks of a seal screen that uploads an image to get a SealDataBean and shows a
 * SealOrderBean. It also reports the defined-seal and order-submission results, with upload,
 * general and submit errors kept apart.
 */
package cn.com.elromex.ui.my.contract

import cn.com.elromex.base.bean.SealDataBean
import cn.com.elromex.base.bean.SealOrderBean
import cn.com.elromex.base.mvp.ActivityMvpView

/**
 *个人UKey章模块
 */
interface UkeyContract {

    /**
     * Uploading and binding each have their own message callback.
     */
    interface UkeyView : ActivityMvpView {

        fun showUkeySeal(bean: SealDataBean)

        fun showUkeyOrder(bean: SealOrderBean)

        fun showUploadError(errorMsg: String)

        fun onDefinedSealResult(result: Boolean)

        fun showUkeyMessage(msg: String)

        fun onSubmitOrderResult(result: Boolean)

        fun showUkeyError(msg: String)

        fun showSubmitOrderError(errorMsg: String)

    }

}
