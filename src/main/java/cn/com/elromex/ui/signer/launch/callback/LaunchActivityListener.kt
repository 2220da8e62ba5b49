/*
 * Declares a single inject hook that receives a LaunchActivity.
 */
package cn.com.elromex.ui.signer.launch.callback

import cn.com.elromex.ui.signer.launch.LaunchActivity

interface LaunchActivityListener{
    fun inject(activity: LaunchActivity)
}
