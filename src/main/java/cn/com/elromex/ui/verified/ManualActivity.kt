/*
 * Lets the user supply one license image, taken with the camera or picked from the gallery, then
 * preview it and pass its file path on to Manual1Activity. Tapping the placeholder or the preview
 * opens a ModePopup, and its first two entries start album picking or camera capture once
 * RxPermissions reports the needed permissions as granted. If they are denied, a dialog offers the
 * app's settings page. Results arrive in onActivityResult, which records selectedImagePath, shows
 * the image with Glide, hides the placeholder and enables submit. imagePath is saved with the
 * instance state because the camera writes to a path that is chosen before it launches.
 */
package cn.com.elromex.ui.verified

import android.Manifest.permission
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
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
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

import io.reactivex.functions.Consumer

import java.io.File
import java.util.ArrayList

class ManualActivity : BaseTitleActivity() {

    /**
     * These request codes tell the two results apart in onActivityResult.
     */
    private val REQUEST_CODE_CAMERA = 1012
    private val REQUEST_CODE_ALBUM = 1013
    /**
     * Holds the file the camera will write to, or the path resolved from an album URI; it is set
     * before the camera starts, so it must survive recreation.
     */
    private var imagePath = ""
    /**
     * Set only on a RESULT_OK return and cleared after submit; an empty value means there is
     * nothing to submit.
     */
    private var selectedImagePath = ""
    @BindView(R.id.tv_submit)
    lateinit  var tvSubmit: TextView
    @BindView(R.id.ll_license)
    lateinit var llLicense: LinearLayout
    @BindView(R.id.rl_license)
    lateinit var rlLicense: RelativeLayout
    @BindView(R.id.img_license)
    lateinit var imgLicense: ImageView
    @BindView(R.id.tv_hint)
    lateinit var tvHint: TextView
    /**
     * Order matters: position 0 is album, 1 is camera and 2 is cancel, which showImagePicker
     * handles by doing nothing.
     */
    private val modeList: ArrayList<ModeBean> = arrayListOf()

