/*
 * Shows a download prompt dialog whose title, message and confirm action are set through chained
 * calls that each return the same dialog. The layout is inflated and its views bound when the
 * dialog is constructed, so the chained setters can be called right away, before show().
 */
package cn.com.elromex.view.viewpager

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import cn.com.elromex.R

class DownloadFileDialog(context: Context) : Dialog(context) {

    @BindView(R.id.tv_title) lateinit var tvTile: TextView
    @BindView(R.id.tv_message) lateinit var tvMessage: TextView
    @BindView(R.id.tv_confirm) lateinit var tvConfirm: TextView

    init {
        val contentView = View.inflate(context, R.layout.dialog_file_download_layout, null);
        window!!.setContentView(contentView)
        ButterKnife.bind(this, contentView)
        // A transparent window background leaves only the inflated layout visible, without the
        // default dialog frame.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun cancelable(cancel: Boolean): DownloadFileDialog {
        super.setCancelable(cancel)
        return this
    }

    fun withTitle(title: Int): DownloadFileDialog {
        tvTile.text = context.getString(title)
        return this
    }

    fun withMessage(msg: Int): DownloadFileDialog {
        tvMessage.text = context.getString(msg)
        return this
    }

    /**
     * The dialog does not dismiss itself on confirm; the listener receives it and decides whether
     * to dismiss it.
     */
    fun withConfirmListener(listener: ConfirmListener): DownloadFileDialog {
        tvConfirm.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                listener.onConfirm(this@DownloadFileDialog)
            }
        })
        return this
    }

    interface ConfirmListener {
        fun onConfirm(dialog: DownloadFileDialog)
    }
}
