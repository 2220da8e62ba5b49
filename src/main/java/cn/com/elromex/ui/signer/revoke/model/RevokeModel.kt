package cn.com.elromex.ui.signer.revoke.model

import a.a.l
import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.ReasonBean
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.a.a.a.b_2.a_4

/**
 * Returns the revokeCompactStatus call for a reason, with both wrappers applied; dataTransformer
 * comes from BaseRepository.
 */
class RevokeModel(private val service: IyinApiService) : BaseRepository<IyinApiService>(service) {
    fun submitRevocation(bean: ReasonBean): l<String> {
        return service.revokeCompactStatus(bean).a(a_4.a()).a(dataTransformer())
    }
}
