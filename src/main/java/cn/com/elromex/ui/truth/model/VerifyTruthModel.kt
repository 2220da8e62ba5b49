package cn.com.elromex.ui.truth.model

import io.reactivex.Observable

import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.VerifyFileBean
import cn.com.elromex.base.bean.VerifySignFileBean
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.common.rx.RxTransformers

class VerifyTruthModel(service: IyinApiService) : BaseRepository<IyinApiService>(service) {

    private val service: IyinApiService = service


    fun verifyFile(bean:VerifyFileBean): Observable<VerifySignFileBean> {
        // Applies RxTransformers.create() first, then the repository's dataTransformer(), to the
        // verifySignFile response for this bean.
        return service.verifySignFile(bean).compose(RxTransformers.create()).compose(dataTransformer())
    }
}
