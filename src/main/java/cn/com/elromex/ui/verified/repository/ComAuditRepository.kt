/*
 * Submits the enterprise pre-audit materials, four file names with four multipart parts, through
 * one service call, and emits a Boolean after RxSchedulers.ioMain() and dataTransformer().
 */
package cn.com.elromex.ui.verified.repository

import io.reactivex.Observable
import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.common.rx.RxSchedulers
import okhttp3.MultipartBody

class ComAuditRepository(private val service: IyinApiService) : BaseRepository<IyinApiService>(service) {

    /**
     * 上传实名预审核
     */
    fun saveComAuditInfo(accountPhone: String, userType: String, fileName: String, fileName1: String, fileName2: String,
                         fileName3: String, file1: MultipartBody.Part, file2: MultipartBody.Part,
                         file3: MultipartBody.Part, file4: MultipartBody.Part): Observable<Boolean> {
        // The arguments are passed in exactly the order received. Note that the names run fileName
        // to fileName3 while the parts run file1 to file4.
        return service
                .saveEnterpriseRealNameAudit(accountPhone, userType, fileName, fileName1, fileName2, fileName3, file1, file2, file3, file4)
                .compose(RxSchedulers.ioMain())
                .compose(dataTransformer())
    }
}
