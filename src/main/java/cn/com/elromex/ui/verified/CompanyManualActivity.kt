/*
 * Collects four images for a company's manual verification and submits them. Three image paths
 * arrive in the launching intent's bundle; the hand-held ID photo is picked here from the album or
 * the camera. Tapping the hold area opens a popup, the chosen option requests runtime permissions
 * and starts the album or camera activity, and onActivityResult stores the result in holdPath and
 * shows it in imgHold. Submitting compresses all four images off the main thread, wraps them as
 * multipart parts and hands them to the injected presenter, whose success callback opens the
 * result screen.
 */
package cn.com.elromex.ui.verified

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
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
import cn.com.elromex.ui.verified.contract.SimpleContract
import cn.com.elromex.ui.verified.presenter.CompanyManualPresenter
import cn.com.elromex.utils.FilePathUtils
import cn.com.elromex.utils.UriUtils
import cn.com.elromex.view.ConfirmDialog
import cn.com.elromex.view.ModePopup

import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import top.zibin.luban.Luban

import java.io.File

import javax.inject.Inject

/**
 * 企业人工审核资料界面
 */
class CompanyManualActivity : BaseTitleActivity(), SimpleContract.SimpleView {
    /**
     * Request codes let onActivityResult tell a camera result from an album result.
     */
    private val cameraRequestCode: Int = 1012
    private val ALBUM_REQUEST_CODE: Int = 1013
    /**
     * imagePath, facePath and emblemPath are filled once in initData; submitVerification refuses
     * to send unless these and holdPath are all non-empty.
     */
    private var imagePath: String = ""
    private var facePath: String = ""
    private var emblemPath: String = ""//国徽面
    private var holdPath: String = ""//手持身份证人像面
    private val modeList: ArrayList<ModeBean> = ArrayList()
    /**
     * Target file for the camera's output, or the path resolved from an album uri; it is written
     * to the saved state under "mImagePath" so it survives recreation.
     */
    private var cameraImagePath: String = ""
    @Inject
    lateinit var presenter: CompanyManualPresenter
    @BindView(R.id.img_hold)
    lateinit var imgHold: ImageView
    @BindView(R.id.ll_hold)
    lateinit var llHold: LinearLayout
    @BindView(R.id.rl_hold)
    lateinit var rlHold: RelativeLayout
    //提示文字
    @BindView(R.id.tv_hint)
    lateinit var tvHint: TextView
    @BindView(R.id.tv_submit)
    lateinit var tvSubmit: TextView


    override fun initTitleBar() {
        setTitleText(getString(R.string.verified_artificial_real_name))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the path written in onSaveInstanceState, so a camera result that arrives after
        // the activity was recreated still knows where the photo is; with no saved state the empty
        // default is kept.
        cameraImagePath = savedInstanceState?.getString("mImagePath") ?: cameraImagePath
        setContentView(R.layout.activity_company_manual)
        // The presenter used by submitFiles is only set after this inject call.
        Injects.companyMannualComponent(this).inject(this)
        initData()
        initHint()

    }

