/*
 * Declares the Fragment view callbacks for the real-name flow: error and message strings, the
 * RealNameOrderInfo, and the upload outcome, which arrives still wrapped in Result<RealBean>.
 */
package cn.com.elromex.ui.verified.contract

import cn.com.elromex.base.bean.RealBean
import cn.com.elromex.base.bean.RealNameOrderInfo
import cn.com.elromex.base.bean.Result
import cn.com.elromex.base.mvp.FragmentMvpView

interface RealNameContract {
    interface RealNameView : FragmentMvpView {

        fun showError(message: String)

        fun showMessage(message: String)

        /**
         * 当获取到订单信息时
         *
         * @param order
         */
        fun onOrderInfo(order: RealNameOrderInfo)

        /**
         * 当上传实名信息成功失败
         */
        fun onRealResult(result: Result<RealBean>)
    }
}
