/*
 * Sends transfer data to two endpoints: one checks a credit code and name from a PublicTransfer,
 * the other saves a PublicTransferResult; both emit a PublicTransferBean with the Result wrapper
 * removed.
 */
package cn.com.elromex.ui.signer.fill.model

import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.PublicTransfer
import cn.com.elromex.base.bean.PublicTransferBean
import cn.com.elromex.base.bean.PublicTransferResult
import cn.com.elromex.base.bean.Result
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.common.rx.RxSchedulers
import io.reactivex.Observable

class PublicTransferModel(private val service: IyinApiService) : BaseRepository<IyinApiService>(service) {

    /**
     * 验证税务信息
     * @param bean 参与方信息
     */
    fun checkCreditCode(bean: PublicTransfer) : Observable<PublicTransferBean> {
        // Emits the type that TransferView.onCheckCreditCodeResult takes.
        return service.checkCreditCodeAndName(bean)
                .compose(RxSchedulers.onMainTreadObservable())
                .compose(dataTransformer<PublicTransferBean, Result<PublicTransferBean>>())
    }

    /**
     * 保存转账信息
     */
    fun saveTransfer(bean: PublicTransferResult) : Observable<PublicTransferBean> {
        // Same endpoint and chain as RegionTransferModel.saveTransfer; the result is the type
        // onSaveTransferResult takes.
        return service.savePublicTransfer(bean)
                .compose(RxSchedulers.onMainTreadObservable())
                .compose(dataTransformer<PublicTransferBean, Result<PublicTransferBean>>())
    }
}
