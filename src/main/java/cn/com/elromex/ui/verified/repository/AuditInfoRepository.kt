package cn.com.elromex.ui.verified.repository

import io.reactivex.Observable
import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.common.rx.RxSchedulers
import okhttp3.MultipartBody

/**
 * Submits the personal pre-audit data with two file parts.
 */
class AuditInfoRepository(private val service: IyinApiService) : BaseRepository<IyinApiService>(service) {

    /**
     * 上传实名预审核
     */
    fun saveAuditInfo(accountPhone: String, userType: String, fileName: String, fileName2: String, file: MultipartBody.Part, file2: MultipartBody.Part): Observable<Boolean> {
        // Arguments are positional: file pairs with fileName and file2 with fileName2. Reordering
        // them changes what is sent.
        return service
                .savePersonalRealNameAudit(accountPhone, userType, fileName, fileName2, file, file2)
                .compose(RxSchedulers.ioMain())
                .compose(dataTransformer())
    }
}
