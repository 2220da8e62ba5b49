/*
 * Persists login state, first-run flags and cached user profiles in one private SharedPreferences
 * file. Each entry is a property whose getter reads with a fixed default and whose setter goes
 * through put. Profile objects are stored as Gson JSON strings and read back as null when missing
 * or unparseable. Every write commits synchronously, so each setter blocks its caller until the
 * file is written.
 */
package cn.com.elromex.prefs

import android.annotation.SuppressLint
import android.content.Context
import cn.com.elromex.app.MainApplication
import cn.com.elromex.base.bean.UserEnterpriseBean
import cn.com.elromex.base.bean.UserInfo
import cn.com.elromex.base.bean.UserPersonBean
import com.google.gson.Gson

@SuppressLint("CommitPrefEdits")
object UserPrefs {
    /**
     * Opened when the object is first touched, so MainApplication.INSTANCE must already be set by
     * then; every property shares this one file.
     */
    private val preferences =
        MainApplication.INSTANCE.getSharedPreferences("FREEDOM", Context.MODE_PRIVATE)

    /**
     * First-run flags default to true until a setter stores false, so a fresh install reads as a
     * first visit for each flag.
     */
    var firstStart: Boolean
        get() = preferences.getBoolean("FIRST_START", true)
        set(value) {
            put("FIRST_START", value)
        }

    var agreeAgreement: Boolean
        get() = preferences.getBoolean("AGREE_AGREEMENT", false)
        set(value) {
            put("AGREE_AGREEMENT", value)
        }

    var firstHome: Boolean
        get() = preferences.getBoolean("FIRST_HOME", true)
        set(value) {
            put("FIRST_HOME", value)
        }

    var firstSign: Boolean
        get() = preferences.getBoolean("FIRST_SIGN", true)
        set(value) {
            put("FIRST_SIGN", value)
        }

    var firstList: Boolean
        get() = preferences.getBoolean("FIRST_LIST", true)
        set(value) {
            put("FIRST_LIST", value)
        }

    var firstFingerprint: Boolean
        get() = preferences.getBoolean("FIRST_FINGERPRINT", true)
        set(value) {
            put("FIRST_FINGERPRINT", value)
        }

    /**
     * Defaults to false, so a cleared or fresh store reads as logged out.
     */
    var hadLogin: Boolean
        get() = preferences.getBoolean("HAD_LOGIN", false)
        set(value) {
            put("HAD_LOGIN", value)
        }

    var userInfo: UserInfo?
        get() {
            // A missing key yields the empty default, which returns null without calling Gson.
            val userInfoString = preferences.getString("USER_INFO", "").toString()
            if (userInfoString.isEmpty()) return null
            // Any parse failure is swallowed and returned as null, so callers cannot tell corrupt
            // data from missing data.
            return try {
                Gson().fromJson(
                    userInfoString,
                    UserInfo::class.java
                )
            } catch (e: Exception) {
                null
            }
        }
        set(value) {
            // Gson writes null as the text null, and the getter parses that back to null, so
            // assigning null effectively clears the profile.
            val string = Gson().toJson(value)
            put("USER_INFO", string)
        }

    /**
     * Same read and write scheme as userInfo, under its own key.
     */
    var userPersonal: UserPersonBean?
        get() {
            val userInfo = preferences.getString("USER_PERSONAL", "").toString()
            if (userInfo.isEmpty()) return null
            return try {
                Gson().fromJson(
                    userInfo,
                    UserPersonBean::class.java
                )
            } catch (e: Exception) {
                null
            }
        }
        set(value) {
            val string = Gson().toJson(value)
            put("USER_PERSONAL", string)
        }

    var userEnterprise: UserEnterpriseBean?
        get() {
            val userInfo = preferences.getString("USER_ENTERPRISE", "").toString()
            if (userInfo.isEmpty()) return null
            return try {
                Gson().fromJson(
                    userInfo,
                    UserEnterpriseBean::class.java
                )
            } catch (e: Exception) {
                null
            }
        }
        set(value) {
            val string = Gson().toJson(value)
            put("USER_ENTERPRISE", string)
        }

    /**
     * String entries default to the empty string, so callers must treat empty as not set rather
     * than check for null.
     */
    var userId: String
        get() = preferences.getString("USER_ID", "").toString()
        set(value) {
            put("USER_ID", value)
        }

    var userType: String
        get() = preferences.getString("USER_TYPE", "").toString()
        set(value) {
            put("USER_TYPE", value)
        }

    var accountId: String
        get() = preferences.getString("ACCOUNT_ID", "").toString()
        set(value) {
            put("ACCOUNT_ID", value)
        }

    var account: String
        get() = preferences.getString("ACCOUNT", "").toString()
        set(value) {
            put("ACCOUNT", value)
        }

    var ucSessionToken: String
        get() = preferences.getString("UCSESSIONTOKEN", "").toString()
        set(value) {
            put("UCSESSIONTOKEN", value)
        }

    var accessToken: String
        get() = preferences.getString("ACCESS_TOKEN", "").toString()
        set(value) {
            put("ACCESS_TOKEN", value)
        }

    /**
     * The key keeps its existing spelling; renaming it would orphan values already saved under it.
     */
    var isCompany: Boolean
        get() = preferences.getBoolean("ISCOMPONEY", false)
        set(value) {
            put("ISCOMPONEY", value)
        }

    var extEnterpriseName: String
        get() = preferences.getString("EXTENTERPRISENAME", "")
        set(value) {
            put("EXTENTERPRISENAME", value)
        }

    var tempCompactId: String
        get() = preferences.getString("TEMPCOMPACTID", "")
        set(value) {
            put("TEMPCOMPACTID", value)
        }

    var accountNo: String
        get() = preferences.getString("ACCOUNTNO", "")
        set(value) {
            put("ACCOUNTNO", value)
        }

    var imageUrl: String
        get() = preferences.getString("IMAGE_URL", "")
        set(value) {
            put("IMAGE_URL", value)
        }

    var advId: String
        get() = preferences.getString("ADV_ID", "")
        set(value) {
            put("ADV_ID", value)
        }

    var notification: Boolean
        get() = preferences.getBoolean("NOTIFICATION", false)
        set(value) {
            put("NOTIFICATION", value)
        }

    /**
     * Picks the typed editor call from the runtime type, testing Boolean, String, Float, Long,
     * then Int; anything else, such as a Double, throws RuntimeException and nothing is stored.
     */
    @SuppressLint("CommitPrefEdits")
    fun put(key: String, any: Any) {
        // Each branch opens a new editor and commits on the calling thread, discarding the commit
        // result, so a failed write goes unreported. Reading a key with a getter of another type
        // than it was stored with throws ClassCastException, so each key's type must stay fixed.
        when (any) {
            is Boolean -> preferences.edit()
                .putBoolean(key, any)
                .commit()
            is String -> preferences.edit()
                .putString(key, any)
                .commit()
            is Float -> preferences.edit()
                .putFloat(key, any)
                .commit()
            is Long -> preferences.edit()
                .putLong(key, any)
                .commit()
            is Int -> preferences.edit()
                .putInt(key, any)
                .commit()
            else -> throw RuntimeException("SharedPreferences can't save this type Data!")
        }
    }
}
