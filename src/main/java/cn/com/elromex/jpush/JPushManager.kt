package cn.com.elromex.jpush

import android.content.Context
import cn.jpush.android.api.JPushInterface

/**
 * Hands the push tags of this device to JPush; each operation carries its own sequence number.
 */
class JPushManager private constructor() {

    /** type: the tag operation (2: replace all tags); isFlag: an alias operation instead of tags. */
    class JPushParams {
        var type = 0
        var tags: Set<String> = HashSet()
        var isFlag = false
    }

    fun push(context: Context, sequence: Int, params: JPushParams) {
        if (!params.isFlag && params.type == ACTION_SET) {
            JPushInterface.setTags(context, sequence, params.tags)
        }
    }

    companion object {
        const val ACTION_SET = 2

        var sequence = 0

        private val instance = JPushManager()

        fun getInstance(): JPushManager = instance
    }
}
