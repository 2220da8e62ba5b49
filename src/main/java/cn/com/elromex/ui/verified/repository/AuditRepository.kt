/*
 * Wraps two IyinApiService audit calls as Observables, each with RxSchedulers.ioMain() composed.
 * Only getManualResult also composes dataTransformer() and emits a bare RealNameAuditResult.
 */
package cn.com.elromex.ui.verified.repository

import io.reactivex.Observable
import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.PublicTransferResult
import cn.com.elromex.base.bean.RealNameAuditResult
import cn.com.elromex.base.bean.Result
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.common.rx.RxSchedulers

class AuditRepository(private val service: IyinApiService) : BaseRepository<IyinApiService>(service) {

    /**
     * 获取实名认证信息
     */
    fun getManualResult(): Observable<RealNameAuditResult> {
        return service
                .getRealNameAuditInfo()
                .compose(RxSchedulers.ioMain())
                .compose(dataTransformer())
    }

    /**
     * 获取对公转账信息
     */
    fun getPublicTransfer(): Observable<Result<PublicTransferResult>> {
        // The Result wrapper reaches the caller as the service emits it, and the caller must
        // handle its contents.
        return service
                .getPublicTransfer()
                .compose(RxSchedulers.ioMain())
    }
}
