/*
 * Holds an API service and supplies Rx transformers that turn a stream of Result into plain data
 * or an error. dataTransformer applies errorTransformer first and then maps each passing Result to
 * its data. errorTransformer returns one shared stateless object cast to the caller's types.
 */
package cn.com.elromex.base.mvp

import cn.com.elromex.base.bean.Result
import cn.com.elromex.base.bean.UserInfo
import com.ljt.common.rx.ApiException
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

abstract class BaseRepository<SERVICE>(private val service: SERVICE){

    fun getService() = service

    /**
     * Example: a Result with isSuccess true and data X emits X; a failed one never reaches map,
     * because the stream has already ended in an error.
     */
    fun <T, RESULT : Result<T>> dataTransformer() = ObservableTransformer<RESULT, T> {
        it.compose(errorTransformer<RESULT>())
            .map { data ->
                data.data
            }
    }


    fun <RESULT : Result<*>> errorTransformer(): ObservableTransformer<RESULT, RESULT> {
        return ErrorTransformer as ObservableTransformer<RESULT, RESULT>
    }

    @Suppress("UNCHECKED_CAST")
    private object ErrorTransformer : ObservableTransformer<Any, Any> {
        override fun apply(upstream: Observable<Any>): ObservableSource<Any> =
            upstream.flatMap { data ->
                val result = data as Result<*>

                if (result.isSuccess) {
                    Observable.just(result as Any)
                } else {
                    var message = result.msg
                    // For code 2003 with UserInfo data, msg is replaced only when
                    // passwordErrorTimes is above 2. With 3 errors the message is built from
                    // allowPasswordErrorTimes and freezetime; with 2 or fewer, msg is kept.
                    if (result.code == 2003) {
                        if (result.data is UserInfo) {
                            val info = result.data as UserInfo
                            if (info.passwordErrorTimes > 2) {
                                message = "登录剩余" + info.allowPasswordErrorTimes + "次机会，账户将会冻结" + info.freezetime + "小时！"
                            }
                        }
                    } else if (result.code == 2002) {
                        // Code 2002 with UserInfo data always replaces msg with text built from
                        // passwordErrorTimes and freezetime; any other code keeps msg.
                        if (result.data is UserInfo) {
                            val info = result.data as UserInfo
                            message = "密码错误超过" + info.passwordErrorTimes + "次，账户已冻结，请" + info.freezetime + "小时后再试！"
                        }
                    }
                    // Downstream therefore receives ApiException with this message instead of a
                    // failed Result.
                    Observable.error<Any>(ApiException(message))
                }
            }
    }
}
