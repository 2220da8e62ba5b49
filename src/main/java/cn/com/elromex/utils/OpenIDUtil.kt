package cn.com.elromex.utils

/**
 * The WeChat openId waiting to be bound: set when a WeChat login finds no bound account, bound
 * to the account that logs in or registers next, then cleared.
 */
object OpenIDUtil {
    var openID: String = ""
}
