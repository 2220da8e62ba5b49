package cn.com.elromex.ui.template.model

import a.a.l
import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.SignInfoBean
import cn.com.elromex.base.bean.TemplateDetailBean
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.base.http.rx.RxSchedulers

/**
 * Describe:签章人信息
 */
class SignerInfoModel(service: IyinApiService) : BaseRepository<IyinApiService>(service) {
    private val apiService = service

    /**
     * 获取合同模板详情
     */
    fun getTemplateDetail(compactId: String): l<TemplateDetailBean> {
        // This is the same service call as TemplateDetailModel.getTemplateDetail, with the same
        // order of transformers.
        return apiService.getTemplateDetail(compactId)
            .a(RxSchedulers.ioToMain())
            .a(dataTransformer())
    }

    /**
     * 添加签章人信息
     */
    fun addSignerInfo(bean: SignInfoBean): l<String> {
        // It is declared to yield a String, not a bean like the other requests.
        return apiService.addSignerInfo(bean)
            .a(RxSchedulers.ioToMain())
            .a(dataTransformer())

    }
}
