package cn.com.elromex.common

/**
 * The states of a VerifyStatusView: nothing picked yet, uploading, uploaded, failed.
 */
enum class VerifyStatus {
    DEFAULT, UPLOADING, SUCCESS, FAILURE
}
