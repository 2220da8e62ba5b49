/*
 * Fetches one page of package orders as a PackageOrderListBean, passing paging, package id and
 * time range to IyinApiService and composing ioMain() then dataTransformer().
 */
package cn.com.elromex.ui.my.model

import io.reactivex.Observable
import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.PackageOrderListBean
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.common.rx.RxSchedulers

/**
 * desc: 套餐订单记录
 */
class PackageOrderModel(private val iyinService: IyinApiService): BaseRepository<IyinApiService>(iyinService) {

    /**
     * All five filters are Strings and are forwarded in the same order with no parsing or
     * validation, so callers must format page numbers and dates themselves.
     */
    fun getPackageList(pageSize: String, pageNum: String, signPackageId: String, createTimeBegin: String, createTimeEnd: String): Observable<PackageOrderListBean> {
        return iyinService.getPackageOrderPage(pageSize, pageNum, signPackageId, createTimeBegin, createTimeEnd)
                .compose(RxSchedulers.ioMain())
                .compose(dataTransformer())
    }

}
