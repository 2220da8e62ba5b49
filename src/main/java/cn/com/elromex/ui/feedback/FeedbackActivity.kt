/*
 * Collects feedback text and up to three pictures, from the album or the camera, and hands them to
 * the injected presenter as multipart parts. The picture list is shared by reference with the
 * adapter, and every change is followed by setDataList. Picking runs through a runtime permission
 * request, startActivityForResult and onActivityResult, which stores the path in photoPath and
 * calls refreshPictures. Submitting compresses each picture, builds the parts and calls
 * sendFeedback. The presenter then answers through showSubmitResult, which closes the screen, or
 * showMessage, which allows a retry.
 */
package cn.com.elromex.ui.feedback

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
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import butterknife.BindView
import butterknife.OnClick
import cn.com.elromex.R
import cn.com.elromex.app.Injects
import cn.com.elromex.app.MainApplication
import cn.com.elromex.base.bean.FeedbackPath
import cn.com.elromex.base.bean.ModeBean
import cn.com.elromex.base.ui.BaseTitleActivity
import cn.com.elromex.common.AppConfig
import cn.com.elromex.ui.crop.contract.FeedbackContract
import cn.com.elromex.ui.crop.presenter.FeedbackPresenter
import cn.com.elromex.ui.feedback.adapter.FeedbackAdapter
import cn.com.elromex.utils.FilePathUtils
import cn.com.elromex.utils.UriUtils
import cn.com.elromex.utils.file.ImageCompressor
import cn.com.elromex.view.ModePopup
import com.tbruyelle.rxpermissions2.RxPermissions
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import javax.inject.Inject

class FeedbackActivity : BaseTitleActivity(), FeedbackContract.View {

    @Inject
    lateinit var presenter: FeedbackPresenter
    @BindView(R.id.recycle_rview)
    internal lateinit var mRecyclerView: RecyclerView
    @BindView(R.id.tv_hint)
    internal lateinit var mTvHint: TextView
    @BindView(R.id.bt_comfirm)
    internal lateinit var mBtComfirm: Button
    @BindView(R.id.et_feedback)
    internal lateinit var mEtFeedback: EditText
    private lateinit var mAdapter: FeedbackAdapter

    /**
     * The two request codes tell camera results apart from album results in onActivityResult.
     */
    private val cameraRequestCode = 1012

    private val albumRequestCode = 1013

    /**
     * Holds the path of the latest picture. For the camera it is set before launch, and it is
     * saved across recreation because the camera result carries no path.
     */
    private var photoPath = ""
    private val pictures = ArrayList<FeedbackPath>()
    private val modes = ArrayList<ModeBean>()

    override fun initTitleBar() {
        setTitleText(getString(R.string.my_app_feedback))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key must match the one written in onSaveInstanceState, otherwise a pending camera
        // path is lost.
        photoPath = savedInstanceState?.getString("mImagePath") ?: photoPath
        setContentView(R.layout.activity_feedback)
        // Injection must run before any presenter call, and submit is the first of those.
        Injects.FeedbackComponent(this).inject(this)
        initModes()
        initRecyclerView()
        bindInputWatcher()
    }

