/*
 * Wraps the service's resetPassword call, composing RxUtils.io_main and then the inherited
 * dataTransformer, so callers get an Observable of Boolean. It holds no state beyond the service.
 */
package cn.com.elromex.ui.password.model

import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.ResetBean
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.common.rx.RxUtils
import io.reactivex.Observable

class ResetPasswordModel(private val service: IyinApiService) : BaseRepository<IyinApiService>(service) {

    fun resetPassword(reset: ResetBean): Observable<Boolean> {
        return service.resetPassword(reset)
                .compose(RxUtils.io_main())
                .compose(dataTransformer())
    }
}
