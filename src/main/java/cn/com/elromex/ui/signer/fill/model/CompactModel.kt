/*
 * Wraps two API calls, one sending a ComBaseInfoBean and one fetching by compact id; each goes
 * through the scheduler transformer and then dataTransformer, so subscribers get the bare bean.
 */
package cn.com.elromex.ui.signer.fill.model

import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.ComBaseInfoBean
import cn.com.elromex.base.bean.CompactBasicInfoBean
import cn.com.elromex.base.bean.CompactInfoBean
import cn.com.elromex.base.bean.Result
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.common.rx.RxSchedulers
import io.reactivex.Observable

class CompactModel(private val service: IyinApiService) : BaseRepository<IyinApiService>(service) {

    /**
     * 添加合同信息
     */
    fun addContractInfo(bean : ComBaseInfoBean) : Observable<CompactInfoBean>{
        // Sends the bean via getCompactBasicInfo and emits a CompactInfoBean, the type
        // CompactView.onSubmitInfoSuccess takes.
        return service.getCompactBasicInfo(bean)
                .compose(RxSchedulers.onMainTreadObservable())
                .compose(dataTransformer<CompactInfoBean, Result<CompactInfoBean>>())
    }

    fun getBasicCompactInfo(compactId : String) : Observable<CompactBasicInfoBean> {
        // Emits the CompactBasicInfoBean that CompactView.showBasicInfo takes; compactId is
        // forwarded unchanged.
        return service.getCompactBasicInfoDetail(compactId)
                .compose(RxSchedulers.onMainTreadObservable())
                .compose(dataTransformer<CompactBasicInfoBean, Result<CompactBasicInfoBean>>())
    }
}
