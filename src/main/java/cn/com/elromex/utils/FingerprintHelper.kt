/*
 * Checks whether fingerprint authentication can be used on this device through
 * MainApplication.INSTANCE. getFingerprintStatusMessage and isFingerprintAvailable run the same
 * checks in the same order: API level M or higher, fingerprint hardware, a secure keyguard,
 * enrolled fingerprints. The first returns a user-facing message for the first check that fails
 * and an empty string when all pass; the second returns the same outcome as a Boolean.
 * isFingerprintHardwareDetected stops after the hardware check.
 */
package cn.com.elromex.utils

import android.app.KeyguardManager
import android.os.Build
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat
import cn.com.elromex.app.MainApplication

class FingerprintHelper {

    fun getFingerprintStatusMessage(): String {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return "您的系统版本过低，暂不支持指纹功能！"
        }
        val keyguardManager = MainApplication.INSTANCE.getSystemService(KeyguardManager::class.java)
        val fingerprintManager = FingerprintManagerCompat.from(MainApplication.INSTANCE)

        if (!fingerprintManager.isHardwareDetected) {
            return "您的手机不支持指纹功能！"
        }
        // A keyguard that is not secure and a device with no enrolled fingerprints get the same
        // message.
        if (!keyguardManager!!.isKeyguardSecure) {
            return "请先为本机添加指纹信息！"
        }
        if (!fingerprintManager.hasEnrolledFingerprints()) {
            return "请先为本机添加指纹信息！"
        }
        return ""
    }

    fun isFingerprintAvailable(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false
        }
        val keyguardManager = MainApplication.INSTANCE.getSystemService(KeyguardManager::class.java)
        val fingerprintManager = FingerprintManagerCompat.from(MainApplication.INSTANCE)

        if (!fingerprintManager.isHardwareDetected) {
            return false
        }
        if (!keyguardManager!!.isKeyguardSecure) {
            return false
        }
        if (!fingerprintManager.hasEnrolledFingerprints()) {
            return false
        }
        return true
    }

    fun isFingerprintHardwareDetected(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false
        }
        val fingerprintManager = FingerprintManagerCompat.from(MainApplication.INSTANCE)

        if (!fingerprintManager.isHardwareDetected) {
            return false
        }
        return true
    }
}
