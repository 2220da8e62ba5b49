package cn.com.elromex.utils

import cn.com.elromex.prefs.UserPrefs

object UserIdUtils {
    /**
     * 当前身份的id：个人身份为个人id，企业身份为企业id（UserInfo.currentPersonalIdOrEnterpriseId），
     * the id signatories are matched by. Empty when no user is logged in.
     */
    fun getCurrentUserId(): String {
        return UserPrefs.userInfo?.currentPersonalIdOrEnterpriseId ?: ""
    }
}
