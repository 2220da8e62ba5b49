package cn.com.elromex.ui.home.model

import io.reactivex.Observable
import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.StatusNumBean
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.common.rx.RxSchedulers

class HomeModel(private val service: IyinApiService): BaseRepository<IyinApiService>(service) {

    /*合同状态统计*/
    fun fetchContractStatusNums(): Observable<List<StatusNumBean>> {
        // ioToMain() is applied before dataTransformer(). Every request in these models uses the
        // same order.
        return service.getCompactStatusList()
                .compose(RxSchedulers.ioToMain())
                .compose(dataTransformer())
    }


    /*获取消息红点*/
    fun fetchUnreadFlag(): Observable<Boolean> {
        return getService().getNotReadRedFlag()
                .compose(RxSchedulers.ioToMain())
                .compose(dataTransformer())
    }


}
