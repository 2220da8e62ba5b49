/*
 * Wraps two public-transfer API calls, resubmit and save, so each returns an Observable of the
 * unwrapped PublicTransferBean. Both calls compose RxSchedulers.ioMain first and dataTransformer
 * second, turning the service's Result-wrapped response into its payload.
 */
package cn.com.elromex.ui.signer.fill.model

import io.reactivex.Observable
import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.PublicTransferBean
import cn.com.elromex.base.bean.PublicTransferResult
import cn.com.elromex.base.bean.Result
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.common.rx.RxSchedulers

class PublicTransferModel2 constructor(service: IyinApiService) : BaseRepository<IyinApiService>(service) {
    /**
     * Kept as a private field so the methods can call the service directly, alongside the copy
     * passed to BaseRepository.
     */
    private val service = service

    /**
     * 重新提交公转私信息
     */
    fun submitPubTranAgain(): Observable<PublicTransferBean> {
        return service.submitPublicTransferAgain()
                .compose(RxSchedulers.ioMain())
                .compose(dataTransformer<PublicTransferBean, Result<PublicTransferBean>>())
    }

    /**
     * 公转私修改/新建
     */
    fun saveTransfer(bean: PublicTransferResult): Observable<PublicTransferBean> {
        return service.savePublicTransfer(bean)
                .compose(RxSchedulers.ioMain())
                .compose(dataTransformer<PublicTransferBean, Result<PublicTransferBean>>())
    }


}
