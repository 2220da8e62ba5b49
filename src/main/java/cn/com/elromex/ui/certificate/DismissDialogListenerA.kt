/*
 * Dialog click listener that only dismisses its dialog; the album permission dialog's cancel
 * button uses it.
 */
package cn.com.elromex.ui.certificate

/**
 * 关闭弹窗点击事件
 */
internal object DismissDialogListenerA : android.content.DialogInterface.OnClickListener {
    override fun onClick(dialog: android.content.DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
