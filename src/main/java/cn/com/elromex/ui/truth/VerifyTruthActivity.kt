/*
 * Lets the user pick a PDF and sends it as Base64 to VerifyTruthPresenter for a signature check,
 * with a progress dialog shown while waiting. Picking goes through PDFFileManagerActivity with
 * request code 101. onActivityResult passes the returned File to handleSelectedFile, which starts
 * the request, opens an UploadDialogFragment and starts a repeating Handler tick. The presenter
 * answers through showVerifyResult or showError. Both remove pending ticks and dismiss the dialog.
 * The progress and uploadDialog fields are shared between the ticks and these callbacks.
 */
package cn.com.elromex.ui.truth

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindView
import cn.com.elromex.R
import cn.com.elromex.app.Injects
import cn.com.elromex.base.bean.VerifyFileBean
import cn.com.elromex.base.bean.VerifySignFileBean
import cn.com.elromex.base.ui.BaseTitleActivity
import cn.com.elromex.ui.file.PDFFileManagerActivity
import cn.com.elromex.ui.truth.contract.VerifyTruthContract
import cn.com.elromex.ui.truth.presenter.VerifyTruthPresenter
import cn.com.elromex.utils.Base64ImageUtils
import cn.com.elromex.utils.ClickThrottle
import cn.com.elromex.view.NormalDialog
import java.io.File
import javax.inject.Inject

/**
 * 文件验签页面
 *
 */

class VerifyTruthActivity : BaseTitleActivity(), VerifyTruthContract.View2 {
    @Inject
    lateinit var presenter: VerifyTruthPresenter

    @BindView(R.id.img_close)
    lateinit var imgClose: ImageView
    @BindView(R.id.tv_upload)
    lateinit var tvUpload: TextView
    @BindView(R.id.ll_notice)
    lateinit var llNotice: LinearLayout

    private var fileName = ""
    private var uploadDialog: UploadDialogFragment? = null

    private val progressHandler = ProgressHandler()
    private var progress = 0


    override fun initTitleBar() {
        setTitleText(getString(R.string.truth_verify_title))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_verify_truth)
        // Fills the @Inject presenter field, which handleSelectedFile needs once a file comes
        // back.
        Injects.verifyTruthComponent(this).inject(this)

        tvUpload.setOnClickListener {
            if (!ClickThrottle.isRapidClick()) {
                openActivityForResult(PDFFileManagerActivity::class.java, 101)
            }
        }

        imgClose.setOnClickListener { llNotice.visibility = View.GONE }
    }

    /**
     * 显示验签结果
     */
    override fun showVerifyResult(result: VerifySignFileBean) {
        // Stops the simulated progress climb and sets the bar to 50 regardless of how far the
        // ticks had got; the dialog is dismissed at the end of this method.
        progressHandler.removeMessages(0)
        uploadDialog?.updateProgress(50)

        // A null or empty list shows a notice dialog instead of the result screen, so
        // VerifyResultActivity is only opened with signatures to list.
        if (result.signFileSignatureList != null && result.signFileSignatureList.isNotEmpty()) {
            val b = Bundle()
            b.putString("key_filename", fileName)
            b.putSerializable("key_verify", result)
            openActivity(VerifyResultActivity::class.java, b)
        } else {
            NormalDialog(this)
                    .titleVisibility(View.GONE)
                    .message("系统检测到该合同没有印章信息！")
                    .onConfirmClick(DismissListener())
                    .cancelVisibility(View.GONE)
                    .show()
        }
        uploadDialog?.dismiss()
    }

    override fun showError(errorMsg: String) {
        progressHandler.removeMessages(0)
        uploadDialog?.dismiss()
        showToast(errorMsg)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the file manager's request code with RESULT_OK and non-null data is handled; the
        // "key_filelist" extra is cast to a single File.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK && data != null) {
            val file = data.getSerializableExtra("key_filelist") as File
            handleSelectedFile(file)
        }
    }

    private fun handleSelectedFile(file: File?) {
        if (file != null) {
            // Drops only the last extension, so "contract.v2.pdf" becomes "contract.v2", which the
            // result screen shows as its title.
            fileName = file.name.substringBeforeLast(".")
            val fileBase64 = Base64ImageUtils.encodeFileToBase64(file)
            presenter.verify(VerifyFileBean(fileBase64))
            uploadDialog = UploadDialogFragment()
            uploadDialog?.showDialog(supportFragmentManager)
            // Not cancelable, so only showVerifyResult or showError closes the dialog.
            uploadDialog?.isCancelable = false

            // Reset so that a second upload starts the bar from 0 again.
            progress = 0
            scheduleProgress()
        } else {
            showToast("请重新选择上传文件！")
        }
    }

    private fun scheduleProgress() {
        progressHandler.sendEmptyMessageDelayed(0, 50)
    }

    inner class ProgressHandler : Handler() {
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            // Ticks come 50 ms apart, and each one shows the current value and then increments it.
            // After 95 is shown, progress is 96 and the next tick stops, so the bar climbs from 0
            // to 95 in 96 ticks, about 4.8 s, unless a callback removes the ticks first.
            if (msg != null && msg.what == 0 && progress <= 95) {
                uploadDialog?.updateProgress(progress)
                progress++
                scheduleProgress()
            }
        }
    }

    /**
     * Only closes the dialog, so confirming the no-seal notice leaves the user on this page to
     * pick another file.
     */
    class DismissListener : NormalDialog.ConfirmListener {
        override fun onClick(dialog: NormalDialog) {
            dialog.dismiss()
        }
    }
}
