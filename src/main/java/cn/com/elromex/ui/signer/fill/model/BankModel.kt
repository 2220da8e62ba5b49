/*
 * Fetches banks matching a BankConfigBean through the API service and hands back the list with its
 * Result wrapper removed by the BaseRepository transformer.
 */
package cn.com.elromex.ui.signer.fill.model

import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.BankBean
import cn.com.elromex.base.bean.BankConfigBean
import cn.com.elromex.base.bean.Result
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.common.rx.RxSchedulers
import io.reactivex.Observable

class BankModel(private val service: IyinApiService) : BaseRepository<IyinApiService>(service) {

    /**
     * 获取银行列表信息
     */
    fun getBanksByConfig(bean: BankConfigBean) : Observable<List<BankBean>> {
        // One request carries the whole config bean, and no paging values are passed, unlike the
        // package and region lookups.
        return service.getBanksByName(bean)
                .compose(RxSchedulers.onMainTreadObservable())
                .compose(dataTransformer<List<BankBean>, Result<List<BankBean>>>())
    }
}
