package cn.com.elromex.ui.verified.contract

import cn.com.elromex.base.bean.Alive2Bean
import cn.com.elromex.base.bean.RealBean
import cn.com.elromex.base.bean.UserRealNameAuthOrder
import cn.com.elromex.base.mvp.FragmentMvpView

/**
 * View callbacks for the upload and liveness flow. Each step reports success and failure through
 * separate methods.
 */
interface AliveContract {
    interface AliveView : FragmentMvpView {

        /**
         * 返回 id 前/ 后 OCR
         *
         * @param bean
         */
        fun onIdFrontSuccess(bean: RealBean)

        /**
         * 返回 id 前OCR 失败
         *
         * @param errorCode
         * @param errorMessage
         */
        fun onFrontError(errorCode: Int, errorMessage: String)

        /**
         * 人脸活体检测成功
         *
         * @param bean
         */
        fun onAliveSuccess(bean: Alive2Bean)

        /**
         * 返回 id 前OCR 失败
         *
         * @param errorCode
         * @param errorMessage
         */
        fun onIdFrontError(errorCode: Int, errorMessage: String)

        /**
         * 返回 id 背面上传成功
         *
         * @param bean
         */
        fun onBackSuccess(bean: RealBean)

        /**
         * 返回 id 背面上传失败
         *
         * @param errorCode
         * @param errorMessage
         */
        fun onBackError(errorCode: Int, errorMessage: String)

        /**
         * 返回代理人 id 背面上传成功
         *
         * @param bean
         */
        fun onAgentBackSuccess(bean: RealBean)

        /**
         * 返回代理人 id 背面上传失败
         *
         * @param errorCode
         * @param errorMessage
         */
        fun onAgentBackError(errorCode: Int, errorMessage: String)

        /**
         * 返回实名信息上传成功
         *
         * @param bean
         */
        fun onRealSuccess(bean: RealBean)

        /**
         * 获取企业实名订单号结果
         *
         * @param order
         */
        fun onOrderInfo(order: UserRealNameAuthOrder)

        /**
         * 获取活体检测sign信息失败
         *
         * @param errorCode
         * @param errorMessage
         */
        fun onAliveSignError(errorCode: Int, errorMessage: String)

        /**
         * A general error, separate from the step-specific error callbacks that carry a code.
         */
        fun showError(message: String)
    }
}
