package cn.com.elromex.ui.contract.view

import cn.com.elromex.base.bean.DetailBean
import cn.com.elromex.base.mvp.ActivityMvpView

interface DetailContract {

    interface View2 : ActivityMvpView {

        fun showDetail(bean: DetailBean)

        /**
         * DetailPresenter sends the urge request for confirm and the delete request for cancel.
         */
        fun showConfirmResult(result: String)

        fun showConfirmError(message: String)

        fun showCancelResult(result: String)

        fun showCancelError(message: String)
    }
}
