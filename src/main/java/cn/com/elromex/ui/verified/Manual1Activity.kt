/*
 * Lets the user supply two photos, a face image and an emblem image, each picked from the gallery
 * or taken with the camera, and then forwards their file paths inside the incoming key_bundle to
 * CompanyManualActivity. Tapping either area records the target slot in selectingHead and shows a
 * ModePopup. The chosen option requests runtime permissions and launches the picker or the camera
 * for a result. onActivityResult uses that flag to store the returned path in facePath or
 * emblemPath, shows a preview, and enables submit once both are set. cameraPath and selectingHead
 * survive recreation through saved instance state.
 */
package cn.com.elromex.ui.verified

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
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
import cn.com.elromex.app.MainApplication
import cn.com.elromex.base.bean.ModeBean
import cn.com.elromex.base.ui.BaseTitleActivity
import cn.com.elromex.common.AppConfig
import cn.com.elromex.utils.FilePathUtils
import cn.com.elromex.utils.UriUtils
import cn.com.elromex.view.ModePopup
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.File

/**
 * 实名认证手动录入页面
 */
class Manual1Activity : BaseTitleActivity(){

    /**
     * Distinct request codes let onActivityResult tell a gallery result from a camera result.
     */
    private val requestCodeCamera: Int = 0x3F4
    private val requestCodeGallery: Int = 0x3F5

    @BindView(R.id.img_head) lateinit var imgHead: ImageView
    @BindView(R.id.ll_head) lateinit var llHead: LinearLayout
    @BindView(R.id.tv_submit) lateinit var tvSubmit: TextView
    @BindView(R.id.img_emblem) lateinit var imgEmblem: ImageView
    @BindView(R.id.ll_emblem) lateinit var llEmblem: LinearLayout
    @BindView(R.id.rl_face) lateinit var rlFace: RelativeLayout
    @BindView(R.id.rl_emblem) lateinit var rlEmblem: RelativeLayout
    @BindView(R.id.tv_hint) lateinit var tvHint: TextView

    /**
     * Latest image path: the camera output file set before capture, or the path resolved from a
     * gallery Uri. It is saved under mImagePath so a camera result can still be read after the
     * activity is recreated.
     */
    private var cameraPath = ""
    // 人脸照片路径
    private var facePath = ""
    // emblem 面照片路径
    private var emblemPath = ""
    // 是否正在选择人脸照
    private var selectingHead = true

    /**
     * Popup options. Their order fixes the indices handled in showImageSourceDialog: 0 is album, 1
     * is camera, 2 is cancel.
     */
    private val modeList = ArrayList<ModeBean>()

    override fun initTitleBar() {
        setTitleText(getString(R.string.verified_artificial_real_name))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the pending camera file and the target slot, so a result that arrives after
        // recreation lands in the slot the user chose.
        cameraPath = savedInstanceState?.getString("mImagePath") ?: cameraPath
        selectingHead = savedInstanceState?.getBoolean("isFace", selectingHead) ?: selectingHead
        setContentView(R.layout.activity_manual1)
        // initData may call finish(), but that only ends initData; onCreate still goes on to run
        // initHintText.
        initData()
        initHintText()
    }

    private fun initHintText(){
        val spanableInfo = SpannableString(getString(R.string.verified_legal_person_hint))
        val span = ForegroundColorSpan(Color.parseColor("#006EFE"))
        // Colors the characters from index 3 to the end. The string must be at least three
        // characters long for this range to be valid.
        spanableInfo.setSpan(span, 3, spanableInfo.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        tvHint.movementMethod = LinkMovementMethod.getInstance()
        tvHint.text = spanableInfo
    }

    private fun initData(){
        modeList.add(ModeBean(getString(R.string.from_album), false))
        modeList.add(ModeBean(getString(R.string.other_photograph), false))
        modeList.add(ModeBean(getString(R.string.dialog_cancel), false))
        // Without key_bundle there is nothing to forward on submit, so the page closes. This check
        // is what lets submit read the bundle without a null test.
        if (intent.getBundleExtra("key_bundle") == null){
            finish()
            return
        }
    }

    @OnClick(R.id.ll_head, R.id.ll_emblem, R.id.img_head, R.id.img_emblem, R.id.tv_submit)
    fun onClick(view: View){
        when(view.id){
            R.id.ll_head -> showImageSourceDialog(true)
            R.id.ll_emblem -> showImageSourceDialog(false)
            R.id.img_head -> showImageSourceDialog(true)
            R.id.img_emblem -> showImageSourceDialog(false)
            R.id.tv_submit -> submit()
        }
    }

    private fun submit(){
        // Both photos are required. tvSubmit is only enabled once both are set, but this check
        // still guards the paths.
        if (facePath.isEmpty() || emblemPath.isEmpty()){
            showToast(getString(R.string.verified_submit_path_null))
        }else{
            val bundle = intent.getBundleExtra("key_bundle")
            bundle.putString("key_face_path", facePath)
            bundle.putString("key_emblem_path", emblemPath)
            openActivity(CompanyManualActivity::class.java, bundle)
            // After forwarding, submit is disabled and both paths are cleared, so another
            // submission needs both photos chosen again. onActivityResult re-enables the button
            // only when both paths are non-empty again.
            tvSubmit.isEnabled = false
            // 清除缓存路径
            facePath = ""
            emblemPath = ""
        }
    }


    /**
     * 显示图片来源选择框
     */
    private fun showImageSourceDialog(isFaces: Boolean) {
        // Set before the popup is shown because onActivityResult later reads it to decide which
        // slot receives the image.
        selectingHead = isFaces
        val modePopup: ModePopup
        modePopup = ModePopup(this, modeList)
        val popup = modePopup.setTitle(getString(R.string.permission_hint_select_picture))
        val listener = object : ModePopup.OnModeSelectedListener{
            override fun onModeSelected(view: View?, index: Int, bean: ModeBean?) {
                // Index 2, the cancel option, matches no branch and does nothing.
                when(index){
                    0 -> pickFromAlbum()
                    1 -> takePhoto()
                }
            }
        }
        popup.setListener(listener).showPopupWindow()
    }

    private fun takePhoto(){
        // RxPermissions emits one Boolean that is true only when every requested permission is
        // granted. A denial leads to the settings dialog.
        RxPermissions(this).request(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe({
                    granted ->
                    if (granted!!){
                        // When external storage is not mounted, nothing is launched and the user
                        // gets no feedback.
                        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                            // 设定拍照后的图片存储路径
                            val dcimDir = File(AppConfig.dcimDir)
                            // 创建拍照目录
                            if (!dcimDir.exists())
                                dcimDir.mkdir()
                            // The output path is stored before launch because the camera writes
                            // the photo to the EXTRA_OUTPUT file. onActivityResult reads it back
                            // from cameraPath rather than from the result data.
                            cameraPath = FilePathUtils.getAppFilePath(FilePathUtils.createImageFileName())
                            val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                            captureIntent.addCategory(Intent.CATEGORY_DEFAULT)
                            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(File(cameraPath)))
                            startActivityForResult(captureIntent, requestCodeCamera)
                        }
                    }else{
                        showOpenSettingDialog()
                    }
                }, { error -> showToast(error.message ?: error.toString()) })
    }

