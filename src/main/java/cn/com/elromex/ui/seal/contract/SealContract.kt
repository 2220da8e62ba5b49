package cn.com.elromex.ui.seal.contract

import cn.com.elromex.base.bean.SignBean
import cn.com.elromex.base.mvp.ActivityMvpView

/**
 * View contract for the activity that lists seals and signatures.
 */
interface SealContract {

    interface View : ActivityMvpView {
        /**
         * Receives pages from both the seal load and the signature load.
         */
        fun showList(bean: SignBean)

        fun showError(msg: String)
    }

}
