/*
 * Pages cloud signatures and deletes one by id. The list call picks one of two service endpoints
 * by account type, and every result is returned as an Observable after the scheduler and data
 * transformers.
 */
package cn.com.elromex.ui.seal.model

import io.reactivex.Observable
import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.SignBean
import cn.com.elromex.base.mvp.BaseRepository
import cn.com.elromex.prefs.UserPrefs
import com.ljt.common.rx.RxTransformers

/**
 * Loads and deletes cloud signatures.
 */
class SignInnerModel(private val service: IyinApiService) : BaseRepository<IyinApiService>(service) {

    /**
     * The account flag is read on each call, and the personal branch ignores status entirely.
     */
    fun loadSignList(
        status: String,
        pageSize: String,
        pageNum: String,
        esealPictureTypeEnum: String,
    ): Observable<SignBean> {
        // Company accounts filter by status; personal accounts use their own list.
        return if (UserPrefs.isCompany) {
            service.getSignatureList(status, pageSize, pageNum, esealPictureTypeEnum)
                .compose(RxTransformers.applySchedulers())
                .compose(dataTransformer())
        } else {
            service.findSealPageByPerson(pageSize, pageNum, esealPictureTypeEnum)
                .compose(RxTransformers.applySchedulers())
                .compose(dataTransformer())
        }
    }

    /**
     * Deletion goes through the service's deleteSeal endpoint, keyed by the picture id.
     */
    fun deleteSign(pictrueId: String): Observable<Boolean> {
        return service.deleteSeal(pictrueId)
            .compose(RxTransformers.applySchedulers())
            .compose(dataTransformer())
    }
}
