/*
 * Fetches and creates contract basic info through IyinApiService; each call applies
 * RxSchedulers.ioToMain() and then BaseRepository's dataTransformer() before returning the
 * Observable.
 */
package cn.com.elromex.ui.template.model

import io.reactivex.Observable
import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.ComBaseInfoBean
import cn.com.elromex.base.bean.CompactBasicInfoBean
import cn.com.elromex.base.bean.CompactInfoBean
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.common.rx.RxSchedulers

/**
 * Describe:合同信息
 */
class CompactInfoModel(service: IyinApiService) : BaseRepository<IyinApiService>(service) {
    /**
     * Kept so the methods can call the service passed to the constructor.
     */
    private val apiService = service

    fun getBasicCompactInfo(compactId: String): Observable<CompactBasicInfoBean> {
        return apiService.getCompactBasicInfoDetail(compactId)
            .compose(RxSchedulers.ioToMain())
            .compose(dataTransformer())
    }

    /**
     * 添加合同信息
     */
    fun addContractInfo(bean: ComBaseInfoBean): Observable<CompactInfoBean> {
        // Adding goes through getCompactBasicInfo, not through a method named for adding.
        return apiService.getCompactBasicInfo(bean)
            .compose(RxSchedulers.ioToMain())
            .compose(dataTransformer())

    }
}
