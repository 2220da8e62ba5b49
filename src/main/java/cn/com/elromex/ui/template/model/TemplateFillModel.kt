/*
 * Reads a contract's fillable fields and submits filled values through IyinApiService, with
 * results matching TemplateFillContract.View2's showFillFieldInfo and onSubmitFieldsSuccess.
 */
package cn.com.elromex.ui.template.model

import io.reactivex.Observable
import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.FillFieldInfoRespDTO
import cn.com.elromex.base.bean.TemplateFields
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.common.rx.RxSchedulers

/**
 * Describe:合同模板填充
 */
class TemplateFillModel(service: IyinApiService) : BaseRepository<IyinApiService>(service) {
    private val apiService = service

    /**
     * 填充合同模板
     */
    fun fillTemplateFields(fileds: TemplateFields): Observable<Boolean> {
        // Emits the Boolean from fillCompactFields after ioToMain and dataTransformer.
        return apiService.fillCompactFields(fileds)
            .compose(RxSchedulers.ioToMain())
            .compose(dataTransformer())

    }

    /**
     * Looks up the fillable-field info for one compactId via getFillFieldInfo.
     */
    fun getFillFieldInfo(compactId: String): Observable<FillFieldInfoRespDTO> {
        return apiService.getFillFieldInfo(compactId)
            .compose(RxSchedulers.ioToMain())
            .compose(dataTransformer())
    }

}
