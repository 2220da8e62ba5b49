package cn.com.elromex.ui.template.model

import a.a.l
import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.FillFieldInfoRespDTO
import cn.com.elromex.base.bean.TemplateFields
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.base.http.rx.RxSchedulers

/**
 * Describe:合同模板填充
 */
class TemplateFillModel(service: IyinApiService) : BaseRepository<IyinApiService>(service) {
    private val apiService = service

    /**
     * 填充合同模板
     */
    fun fillTemplateFields(fileds: TemplateFields): l<Boolean> {
        // The fileds argument is forwarded as given, and the result is declared Boolean.
        return apiService.fillTemplateFields(fileds)
            .a(RxSchedulers.ioToMain())
            .a(dataTransformer())

    }

    /**
     * It keeps the same ioToMain() then dataTransformer() order as fillTemplateFields.
     */
    fun getFillFieldInfo(compactId: String): l<FillFieldInfoRespDTO> {
        return apiService.getFillFieldInfo(compactId)
            .a(RxSchedulers.ioToMain())
            .a(dataTransformer())
    }

}
