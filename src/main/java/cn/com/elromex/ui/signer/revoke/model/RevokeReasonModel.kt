package cn.com.elromex.ui.signer.revoke.model

import a.a.l
import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.a.a.a.b_2.a_4

/**
 * Fetches a record's revocation reason by id, wrapped the same way as RevokeModel.
 */
class RevokeReasonModel(private val service: IyinApiService) : BaseRepository<IyinApiService>(service) {
    fun fetchReason(id: String): l<String> {
        return service.getRevocationReason(id).a(a_4.a()).a(dataTransformer())
    }
}
