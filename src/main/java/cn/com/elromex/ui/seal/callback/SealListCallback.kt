/*
 * Declares a single inject method that receives a SealListActivity.
 */
package cn.com.elromex.ui.seal.callback

import cn.com.elromex.ui.seal.SealListActivity

interface SealListCallback {

    fun inject(activity: SealListActivity)
}