    private fun bindInputWatcher() {
        mEtFeedback.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Only text enables sending, so attached pictures alone never enable the button.
                mBtComfirm.isEnabled = s.toString().isNotEmpty()
            }
        })
    }

    /**
     * The order of these entries fixes the positions 0, 1 and 2 that showSelectDialog switches on.
     */
    private fun initModes() {
        modes.add(ModeBean(getString(R.string.from_album), false))
        modes.add(ModeBean(getString(R.string.other_photograph), false))
        modes.add(ModeBean(getString(R.string.dialog_cancel), false))

        // an entry with an empty path is the slot for adding a picture
        pictures.add(FeedbackPath("",0))
    }

    private fun initRecyclerView(){
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        mRecyclerView.layoutManager = linearLayoutManager
        mAdapter = FeedbackAdapter(this)
        // The adapter's ids must stay stable across calls to setDataList.
        mAdapter.setHasStableIds(true)
        mRecyclerView.adapter = mAdapter

        mAdapter.setDataList(pictures)
        mAdapter.addOnItemClickListener(object : FeedbackAdapter.OnItemClickListener{
            override fun onAddClick() {
                showSelectDialog()
            }

            override fun onDeleteClick(position: Int) {
                // After a removal, the add slot is appended again only if the last entry is a real
                // picture. For example, [a,b,c] with index 1 deleted gives [a,c], then [a,c,""].
                // But [a,""] with index 0 deleted gives [""] and nothing is appended.
                pictures.removeAt(position)
                if (!pictures[pictures.size-1].pictruePath.isNullOrEmpty()){
                    pictures.add(FeedbackPath("",0))
                }
                mAdapter.setDataList(pictures)
            }
        })
    }

    @OnClick(R.id.bt_comfirm)
    fun onClick(view:View){
        when(view.id){
            R.id.bt_comfirm->{
                submit(mEtFeedback.text.toString())
            }
        }
    }

    private fun submit(content:String){
        mBtComfirm.isEnabled = false
        // The button stays disabled until showMessage re-enables it, which blocks double
        // submission.
        showLoaddingDilog()
        val fileItems = ArrayList<MultipartBody.Part>()
        // The empty-path add slot is skipped, so only real pictures are uploaded.
        pictures.forEach {
            if (!it.pictruePath.isNullOrEmpty()){
                val file = File(it.pictruePath)
                // The file that is uploaded is the one returned by the compressor, not the
                // original.
                val newFilie = ImageCompressor(this).compress(file)
                var body: RequestBody
                // The media type follows the compressed file's extension, ignoring case. Any name
                // not ending in .jpg or .jpeg is sent as image/png.
                if (newFilie.name.endsWith(".jpg", true) || newFilie.name.endsWith(".jpeg", true)) {
                    body = RequestBody.create(MediaType.parse("image/jpg"), newFilie)
                } else {
                    body = RequestBody.create(MediaType.parse("image/png"), newFilie)
                }
                // Every picture goes under the same form field, "files".
                fileItems.add(MultipartBody.Part.createFormData("files", newFilie.name, body))
            }
        }
        // With no pictures, one part with an empty name and an empty value is sent, so the part
        // list passed on is never empty.
        if (fileItems.size == 0){
            fileItems.add(MultipartBody.Part.createFormData("",""))
        }
        presenter.sendFeedback(content,fileItems)
    }

    /**
     * The flag is not read. Any call shows the success toast and closes the screen.
     */
    override fun showSubmitResult(success: Boolean) {
        showToast("反馈提交成功！")
        finish()
    }

    /**
     * Re-enabling the button lets the user retry after a failed submission.
     */
    override fun showMessage(errorEmg: String) {
        mBtComfirm.isEnabled = true
        showToast(errorEmg)
    }

    private fun showSelectDialog(){
        ModePopup(this,modes)
                .setTitle(getString(R.string.permission_hint_select_picture))
                .setListener(object : ModePopup.OnModeSelectedListener{
                    override fun onModeSelected(view: View, position: Int, bean: ModeBean) {
                        // Position 2, the cancel entry, matches no branch, so choosing it only
                        // dismisses the popup.
                        when(position){
                            0->{
                                pickFromAlbum()
                            }
                            1->{
                                takePhoto()
                            }
                        }
                    }
                })
                .showPopupWindow()
    }

    private fun pickFromAlbum() {
        // RxPermissions emits a single boolean that is true only when every requested permission
        // is granted.
        RxPermissions(this).request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe { granted ->
                    if (granted) {
                        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                        startActivityForResult(intent, albumRequestCode)
                    } else {
                        showPermissionSettingDialog()
                    }
                }
    }

    private fun takePhoto() {
        RxPermissions(this).request(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe ({ granted ->
                    if (granted) {
                        // If external storage is not mounted, nothing happens and no message is
                        // shown.
                        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                            val file = File(AppConfig.dcimDir)
                            if (!file.exists()) {
                                file.mkdir()
                            }

                            // The path is generated before launch and passed as EXTRA_OUTPUT.
                            // onActivityResult then relies on photoPath, not on the returned
                            // intent.
                            photoPath = FilePathUtils.getAppFilePath(FilePathUtils.createImageFileName())
                            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                            intent.addCategory(Intent.CATEGORY_DEFAULT)
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(File(photoPath)))
                            startActivityForResult(intent, cameraRequestCode)
                        }
                    } else {
                        showPermissionSettingDialog()
                    }
                }, { e -> showToast(e.message ?: e.toString()) })
    }

    private fun showPermissionSettingDialog(){
        AlertDialog.Builder(this)
                .setTitle(R.string.permission_hint_warm)
                .setMessage(R.string.permission_hint_open_setting)
                .setPositiveButton(R.string.commond_confirm) { _, _ -> openAppSettings() }
                .setNegativeButton(R.string.dialog_cancel, DismissClickListener)
                .create()
                .show()
    }

    private fun openAppSettings(){
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The package name comes from the application instance, so the settings page opened is
        // this app's own.
        intent.data = Uri.fromParts("package", MainApplication.INSTANCE.packageName, null)
        startActivity(intent)
    }

    /**
     * A single stateless listener is enough because it only dismisses the dialog it is given.
     */
    private object DismissClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("mImagePath", photoPath)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored and leave the picture list unchanged.
        if (resultCode == Activity.RESULT_OK) {
            //从相册图片结果
            if (data != null && data.data != null
                    && requestCode == albumRequestCode) {
                val uri = data.data
                // The album result is turned from a content URI into a file path and stored in
                // photoPath, the same field the camera flow uses.
                photoPath = UriUtils.getPathFromUri(this, uri)
                refreshPictures()
            }
            //相机拍照结果
            else if (requestCode == cameraRequestCode) {
                refreshPictures()
            }
        }
    }

    // at most three entries; a new picture goes before the add slot, or replaces it once full
    private fun refreshPictures() {
        // The list starts with the add slot, so it is non-empty here and the hint is hidden once a
        // picture arrives.
        if (pictures.size > 0) {
            mTvHint.visibility = View.GONE
        }

        // Trace: [""] gives index 0 and [p,""]. [a,""] gives index 1 and [a,p,""]. [a,b,""] has
        // size 3, so the slot at index 2 is removed and p goes there, giving [a,b,p] with no add
        // slot left.
        val index = if (pictures.size < 3) pictures.size - 1 else 2
        if (pictures.size == 3) {
            pictures.removeAt(2)
        }
        pictures.add(index, FeedbackPath(photoPath,1))
        mAdapter.setDataList(pictures)
    }

}
