/*
 * Requests one page of sign packages and emits the PackageListBean unwrapped from its Result.
 */
package cn.com.elromex.ui.signer.fill.model

import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.PackageListBean
import cn.com.elromex.base.bean.Result
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.common.rx.RxSchedulers
import io.reactivex.Observable

class PackageListModel(private val service: IyinApiService) : BaseRepository<IyinApiService>(service) {

    /**
     * 获取签名服务套餐列表
     */
    fun getSignPackages(page : Int, pageSize : Int) : Observable<PackageListBean> {
        // page and pageSize are forwarded unchecked, so zero or negative values reach the server
        // as given.
        return service.getSignPackagePage(page, pageSize)
                .compose(RxSchedulers.onMainTreadObservable())
                .compose(dataTransformer<PackageListBean, Result<PackageListBean>>())
    }
}
