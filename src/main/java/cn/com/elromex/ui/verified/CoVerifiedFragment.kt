/*
 * Runs the company verification step: the user picks or takes a photo, and the fragment compresses
 * it, uploads it with the order number and id, and shows the verification status. onViewCreated
 * disables the status view and the next button, then asks the presenter for order info.
 * onOrderInfo stores orderNo and orderId and enables the status view, whose popup leads through a
 * permission request to the gallery or camera. onActivityResult previews the image and calls
 * uploadImage, and the presenter answers through onRealResult or showMessage. The next button then
 * notifies the host listener and posts an OrderEvent.
 */
package cn.com.elromex.ui.verified

import android.Manifest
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
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

import cn.com.elromex.R
import cn.com.elromex.app.Injects
import cn.com.elromex.app.MainApplication
import cn.com.elromex.base.bean.ModeBean
import cn.com.elromex.base.bean.RealBean
import cn.com.elromex.base.bean.RealNameOrderInfo
import cn.com.elromex.base.bean.Result
import cn.com.elromex.base.ui.BaseFullFragment
import cn.com.elromex.common.AppConfig
import cn.com.elromex.common.VerifyStatus
import cn.com.elromex.events.OrderEvent
import cn.com.elromex.ui.verified.contract.RealNameContract
import cn.com.elromex.ui.verified.presenter.ComVerPresenter
import cn.com.elromex.utils.FilePathUtils
import cn.com.elromex.utils.UriUtils
import cn.com.elromex.view.ModePopup
import cn.com.elromex.view.NormalDialog
import cn.com.elromex.view.RoundImageView
import cn.com.elromex.view.VerifyStatusView

import com.bumptech.glide.Glide
import com.tbruyelle.rxpermissions2.RxPermissions

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.greenrobot.eventbus.EventBus

import java.io.File
import javax.inject.Inject

/**
 * 企业认证
 */
class CoVerifiedFragment : BaseFullFragment(), RealNameContract.RealNameView {

    /**
     * Set in onAttach and cleared in onDetach, so dispatchInteraction does nothing once the
     * fragment is detached.
     */
    private var listener: OnFragmentInteractionListener? = null

    /**
     * Kept so onDestroyView can release the view bindings made in onCreateView.
     */
    private var unbinder: Unbinder? = null

    /**
     * 图片路径
     */
    var imagePath: String? = null

    /**
     * Stays 1 only when arguments is null; when arguments exist without the key, Bundle.getInt
     * yields 0.
     */
    private var orderType: Int = 1

    /**
     * bundle arg
     */
    private var argString: String? = null

    /**
     * Filled by the inject call in onCreate, which runs before onViewCreated uses it.
     */
    @Inject
    lateinit var presenter: ComVerPresenter

    @BindView(R.id.img_source)
    lateinit var imgSource: RoundImageView

    @BindView(R.id.bt_next)
    lateinit var btNext: Button
    @BindView(R.id.tv_again)
    lateinit var tv_again: TextView
    @BindView(R.id.vs_statusView)
    lateinit var vsStatusView: VerifyStatusView

    /**
     * 拍照/选择图片选择
     */
    val modes: ArrayList<ModeBean> = ArrayList()

