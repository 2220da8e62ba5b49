package cn.com.elromex.ui.template.model

import a.a.l
import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.ComBaseInfoBean
import cn.com.elromex.base.bean.CompactBasicInfoBean
import cn.com.elromex.base.bean.CompactInfoBean
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.base.http.rx.RxSchedulers

/**
 * Describe:合同信息
 */
class CompactInfoModel(service: IyinApiService) : BaseRepository<IyinApiService>(service) {
    /**
     * This is the same service instance handed to BaseRepository, kept under its own name for the
     * calls below.
     */
    private val apiService = service

    fun getBasicCompactInfo(compactId: String): l<CompactBasicInfoBean> {
        // ioToMain() is attached before dataTransformer(). Every request in these models keeps
        // that order.
        return apiService.getBasicCompactInfo(compactId)
            .a(RxSchedulers.ioToMain())
            .a(dataTransformer())
    }

    /**
     * 添加合同信息
     */
    fun addContractInfo(bean: ComBaseInfoBean): l<CompactInfoBean> {
        return apiService.addContractInfo(bean)
            .a(RxSchedulers.ioToMain())
            .a(dataTransformer())

    }
}
