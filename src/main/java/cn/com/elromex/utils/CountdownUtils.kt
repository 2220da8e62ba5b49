package cn.com.elromex.utils

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

object CountdownUtils {
    /**
     * 倒计时：立即发出 seconds，之后每秒减一，发出 1 后结束，共 seconds 个值，在主线程回调。
     * For example countdown(3) emits 3, 2, 1 and then completes.
     */
    fun countdown(seconds: Int): Flowable<Int> {
        return Flowable.interval(0, 1, TimeUnit.SECONDS)
                .take(seconds.toLong())
                .map { seconds - it.toInt() }
                .observeOn(AndroidSchedulers.mainThread())
    }
}
