package cn.com.elromex.ui.seal.contract

import cn.com.elromex.base.bean.SignBean
import cn.com.elromex.base.mvp.FragmentMvpView

/**
 * View contract for the fragment that lists signatures.
 */
interface SignInnerContract {

    interface View : FragmentMvpView {
        fun showList(bean: SignBean)

        fun onDeleteResult(result: Boolean)

        /**
         * The shown presenter passes code -1 with a message built from the error.
         */
        fun onError(code: Int, msg: String?)

        fun showError(msg: String?)
    }

}
