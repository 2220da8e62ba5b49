/*
 * Fetches one page of contracts for the current user from IyinApiService. The request is composed
 * first with RxUtils.io2mainRxV2 and then with dataTransformer from BaseRepository, giving an
 * Observable of ContractBean.
 */
package cn.com.elromex.ui.contract.model

import io.reactivex.Observable
import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.ContractBean
import cn.com.elromex.base.mvp.BaseRepository
import cn.com.elromex.prefs.UserPrefs
import com.ljt.common.rx.RxUtils

class ContainModel (private val service: IyinApiService) : BaseRepository<IyinApiService>(service){

    /**
     * The four arguments are passed to the service unchanged as strings. UserPrefs.userId is read
     * on each call and sent as the last argument.
     */
    fun getContractList(blockStatusType: String, pageSize: String, pageNum: String, key: String): Observable<ContractBean> {
        return service.getCompactPageInfo(blockStatusType,pageSize,pageNum,key, UserPrefs.userId).
                compose(RxUtils.io2mainRxV2()).compose(dataTransformer())
    }
}
