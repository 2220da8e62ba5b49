/*
 * Collects two photos for a manual identity review, one of the ID's portrait side and one of the
 * user holding the ID, and uploads them. Tapping either photo area records which slot is being
 * filled in isHeadSide and opens a popup offering album, camera or cancel. After the matching
 * permission request, the album picker or camera starts, and onActivityResult stores the path in
 * headPath or holdPath and shows the image. Once both paths exist the submit button is enabled,
 * and submit compresses both files off the main thread and hands two multipart parts to the
 * presenter. The presenter answers through onSubmitSuccess or showError, and success opens
 * ManualResultActivity and closes this screen.
 */
package cn.com.elromex.ui.verified

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import cn.com.elromex.R
import cn.com.elromex.app.Injects
import cn.com.elromex.app.MainApplication
import cn.com.elromex.base.bean.ModeBean
import cn.com.elromex.base.error.ErrorMessages
import cn.com.elromex.base.ui.BaseTitleActivity
import cn.com.elromex.common.AppConfig
import cn.com.elromex.prefs.UserPrefs
import cn.com.elromex.ui.verified.contract.StatusContract
import cn.com.elromex.ui.verified.presenter.ManualVerifyPresenter
import cn.com.elromex.utils.FilePathUtils
import cn.com.elromex.utils.UriUtils
import cn.com.elromex.view.ConfirmDialog
import cn.com.elromex.view.ModePopup

import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import top.zibin.luban.Luban

import java.io.File
import java.util.ArrayList

import javax.inject.Inject

class PersonManualActivity : BaseTitleActivity() , StatusContract.StatusView {

    /**
     * Request codes that let onActivityResult tell a camera capture from an album pick, so the two
     * values must differ.
     */
    private val cameraRequestCode = 1012
    private val albumRequestCode = 1013

    @Inject
    lateinit var presenter: ManualVerifyPresenter

    @BindView(R.id.img_head)
    lateinit var imgHead: ImageView

    @BindView(R.id.img_hold)
    lateinit var imgHold: ImageView

    @BindView(R.id.ll_head)
    lateinit var llHead: LinearLayout

    @BindView(R.id.ll_hold)
    lateinit var llHold: LinearLayout

    @BindView(R.id.rl_face)
    lateinit var rlFace: RelativeLayout

    @BindView(R.id.rl_hold)
    lateinit var rlHold: RelativeLayout

    @BindView(R.id.tv_hint)
    lateinit var tvHint: TextView

    @BindView(R.id.tv_submit)
    lateinit var tvSubmit: TextView

    /**
     * photoPath holds the last picked file, or the file the camera was told to write to. headPath
     * and holdPath are the accepted paths for the two slots, and an empty string means that slot
     * is not chosen yet.
     */
    private var photoPath = ""
    private var headPath = ""
    private var holdPath = ""
    /**
     * Which slot the next picker result fills: true for the portrait side, false for the holding
     * photo. It is set before the popup opens and read back in onActivityResult.
     */
    private var isHeadSide = true

    /**
     * Popup entries in a fixed order, because showPickDialog acts by position: 0 is album, 1 is
     * camera, and 2 (cancel) has no branch.
     */
    private val modeList = ArrayList<ModeBean>()


    override fun initTitleBar() {
        setTitleText(getString(R.string.verified_artificial_real_name))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both values are restored because the activity can be recreated while the camera app is
        // in front. The camera result carries no data, so onActivityResult depends on the saved
        // photoPath and slot.
        photoPath = savedInstanceState?.getString("mImagePath") ?: photoPath
        isHeadSide = savedInstanceState?.getBoolean("isFace", isHeadSide) ?: isHeadSide
        setContentView(R.layout.activity_person_manual)
        // The presenter is injected here, after the content view is set, and is only used later by
        // submit.
        Injects.personMannualComponent(this).inject(this)
        initModes()
        initHintText()
    }

    private fun initHintText(){
        val spannableString = SpannableString(getString(R.string.verified_upload_id))
        // Characters from index 3 to the end are colored and drawn without underline. The click
        // handler is empty, so the span only changes how the text looks.
        spannableString.setSpan(object :ClickableSpan(){
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.run {
                    color = resources.getColor(R.color.color_006EFE)
                    isUnderlineText = false
                }

            }
            override fun onClick(widget: View) {

            }
        },3,spannableString.length,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        tvHint.run {
            // LinkMovementMethod is what passes touches on to a ClickableSpan.
            movementMethod = LinkMovementMethod.getInstance()
            text = spannableString
        }
    }


