package cn.com.elromex.ui.signpw.model

import a.a.l

import cn.com.elromex.base.IyinApiService
import cn.com.elromex.base.bean.SignPWBean
import cn.com.elromex.base.mvp.BaseRepository

import com.ljt.common.rx.scheduler.RxSchedulers

class SignPWModel(private val service: IyinApiService) : BaseRepository<IyinApiService>(service) {

    /**
     * 设置签章密码
     */
    fun setSignPassword(bean: SignPWBean): l<Boolean> {
        // Applies RxSchedulers.io() and the repository's dataTransformer(), so callers receive
        // only a Boolean.
        return service.setSignPassword(bean)
                .a(RxSchedulers.io())
                .a(dataTransformer())
    }
}
