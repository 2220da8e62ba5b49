package cn.com.elromex.utils

import cn.com.elromex.common.AppConfig
import cn.com.elromex.common.ServerUrls
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Where the app keeps the pictures it makes, and the public address of a file the server stores.
 */
object FilePathUtils {

    /**
     * 拍照图片的文件名，例如 IMG_20240101_120000_123.jpg
     */
    fun createImageFileName(): String {
        return "IMG_" + timestamp() + ".jpg"
    }

    /**
     * 拍照图片的完整路径：相册目录（AppConfig.dcimDir）下的 fileName
     */
    fun getAppFilePath(fileName: String): String {
        return AppConfig.dcimDir + File.separator + fileName
    }

    /**
     * 手写签名图片的文件名，例如 SIGN_20240101_120000_123.png
     */
    fun createSignFileName(): String {
        return "SIGN_" + timestamp() + ".png"
    }

    /**
     * 手写签名图片的完整路径：应用目录下的 sign 文件夹
     */
    fun getSignFilePath(fileName: String): String {
        return AppConfig.appDir + File.separator + "sign" + File.separator + fileName
    }

    /**
     * 服务器文件的访问地址。The server returns a stored file as a path relative to the API base
     * URL ("seal/abc.png" or "/seal/abc.png"), which is joined to ServerUrls.apiBaseUrl. A full
     * URL, a content or file URI and a path of a file on this device are returned as they are.
     */
    fun toPublicUrl(path: String?): String {
        if (path.isNullOrEmpty()) return ""
        if (path.startsWith("http://") || path.startsWith("https://")
                || path.startsWith("content://") || path.startsWith("file://")) {
            return path
        }
        if (File(path).exists()) return path
        return ServerUrls.apiBaseUrl + path.trimStart('/')
    }

    private fun timestamp(): String {
        return SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.CHINA).format(Date())
    }
}
