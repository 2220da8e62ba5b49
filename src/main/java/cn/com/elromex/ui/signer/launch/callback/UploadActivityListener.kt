/*
 * Declares an inject overload for each upload activity; the argument's static type chooses which
 * one is called.
 */
package cn.com.elromex.ui.signer.launch.callback

import cn.com.elromex.ui.signer.launch.UploadFileActivity
import cn.com.elromex.ui.signer.launch.UploadImageActivity

interface UploadActivityListener {

    fun inject(activity: UploadImageActivity)

    fun inject(activity: UploadFileActivity)
}