    /**
     * 交易流水号
     */
    private var orderNo: String = ""
    /**
     * 订单id
     */
    private var orderId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            orderType = it.getInt(ARG_PARAM1)
            argString = it.getString(ARG_PARAM2)
        }
        // Must run before onViewCreated, which calls presenter.loadRealNameOrderInfo.
        Injects.comVerComponent(this).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_co_verified, container, false)
        // The lateinit views exist only after this bind, so they can be touched from onViewCreated
        // until onDestroyView.
        unbinder = ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list outlives the view, so it is cleared to stay at three entries when the view is
        // recreated; the index order (album 0, camera 1, cancel 2) must match the when below.
        modes.clear()
        modes.add(ModeBean(this.getString(R.string.from_album), false))
        modes.add(ModeBean(this.getString(R.string.other_photograph), false))
        modes.add(ModeBean(this.getString(R.string.dialog_cancel), false))
        // The status view waits for onOrderInfo to supply the order number and id; the next button
        // waits for a verified result in onRealResult.
        btNext.isEnabled = false
        vsStatusView.isEnabled = false
        vsStatusView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                ModePopup(context, modes)
                        .setTitle(this@CoVerifiedFragment.getString(R.string.permission_hint_select_picture))
                        .setListener(object : ModePopup.OnModeSelectedListener {
                            override fun onModeSelected(view: View?, position: Int, bean: ModeBean?) {
                                // Position 2 (cancel), or any other index, does nothing beyond the
                                // popup's own handling.
                                when (position) {
                                    0 -> pickFromGallery()
                                    1 -> openCamera()
                                }
                            }

                        })
                        .showPopupWindow()
            }

        })
        /**
         * 获取订单号/id
         */
        presenter.loadRealNameOrderInfo()

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            // A host without the interface fails at attach time rather than later at dispatch.
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * 接口
     */
    interface OnFragmentInteractionListener {
        /**
         * Called from this fragment with orderType and failure set to false.
         */
        fun onVerifyResult(type: Int, failure: Boolean)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The unbinder is null if onCreateView never ran, so no unbind happens then.
        unbinder?.unbind()
    }

    /**
     * Tells the host this orderType step is done, passing failure as false. It then posts the
     * order number and id in an OrderEvent. This is reachable only after a verified upload, so
     * both values come from onOrderInfo.
     */
    @OnClick(R.id.bt_next)
    fun onClick(view: View) {
        when (view.id) {
            R.id.bt_next -> {
                dispatchInteraction(orderType, false)
                EventBus.getDefault().post(OrderEvent(orderNo, orderId))

            }
        }
    }


    /**
     * RxPermissions emits a single true only when all three permissions are granted; errors go to
     * ErrorIgnorer and are dropped.
     */
    private fun openCamera() {
        RxPermissions(this)
                .request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(Consumer { permission ->
                    if (permission) {
                        //获取SD卡状态
                        val state = Environment.getExternalStorageState()
                        // When storage is not mounted, no camera is launched and the user gets no
                        // message.
                        if (state == Environment.MEDIA_MOUNTED) {
                            val dcimDir = File(AppConfig.dcimDir)
                            if (!dcimDir.exists())
                                // mkdir creates only the last directory level.
                                dcimDir.mkdir()
                            // The path is fixed before launch because the camera writes to
                            // EXTRA_OUTPUT and the TAKE_PHOTO branch of onActivityResult reads
                            // this field, not the result intent.
                            imagePath = FilePathUtils.getAppFilePath(FilePathUtils.createImageFileName())
                            val intent = Intent("android.media.action.IMAGE_CAPTURE")
                            intent.addCategory(Intent.CATEGORY_DEFAULT)
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(File(imagePath)))
                            startActivityForResult(intent, TAKE_PHOTO_REQUEST_CODE)
                        }
                    } else {
                        showSettingsDialog()
                    }
                }, ErrorIgnorer)
    }

    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", MainApplication.INSTANCE.packageName, null)
        startActivity(intent)
    }

    private fun pickFromGallery() {
        RxPermissions(this)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(Consumer { permission ->
                    if (permission) {
                        //从图库选图片
                        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                        // Sets the same URI again together with the MIME type; calling setType
                        // alone would clear the data URI.
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                        startActivityForResult(intent, PICK_PHOTO_REQUEST_CODE)
                    } else {
                        showSettingsDialog()
                    }
                })
    }

    /**
     * Shown whenever a permission request is denied; confirm opens this app's settings page,
     * cancel only dismisses.
     */
    private fun showSettingsDialog() {
        AlertDialog.Builder(context)
                .setTitle(R.string.permission_hint_warm)
                .setMessage(R.string.permission_hint_open_setting)
                .setPositiveButton(R.string.commond_confirm, { dialog, which -> openAppSettings() })
                .setNegativeButton(R.string.dialog_cancel, DismissOnClickListener)
                .create()
                .show()
    }

    override fun onOrderInfo(orderInfo: RealNameOrderInfo) {
        orderNo = orderInfo.orderNo
        orderId = orderInfo.id
        // Photo selection becomes possible only now, so uploads always carry the loaded order
        // number and id.
        vsStatusView.isEnabled = true
    }

    override fun showError(errorMsg: String) {
        showToast(errorMsg)
    }

    /**
     * Success needs isSuccess, non-null data and verify true; any other case sends msg to
     * showMessage, which marks failure and disables next.
     */
    override fun onRealResult(realBen: Result<RealBean>) {
        if (realBen.isSuccess) {
            val bean: RealBean? = realBen.data
            if (bean != null && bean.verify) {
                // The notice dialog is extra, and the status still becomes SUCCESS.
                if (bean.notice) {
                    //是否显示提示Dialog
                    showMessageDialog(bean.message)
                }
                vsStatusView.setStatus(VerifyStatus.SUCCESS)
                btNext.isEnabled = true
            } else {
                showMessage(realBen.msg)
            }
        } else {
            showMessage(realBen.msg)
        }
    }

    override fun showMessage(errorMsg: String) {
        vsStatusView.setFailureStatus(errorMsg)
        btNext.isEnabled = false
    }

    /**
     * Confirm only dismisses; cancel finishes the host activity; not cancelable, so back or an
     * outside tap cannot close it.
     */
    private fun showMessageDialog(message: String) {
        NormalDialog(context!!)
                .titleVisibility(View.GONE)
                .message(message)
                .onConfirmClick(DialogDismisser())
                .onCancelClick(object : NormalDialog.CancelListener {
                    override fun onClick(dialog: NormalDialog) {
                        activity?.finish()
                        dialog.dismiss()
                    }
                })
                .cancelable(false)
                .show()
    }

    fun dispatchInteraction(type: Int, failure: Boolean) {
        listener?.onVerifyResult(type, failure)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Cancelled or failed picks and captures are ignored and leave the status unchanged.
        if (resultCode == Activity.RESULT_OK) {
            // The gallery branch needs a data URI; the camera branch doesn't look at the intent
            // because the photo is already at imagePath.
            if (intent?.data != null && requestCode == PICK_PHOTO_REQUEST_CODE) {//选择照片
                val imageUri = intent.getData()
                // The preview loads from the URI, while the upload compresses the file path
                // resolved here.
                imagePath = UriUtils.getPathFromUri(context!!, imageUri)
                Glide.with(this).load(imageUri).into(imgSource)
                uploadImage()
            } else if (requestCode == TAKE_PHOTO_REQUEST_CODE) {//照相返回
                Glide.with(this).load(imagePath).into(imgSource)
                uploadImage()
            }
        }
    }

    /**
     * Sets UPLOADING, compresses on the io scheduler, then builds the multipart part on the main
     * thread. Any error in between, such as a failed compression, ends in showMessage with the
     * exception message, or an empty string.
     */
    private fun uploadImage() {
        vsStatusView.setStatus(VerifyStatus.UPLOADING)
        io.reactivex.Flowable.just(imagePath)
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .map(Function<String?, File> {
                    /**
                     * 压缩图片
                     */
                    top.zibin.luban.Luban.with(requireContext())
                            .load(it)
                            .get()[0]
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<File> {
                    // The form field is named "image" and carries the compressed file's own name.
                    val fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), it)
                    val part = MultipartBody.Part.createFormData("image", it.name, fileBody)
                    presenter.uploadComVerFront(part, orderNo, orderId)
                }, Consumer<Throwable> {
                    showMessage(it.message.orEmpty())
                })
    }

    companion object {
        // TODO: Rename parameter arguments, choose names that match
        // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        /**
         * 相机
         */
        private const val TAKE_PHOTO_REQUEST_CODE = 1012

        /**
         * 自定义选择图片code
         */
        private const val PICK_PHOTO_REQUEST_CODE = 1013

        /**
         * Packs the arguments that onCreate reads back into orderType and argString.
         */
        fun newInstance(orderType: Int, param2: String) =
                CoVerifiedFragment().apply {
                    arguments = Bundle().apply {
                        putInt(ARG_PARAM1, orderType)
                        putString(ARG_PARAM2, param2)
                    }
                }
    }
}
