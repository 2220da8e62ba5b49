package cn.com.elromex.ui.my.model

import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.RenewOrderListBean
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.common.rx.RxSchedulers
import io.reactivex.Observable

class RenewOrderModel constructor(service: IyinApiService): BaseRepository<IyinApiService>(service) {
    private val apiService = service

    /**
     * Returns one page of the renewal list as RenewOrderListBean after the shared scheduler
     * transformer and the inherited dataTransformer(); the page arguments are forwarded as strings
     * without any checks.
     */
    fun getRenewList(pageNum: String, pageSize: String): Observable<RenewOrderListBean> {
        return apiService.getRenewSealList(pageNum, pageSize)
            .compose(RxSchedulers.applySchedulers())
            .compose(dataTransformer())
    }
}
