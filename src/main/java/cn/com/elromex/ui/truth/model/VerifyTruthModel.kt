package cn.com.elromex.ui.truth.model

import a.a.l

import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.VerifyFileBean
import cn.com.elromex.base.bean.VerifySignFileBean
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.library.rx.transformer.RxTransformers

class VerifyTruthModel(service: IyinApiService) : BaseRepository<IyinApiService>(service) {

    private val service: IyinApiService = service


    fun verifyFile(bean:VerifyFileBean): l<VerifySignFileBean> {
        // Applies RxTransformers.create() first, then the repository's dataTransformer(), to the
        // uploadFileVerify response for this bean.
        return service.uploadFileVerify(bean).a(RxTransformers.create()).a(dataTransformer())
    }
}
