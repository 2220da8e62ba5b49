/*
 * Shows an image full-screen and lets the user replace it with a picture from the album or a new
 * camera photo, then passes that file's path to PictureCropActivity. onCreate restores any saved
 * path, reads the image URL from the launching intent, builds the popup options and loads the
 * image with Glide. The more button opens a ModePopup. The choice asks for runtime permissions
 * through RxPermissions and then starts the gallery or camera with a request code.
 * onActivityResult routes each result by that code to the crop screen. imagePath is shared state:
 * openCamera writes it before the camera starts, and onActivityResult reads it afterwards.
 */
package cn.com.elromex.ui.my

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.widget.ImageView
import butterknife.BindView
import cn.com.elromex.R
import cn.com.elromex.base.bean.ModeBean
import cn.com.elromex.base.ui.BaseTitleActivity
import cn.com.elromex.common.AppConfig
import cn.com.elromex.ui.crop.PictureCropActivity
import cn.com.elromex.utils.FilePathUtils
import cn.com.elromex.utils.UriUtils
import cn.com.elromex.utils.glide.GlideOptions
import cn.com.elromex.view.ModePopup
import com.bumptech.glide.Glide
import com.lcw.library.imagepicker.view.PinchImageView
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.File

class PictureUploadActivity : BaseTitleActivity() {

    @BindView(R.id.img_big)
    lateinit var imgBig: PinchImageView
    @BindView(R.id.img_back)
    lateinit var imgBack: ImageView
    @BindView(R.id.img_more)
    lateinit var imgMore: ImageView

    /**
     * URL of the image to show, taken from the launching intent; when it stays empty the default
     * drawable is shown instead.
     */
    private var imageUrl = ""
    /**
     * Local file path of the picture to crop, set either just before the camera starts or from the
     * album result; it is kept in saved state so a camera result still finds its file after the
     * activity is recreated.
     */
    private var imagePath = ""
    /**
     * Order is significant: index 0 album, 1 camera, 2 cancel, matched by position in
     * showSelectDialog.
     */
    private val modeList = ArrayList<ModeBean>()

    override fun initTitleBar() {
        setTitleText(getString(R.string.my_change_head_image_title))
        // The title bar stays hidden; the layout's own img_back and img_more replace it.
        setTitleBarVisible(false)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored before initViews runs; without saved state the path keeps its empty default.
        imagePath = savedInstanceState?.getString("key_image_path") ?: imagePath
        setContentView(R.layout.activity_picture_upload)
        initData()
        initViews()
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        super.onSaveInstanceState(outState)
        outState?.putString("key_image_path", imagePath)
    }

    private fun initData() {
        var bundle = intent.getBundleExtra("key_bundle")
        if (bundle != null) {
            // Only the bundle nested under key_bundle is read; an intent without it leaves
            // imageUrl empty.
            imageUrl = bundle.getString("key_image_url")
        }
        modeList.add(ModeBean(getString(R.string.from_album), false))
        modeList.add(ModeBean(getString(R.string.other_photograph), false))
        modeList.add(ModeBean(getString(R.string.dialog_cancel), false))
    }


    private fun initViews() {
        imgBack.setOnClickListener { finish() }
        imgMore.setOnClickListener {
            showSelectDialog()
        }
        if (imageUrl.isEmpty()) {
            Glide.with(this).applyDefaultRequestOptions(GlideOptions.normalOption()).load(R.drawable.ic_my_header).into(imgBig)
        } else {
            Glide.with(this).applyDefaultRequestOptions(GlideOptions.normalOption()).load(imageUrl).into(imgBig)
        }
    }


    /**
     * Position 0 opens the album and 1 the camera; position 2 (cancel) hits the empty branch and
     * starts nothing.
     */
    private fun showSelectDialog() {
        val modePopup = ModePopup(this, modeList)
        modePopup.setTitle(getString(R.string.permission_hint_select_picture))
                .setListener { view, position, bean ->
                    when (position) {
                        0 -> {
                            openAlbum()
                        }
                        1 -> {
                            openCamera()
                        }
                        else -> {
                        }
                    }
                }.showPopupWindow()
    }


    /**
     * RxPermissions emits true only when all three permissions are granted; any refusal leads to
     * the settings dialog instead.
     */
    private fun openCamera() {
        val rxPermissions = RxPermissions(this)
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe({
                    if (it) {
                        // If external storage is not mounted, the grant is accepted but nothing is
                        // launched.
                        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                            val folder = File(AppConfig.dcimDir)
                            if (!folder.exists()) {
                                // mkdir creates only the last directory level, not missing
                                // parents.
                                folder.mkdir()
                            }
                            // Stored before launching because the camera writes the photo to this
                            // file through EXTRA_OUTPUT and the result Intent is not used to find
                            // it.
                            imagePath = FilePathUtils.getAppFilePath(FilePathUtils.createImageFileName())
                            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                            intent.addCategory(Intent.CATEGORY_DEFAULT)
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(File(imagePath)))
                            // Request code 1012 marks camera results in onActivityResult.
                            startActivityForResult(intent, 1012)
                        }

                    } else {
                        showPermissionDeniedDialog()
                    }
                }, { throwable -> "" })
    }


    private fun openAlbum() {
        val rxPermissions = RxPermissions(this)
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe({ permission ->
            if (permission) {
                val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                startActivityForResult(intent, 1013)
            } else {
                showPermissionDeniedDialog()
            }
        })
    }

    private fun showPermissionDeniedDialog() {
        AlertDialog.Builder(this)
                .setTitle(R.string.permission_hint_warm)
                .setMessage(R.string.permission_hint_open_setting)
                .setPositiveButton(R.string.commond_confirm) { _, _ -> openAppSettings() }
                .setNegativeButton(R.string.dialog_cancel, DismissListener)
                .create()
                .show()
    }


    /**
     * Stateless, so one shared object serves every dialog's cancel button.
     */
    private object DismissListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

    /**
     * 开启应用详情页面
     */
    private fun openAppSettings() {
        // Opens this app's own details page, where the user can grant the refused permissions by
        // hand.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", packageName, null)
        startActivity(intent)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // finish does not return, so the checks below still run; code 1000 matches neither of
        // them.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            finish()
        }
        if (resultCode == Activity.RESULT_OK) {
            // Album results need a non-null data Uri, which UriUtils turns into a file path before
            // cropping.
            if (data != null && data.data != null && requestCode == 1013) { // 文件系统选取
                val imageUri = data.data
                imagePath = UriUtils.getPathFromUri(this@PictureUploadActivity, imageUri)

                //启动裁剪
                val bundle = Bundle()
                bundle.putString("key_image_url", imagePath)
                openActivity(PictureCropActivity::class.java, bundle)

            } else if (requestCode == 1012) { // 拍照
                //启动裁剪
                val bundle = Bundle()
                bundle.putString("key_image_url", imagePath)
                openActivity(PictureCropActivity::class.java, bundle)

            }
        }
    }
}
