package cn.com.elromex.ui.template.model

import io.reactivex.Observable
import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.CompactBasicInfoRespVO
import cn.com.elromex.base.bean.CompactTemplateBasicInfoReq
import cn.com.elromex.base.bean.TemplateResp
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.common.rx.RxSchedulers

/**
 * Describe:模板详情
 */
class TemplateInfoModel(service: IyinApiService) : BaseRepository<IyinApiService>(service) {
    private val apiService = service

    /**
     * 获取合同模板详情
     */
    fun getTemplateInfo(id: String): Observable<TemplateResp> {
        // It takes a plain id, not a compactId, and forwards it to getCompactTemplateInfo unchanged.
        return apiService.getCompactTemplateInfo(id)
            .compose(RxSchedulers.ioToMain())
            .compose(dataTransformer())
    }

    //设置模板基础信息
    fun setTemplateBasicInfo(bean: CompactTemplateBasicInfoReq): Observable<CompactBasicInfoRespVO> {
        // It yields CompactBasicInfoRespVO, the type that
        // TempBaseFillContract.View2.showBasicInfoResult expects.
        return apiService.getCompactTemplateBasicInfo(bean)
            .compose(RxSchedulers.ioToMain())
            .compose(dataTransformer())
    }

}
