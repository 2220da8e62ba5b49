/*
 * Lets the user create a seal: an image is picked from the album or taken with the camera, then
 * compressed and uploaded through the presenter. The returned SealDataBean fills the width and
 * height fields and enables preview and submit. isInputRejected checks the name, width and height,
 * and also stores them in fields that preview and submitSeal read, so it must run first. The
 * presenter answers through the SealView callbacks. Either submit outcome opens
 * CreateStateActivity with request code 1000, and a RESULT_OK from that screen finishes this one.
 */
package cn.com.elromex.ui.newsign

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import cn.com.elromex.R
import cn.com.elromex.app.Injects
import cn.com.elromex.base.bean.AddSealBean
import cn.com.elromex.base.bean.ModeBean
import cn.com.elromex.base.bean.SealDataBean
import cn.com.elromex.base.ui.BaseTitleActivity
import cn.com.elromex.common.AppConfig
import cn.com.elromex.common.VerifyStatus
import cn.com.elromex.ui.my.contract.SealContract
import cn.com.elromex.ui.my.presenter.CreateSealPresenter
import cn.com.elromex.utils.FilePathUtils
import cn.com.elromex.utils.KeyboardUtils
import cn.com.elromex.utils.NumberLimitTextWatcher
import cn.com.elromex.utils.UriUtils
import cn.com.elromex.utils.file.ImageCompressor
import cn.com.elromex.utils.glide.GlideOptions
import cn.com.elromex.view.ModePopup
import cn.com.elromex.view.RoundImageView
import cn.com.elromex.view.UploadView
import com.bumptech.glide.Glide
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.functions.Consumer
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class CreateSealActivity : BaseTitleActivity(), SealContract.SealView {

    /**
     * Filled by the Injects component in onCreate; nothing may call it before that injection line.
     */
    lateinit var presenter: CreateSealPresenter
    /**
     * Set only by showSealData after an upload succeeds; preview and submit read it, and the
     * preview row stays disabled until it is set.
     */
    lateinit var sealData: SealDataBean

    @BindView(R.id.et_height)
    lateinit var etHeight: EditText
    @BindView(R.id.et_name)
    lateinit var etName: EditText
    @BindView(R.id.et_width)
    lateinit var etWidth: EditText
    @BindView(R.id.ll_preview)
    lateinit var llPreview: LinearLayout
    @BindView(R.id.tv_reLoad)
    lateinit var tvReLoad: TextView
    @BindView(R.id.tv_submit)
    lateinit var tvSubmit: TextView
    @BindView(R.id.vs_statusView)
    lateinit var vsStatusView: UploadView

    /**
     * Parsed from the width and height fields by isInputRejected and sent with preview and submit;
     * they stay 0 until then.
     */
    private var width = 0
    private var height = 0

    /**
     * Picker choices in a fixed order; the positions 0, 1 and 2 handled in showPickerDialog depend
     * on this order.
     */
    private val modes = ArrayList<ModeBean>()
    /**
     * Local path of the image to upload: either the camera output file or the path resolved from
     * an album Uri.
     */
    private var imagePath: String = ""
    /**
     * Trimmed name stored by isInputRejected for submitSeal to send.
     */
    private var sealName: String = ""


    override fun initTitleBar() {
        showBackButton(true)
        setTitleText(getString(R.string.seal_seal_create_title))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the camera output path, since the activity can be recreated while the camera
        // app is in front; without it the 1012 result would not know which file to load.
        imagePath = savedInstanceState?.getString("mImagePath") ?: imagePath
        setContentView(R.layout.activity_create_seal)
        ButterKnife.bind(this)
        // Injection fills presenter after the views are bound.
        Injects.createSealComponent(this).inject(this)
        modes.add(ModeBean(getString(R.string.from_album), false))
        modes.add(ModeBean(getString(R.string.other_photograph), false))
        modes.add(ModeBean(getString(R.string.dialog_cancel), false))
        initInputViews()
    }

    private fun initInputViews() {
        vsStatusView.updateStatus(VerifyStatus.DEFAULT, getString(R.string.seal_seal_upload_hint))
        // Preview stays disabled until showSealData confirms an uploaded image.
        llPreview.setEnabled(false)
        etWidth.addTextChangedListener(object : NumberLimitTextWatcher(etWidth) {})
        etHeight.addTextChangedListener(object : NumberLimitTextWatcher(etHeight) {})
    }

    @OnClick(R.id.tv_cancel, R.id.vs_statusView, R.id.ll_preview, R.id.tv_reLoad, R.id.tv_submit)
    fun onClick(view: View) {
        when (view.id) {
            R.id.tv_cancel -> finish()
            R.id.tv_reLoad -> showPickerDialog()
            R.id.vs_statusView -> showPickerDialog()
            R.id.ll_preview -> {
                // Also stores width, height and sealName; the preview row is enabled only after
                // showSealData has set sealData.
                if (isInputRejected()) return
                val bundle = Bundle()
                bundle.putInt("key_width", width)
                bundle.putInt("key_height", height)
                // The server-side picturePath from the upload result is passed, not the local
                // imagePath.
                bundle.putString("key_path", sealData.picturePath)
                bundle.putString("key_title", "云印章预览")
                openActivity(SignPreviewActivity::class.java, bundle)
            }
            R.id.tv_submit -> submitSeal()
        }
    }

    private fun showPickerDialog() {
        KeyboardUtils.hideSoftInput(etName)
        ModePopup(this, modes)
                .setTitle(getString(R.string.permission_hint_select_picture))
                .setListener(object : ModePopup.OnModeSelectedListener {
                    override fun onModeSelected(view: View, position: Int, bean: ModeBean) {
                        // Position follows the order of modes: 0 opens the album, 1 the camera,
                        // and 2 (cancel) does nothing.
                        when (position) {
                            0 -> requestAlbumPermission()
                            1 -> requestCameraPermission()
                            else -> {
                            }
                        }
                    }
                })
                .showPopupWindow()
    }

    private fun requestCameraPermission() {
        // RxPermissions emits true only when every listed permission is granted; storage is
        // requested because the photo is written to a file.
        RxPermissions(this).request(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(object : Consumer<Boolean> {
                    override fun accept(hasPermission: Boolean?) {
                        if (hasPermission!!) {
                            val sdStatus = Environment.getExternalStorageState()
                            // If external storage is not mounted, nothing happens and no message
                            // is shown.
                            if (sdStatus == Environment.MEDIA_MOUNTED) {

                                val dir = File(AppConfig.dcimDir)
                                if (!dir.exists()) {
                                    dir.mkdir()
                                }
                                val imgName = FilePathUtils.createImageFileName()
                                val filePath = FilePathUtils.getAppFilePath(imgName)
                                // Stored before launching the camera because the capture result
                                // carries no path; onActivityResult reads this field for request
                                // 1012.
                                imagePath = filePath
                                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                                intent.addCategory(Intent.CATEGORY_DEFAULT)
                                // The camera app writes the full-size photo to this file Uri
                                // instead of returning it in the result Intent.
                                val uri = Uri.fromFile(File(imagePath))
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                                // 1012: camera capture
                                startActivityForResult(intent, 1012)
                            }
                        } else {
                            // Denial leads to a dialog offering the app settings screen;
                            // cancelling only dismisses it.
                            AlertDialog.Builder(this@CreateSealActivity)
                                    .setTitle(R.string.permission_hint_warm)
                                    .setMessage(R.string.permission_hint_open_setting)
                                    .setPositiveButton(R.string.commond_confirm) { _, _ -> openAppSettings() }
                                    .setNegativeButton(R.string.dialog_cancel, DismissCameraDialogListener)
                                    .create()
                                    .show()
                        }
                    }

                }, ErrorIgnoringConsumer)
    }

    private fun requestAlbumPermission() {
        RxPermissions(this).request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(object : Consumer<Boolean> {
                    override fun accept(hasPermission: Boolean?) {
                        if (hasPermission!!) {

                            val intent = Intent(Intent.ACTION_PICK,
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                            // The image type limits the picker to pictures; the chosen Uri comes
                            // back with request code 1013.
                            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                            // 1013: album pick
                            startActivityForResult(intent, 1013)
                        } else {
                            AlertDialog.Builder(this@CreateSealActivity)
                                    .setTitle(R.string.permission_hint_warm)
                                    .setMessage(R.string.permission_hint_open_setting)
                                    .setPositiveButton(R.string.commond_confirm) { _, _ -> openAppSettings() }
                                    .setNegativeButton(R.string.dialog_cancel, DismissStorageDialogListener)
                                    .create()
                                    .show()
                        }
                    }

                })
    }

    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The package Uri opens this app's own details page, where the user can grant the denied
        // permissions.
        intent.data = Uri.fromParts("package", packageName, null)
        startActivity(intent)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The key must match the one read in onCreate.
        outState.putString("mImagePath", imagePath)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1000: result screen, 1013: album pick, 1012: camera capture
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            // A successful result screen closes this screen too; neither branch below matches
            // 1000, so nothing else runs.
            finish()
        }
        if (resultCode == Activity.RESULT_OK) {
            // Album results need a non-null data Uri; the path is resolved for upload while Glide
            // shows the Uri at once.
            if (data != null && data.data != null && requestCode == 1013) {
                val uri = data.data!!
                imagePath = UriUtils.getPathFromUri(this, uri)
                Glide.with(this).load(uri).into(findViewById<RoundImageView>(R.id.img_upload2))
                uploadSealImage()
            } else if (requestCode == 1012) {
                Glide.with(this).load(imagePath).into(findViewById<RoundImageView>(R.id.img_upload2))
                uploadSealImage()
            }
        }
    }

    private fun uploadSealImage() {
        // Preview and reload are blocked while the upload runs; showSealData enables preview again
        // and shows reload.
        llPreview.isEnabled = false
        vsStatusView.updateStatus(VerifyStatus.UPLOADING, getString(R.string.other_sign_uoploadding))
        tvReLoad.visibility = View.INVISIBLE
        val file = File(imagePath)
        // The compressed file is what gets uploaded, and its name decides the MIME type.
        val imageS = ImageCompressor(this).compress(file)
        val requestFile: RequestBody
        // The extension test ignores case: seal.JPG gives image/jpg, photo.jpeg gives image/jpeg,
        // and any other name, such as scan.webp, is sent as image/png.
        if (imageS.name.endsWith(".jpg", true)) {
            requestFile = RequestBody.create(MediaType.parse("image/jpg"), imageS)
        } else if (imageS.name.endsWith(".jpeg", true)) {
            requestFile = RequestBody.create(MediaType.parse("image/jpeg"), imageS)
        } else {
            requestFile = RequestBody.create(MediaType.parse("image/png"), imageS)
        }

        // The form part is named file and carries the original file's name, not the compressed
        // file's name.
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        // The outcome comes back through showSealData or showUploadError.
        presenter.createSeal(0, 0, body)

    }

    /**
     * Upload success callback: stores the record, enables preview and submit, and shows the reload
     * link.
     */
    override fun showSealData(result: SealDataBean) {
        sealData = result
        tvSubmit.isEnabled = true
        llPreview.isEnabled = true
        vsStatusView.updateStatus(VerifyStatus.SUCCESS, "")
        tvReLoad.visibility = View.VISIBLE
        // The server's picture size replaces whatever the user typed; the user can still edit it
        // before submitting.
        findViewById<EditText>(R.id.et_width).setText("${result.pictureWidth}")
        findViewById<EditText>(R.id.et_height).setText("${result.pictureHeight}")
        // The server path becomes a public URL, so Glide replaces the local preview with the
        // uploaded image.
        val picUrl = FilePathUtils.toPublicUrl(result.picturePath)
        Glide.with(this)
                .applyDefaultRequestOptions(GlideOptions.normalOption())
                .load(picUrl)
                .into(findViewById<RoundImageView>(R.id.img_upload2))
    }

    /**
     * Only the status view changes; preview stays disabled and reload stays hidden, so the user
     * retries by tapping the status view, which reopens the picker.
     */
    override fun showUploadError(errorMsg: String) {
        vsStatusView.updateStatus(VerifyStatus.FAILURE, errorMsg)
    }

    private fun submitSeal() {
        if (isInputRejected()) return
        // Arguments go in the order name, height, width, then the temporary picture id and path
        // from the upload result.
        val bean = AddSealBean(sealName, height, width, sealData.pictureDataTmpId, sealData.picturePath)
        presenter.addSeal(bean)
        // Submit stays disabled until onAddSealResult or showSealMessage re-enables it, so repeated
        // taps send nothing more.
        tvSubmit.isEnabled = false
    }

    /**
     * Returns true and shows a toast when input is missing. The name is checked first, so an empty
     * name wins over empty sizes. When nothing is missing it writes sealName, width and height as
     * a side effect.
     */
    private fun isInputRejected(): Boolean {
        val widthStr = findViewById<EditText>(R.id.et_width).text.toString().trim()
        val heightStr = findViewById<EditText>(R.id.et_height).text.toString().trim()
        sealName = etName.text.toString().trim()
        if (sealName.isEmpty()) {
            showToast(getString(R.string.other_seal_fill_name))
            return true
        }
        if (widthStr.isEmpty() || heightStr.isEmpty()) {
            showToast(getString(R.string.other_sign_wh_not_null))
            return true
        }
        // For example, " 40 " is trimmed to "40" and stored as width 40.
        width = widthStr.toInt()
        height = heightStr.toInt()
        return false
    }

    /**
     * Either outcome re-enables submit and opens the result screen.
     */
    override fun onAddSealResult(result: Boolean) {
        tvSubmit.isEnabled = true
        navigateToResult(result)
    }

    /**
     * The error text is not shown here; the result screen shows its own failure state instead.
     */
    override fun showSealMessage(errorMsg: String) {
        tvSubmit.isEnabled = true
        navigateToResult(false)
    }

    /**
     * Request code 1000 ties the result screen to the finish check in onActivityResult; ISSIGN_KEY
     * false makes it show the seal texts, not the signature ones.
     */
    fun navigateToResult(isSuccess: Boolean) {
        val bundle = Bundle()
        bundle.putBoolean("SUCCESE_KEY", isSuccess)
        bundle.putBoolean("ISSIGN_KEY", false)
        openActivityForResult(CreateStateActivity::class.java, bundle, 1000)
    }
}
