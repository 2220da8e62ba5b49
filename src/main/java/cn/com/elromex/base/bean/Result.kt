package cn.com.elromex.base.bean

/**
 * The server's wrapper of every answer: code 0 is success, msg the server's message, data the body.
 */
open class Result<T>(var code: Int, var msg: String, var data: T?) {

    val isSuccess: Boolean
        get() = code == 0
}
