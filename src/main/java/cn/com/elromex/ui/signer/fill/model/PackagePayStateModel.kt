/*
 * Looks up a package order's pay status by order number and emits the PackagePayState without its
 * Result wrapper.
 */
package cn.com.elromex.ui.signer.fill.model

import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.PackagePayState
import cn.com.elromex.base.bean.Result
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.common.rx.RxSchedulers
import io.reactivex.Observable

class PackagePayStateModel(private val service: IyinApiService) : BaseRepository<IyinApiService>(service) {

    /**
     * 获取套餐支付状态
     */
    fun getPackagePayState(orderNo : String) : Observable<PackagePayState> {
        // The Observable's element type is non-null, while PackagePayView.showPayState also
        // accepts null.
        return service.getPackagePayStatus(orderNo)
                .compose(RxSchedulers.onMainTreadObservable())
                .compose(dataTransformer<PackagePayState, Result<PackagePayState>>())
    }
}
