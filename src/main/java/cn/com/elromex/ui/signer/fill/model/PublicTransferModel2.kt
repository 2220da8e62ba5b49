package cn.com.elromex.ui.signer.fill.model

import a.a.l
import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.PublicTransferBean
import cn.com.elromex.base.bean.PublicTransferResult
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.lib.rx.scheduler.RxSchedulers

/**
 * Both calls apply RxSchedulers.ioMain before dataTransformer, so unwrapping to PublicTransferBean
 * runs after threading is set; keep this order when adding calls.
 */
class PublicTransferModel2 constructor(service: IyinApiService) : BaseRepository<IyinApiService>(service) {
    private val service = service

    /**
     * 重新提交公转私信息
     */
    fun submitPubTranAgain(): l<PublicTransferBean> {
        return service.submitPubTranAgain()
                .a(RxSchedulers.ioMain())
                .a(dataTransformer<PublicTransferBean>())
    }

    /**
     * 公转私修改/新建
     */
    fun saveTransfer(bean: PublicTransferResult): l<PublicTransferBean> {
        return service.saveTransfer(bean)
                .a(RxSchedulers.ioMain())
                .a(dataTransformer<PublicTransferBean>())
    }


}
