/*
 * Single callback for a template preview screen; TemplatePreviewPresenter.getView casts its view
 * to View2.
 */
package cn.com.elromex.ui.template.contract

import cn.com.elromex.base.bean.TemplateResp
import cn.com.elromex.base.mvp.ActivityMvpView

/**
 * Describe:模板预览
 */
interface TemplatePreviewContract {

    interface View2 : ActivityMvpView {
        //显示模板文件
        fun showTemplate(dto: TemplateResp)

    }
}
