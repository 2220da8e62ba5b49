package cn.com.elromex.utils

import cn.com.elromex.base.bean.FingerBean
import cn.com.elromex.common.AppConfig
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InvalidClassException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.ObjectStreamClass

/**
 * The fingerprint settings of the one account bound on this device (device id, login and sign
 * switches), kept as a serialized FingerBean in the app's folder on external storage, so callers
 * need the storage permissions. Other apps can write there too, so reading resolves no class but
 * FingerBean.
 */
object FingerStore {

    private val file: File
        get() = File(AppConfig.appDir, "finger.dat")

    /**
     * 读取保存的指纹设置；没有保存过或读取失败时返回null
     */
    fun load(): FingerBean? {
        val f = file
        if (!f.exists()) return null
        return try {
            FileInputStream(f).use {
                object : ObjectInputStream(it) {
                    override fun resolveClass(desc: ObjectStreamClass): Class<*> =
                            if (desc.name == FingerBean::class.java.name) super.resolveClass(desc)
                            else throw InvalidClassException(desc.name, "not a FingerBean")
                }.readObject() as? FingerBean
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 保存指纹设置，替换之前保存的；写入成功返回true
     */
    fun save(bean: FingerBean): Boolean {
        val f = file
        return try {
            val dir = f.parentFile
            if (dir != null && !dir.exists()) {
                dir.mkdirs()
            }
            ObjectOutputStream(FileOutputStream(f)).use { it.writeObject(bean) }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