    override fun initTitleBar() {
        setTitleText(getString(R.string.verified_artificial_real_name))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the camera target path saved in onSaveInstanceState, so a camera result
        // delivered after recreation still finds its file; with no saved state it keeps "".
        imagePath = savedInstanceState?.getString("mImagePath") ?: imagePath
        setContentView(R.layout.activity_manual)
        initModeList()

        val spanableInfo = SpannableString(getString(R.string.verified_hint_business_license))
        val fcs = ForegroundColorSpan(Color.parseColor("#006EFE"))
        // Colours the text from index 8 to the end; the string must be at least 8 characters long,
        // or setSpan throws IndexOutOfBoundsException.
        spanableInfo.setSpan(fcs, 8, spanableInfo.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        tvHint.movementMethod = LinkMovementMethod.getInstance()
        tvHint.text = spanableInfo
    }

    private fun initModeList() {
        modeList.add(ModeBean(getString(R.string.from_album), false))
        modeList.add(ModeBean(getString(R.string.other_photograph), false))
        modeList.add(ModeBean(getString(R.string.dialog_cancel), false))
    }

    @OnClick(R.id.ll_license, R.id.img_license, R.id.tv_submit)
    fun onClick(view: View) {
        when (view.id) {
            R.id.ll_license, R.id.img_license ->
                showImagePicker()
            R.id.tv_submit -> {
                if (selectedImagePath.isNotEmpty()) {
                    var bundle = Bundle()
                    bundle.putString("key_image_path", selectedImagePath)
                    openActivity(Manual1Activity::class.java, bundle)
                    // Disabling submit and clearing the selection means a fresh pick is needed
                    // before onActivityResult enables submit again.
                    tvSubmit.isEnabled = false
                    selectedImagePath = ""
                } else {
                    showToast(getString(R.string.verified_submit_path_null))
                }
            }
        }
    }

    private fun showImagePicker() {
        ModePopup(this@ManualActivity, modeList)
                .setTitle(getString(R.string.permission_hint_select_picture))
                .setListener(object : ModePopup.OnModeSelectedListener {
                    override fun onModeSelected(view: View, position: Int, bean: ModeBean) {
                        // Position 2 (cancel) has no branch, so choosing it only closes the popup.
                        when (position) {
                            0 -> {
                                pickFromAlbum()
                            }
                            1 -> {
                                takePhoto()
                            }
                        }
                    }
                })
                .showPopupWindow()
    }

    private fun takePhoto() {
        // All three permissions are requested together, and the callback gets one Boolean that is
        // true only if every one was granted.
        RxPermissions(this)
                .request(permission.CAMERA, permission.READ_EXTERNAL_STORAGE, permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(Consumer<Boolean?> { granted ->
                    if (granted!!) {
                        // When external storage is not mounted, this callback does nothing and
                        // shows no message.
                        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                            var dcim = File(AppConfig.dcimDir)
                            if (!dcim.exists()) {
                                // mkdir creates only the last level of the directory, not missing
                                // parents.
                                dcim.mkdir()
                            }
                            // Each capture gets a new file name; the path is stored before launch
                            // because the camera saves to EXTRA_OUTPUT and the result check does
                            // not read it back from data.
                            imagePath = FilePathUtils.getAppFilePath(FilePathUtils.createImageFileName())
                            val intentCamera = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                            intentCamera.addCategory(Intent.CATEGORY_DEFAULT)
                            intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(File(imagePath)))
                            startActivityForResult(intentCamera, REQUEST_CODE_CAMERA)
                        }
                    } else {
                        showPermissionDialog()
                    }
                }, Consumer { e -> showToast(e.message ?: e.toString()) })
    }

    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // A "package" URI with the application's package name opens this app's own details page in
        // Settings.
        intent.data = Uri.fromParts("package", MainApplication.INSTANCE.packageName, null)
        startActivity(intent)
    }

    private fun pickFromAlbum() {
        RxPermissions(this)
                .request(permission.READ_EXTERNAL_STORAGE, permission.WRITE_EXTERNAL_STORAGE)
                .subscribe { granted ->
                    if (granted!!) {
                        val intentAlbum = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                        intentAlbum.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                        startActivityForResult(intentAlbum, REQUEST_CODE_ALBUM)
                    } else {
                        showPermissionDialog()
                    }
                }
    }

    /**
     * Used by both permission paths when the request is denied.
     */
    private fun showPermissionDialog() {
        AlertDialog.Builder(this@ManualActivity)
                .setTitle(R.string.permission_hint_warm)
                .setMessage(R.string.permission_hint_open_setting)
                .setPositiveButton(R.string.commond_confirm, DialogInterface.OnClickListener { dialog, which -> openAppSettings() })
                .setNegativeButton(R.string.dialog_cancel, DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() })
                .create()
                .show()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("mImagePath", imagePath)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results leave the earlier selection and preview as they were.
        if (resultCode == Activity.RESULT_OK) {
            // An album result needs a returned URI; it is turned into a file path for submit,
            // while Glide loads the preview straight from the URI.
            if (data != null && data.data != null && requestCode == REQUEST_CODE_ALBUM) {
                val uri = data.data
                imagePath = UriUtils.getPathFromUri(this@ManualActivity, uri)
                selectedImagePath = imagePath
                Glide.with(this@ManualActivity).load(uri).into(imgLicense)
                llLicense.visibility = View.GONE
            } else if (requestCode == REQUEST_CODE_CAMERA) {
                selectedImagePath = imagePath
                Glide.with(this@ManualActivity).load(imagePath).into(imgLicense)
                llLicense.visibility = View.GONE
            }
            // Submit is enabled only when a path was recorded, which matches the check the submit
            // handler makes.
            if (selectedImagePath.isNotEmpty()) {
                if (selectedImagePath.isNotEmpty()) {
                    tvSubmit.isEnabled = true
                }
            }
        }
    }

    /**
     * Runs on every focus change and sets the height again each time.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // 将 rlLicense 的高度设为屏幕宽度减去 50dp
        val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        // Example: at 1080 px wide and density 3.0, 50dp is 150 px, so the height is 930 px.
        val height = dm.widthPixels - SizeUtils.dp2px(50f)
        var param = rlLicense.layoutParams as RelativeLayout.LayoutParams
        param.height = height
        rlLicense.layoutParams = param
    }

}
