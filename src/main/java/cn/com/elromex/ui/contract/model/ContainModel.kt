package cn.com.elromex.ui.contract.model

import io.reactivex.Observable
import cn.com.elromex.base.ApiService
import cn.com.elromex.base.bean.ContractBean
import cn.com.elromex.base.mvp.BaseRepository
import cn.com.elromex.prefs.UserPrefs
import com.ljt.common.rx.utils.RxUtils

class ContainModel (private val service: ApiService) : BaseRepository<ApiService>(service){

    fun getContractList(blockStatusType: String, pageSize: String, pageNum: String, key: String): Observable<ContractBean> {
        // The user id is read from UserPrefs on every call rather than passed in; paging values
        // stay strings.
        return service.getCompactPageInfo(blockStatusType,pageSize,pageNum,key, UserPrefs.getUserId()).
                compose(RxUtils.io2mainRxV2()).compose(dataTransformer())
    }
}
