package cn.com.elromex.common

import cn.com.elromex.R

/**
 * The icons of PasswdToast's success and failure toasts.
 */
object IconResources {
    val successIcon = R.drawable.ic_toast_success
    val failureIcon = R.drawable.ic_toast_failure
}