    /**
     * 打开系统权限设置页面
     */
    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // Points the settings screen at this app's own package so the user can grant the denied
        // permissions there.
        intent.data = Uri.fromParts("package", MainApplication.INSTANCE.packageName, null)
        startActivity(intent)
    }

    private fun pickFromAlbum(){
        RxPermissions(this).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe { granted ->
                    if (granted!!){
                        val intent = Intent(
                                Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                        startActivityForResult(intent, requestCodeGallery)
                    }else{
                        showOpenSettingDialog()
                    }
                }
    }

    private fun showOpenSettingDialog() {
        // Shown whenever a permission request is denied. Confirm opens the app settings; cancel
        // only dismisses the dialog.
        AlertDialog.Builder(this)
                .setTitle(R.string.permission_hint_warm)
                .setMessage(R.string.permission_hint_open_setting)
                .setPositiveButton(R.string.commond_confirm) { dialog, which -> openAppSettings() }
                .setNegativeButton(R.string.dialog_cancel, DismissListener)
                .create()
                .show()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys must match the ones read back in onCreate.
        outState.putString("mImagePath", cameraPath)
        outState.putBoolean("isFace", selectingHead)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored. For the gallery, the file path is resolved from
        // the returned Uri while Glide previews the Uri itself. A gallery result with no Uri
        // matches neither branch.
        if (resultCode == Activity.RESULT_OK){
            // 从相册获取的图片
            if (data != null && data!!.data != null
                    && requestCode == requestCodeGallery) {
                val camaraUri = data!!.data
                // cameraPath is overwritten here too, so it holds the most recent image path from
                // either source.
                cameraPath = UriUtils.getPathFromUri(this, camaraUri)
                if (selectingHead){
                    facePath = cameraPath
                    Glide.with(this).load(camaraUri).into(imgHead)
                    // Hides the tap placeholder once the preview is loaded.
                    llHead.visibility = View.GONE
                }else{
                    emblemPath = cameraPath
                    Glide.with(this).load(camaraUri).into(imgEmblem)
                    llEmblem.visibility = View.GONE
                }
            }
            // 拍照的照片
            else if (requestCode == requestCodeCamera) {
                // The photo is read from the file path set in takePhoto, since this branch does
                // not use the returned data.
                if (selectingHead){
                    facePath = cameraPath
                    Glide.with(this).load(cameraPath).into(imgHead)
                    llHead.visibility = View.GONE
                }else{
                    emblemPath = cameraPath
                    Glide.with(this).load(cameraPath).into(imgEmblem)
                    llEmblem.visibility = View.GONE
                }
            }

            // Submit becomes available only once both slots have a path. Filling one slot never
            // disables it.
            if (facePath.isNotEmpty() && emblemPath.isNotEmpty())
                tvSubmit.isEnabled = true
        }
    }

    // 按屏幕宽度设置两个图片区域的高度
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        val windowManager = this.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val outMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(outMetrics)
        // The height is 62% of the screen width minus 50dp. For example, a 1080px-wide screen at
        // density 3 gives (1080 - 150) * 0.62 = 576.6, truncated to 576.
        val height = ((outMetrics.widthPixels - SizeUtils.dp2px(50f)) * 0.62f).toInt()
        val params = rlFace.layoutParams as LinearLayout.LayoutParams
        params.height = height
        rlFace.layoutParams = params
        // The same LayoutParams object is given to both areas, so the emblem area takes the face
        // area's height and other settings. This runs on every focus change, both when focus is
        // gained and when it is lost.
        rlEmblem.layoutParams = params
    }
}