    private fun initModes() {
        run {
            modeList.add(ModeBean(getString(R.string.from_album), false))
            modeList.add(ModeBean(getString(R.string.other_photograph), false))
            modeList.add(ModeBean(getString(R.string.dialog_cancel), false))
        }
    }

    @OnClick(R.id.img_head,R.id.img_hold,R.id.ll_head,R.id.ll_hold,R.id.tv_submit)
    fun onClick(view: View){
        // Each slot's image and its placeholder layout open the same picker, and the Boolean
        // selects the slot.
        when(view.id){
            R.id.img_head -> showPickDialog(true)
            R.id.img_hold -> showPickDialog(false)
            R.id.ll_head -> showPickDialog(true)
            R.id.ll_hold -> showPickDialog(false)
            R.id.tv_submit -> submit()
        }
    }

    private fun submit(){
        // Does nothing unless both photos are set. The button is likewise only enabled in
        // onActivityResult once both are.
        if (headPath.isNotEmpty()){
            if (holdPath.isNotEmpty()){
                // Luban leaves files under 2048 KB uncompressed. get() compresses on the calling
                // thread, so it runs on the io scheduler, under the loading dialog so submit is not
                // tapped twice; [0] is the single result for the one loaded path.
                showLoaddingDilog()
                Flowable.fromCallable { arrayOf(Luban.with(this).ignoreBy(2048).load(headPath).get()[0],
                        Luban.with(this).ignoreBy(2048).load(holdPath).get()[0]) }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ files ->
                    val faceFile = files[0]
                    val holdFile = files[1]
                    // Both files are sent as multipart/form-data parts. The field names index them
                    // 0 for the portrait side and 1 for the holding photo, and each part uses the
                    // compressed file's own name.
                    val faceRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"),faceFile)
                    val holdRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"),holdFile)
                    val faceBodyPart = MultipartBody.Part.createFormData("personalFileList[0].file", faceFile.name, faceRequestBody)
                    val holdBodyPart = MultipartBody.Part.createFormData("personalFileList[1].file", holdFile.name, holdRequestBody)
                    // The account number comes from UserPrefs. The presenter's reply arrives
                    // through onSubmitSuccess or showError.
                    presenter.submitManual(UserPrefs.accountNo,"02","身份证人像面","手持证件照",faceBodyPart,holdBodyPart)
                }, {
                    // If compression fails, the loading dialog is closed and the throwable is
                    // turned into a user message shown in a dialog.
                    hideLoaddingDilog()
                    showError(ErrorMessages.toUserMessage(this, it))
                })
            }
        }
    }

    private fun showPickDialog(isHeadSide : Boolean) {
        // Stored in the field so that the later, asynchronous picker result lands in the right
        // slot.
        this.isHeadSide = isHeadSide
        ModePopup(this, modeList).setTitle(getString(R.string.permission_hint_select_picture))
                .setListener(object : ModePopup.OnModeSelectedListener {
                    override fun onModeSelected(view: View, position: Int, modeBean: ModeBean) {
                        // Position 2 (cancel) matches no branch, so the popup simply does nothing.
                        when (position) {
                            0 -> {
                                requestAlbumPermission()
                            }
                            1 -> {
                                requestCameraPermission()
                            }
                        }
                    }
                })
                .showPopupWindow()
    }

    private fun requestCameraPermission() {
        // RxPermissions emits true only when all three permissions are granted, and any denial
        // leads to the settings dialog.
        RxPermissions(this)
                .request(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe({
                    granted : Boolean ->
                    if (granted) {
                        // If external storage is not mounted, nothing happens and no feedback is
                        // shown.
                        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                            val file = File(AppConfig.dcimDir)
                            if (!file.exists()) {
                                // mkdir creates only the last directory level.
                                file.mkdir()
                            }

                            // A new file name is made for each capture. It is kept in photoPath
                            // and saved across recreation so the camera result can be found
                            // afterwards.
                            photoPath = FilePathUtils.getAppFilePath(FilePathUtils.createImageFileName())
                            // 调用系统相机。
                            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                            intent.addCategory(Intent.CATEGORY_DEFAULT)
                            //将拍照结果保存至 photoPath 对应的 Uri 中。
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(File(photoPath)))
                            startActivityForResult(intent, cameraRequestCode)
                        }

                    } else {
                        showSettingDialog()
                    }
                }, { e -> showToast(e.message ?: e.toString()) })
    }

    private fun requestAlbumPermission() {
        RxPermissions(this)
                .request(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe {
                    granted : Boolean ->
                    if (granted) {
                        // The picked image comes back as a Uri in data.data, which
                        // onActivityResult handles.
                        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                        startActivityForResult(intent, albumRequestCode)
                    } else {
                        showSettingDialog()
                    }
                }
    }

    private fun showSettingDialog() {
        AlertDialog.Builder(this).setTitle(R.string.permission_hint_warm)
                .setMessage(R.string.permission_hint_open_setting)
                .setPositiveButton(R.string.commond_confirm) { dialog, which -> openAppSettings() }
                .setNegativeButton(R.string.dialog_cancel, DismissClickListener)
                .create().show()
    }

    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The package Uri points the settings screen at this app's own details page.
        intent.data = Uri.fromParts("package", MainApplication.INSTANCE.packageName, null)
        startActivity(intent)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys must match the ones read in onCreate.
        outState.putString("mImagePath", photoPath)
        outState.putBoolean("isFace", isHeadSide)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK){
            // Album results need a Uri in the returned intent. The Uri is turned into a file path
            // for upload, while Glide loads the Uri itself for display.
            if (data != null && data.data != null && requestCode == albumRequestCode){
                val imageUri: Uri = data.data
                photoPath = UriUtils.getPathFromUri(this, imageUri)
                if (isHeadSide){
                    headPath = photoPath
                    Glide.with(this).load(imageUri).into(imgHead)
                    // Hiding the placeholder layout reveals the loaded image.
                    llHead.visibility = View.GONE
                }else{
                    holdPath = photoPath
                    Glide.with(this).load(imageUri).into(imgHold)
                    llHold.visibility = View.GONE
                }
            }else if (requestCode == cameraRequestCode){
                if (isHeadSide){
                    headPath = photoPath
                    Glide.with(this).load(photoPath).into(imgHead)
                    llHead.visibility = View.GONE
                }else{
                    holdPath = photoPath
                    Glide.with(this).load(photoPath).into(imgHold)
                    llHold.visibility = View.GONE
                }
            }

            // Submit becomes enabled once both slots have a path. Nothing here disables it again.
            if (!headPath.isNullOrEmpty()){
                if (!holdPath.isNullOrEmpty()){
                    tvSubmit.isEnabled = true
                }
            }

        }

    }

    /**
     * A single stateless listener that just closes the dialog, used for the settings dialog's
     * cancel button.
     */
    private object DismissClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

    override fun onSubmitSuccess(result: Boolean) {
        // Any call, whether result is true or false, ends this screen and opens the result page
        // with success = true.
        finishWithResult(true)
    }

    override fun showError(error: String) {
        ConfirmDialog(this).title("提示")
                .message(error)
                .cancelable(true)
                .onConfirmClick( DismissDialogListener()).show()
    }

    /**
     * Passes the outcome under key_success to ManualResultActivity and then finishes this screen.
     */
    private fun finishWithResult(isSuccess : Boolean){
        val bundle = Bundle()
        bundle.putBoolean("key_success",isSuccess)
        openActivity(ManualResultActivity::class.java, bundle)
        finish()
    }

    private class DismissDialogListener : ConfirmDialog.ConfirmListener {
        override fun onClick(dialog: ConfirmDialog) {
            dialog.dismiss()
        }
    }

    /**
     * 调整 人像面 和 手持证件照 的显示高度
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // Runs on every focus change, gained or lost, and computes the same height each time.
        super.onWindowFocusChanged(hasFocus)

        val windowMetrics = DisplayMetrics()
        (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(windowMetrics)
        // The height is 62% of the screen width minus 50dp. On a 1080 px wide screen where
        // dp2px(50f) is 150, (1080 - 150) * 0.62 = 576.6, which is truncated to 576.
        val height = ((windowMetrics.widthPixels - SizeUtils.dp2px(50f)) * 0.62f).toInt()

        val params = rlFace.layoutParams as LinearLayout.LayoutParams
        params.height = height
        rlFace.layoutParams = params
        // Both layouts get the same params object and so the same height. This cast and sharing
        // assume rlHold also sits in a LinearLayout.
        rlHold.layoutParams = params
    }
}
