/*
 * Groups the current password with a new one and its confirmation.
 */
package cn.com.elromex.base.bean

class ModifyBean(
    var currentPassword: String,
    var newPassword: String,
    var confirmPassword: String
)
