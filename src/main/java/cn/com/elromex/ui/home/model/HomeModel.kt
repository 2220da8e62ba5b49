package cn.com.elromex.ui.home.model

import a.a.l
import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.StatusNumBean
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.core.net.rx.RxSchedulers

class HomeModel(private val service: IyinApiService): BaseRepository<IyinApiService>(service) {

    /*合同状态统计*/
    fun fetchContractStatusNums(): l<List<StatusNumBean>> {
        // ioToMain() is applied before dataTransformer(). Every request in these models uses the
        // same order.
        return service.contractNum
                .a(RxSchedulers.ioToMain())
                .a(dataTransformer())
    }


    /*获取消息红点*/
    fun fetchUnreadFlag(): l<Boolean> {
        return getService().notReadRedFlag
                .a(RxSchedulers.ioToMain())
                .a(dataTransformer())
    }


}
