/*
 * Declares the activity callbacks of the template screen, one for each of TemplateModel's two
 * lookups: signature positions and template detail.
 */
package cn.com.elromex.ui.contract.view

import cn.com.elromex.base.bean.DetailPosBean
import cn.com.elromex.base.bean.TemplateDetailBean
import cn.com.elromex.base.mvp.ActivityMvpView

interface TemplateContract {

    interface View2 : ActivityMvpView {

        fun showDetailPos(bean: DetailPosBean)

        fun showTemplateDetail(bean: TemplateDetailBean)
    }
}
