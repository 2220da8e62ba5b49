/*
 * Declares the view callbacks for one result of a package query: a nullable PackageListBean or a
 * nullable error message.
 */
package cn.com.elromex.ui.signer.fill.contract

import cn.com.elromex.base.bean.PackageListBean
import cn.com.elromex.base.mvp.ActivityMvpView

interface PackageListContract {

    interface PackageListView : ActivityMvpView {

        fun showPackages(packages : PackageListBean?)

        fun showError(message : String?)
    }
}
