/*
 * Declares the callbacks that a fragment-hosted contract list implements, so that ContainPresenter
 * can deliver the page of contracts, list errors, and the urge and delete outcomes.
 */
package cn.com.elromex.ui.contract.view

import cn.com.elromex.base.bean.ContractBean
import cn.com.elromex.base.mvp.FragmentMvpView

interface ContainContract {

    interface View2 : FragmentMvpView {

        /**
         * ContainPresenter always passes -1 as the code.
         */
        fun showError(code: Int, message: String)

        fun showContracts(bean: ContractBean)

        fun showUrgeResult(result: String)

        fun showUrgeError(message: String)

        fun showDeleteResult(result: String)

        fun showDeleteError(message: String)
    }
}
