/*
 * Declares the Fragment view callbacks for a callback check: an error with a numeric code and
 * message, or the CallBackResultBean on success.
 */
package cn.com.elromex.ui.verified.contract

import cn.com.elromex.base.bean.CallBackResultBean
import cn.com.elromex.base.mvp.FragmentMvpView

interface CallbackContract {
    interface CallbackView : FragmentMvpView {

        fun onError(errCode: Int, message: String)

        /**
         * 当获取到回调结果时
         *
         * @param callback
         */
        fun onCallBackResult(callback: CallBackResultBean)
    }
}
