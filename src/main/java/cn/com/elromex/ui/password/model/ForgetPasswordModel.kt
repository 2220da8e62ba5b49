/*
 * Wraps the service's checkSmsCode call, composing RxUtils.io_main and then the inherited
 * dataTransformer, so callers get an Observable of Boolean. It holds no state beyond the service.
 */
package cn.com.elromex.ui.password.model

import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.CheckCodeBean
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.common.rx.RxUtils
import io.reactivex.Observable

class ForgetPasswordModel(private val service: IyinApiService) : BaseRepository<IyinApiService>(service) {

    fun checkCode(code: CheckCodeBean): Observable<Boolean> {
        return service.checkSmsCode(code)
                .compose(RxUtils.io_main())
                .compose(dataTransformer())
    }
}
