/*
 * Repository for binding a WeChat account. It passes the service call through
 * RxSchedulers.background() and then through BaseRepository's dataTransformer(), and returns an
 * Observable of String for a presenter to subscribe to.
 */
package cn.com.elromex.ui.account.model

import io.reactivex.Observable

import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.BindWXBean
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.common.rx.RxSchedulers

class BindWXModel(private val service: IyinApiService):BaseRepository<IyinApiService>(service){

    fun bindWX(bean: BindWXBean):Observable<String>{
        return service.bindWeChatAccount(bean)
                .compose(RxSchedulers.background())
                .compose(dataTransformer())
    }
}
