/*
 * Pages cloud seals and deletes one by id, handing each service call back as an Observable after
 * the scheduler transformer and then the repository's data transformer.
 */
package cn.com.elromex.ui.seal.model

import io.reactivex.Observable
import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.SignBean
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.common.rx.RxTransformers

/**
 * Loads and deletes cloud seals.
 */
class SealInnerModel(private val service: IyinApiService) : BaseRepository<IyinApiService>(service) {

    /**
     * Arguments pass through unchanged, and the presenters pick the picture-type value, so one
     * model serves differently filtered seal lists.
     */
    fun loadSealList(
        pageSize: String,
        pageNum: String,
        esealPictureTypeEnum: String,
    ): Observable<SignBean> {
        return service.getAuthSealList(pageSize, pageNum, esealPictureTypeEnum)
            .compose(RxTransformers.applySchedulers())
            .compose(dataTransformer())
    }

    fun deleteSeal(sealId: String): Observable<Boolean> {
        return service.deleteCloudSealInfo(sealId)
            .compose(RxTransformers.applySchedulers())
            .compose(dataTransformer())
    }
}
