/*
 * Declares the callbacks that an activity showing one contract implements for DetailPresenter: the
 * detail itself, plus separate result and error hooks for urge and for delete.
 */
package cn.com.elromex.ui.contract.view

import cn.com.elromex.base.bean.DetailBean
import cn.com.elromex.base.mvp.ActivityMvpView

interface DetailContract {

    interface View2 : ActivityMvpView {

        fun showDetail(bean: DetailBean)

        fun showUrgeResult(result: String)

        fun showUrgeError(message: String)

        fun showDeleteResult(result: String)

        fun showDeleteError(message: String)
    }
}
