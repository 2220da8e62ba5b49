package cn.com.elromex.ui.verified.contract

import cn.com.elromex.base.bean.Alive2Bean
import cn.com.elromex.base.bean.RealBean
import cn.com.elromex.base.bean.RealNameOrderInfo
import cn.com.elromex.base.bean.Result
import cn.com.elromex.base.bean.UserRealNameAuthOrder
import cn.com.elromex.base.mvp.FragmentMvpView

/**
 * View callbacks for the upload flow.
 */
interface UploadContract {
    interface UploadView2 : FragmentMvpView {


        /**
         * 返回 id 背面上传结果
         */
        fun onBackSuccess(bean: RealBean)


        /**
         * 人脸活体检测成功
         *
         * @param bean
         */
        fun onAliveSuccess(bean: Alive2Bean)


        /**
         * 返回 id 背面上传失败
         *
         * @param errorCode
         * @param errorMessage
         */
        fun onBackError(errorCode: Int, errorMessage: String)

        /**
         * 获取活体检测sign信息失败
         *
         * @param errorCode
         * @param errorMessage
         */
        fun onAliveSignError(errorCode: Int, errorMessage: String)

        fun showError(message: String)

        fun showMessage(message: String)

        /**
         * 当获取到订单信息
         *
         * @param order
         */
        fun onOrderInfo(order: RealNameOrderInfo)

        /**
         * 当获取到订单信息
         *
         * @param order
         */
        fun onUserOrder(order: UserRealNameAuthOrder)

        /**
         * 当上传实名信息成功失败
         */
        fun onRealResult(result: Result<RealBean>)

        /**
         * 当上传信息发生异常
         *
         * @param errorCode
         * @param errorMessage
         */
        fun onError(errorCode: Int, errorMessage: String)
    }
}
