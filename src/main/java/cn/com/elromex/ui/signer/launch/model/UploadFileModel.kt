/*
 * Sends multipart file parts to the API service's compact-file upload and returns an Observable of
 * the resulting FileBean list, composed with RxSchedulers.ioToMain and the repository's
 * dataTransformer.
 */
package cn.com.elromex.ui.signer.launch.model

import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.FileBean
import cn.com.elromex.base.mvp.BaseRepository
import com.ljt.common.rx.RxSchedulers
import io.reactivex.Observable
import okhttp3.MultipartBody

class UploadFileModel(private val service: IyinApiService) : BaseRepository<IyinApiService>(service) {

    fun uploadFiles(files: List<MultipartBody.Part>): Observable<List<FileBean>> {
        return service.uploadCompactFiles(files)
                .compose(RxSchedulers.ioToMain())
                .compose(dataTransformer())
    }
}
