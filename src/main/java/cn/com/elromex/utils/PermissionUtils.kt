/*
 * Tells whether every listed runtime permission is already granted, and stops at the first one
 * that is not.
 */
package cn.com.elromex.utils

import android.content.Context
import android.content.pm.PackageManager
import android.support.v4.content.ContextCompat

object PermissionUtils {
    /**
     * 是否已获得全部权限；只要有一个未授权就返回false
     */
    fun hasPermissions(context: Context, vararg permissions: String): Boolean {
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        // If no permissions are passed, the loop never runs and the result is true.
        return true
    }
}