    /**
     * 初始化提示文字
     */
    private fun initHint() {
        val text = getString(R.string.verified_upload_hold_id)
        val ssp = SpannableString(text)
        // Colours from index 3 to the end of the string; for a 10-character text, characters 3 to
        // 9 get the colour and the first three keep the default.
        ssp.setSpan(ForegroundColorSpan(Color.parseColor("#006EFE")), 3, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        tvHint.setText(ssp)

    }

    private fun initData() {
        // The order matters: showPickerDialog maps position 0 to the album and 1 to the camera,
        // and position 2 (cancel) matches no branch, so it does nothing.
        modeList.add(ModeBean(getString(R.string.from_album), false))
        modeList.add(ModeBean(getString(R.string.other_photograph), false))
        modeList.add(ModeBean(getString(R.string.dialog_cancel), false))
        //获取上个页面传递过来的参数
        intent.getBundleExtra("key_bundle")?.let {

            imagePath = it.getString("key_image_path")
            facePath = it.getString("key_face_path")
            emblemPath = it.getString("key_emblem_path")
        } ?: run {
            //参数为null不应该
            finish()
        }

    }

    @OnClick(value = [R.id.img_hold, R.id.ll_hold, R.id.tv_submit])
    fun onClick(view: View) {
        when (view.id) {
            R.id.img_hold, R.id.ll_hold -> {
                //弹出照相或者从相册选择的界面
                showPickerDialog()
            }
            R.id.tv_submit -> {
                submitVerification()
            }
        }


    }

    /**
     * 提交认证
     */
    private fun submitVerification() {
        // The button is disabled for 2 seconds to absorb repeated taps, and it comes back even
        // when the check below returns early.
        tvSubmit.setEnabled(false)
        tvSubmit.postDelayed({ runOnUiThread { tvSubmit.setEnabled(true) } }, 2000)

        // A missing image returns without any message; the button re-enables after the delay.
        if (imagePath.isEmpty() || facePath.isEmpty() || emblemPath.isEmpty() || holdPath.isEmpty()) {
            //信息不全
            return
        }
        showLoaddingDilog()
        // get() compresses on the calling thread, so the four images are compressed on the io
        // scheduler, in order: 营业执照 {imagePath}, 身份证人像面 {facePath}, 身份证国徽面 {emblemPath}, 手持 {holdPath}.
        Flowable.fromCallable { arrayOf(imagePath, facePath, emblemPath, holdPath).map { Luban.with(this).ignoreBy(1024).load(it).get()[0] } }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ files -> submitFiles(files[0], files[1], files[2], files[3]) }, {
                    // Any compression failure closes the loading dialog and shows the error
                    // through showError.
                    hideLoaddingDilog()
                    showError(ErrorMessages.toUserMessage(this, it))
                })
    }

    private fun submitFiles(fileLicense: File, fileIdFace: File, fileIdEm: File, fileHold: File) {
        // Each compressed file becomes its own multipart/form-data body.
        val requestBodyLicense: RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), fileLicense)
        val requestBodyIdFace: RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), fileIdFace)
        val requestBodyIdEm: RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), fileIdEm)
        val requestBodyHold: RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), fileHold)

        // The field names index the files: the licence goes under enterpriseFileList[0], and the
        // three ID images go under legalFileList[0] to [2]. The description strings passed to the
        // presenter follow the same order.
        val fileBodyLicense: MultipartBody.Part = MultipartBody.Part.createFormData("enterpriseFileList[0].file", fileLicense.getName(), requestBodyLicense)
        val fileBodyIdFace: MultipartBody.Part = MultipartBody.Part.createFormData("legalFileList[0].file", fileIdFace.getName(), requestBodyIdFace)
        val fileBodyIdEm: MultipartBody.Part = MultipartBody.Part.createFormData("legalFileList[1].file", fileIdEm.getName(), requestBodyIdEm)
        val fileBodyHold: MultipartBody.Part = MultipartBody.Part.createFormData("legalFileList[2].file", fileHold.getName(), requestBodyHold)
        presenter.submitCompanyManual(UserPrefs.accountNo, "01", "企业营业执照/其他证照", "法人身份证人像面", "法人身份证国徽面", "法人手持身份证人像面", fileBodyLicense, fileBodyIdFace, fileBodyIdEm, fileBodyHold)
    }

    /**
     * 弹出照相或者从相册选择的界面
     */
    private fun showPickerDialog() {
        ModePopup(this, modeList)
                .setTitle(getString(R.string.permission_hint_select_picture))
                .setListener(object : ModePopup.OnModeSelectedListener {
                    override fun onModeSelected(v: View, position: Int, bean: ModeBean) {
                        when (position) {
                            0 -> {
                                //从相册选择
                                pickFromAlbum()
                            }
                            1 -> {
                                //拍照
                                requestCameraPermission()
                            }
                        }
                    }

                }).showPopupWindow()


    }

    /**
     * 请求打开相机
     */
    private fun requestCameraPermission() {
        // RxPermissions emits true only when every requested permission is granted, so refusing
        // storage also blocks the camera.
        RxPermissions(this)
                .request(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(Consumer { granted ->
                    if (granted) {
                        // If external storage is not mounted, nothing happens and the user gets no
                        // feedback.
                        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                            val file = File(AppConfig.dcimDir)
                            if (!file.exists()) {
                                file.mkdir()
                            }
                            // The path is stored before the camera starts, so onActivityResult and
                            // onSaveInstanceState can read it.
                            cameraImagePath = FilePathUtils.getAppFilePath(FilePathUtils.createImageFileName())
                            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                            intent.addCategory(Intent.CATEGORY_DEFAULT)
                            // The camera writes the full image to this file uri instead of
                            // returning it in the result intent.
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(File(cameraImagePath)))
                            startActivityForResult(intent, cameraRequestCode)
                        }
                    } else {
                        // 权限被拒绝，提示去设置中开启
                        showSettingsDialog()
                    }

                }, PermissionErrorConsumer)
    }

    private fun openAppSettings() {
        val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", MainApplication.INSTANCE.packageName, null)
        startActivity(intent)
    }

    /**
     * 从相册获取照片
     */
    private fun pickFromAlbum() {
        RxPermissions(this)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(Consumer { granted ->
                    if (granted) {
                        val intent = Intent(Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                        startActivityForResult(intent, ALBUM_REQUEST_CODE)
                    } else {
                        // 权限被拒绝，提示去设置中开启
                        showSettingsDialog()
                    }

                })
    }

    private fun showSettingsDialog() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.permission_hint_warm)
        builder.setMessage(R.string.permission_hint_open_setting)
        // Confirming opens this app's system details page, where permissions can be switched on.
        builder.setPositiveButton(R.string.commond_confirm) { dialog, which -> openAppSettings() }
        builder.setNegativeButton(R.string.dialog_cancel, CancelClickListener)
        builder.create().show()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("mImagePath", cameraImagePath)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) { // it is a good habit to check for RESULT_OK before doing anything with the data intent.
            // An album result needs a non-null data uri. A camera result ignores data, because the
            // photo was written to cameraImagePath.
            val fromAlbum: Boolean = data != null && data.data != null && requestCode == ALBUM_REQUEST_CODE
            val fromPhoto: Boolean = requestCode == cameraRequestCode
            if (fromAlbum) {
                val imageUri = data!!.data
                // The album path also overwrites cameraImagePath, so the saved state holds the
                // latest chosen image.
                cameraImagePath = UriUtils.getPathFromUri(this, imageUri)
                holdPath = cameraImagePath
                Glide.with(this).load(imageUri).into(imgHold)
                // Hides the placeholder once a picture is shown in its place.
                llHold.setVisibility(View.GONE)
            } else if (fromPhoto) {
                holdPath = cameraImagePath
                Glide.with(this).load(cameraImagePath).into(imgHold)
                llHold.setVisibility(View.GONE)
            }
            // Any result that set holdPath re-enables submit, even during the 2-second lock.
            if (holdPath.isNotEmpty()) {
                tvSubmit.isEnabled = true
            }
        }
    }

    /**
     * 跳转到认证结果页
     */
    override fun onSubmitSuccess(result: Boolean) {
        // The result screen is always opened with success set to true.
        navigateToResult(true)

    }

    /**
     * Errors from compression, and any the presenter reports through this view, appear in a
     * cancelable dialog that only dismisses itself.
     */
    override fun showError(error: String) {
        ConfirmDialog(this)
                .title("提示")
                .message(error)
                .cancelable(true)
                .onConfirmClick(DismissDialogListener())
                .show()
    }

    /**
     * @param success 认证结果
     */
    private fun navigateToResult(success: Boolean) {
        val bundle: Bundle = Bundle()
        bundle.putBoolean("key_success", success)
        // Finishing right after the new screen opens means Back does not return to this form.
        this.openActivity(ManualResultActivity::class.java, bundle)
        this.finish()
    }

    /**
     * Runs on every focus change and sets rlHold's height to 0.65 of (screen width − 50dp); at
     * 1080px wide and density 3, 1080 − 150 = 930, giving a height of 604px.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // 获取屏幕的宽、高
        val windowManager: WindowManager = this.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val metrics: DisplayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        // 计算出控件的高与宽
        val mWidth: Int = metrics.widthPixels - SizeUtils.dp2px(50f)
        // 应用到rlHold上
        val params  = rlHold.getLayoutParams() as RelativeLayout.LayoutParams
        params.height=(mWidth*0.65).toInt()
        rlHold.setLayoutParams(params)
    }


    /**
     * Stateless listeners are held as singletons and shared by every dialog that uses them.
     */
    private object CancelClickListener : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface, i: Int) {
            di.dismiss()
        }
    }

    // 权限请求出错时不做处理
    private object PermissionErrorConsumer : Consumer<Throwable> {
        /**
         * Permission request errors are swallowed, so the camera flow just does nothing.
         */
        override fun accept(t: Throwable) {
        }
    }

    private class DismissDialogListener : ConfirmDialog.ConfirmListener {
        override fun onClick(dialog: ConfirmDialog) {
            dialog.dismiss()
        }

    }
}
