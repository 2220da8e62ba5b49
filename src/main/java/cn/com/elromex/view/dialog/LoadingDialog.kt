package cn.com.elromex.view.dialog

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import cn.com.elromex.R
import cn.com.elromex.view.LoaddingDialog

/**
 * The one loading dialog of the app (a spinning LoaddingDialog), shown by the base screens while a
 * request runs. Showing it again replaces the one still open; a null context or a finishing
 * activity shows nothing.
 */
object LoadingDialog {

    private var dialog: LoaddingDialog? = null

    /**
     * 显示加载框，不可取消
     */
    fun show(context: Context?) {
        open(context, false, null)
    }

    /**
     * 显示加载框；loadTip 为 true 时在图标下显示“加载中...”
     */
    fun show(context: Context?, loadTip: Boolean) {
        open(context, false, if (loadTip) context?.getString(R.string.view_loading_tip) else null)
    }

    /**
     * 显示加载框，cancelable 为 true 时可按返回键取消
     */
    fun showCancelable(context: Context?, cancelable: Boolean) {
        open(context, cancelable, null)
    }

    /**
     * 显示带文字的加载框，例如“正在上传...”
     */
    fun showWithMessage(context: Context?, msg: String) {
        open(context, false, msg)
    }

    fun dismiss() {
        val current = dialog
        dialog = null
        if (current != null && current.isShowing) {
            current.dismiss()
        }
    }

    private fun open(context: Context?, cancelable: Boolean, message: String?) {
        dismiss()
        if (context == null || context is Activity && context.isFinishing) return
        val loading = LoaddingDialog(context).cancelable(cancelable)
        val tvMessage = loading.findViewById<TextView>(R.id.tv_prompt_loadding)
        if (message.isNullOrEmpty()) {
            tvMessage.visibility = View.GONE
        } else {
            tvMessage.text = message
            tvMessage.visibility = View.VISIBLE
        }
        dialog = loading
        loading.show()
    }
}
