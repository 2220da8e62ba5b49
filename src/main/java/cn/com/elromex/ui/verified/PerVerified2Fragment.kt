/*
 * Runs the ID card step of personal verification: once onOrderInfo supplies orderNo and userId,
 * the user photographs or picks each side of the card, the image is compressed on an IO thread and
 * uploaded through the presenter, and the presenter's callbacks set the two status views. The
 * emblem side can be chosen only after the portrait side has verified, and only a verified emblem
 * side enables btNext. Pressing it asks for the order, onUserOrder starts liveness with the
 * order's name and ID number, and onAliveSuccess tells the host to move on and posts the result on
 * EventBus. mImagePath and isFace carry a pending pick across recreation.
 */
package cn.com.elromex.ui.verified

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import cn.com.elromex.R
import cn.com.elromex.app.Injects
import cn.com.elromex.app.MainApplication
import cn.com.elromex.base.bean.Alive2Bean
import cn.com.elromex.base.bean.ModeBean
import cn.com.elromex.base.bean.RealBean
import cn.com.elromex.base.bean.RealNameOrderInfo
import cn.com.elromex.base.bean.Result
import cn.com.elromex.base.bean.SignRequestBean
import cn.com.elromex.base.bean.UserRealNameAuthOrder
import cn.com.elromex.base.ui.BaseFullFragment
import cn.com.elromex.common.AppConfig
import cn.com.elromex.common.VerifyStatus
import cn.com.elromex.ui.verified.contract.UploadContract
import cn.com.elromex.ui.verified.presenter.RealNameVerifyPresenter
import cn.com.elromex.utils.FilePathUtils
import cn.com.elromex.utils.UriUtils
import cn.com.elromex.view.ColorModeListPopup
import cn.com.elromex.view.RoundImageView
import cn.com.elromex.view.VerifyStatusView

import com.bumptech.glide.Glide
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.greenrobot.eventbus.EventBus

import top.zibin.luban.Luban

import java.io.File
import javax.inject.Inject

/**
 * 功能描述：个人认证-身份证识别页面（人脸识别的第一步）
 */
class PerVerified2Fragment : BaseFullFragment(), UploadContract.UploadView2 {

    /**
     * Filled by Injects.perVer2Component in onCreate, so it is ready before onViewCreated calls
     * loadOrderInfo.
     */
    @Inject
    lateinit var presenter: RealNameVerifyPresenter

