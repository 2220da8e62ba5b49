package cn.com.elromex.common

import cn.com.elromex.R
import cn.com.elromex.app.MainApplication

/**
 * The server's addresses. The API base URL is a setting: R.string.api_base_url (this machine), or
 * the system property "api.base.url" where a run or a test sets one; the file, package and page
 * addresses derive from it.
 */
object ServerUrls {

    val apiBaseUrl: String
        get() = System.getProperty("api.base.url") ?: MainApplication.INSTANCE.getString(R.string.api_base_url)

    /** A document page's image: append the file code, then "&pageNo=" and "&token=". */
    val fileUrl: String
        get() = apiBaseUrl + "mobile/compact/file/page?fileCode="

    /** A contract's signed files as one ZIP, asked for by POSTing its compactId. */
    val packageDownloadUrl: String
        get() = apiBaseUrl + "mobile/compact/package/download"

    /** The server's web pages (evidence, order detail, invitation). */
    val h5Url: String
        get() = apiBaseUrl + "h5/"
}
