/*
 * Fetches a Ukey order's status as a String through getUkeyOrderStatus. It uses the same
 * RxSchedulers.io_main() and dataTransformer() chain as UkeyAuthModel.
 */
package cn.com.elromex.ui.activation.model

import io.reactivex.Observable
import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.common.rx.RxSchedulers

class UkeyStateModel(private val service: IyinApiService) : BaseRepository<IyinApiService>(service) {

    /**
     * The order number is sent to getUkeyOrderStatus; UkeyStatePresenter.checkState is the caller.
     */
    fun getActivationStatus(userKeyOrderNo: String): Observable<String> {
        return service.getUkeyOrderStatus(userKeyOrderNo).compose(RxSchedulers.io_main()).compose(dataTransformer())
    }
}