    /**
     * The host page to show after liveness starts; 1 unless arguments set it, and handed back
     * through onVerifyResult.
     */
    private var nextPage: Int = 1
    private var param2: String? = null
    /**
     * The host activity, set in onAttach and cleared in onDetach; it is called with ?. so a
     * callback after detach reaches no one.
     */
    private var mListener: OnVerifyStateListener? = null
    /**
     * Comes from ButterKnife.bind in onCreateView and is released in onDestroyView, after which
     * the bound views must not be touched.
     */
    private var unbinder: Unbinder? = null
    @BindView(R.id.vs_statusView)
    lateinit var vsStatusView: VerifyStatusView
    @BindView(R.id.vs_statusView2)
    lateinit var vsStatusView2: VerifyStatusView
    @BindView(R.id.bt_next)
    lateinit var btNext: Button
    @BindView(R.id.img_upload)
    lateinit var imgUpload: RoundImageView
    @BindView(R.id.img_upload2)
    lateinit var imgUpload2: RoundImageView
    @BindView(R.id.rl_info)
    lateinit var rlInfo: RelativeLayout
    @BindView(R.id.rl_emblem)
    lateinit var rlEmblem: RelativeLayout
    /**
     * True only after onRealResult sees a verified portrait side; any portrait failure or onError
     * sets it back to false.
     */
    private var isRealName: Boolean = false
    private val modeBeans = ArrayList<ModeBean>()
    /**
     * Also set from the album path, so it always names the image the next upload reads.
     */
    private var mImagePath = ""//相机拍照图片路径
    private var isFace = true//是否是人像面
    /**
     * Both stay empty until onOrderInfo; every upload and the liveness request carry them.
     */
    private var orderNo = ""
    private var userId = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnVerifyStateListener) {
            mListener = context
        } else {
            // A host that does not implement the listener fails here, at attach time, rather than
            // later when a result arrives.
            throw RuntimeException("$context must implement OnVerifyStateListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On first creation savedInstanceState is null and the defaults stay; after recreation the
        // pending camera path and side come back.
        mImagePath = savedInstanceState?.getString("mImagePath") ?: mImagePath
        isFace = savedInstanceState?.getBoolean("isFace", isFace) ?: isFace
        arguments?.let {
            // getInt gives 0 when the bundle lacks the key, so a fragment not made by newInstance
            // reports page 0.
            nextPage = it.getInt(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
        // Injection has to happen before any view callback uses presenter.
        Injects.perVer2Component(this).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_per_verified2, container, false)
        // Binding also wires the @OnClick handler to the three ids listed on onClick.
        unbinder = ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Positions 0 and 1 of the popup: photograph and album.
        modeBeans.add(ModeBean(getString(R.string.other_photograph), false))
        modeBeans.add(ModeBean(getString(R.string.other_album), false))
        // The pickers stay disabled until onOrderInfo supplies orderNo and userId.
        vsStatusView.isEnabled = false
        vsStatusView2.isEnabled = false
        // The answer arrives in onOrderInfo, which enables both pickers.
        presenter.loadOrderInfo()
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unbinder?.unbind()
    }

    @OnClick(R.id.vs_statusView, R.id.bt_next, R.id.vs_statusView2)
    fun onClick(view: View) {
        when (view.id) {
            R.id.vs_statusView -> showPicker(true)
            R.id.vs_statusView2 -> {
                // The emblem side can only be chosen after the portrait side has verified.
                if (isRealName) {
                    showPicker(false)
                } else {
                    showToast(getString(R.string.other_upload_idcard_front))
                }
            }
            R.id.bt_next -> {//人脸识别
                presenter.getOrderInfo(orderNo)
                btNext.isEnabled = false
                // The button stays disabled with the loading label until onAliveSuccess,
                // onAliveSignError or showMessage restores it.
                btNext.text = getString(R.string.commond_loadding)
            }
        }
    }

    /**
     * isFace records which side the next camera or album result fills.
     */
    private fun showPicker(isFace: Boolean) {
        // Set before the popup shows, so the later activity result fills the side chosen here.
        this.isFace = isFace
        ColorModeListPopup(context, modeBeans)
            .setTitle(getString(R.string.permission_hint_select))
            .setListener { _, position, _ ->
                when (position) {
                    0 -> requestCameraPermission()
                    1 -> requestGalleryPermission()
                }
            }.showPopupWindow()
    }

    private fun requestCameraPermission() {
        // RxPermissions emits true only when all three permissions are granted; the storage ones
        // are asked along with the camera because the photo is written to a file.
        RxPermissions(this)
            .request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribe({
                if (it) {
                    // When external storage is not mounted nothing happens and no message is
                    // shown.
                    if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                        val path = File(AppConfig.dcimDir)
                        if (!path.exists()) {
                            path.mkdir()
                        }
                        // A fresh file name per shot; the camera writes the full image there
                        // through EXTRA_OUTPUT, so the result intent carries no image data.
                        mImagePath = FilePathUtils.getAppFilePath(FilePathUtils.createImageFileName())
                        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        intent.addCategory(Intent.CATEGORY_DEFAULT)
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(File(mImagePath)))
                        // 1012 is matched in onActivityResult as the camera result.
                        startActivityForResult(intent, 1012)
                    }
                } else {
                    showPermissionDeniedDialog()
                }
            }, { e -> showToast(e.message ?: e.toString()) })
    }

    private fun requestGalleryPermission() {
        RxPermissions(this)
            .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribe({
                if (it) {
                    val openAlbumIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                    openAlbumIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                    // 1013 is matched in onActivityResult as the album result.
                    startActivityForResult(openAlbumIntent, 1013)
                } else {
                    showPermissionDeniedDialog()
                }
            }, {})
    }

    private fun showPermissionDeniedDialog() {
        AlertDialog.Builder(context)
            .setTitle(R.string.permission_hint_warm)
            .setMessage(R.string.permission_hint_open_setting)
            .setPositiveButton(R.string.commond_confirm) { _, _ -> openAppSettings() }
            .setNegativeButton(R.string.dialog_cancel) { dialogInterface, _ -> dialogInterface.dismiss() }
            .create()
            .show()
    }

    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // Opens the details page of this app's own package, where the user can grant the denied
        // permissions.
        intent.data = Uri.fromParts("package", MainApplication.INSTANCE.packageName, null)
        startActivity(intent)
    }

    /**
     * The host moves to the page given by step; failure marks the step as failed.
     */
    interface OnVerifyStateListener {
        fun onVerifyResult(step: Int, failure: Boolean)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved so a camera result that arrives after the fragment was recreated still finds its
        // file and side.
        outState.putString("mImagePath", mImagePath)
        outState.putBoolean("isFace", isFace)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick changes nothing; both status views keep their state.
        if (resultCode == Activity.RESULT_OK) {
            // The album result needs a content URI, while the camera result is matched on the
            // request code alone because its image is already at mImagePath.
            if (data != null && data.data != null && requestCode == 1013) {//相册选择
                val uri = data.data
                // The file path is resolved for the upload, while Glide previews straight from the
                // URI.
                mImagePath = UriUtils.getPathFromUri(requireContext(), uri)
                Glide.with(this).load(uri).into(if (isFace) imgUpload else imgUpload2)
                onImageSelected()
            } else if (requestCode == 1012) {//相机拍照
                Glide.with(this).load(mImagePath).into(if (isFace) imgUpload else imgUpload2)
                onImageSelected()
            }
        }
    }

    private fun onImageSelected() {
        // An empty path, as before any camera start, stops here without changing the views or
        // uploading.
        if (mImagePath.length <= 1) return
        if (isFace) {
            rlInfo.visibility = View.GONE
            vsStatusView.setStatus(VerifyStatus.UPLOADING)
        } else {
            rlEmblem.visibility = View.GONE
            vsStatusView2.setStatus(VerifyStatus.UPLOADING)
        }
        // isFace is passed by value, so the upload and its error handling keep this side even if
        // the user opens the picker again meanwhile.
        uploadImage(isFace)
    }

    /**
     * Flowable.just reads mImagePath at call time; a failure in compression or the upload setup
     * reaches the error lambda and marks only that side's status view failed.
     */
    @SuppressLint("CheckResult")
    private fun uploadImage(isFace: Boolean) {
        // Compress the image off the main thread, then upload it on the main thread
        Flowable.just(mImagePath)
            .observeOn(Schedulers.io())
            .map { t: String -> Luban.with(requireContext()).load(t).get()[0] }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ file: File ->
                val body = RequestBody.create(MediaType.parse("multipart/form-data"), file)
                // Part names as the enterprise legal-person upload sends them.
                if (isFace) {//身份证人像面
                    // The portrait status view is then set by onRealResult or onError.
                    presenter.submitFrontCard(MultipartBody.Part.createFormData("back", file.name, body), orderNo, userId)
                } else {//身份证国徽面
                    // The emblem status view and btNext are then set by onBackSuccess or
                    // onBackError.
                    presenter.submitBackCard(MultipartBody.Part.createFormData("front", file.name, body), orderNo, userId)
                }
            }, { e: Throwable ->
                if (isFace) vsStatusView.setFailureStatus(e.message ?: "") else vsStatusView2.setFailureStatus(e.message ?: "")
            })
    }

    override fun onOrderInfo(order: RealNameOrderInfo) {
        orderNo = order.orderNo
        userId = order.id
        vsStatusView.isEnabled = true
        // Pickers open only now, so uploads never go out with an empty orderNo or userId.
        vsStatusView2.isEnabled = true
    }

    /**
     * Portrait side result: it counts only when the call succeeded and the data says verified.
     */
    override fun onRealResult(result: Result<RealBean>) {
        val bean = result.data
        // A successful call whose data is null or unverified still counts as a failure and shows
        // result.msg.
        if (result.isSuccess && bean != null && bean.verify) {
            isRealName = true
            vsStatusView.setStatus(VerifyStatus.SUCCESS)
        } else {
            isRealName = false
            vsStatusView.setFailureStatus(result.msg)
        }
    }

    override fun onError(errorCode: Int, errorMessage: String) {
        // Only the portrait side is marked failed here; the emblem side has its own onBackError.
        isRealName = false
        vsStatusView.setFailureStatus(errorMessage)
    }

    /**
     * Emblem side result: a verified emblem side enables the face recognition button.
     */
    override fun onBackSuccess(bean: RealBean) {
        if (bean.verify) {
            vsStatusView2.setStatus(VerifyStatus.SUCCESS)
            // Reaching this needs isRealName already, since the emblem picker opens only after the
            // portrait side verified.
            btNext.isEnabled = true
        } else {
            vsStatusView2.setStatus(VerifyStatus.FAILURE)
            btNext.isEnabled = false
        }
    }

    override fun onBackError(errorCode: Int, errorMessage: String) {
        vsStatusView2.setFailureStatus(errorMessage)
        btNext.isEnabled = false
    }

    override fun onUserOrder(order: UserRealNameAuthOrder) {
        // Combines orderNo and userId from onOrderInfo with the name and ID number carried by this
        // order.
        presenter.startLiveness(SignRequestBean(orderNo, userId, order.realName, order.idCard, "1.0.0"))
    }

    /**
     * The host moves on to the face check before the Alive2Bean reaches AliveFragment.
     */
    override fun onAliveSuccess(bean: Alive2Bean) {
        btNext.isEnabled = true
        btNext.text = getString(R.string.verified_face_recognation)
        // The host is told before the post, with failure false and the page from nextPage.
        mListener?.onVerifyResult(nextPage, false)
        // A plain EventBus post reaches only subscribers registered at this moment.
        EventBus.getDefault().post(bean)
    }

    override fun onAliveSignError(errorCode: Int, errorMessage: String) {
        showToast(errorMessage)
        // The button comes back so the user can try liveness again.
        btNext.isEnabled = true
        btNext.text = getString(R.string.verified_face_recognation)
    }

    override fun showError(message: String) {
        showToast(message)
    }

    override fun showMessage(message: String) {
        showToast(message)
        // Unlike showError, this also restores btNext after a pending request.
        btNext.isEnabled = true
        btNext.text = getString(R.string.verified_face_recognation)
    }

    companion object {

        /**
         * Keys of the argument bundle written by newInstance and read back in onCreate.
         */
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        /**
         * param1 is the page the host shows next, passed back in onVerifyResult.
         */
        fun newInstance(param1: Int, param2: String): PerVerified2Fragment {
            val fragment = PerVerified2Fragment()
            val args = Bundle()
            args.putInt(ARG_PARAM1, param1)
            args.putString(ARG_PARAM2, param2)
            // Arguments survive recreation of the fragment, so onCreate can read nextPage and
            // param2 again.
            fragment.arguments = args
            return fragment
        }
    }
}
