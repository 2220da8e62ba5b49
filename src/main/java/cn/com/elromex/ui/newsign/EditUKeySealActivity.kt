/*
 * Lets the user edit an existing UKey seal: the seal item and credit code come from the launching
 * intent, the current image and fields are shown, and the image can be replaced from the album or
 * the camera. A new image is compressed and sent through the presenter, which answers with
 * showUploadedSeal or showUploadError, and the returned SealDataBean replaces mSealBean. On
 * submit, isInputRejected checks the name and size, a UkeySealBean is built and updateUkeySeal is
 * called. onUpdateUkeySealResult then copies the edited values into the seal item and returns it
 * to the caller with RESULT_OK. The camera output path survives recreation through the saved
 * instance state.
 */
package cn.com.elromex.ui.newsign

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import cn.com.elromex.R
import cn.com.elromex.app.Injects
import cn.com.elromex.base.bean.EsealListItem
import cn.com.elromex.base.bean.ModeBean
import cn.com.elromex.base.bean.SealDataBean
import cn.com.elromex.base.bean.UkeySealBean
import cn.com.elromex.base.ui.BaseTitleActivity
import cn.com.elromex.common.AppConfig
import cn.com.elromex.common.VerifyStatus
import cn.com.elromex.ui.my.contract.UkeySealContract
import cn.com.elromex.ui.my.presenter.EditUKeySealPresenter
import cn.com.elromex.utils.DataMaskUtils
import cn.com.elromex.utils.FilePathUtils
import cn.com.elromex.utils.KeyboardUtils
import cn.com.elromex.utils.NumberLimitTextWatcher
import cn.com.elromex.utils.UriUtils
import cn.com.elromex.utils.file.ImageCompressor
import cn.com.elromex.utils.glide.GlideOptions
import cn.com.elromex.view.ColorModeListPopup
import cn.com.elromex.view.ModePopup
import cn.com.elromex.view.UploadView
import com.bumptech.glide.Glide
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.functions.Consumer
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class EditUKeySealActivity : BaseTitleActivity(), UkeySealContract.UkeySealView {
    /**
     * Set by the inject call in onCreate, so it cannot be used before that call runs.
     */
    lateinit var presenter: EditUKeySealPresenter
    /**
     * Picture data sent on submit; it starts from the list item's picture fields and is replaced
     * by each successful upload.
     */
    lateinit var mSealBean: SealDataBean
    /**
     * Taken from the intent, changed in place in onUpdateUkeySealResult and handed back to the
     * caller.
     */
    lateinit var mSealItem: EsealListItem
    @BindView(R.id.vs_statusView)
    lateinit var vsStatusView: UploadView
    @BindView(R.id.tv_reLoad)
    lateinit var tvReLoad: TextView
    @BindView(R.id.ll_preview)
    lateinit var llPreview: LinearLayout
    /**
     * Entered size, written only by isInputRejected, so it stays 0 until a preview or submit
     * passes validation.
     */
    private var width: Int = 0
    private var height: Int = 0
    @BindView(R.id.et_name)
    lateinit var etName: EditText
    @BindView(R.id.et_width)
    lateinit var etWidth: EditText
    @BindView(R.id.et_height)
    lateinit var etHeight: EditText
    @BindView(R.id.tv_submit)
    lateinit var tvSubmit: TextView
    @BindView(R.id.tv_sealtype)
    lateinit var tvSealtype: TextView
    /**
     * Looked up with findViewById on every access rather than bound by ButterKnife.
     */
    private val img_upload2 get() = findViewById<ImageView>(R.id.img_upload2)
    /**
     * Seven seal-type entries whose list position maps to the codes 01 to 07; isSelected marks the
     * current choice.
     */
    private val sealTypeModes = ArrayList<ModeBean>()
    /**
     * Album, camera and cancel entries; the listener acts only on positions 0 and 1.
     */
    private val pickModes = ArrayList<ModeBean>()

    /**
     * Local file to compress and upload; takePhoto sets it before the camera starts, and an album
     * pick sets it from the returned URI.
     */
    private var imagePath = ""
    private var sealName = ""
    private var sealType = ""
    /**
     * Passed unchanged to the image upload, and through DataMaskUtils.extractMiddleCode to the
     * update request.
     */
    private var creditCode = ""

    override fun initTitleBar() {
        showBackButton(true)
        setTitleText(getString(R.string.seal_seal_edit_title))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the camera output path, which the camera result still needs if the activity was
        // recreated while the camera was open.
        imagePath = savedInstanceState?.getString("mImagePath") ?: imagePath
        setContentView(R.layout.activity_edit_seal)
        // Binding must come before loadIntentData and showSealInfo, which both write to bound
        // views.
        ButterKnife.bind(this)
        Injects.editUKeySealComponent(this).inject(this)

        loadIntentData()
        showSealInfo()
    }

    private fun loadIntentData() {
        val bundle = intent?.getBundleExtra("key_bundle")
        // The bundle must contain key_ukeyseal and key_creditcode; if either is missing, these
        // lines throw.
        mSealItem = bundle?.getSerializable("key_ukeyseal") as EsealListItem
        creditCode = bundle?.getString("key_creditcode")!!
        // Height and width arrive as strings; parseInt throws NumberFormatException on text that
        // is not an integer.
        mSealBean = SealDataBean(
                mSealItem.pictureCode,
                mSealItem.picturePath,
                Integer.parseInt(mSealItem.pictureHeight),
                Integer.parseInt(mSealItem.pictureWidth)
        )
        // The existing seal is already complete, so submit is allowed straight away.
        tvSubmit.isEnabled = true

        pickModes.add(ModeBean(getString(R.string.from_album), false))
        pickModes.add(ModeBean(getString(R.string.other_photograph), false))
        pickModes.add(ModeBean(getString(R.string.dialog_cancel), false))

        sealType = mSealItem.esealType
        tvSealtype.text = mSealItem.esealTypeDesc
        tvSealtype.setTextColor(Color.parseColor("#282828"))
        // Pre-selects the entry whose code equals esealType, e.g. type 03 marks the third entry; a
        // code outside 01 to 07 leaves none selected.
        sealTypeModes.add(ModeBean("行政章", sealType == "01"))
        sealTypeModes.add(ModeBean("财务专用章", sealType == "02"))
        sealTypeModes.add(ModeBean("业务专用章", sealType == "03"))
        sealTypeModes.add(ModeBean("法定代表人名章", sealType == "04"))
        sealTypeModes.add(ModeBean("报关专用章", sealType == "05"))
        sealTypeModes.add(ModeBean("合同专用章", sealType == "06"))
        sealTypeModes.add(ModeBean("其他公章", sealType == "07"))
    }

    private fun showSealInfo() {

        // show seal image.
        val picturePath = FilePathUtils.toPublicUrl(mSealItem.picturePath)
        // Shows the stored image through its public URL rather than a local file.
        Glide.with(this)
                .applyDefaultRequestOptions(GlideOptions.normalOption())
                .load(picturePath)
                .into(img_upload2)
        // The existing image counts as a successful upload, so preview is enabled and the reload
        // hint stays hidden.
        llPreview.isEnabled = true
        vsStatusView.updateStatus(VerifyStatus.SUCCESS, "")
        tvReLoad.visibility = View.INVISIBLE

        etName.setText(mSealItem.pictureName)
        etHeight.setText(mSealItem.pictureHeight)
        etWidth.setText(mSealItem.pictureWidth)

        // Each size field gets its own watcher instance tied to that field.
        etWidth.addTextChangedListener(object : NumberLimitTextWatcher(etWidth) {})
        etHeight.addTextChangedListener(object : NumberLimitTextWatcher(etHeight) {})
    }

    @OnClick(R.id.vs_statusView, R.id.img_upload2, R.id.ll_sealtype, R.id.ll_preview, R.id.tv_submit, R.id.tv_cancel)
    fun onClick(view: View) {
        when (view.id) {
            // Tapping the status view or the image both offer to replace the image.
            R.id.vs_statusView, R.id.img_upload2 -> showPhotoSourceDialog()

            R.id.ll_sealtype -> //选择印章类型
                showSealTypeDialog()

            // Preview opens only when the input is complete; isInputRejected also refreshes the
            // width and height passed on.
            R.id.ll_preview -> if (!isInputRejected()) {
                val bundle = Bundle()
                bundle.putInt("key_width", width)
                bundle.putInt("key_height", height)
                bundle.putString("key_path", mSealBean.picturePath)
                bundle.putString("key_title", "UKey印章预览")
                openActivity(SignPreviewActivity::class.java, bundle)
            }

            R.id.tv_submit -> submitSeal()
            R.id.tv_cancel -> finish()
            else -> {
            }
        }
    }

    private fun showSealTypeDialog() {
        KeyboardUtils.hideSoftInput(etName)
        ColorModeListPopup(this, sealTypeModes)
                .setTitle(getString(R.string.seal_ukey_chooce_seal_type))
                .setListener(object : ColorModeListPopup.OnColorModeSelectListener {
                    override fun onItemSelected(view: View, position: Int, item: ModeBean) {
                        tvSealtype.text = item.text
                        tvSealtype.setTextColor(Color.parseColor("#282828"))
                        // Clears every flag so that only the tapped entry shows as selected the
                        // next time the popup opens.
                        for (bean in sealTypeModes) {
                            bean.isSelected = false
                        }
                        sealTypeModes[position].isSelected = true
                        // The code comes from list position, e.g. position 4 gives 05, so this
                        // must stay in step with the order built in loadIntentData.
                        val type = when (position) {
                            0 -> // 行政
                                "01"
                            1 -> // 财务
                                "02"
                            2 -> // 业务
                                "03"
                            3 -> // 法定代表
                                "04"
                            4 -> // 报关
                                "05"
                            5 -> // 合同
                                "06"
                            6 -> // 其他
                                "07"
                            else -> ""
                        }
                        sealType = type
                    }
                })
                .showPopupWindow()
    }

    private fun showPhotoSourceDialog() {
        KeyboardUtils.hideSoftInput(etName)
        ModePopup(this, pickModes)
                .setTitle(getString(R.string.permission_hint_select_picture))
                .setListener(object : ModePopup.OnModeSelectedListener {

                    override fun onModeSelected(view: View, position: Int, item: ModeBean) {
                        // Position 2, cancel, falls to the empty else branch.
                        when (position) {
                            0 -> pickFromAlbum()

                            1 -> takePhoto()

                            else -> {
                            }
                        }
                    }
                })
                .showPopupWindow()
    }

    private fun takePhoto() {
        // The boolean is true only when all three permissions are granted.
        RxPermissions(this)
                .request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(Consumer<Boolean> { aBoolean ->
                    if (aBoolean) {
                        val state = Environment.getExternalStorageState()
                        // If external storage is not mounted, nothing happens and no feedback is
                        // shown.
                        if (state == Environment.MEDIA_MOUNTED) {
                            // mkdir creates only the last directory level.
                            val dcimFile = File(AppConfig.dcimDir)
                            if (!dcimFile.exists()) {
                                dcimFile.mkdir()
                            }
                            // Stored before the camera starts, because the camera result carries
                            // no data and the 1012 branch of onActivityResult reads this path.
                            imagePath = FilePathUtils.getAppFilePath(FilePathUtils.createImageFileName())
                            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                            intent.addCategory(Intent.CATEGORY_DEFAULT)
                            // The camera writes the full-size image to this file.
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(File(imagePath)))
                            // Request code 1012 marks a camera result in onActivityResult.
                            startActivityForResult(intent, 1012)
                        }
                    } else {
                        // After a denial, offers a jump to the app's settings page.
                        AlertDialog.Builder(this)
                                .setTitle(R.string.permission_hint_warm)
                                .setMessage(R.string.permission_hint_open_setting)
                                .setPositiveButton(R.string.commond_confirm
                                ) { dialog, which -> openAppSettings() }
                                .setNegativeButton(R.string.dialog_cancel, DismissCameraDialogListener)
                                .create()
                                .show()
                    }
                }, ErrorIgnoringConsumer)
    }

    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The package URI points the settings screen at this app's details page.
        intent.data = Uri.fromParts("package", packageName, null)
        startActivity(intent)
    }

    private fun pickFromAlbum() {
        RxPermissions(this)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe { aBoolean ->
                    if (aBoolean) {

                        val pick = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                        pick.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                        // Request code 1013 marks an album result in onActivityResult.
                        startActivityForResult(pick, 1013)
                    } else {
                        AlertDialog.Builder(this)
                                .setTitle(R.string.permission_hint_warm)
                                .setMessage(R.string.permission_hint_open_setting)
                                .setPositiveButton(R.string.commond_confirm
                                ) { dialog, which -> openAppSettings() }
                                .setNegativeButton(R.string.dialog_cancel, DismissStorageDialogListener)
                                .create()
                                .show()
                    }
                }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keeps the camera output path so onCreate can restore it.
        outState.putString("mImagePath", imagePath)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result OK for request 1000 closes this screen.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            finish()
        }
        if (resultCode == Activity.RESULT_OK) {
            // An album result needs a data URI; a camera result skips this branch and reaches the
            // else-if.
            if (null != data && data.data != null && requestCode == 1013) {
                val selectedImage = data.data!!
                // Resolves a file path for compression, while the preview loads straight from the
                // URI.
                imagePath = UriUtils.getPathFromUri(this, selectedImage)
                Glide.with(this)
                        .load(selectedImage)
                        .into(img_upload2)
                uploadSelectedImage()
            } else if (requestCode == 1012) {
                //选择拍照
                Glide.with(this)
                        .load(imagePath)
                        .into(img_upload2)
                uploadSelectedImage()
            }
        }
    }

    private fun uploadSelectedImage() {
        // Preview stays off during the upload; showUploadedSeal turns it back on, and
        // showUploadError leaves it off.
        llPreview.isEnabled = false
        vsStatusView.updateStatus(VerifyStatus.UPLOADING, getString(R.string.other_sign_uoploadding))
        tvReLoad.visibility = View.INVISIBLE
        //压缩图片
        val file = File(imagePath)
        // The compressed file is sent as the multipart part named file, under the original file's
        // name.
        val compressFile = ImageCompressor(this).compress(file)
        val mediaType = MediaType.parse("multipart/form-data")
        val fbody = RequestBody.create(mediaType, compressFile)
        val body = MultipartBody.Part.createFormData("file", file.name, fbody)

        presenter.editUkeySealImage(creditCode, "", "", body)
    }

    override fun showUploadedSeal(result: SealDataBean) {
        // Replacing mSealBean makes the next submit send the new picture's tmp id and path.
        mSealBean = result
        tvSubmit.isEnabled = true
        llPreview.isEnabled = true
        vsStatusView.updateStatus(VerifyStatus.SUCCESS, "")
        tvReLoad.visibility = View.VISIBLE
        // The size fields are overwritten with the size the server returned.
        etWidth.setText(result.pictureWidth.toString())
        etHeight.setText(result.pictureHeight.toString())
        val url = FilePathUtils.toPublicUrl(result.picturePath)
        Glide.with(this)
                .applyDefaultRequestOptions(GlideOptions.normalOption())
                .load(url)
                .into(img_upload2)
    }


    override fun showUploadError(errorMsg: String) {
        vsStatusView.updateStatus(VerifyStatus.FAILURE, errorMsg)
    }


    private fun submitSeal() {
        // isInputRejected also sets sealName, width and height, which are used below.
        if (isInputRejected())
            return

        // Only the result of extractMiddleCode goes into the bean, not the full credit code.
        val code = DataMaskUtils.extractMiddleCode(creditCode)
        val bean = UkeySealBean(code,
                mSealBean.pictureDataTmpId,
                mSealBean.picturePath,
                width.toString(), height.toString(),
                mSealItem.esealId,
                sealName,
                sealType)
        presenter.updateUkeySeal(bean)
        // While disabled, further taps are not delivered; showUploadedSeal or showUploadMessage turns it back on.
        tvSubmit.isEnabled = false
    }

    // Returns true when the input is incomplete; otherwise stores the entered size.
    private fun isInputRejected(): Boolean {
        // Both size fields must be non-empty; e.g. width 40 with a blank height shows the size
        // toast and leaves width and height as they were.
        val widthN = etWidth.text.toString().trim()
        val high = etHeight.text.toString().trim()

        // The name is checked first, so an empty name shows only the name toast even when the size
        // is also missing.
        sealName = etName.text.toString().trim()
        if (sealName.isEmpty()) {
            showToast(getString(R.string.other_seal_fill_name))
            return true
        }
        if (widthN.isNotEmpty() && high.isNotEmpty()) {
            // parseInt throws on text that is not an integer, so this relies on the watchers
            // keeping the fields numeric.
            width = Integer.parseInt(widthN)
            height = Integer.parseInt(high)
        } else {
            showToast(getString(R.string.other_sign_wh_not_null))
            return true
        }
        return false
    }

    override fun onUpdateUkeySealResult(result: Boolean) {

        // The result flag is not read; every call copies the edited values back into the item.
        mSealItem.picturePath = mSealBean.picturePath
        mSealItem.pictureHeight = height.toString()
        mSealItem.pictureWidth = width.toString()
        mSealItem.esealType = sealType
        // Uses the label on screen, which the type popup keeps in step with sealType.
        mSealItem.esealTypeDesc = tvSealtype.text.toString()
        mSealItem.pictureName = sealName

        val data = Intent()
        // The caller reads the updated item under the key SEALITEM.
        data.putExtra("SEALITEM", mSealItem)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun showUploadMessage(errorMsg: String) {
        // Lets the user submit again after a failed update.
        tvSubmit.isEnabled = true
        showToast(errorMsg)
    }


}
