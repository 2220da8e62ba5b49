/*
 * Loads a contract's template detail and its signatory settings by compactId, emitting the types
 * TempSignSetContract.View2 displays; both calls share one ioToMain then dataTransformer chain.
 */
package cn.com.elromex.ui.template.model

import io.reactivex.Observable
import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.SignatoryInfoDetail
import cn.com.elromex.base.bean.TemplateDetailBean
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.common.rx.RxSchedulers

/**
 * Describe:合同模板详情
 */
class TemplateDetailModel(service: IyinApiService) : BaseRepository<IyinApiService>(service) {
    private val apiService = service

    /**
     * 获取合同模板详情
     */
    fun getTemplateDetail(compactId: String):Observable<TemplateDetailBean> {
       // Identical in call and chain to SignerInfoModel.getTemplateDetail.
       return apiService.getCompactTemplateDetail(compactId)
            .compose(RxSchedulers.ioToMain())
            .compose(dataTransformer())
    }

    //获取某一合同的签约方设置
    fun getSignatoryInfo(compactId: String) : Observable<SignatoryInfoDetail>{
        // Reads signatory settings from getSignatoryInfoDetail for the given compactId.
        return apiService.getSignatoryInfoDetail(compactId)
            .compose(RxSchedulers.ioToMain())
            .compose(dataTransformer())
    }
}
