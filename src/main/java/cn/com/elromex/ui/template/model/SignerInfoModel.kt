/*
 * Loads a contract's template detail and saves signer info through IyinApiService, with each call
 * using the same ioToMain then dataTransformer chain.
 */
package cn.com.elromex.ui.template.model

import io.reactivex.Observable
import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.SignInfoBean
import cn.com.elromex.base.bean.TemplateDetailBean
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.common.rx.RxSchedulers

/**
 * Describe:签章人信息
 */
class SignerInfoModel(service: IyinApiService) : BaseRepository<IyinApiService>(service) {
    private val apiService = service

    /**
     * 获取合同模板详情
     */
    fun getTemplateDetail(compactId: String): Observable<TemplateDetailBean> {
        // Same service call and chain as TemplateDetailModel.getTemplateDetail.
        return apiService.getCompactTemplateDetail(compactId)
            .compose(RxSchedulers.ioToMain())
            .compose(dataTransformer())
    }

    /**
     * 添加签章人信息
     */
    fun addSignerInfo(bean: SignInfoBean): Observable<String> {
        // Emits a String, the parameter type of
        // TemplateDisorderContract.View2.onSaveSignInfoSuccess.
        return apiService.saveCompactSignInfo(bean)
            .compose(RxSchedulers.ioToMain())
            .compose(dataTransformer())

    }
}
