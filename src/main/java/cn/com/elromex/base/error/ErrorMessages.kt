/*
 * Maps any Throwable to one display string by testing its type in a single ordered when
 * expression. Most branches reuse the exception's own text. Network failures and unmatched types
 * fall back to string resources.
 */
package cn.com.elromex.base.error

import android.content.Context
import cn.com.elromex.R
import com.google.gson.JsonSyntaxException
import com.ljt.common.rx.ApiException
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException
import org.json.JSONException

object ErrorMessages {

    /**
     * Create a user-facing string representation of any Throwable
     */
    fun toUserMessage(context: Context, throwable: Throwable): String {
        // Branch order matters: SocketTimeoutException is an IOException, so it must stay above
        // the IOException branch to get the timeout text.
        return when (throwable) {
            is ApiException -> "${throwable.getExceptionString()}"
            is HttpException -> if ((throwable.message()).isNullOrEmpty()) {
                throwable.localizedMessage
            } else {
                throwable.message()
            }
            is ClassCastException -> {
                throwable.localizedMessage
            }
            is SocketTimeoutException -> {
                context.getString(R.string.hint_network_time_out)
            }
            is IOException -> {
                context.getString(R.string.hint_network_exception)
            }
            is JsonSyntaxException ->{
                "${throwable.message}"
            }
            is JSONException -> {
                val message = throwable.message
                // org.json gives this exact text when the body starts with an HTML doctype instead
                // of JSON. That case gets its own fixed message.
                if ("Value <!DOCTYPE of type java.lang.String cannot be converted to JSONObject" == message) {
                    "请求服务器连接失败，请检查网络连接！"
                } else {
                    context.getString(R.string.hint_network_exception)
                }
            }
            is IllegalArgumentException -> {
                throwable.localizedMessage
            }

            is IllegalArgumentException -> {
                throwable.localizedMessage
            }

            is NullPointerException -> {
                "查询数据为空！"

            }else -> {
                context.getString(R.string.hint_network_exception)
            }
        }
    }
}
