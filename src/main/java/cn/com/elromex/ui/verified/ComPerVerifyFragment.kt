/*
 * Runs the ID-card step of company real-name verification, for either the legal person or an
 * agent. For each card side the user picks the camera or the gallery. The chosen image is
 * compressed with Luban, sent as a multipart part through ComPerPresenter, and the result comes
 * back through the AliveContract.AliveView callbacks, which set the matching VerifyStatusView and
 * enable buttons. Every upload and liveness request carries orderNo and userId, which arrive by
 * OrderEvent over EventBus while the fragment is started. The back side can only be picked after
 * the front has been verified. A successful liveness submission reports nextPage to the host
 * activity and posts the Alive2Bean.
 */
package cn.com.elromex.ui.verified

import android.Manifest
import android.annotation.SuppressLint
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
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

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
import cn.com.elromex.base.bean.SignRequestBean
import cn.com.elromex.base.bean.UserRealNameAuthOrder
import cn.com.elromex.base.ui.BaseFullFragment
import cn.com.elromex.common.AppConfig
import cn.com.elromex.common.VerifyStatus
import cn.com.elromex.events.OrderEvent
import cn.com.elromex.ui.verified.contract.AliveContract
import cn.com.elromex.ui.verified.presenter.ComPerPresenter
import cn.com.elromex.utils.FilePathUtils
import cn.com.elromex.utils.UriUtils
import cn.com.elromex.utils.glide.GlideOptions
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
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import top.zibin.luban.Luban

import java.io.File
import javax.inject.Inject

/**
 * 功能描述：企业认证-实名认证页面
 */
class ComPerVerifyFragment : BaseFullFragment(), AliveContract.AliveView {

    /**
     * Filled by Injects.comPerComponent in onCreate, so it must not be used before onCreate has
     * run.
     */
    @Inject
    lateinit var presenter: ComPerPresenter

    /**
     * Step number handed to the host in onAliveSuccess; newInstance stores it as ARG_PARAM1.
     */
    private var nextPage: Int = 2
    private var param2: String? = null
    /**
     * Host activity, set in onAttach and cleared in onDetach; dispatchInteraction does nothing
     * while it is null.
     */
    private var mListener: OnFragmentInteractionListener? = null
    @BindView(R.id.vs_statusView)
    lateinit var vsStatusView: VerifyStatusView
    @BindView(R.id.vs_statusView2)
    lateinit var vsStatusView2: VerifyStatusView
    @BindView(R.id.tv_hint)
    lateinit var tvHint: TextView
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
    private var unbinder: Unbinder? = null
    @BindView(R.id.ll_verify)
    lateinit var llVerify: LinearLayout
    @BindView(R.id.tv_person)
    lateinit var tvPerson: TextView
    @BindView(R.id.tv_agent)
    lateinit var tvAgent: TextView
    /**
     * Set only by the front-side callbacks; while false, the back-side picker shows a toast
     * instead of opening. It is kept in the saved state.
     */
    private var isRealName: Boolean = false
    /**
     * Entries for the camera/gallery popup; their positions must stay in step with the when in
     * showPicker.
     */
    private val modeBeans = ArrayList<ModeBean>()
    /**
     * One path shared by both card sides. Before the camera launches it holds the capture target;
     * after a gallery pick it holds the resolved file path. uploadImage reads it when it is
     * called.
     */
    private var mImagePath = ""//相机拍照图片路径
    private var mLicensePath = ""//营业执照
    /**
     * Records which side the pending picker result belongs to, since onActivityResult gets no side
     * information; it is saved so it survives recreation while the camera is open.
     */
    private var isFace = true//是否是人像面
    /**
     * Empty until an OrderEvent arrives; sent with every upload and with the liveness request.
     */
    private var orderNo = ""
    private var userId = ""
    /**
     * Only switchToAgentMode sets this to false. It picks between the PerVer and ComPer presenter
     * methods, the legal and operator fields in onOrderInfo, and which button gets re-enabled.
     */
    private var isLegalPerson = true
    private var name = ""//姓名
    private var idNo = ""//身份证号

    /**
     * Fails fast when the host activity does not implement the listener, so later
     * dispatchInteraction calls have a receiver.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Without arguments nextPage keeps its default of 2.
            nextPage = it.getInt(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
        // Injection runs after the arguments are read, so the presenter exists before any view
        // callback.
        Injects.comPerComponent(this).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_company_verified, container, false)
        unbinder = ButterKnife.bind(this, view)
        // Only a recreated fragment has a bundle; restoring here brings back the paths and flags,
        // for example after the activity was killed while the camera app was open.
        if (null != savedInstanceState) {
            restoreState(savedInstanceState)
        }
        return view
    }

    /**
     * Keys must match those written in saveState.
     */
    private fun restoreState(savedInstanceState: Bundle) {
        mImagePath = savedInstanceState.getString("mImagePath")
        mLicensePath = savedInstanceState.getString("mLicensePath")
        isFace = savedInstanceState.getBoolean("isFace")
        isRealName = savedInstanceState.getBoolean("isRealName")
        orderNo = savedInstanceState.getString("orderNo")
        userId = savedInstanceState.getString("userId")
        name = savedInstanceState.getString("name")
        idNo = savedInstanceState.getString("idNo")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveState(outState)
    }

    private fun saveState(outState: Bundle) {
        outState.putString("mImagePath", mImagePath)
        outState.putString("mLicensePath", mLicensePath)
        outState.putBoolean("isFace", isFace)
        outState.putBoolean("isRealName", isRealName)
        outState.putString("orderNo", orderNo)
        outState.putString("userId", userId)
        outState.putString("name", name)
        outState.putString("idNo", idNo)
    }

    override fun isDarkStatusBar(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The insertion order here decides the popup positions handled in showPicker.
        modeBeans.add(ModeBean(getString(R.string.other_photograph), false))
        modeBeans.add(ModeBean(getString(R.string.other_album), false))
        setHintText(getString(R.string.verified_legal_person_hint))
    }

    /**
     * Colours one slice of the hint blue: it starts just after the first match of the first
     * indexOf character and stops just before the first match of the second. For a text with those
     * characters at indices 2 and 6, the span covers indices 3 to 5.
     */
    private fun setHintText(hintText: String) {
        val hint = SpannableString(hintText)
        val colorSpan = ForegroundColorSpan(Color.parseColor("#006EFF"))
        hint.setSpan(colorSpan, hintText.indexOf("传", 0, true) + 1, hintText.indexOf("身", 0, true), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        tvHint.text = hint
    }

    override fun onStart() {
        super.onStart()
        // OrderEvent is delivered only between onStart and onStop; an event posted outside that
        // window does not reach this non-sticky subscriber.
        EventBus.getDefault().register(this)
    }

    /**
     * Runs on the main thread and overwrites the order number and user id used by later requests.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabItemEvent(event: OrderEvent) {
        orderNo = event.orderId
        userId = event.userId
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the ButterKnife view bindings; the lateinit views must not be touched after
        // this.
        unbinder?.unbind()
    }

    @OnClick(R.id.vs_statusView, R.id.bt_next, R.id.vs_statusView2, R.id.tv_person, R.id.tv_agent)
    fun onClick(view: View) {
        when (view.id) {
            R.id.vs_statusView-> showPicker(true)
            // The back side is blocked until the front upload has set isRealName.
            R.id.vs_statusView2 -> {
                if (isRealName) {
                    showPicker(false)
                } else {
                    showToast(getString(R.string.other_upload_idcard_front))
                }
            }
            R.id.tv_person -> {//法人认证
                presenter.loadRealNameOrder(orderNo)
                // Both buttons stay disabled while the order loads so a second tap cannot start
                // another request. They are enabled again in onAliveSuccess or onAliveSignError.
                tvAgent.isEnabled = false
                tvPerson.isEnabled = false
                tvPerson.text = getString(R.string.commond_loadding)
            }
            R.id.tv_agent -> {//代理人
                switchToAgentMode()
            }
            R.id.bt_next -> {//提交
                presenter.loadRealNameOrder(orderNo)
                // btNext stays disabled until onAliveSuccess, onAliveSignError or showError enables
                // it again.
                btNext.isEnabled = false
                btNext.text = getString(R.string.commond_loadding)
            }
        }
    }

    /**
     * Returns both card sides to DEFAULT and shows their upload areas again. It hides ll_verify,
     * clears the collected paths, name and ID number, and clears isLegalPerson so that later
     * uploads go through the agent presenter methods. It rewrites the hint with agent text.
     */
    private fun switchToAgentMode() {
        rlInfo.visibility = View.VISIBLE
        rlEmblem.visibility = View.VISIBLE
        vsStatusView.setStatus(VerifyStatus.DEFAULT)
        vsStatusView2.setStatus(VerifyStatus.DEFAULT)
        llVerify.visibility = View.GONE
        tvHint.text = getString(R.string.verified_agent_hint)
        mImagePath = ""
        mLicensePath = ""
        isFace = true
        isLegalPerson = false
        name = ""
        idNo = ""
        setHintText(getString(R.string.verified_agent_hint))
    }

    /**
     * Stores the side in the field before the popup opens, because the result comes back later in
     * onActivityResult. Position 0 goes to the camera, 1 to the gallery; any other position does
     * nothing.
     */
    private fun showPicker(isFace: Boolean) {
        this.isFace = isFace
        ColorModeListPopup(context, modeBeans)
            .setTitle(getString(R.string.permission_hint_select))
            .setListener { _, position, _ ->
                when (position) {
                    0 -> {
                        requestCameraPermission()
                    }
                    1 -> {
                        requestGalleryPermission()
                    }
                }
            }.showPopupWindow()
    }

    private fun requestCameraPermission() {
        // RxPermissions emits one Boolean, true only when all three permissions are granted; an
        // error in the stream is shown as a toast.
        RxPermissions(this)
            .request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribe({ onPermission(it) }, { e -> showToast(e.message ?: e.toString()) })
    }

    /**
     * When storage is not mounted, nothing happens and no message is shown. Otherwise a fresh file
     * path is made and the camera is told to write its picture there through EXTRA_OUTPUT, so the
     * result intent need not carry any data.
     */
    private fun onPermission(granted: Boolean) {
        if (granted) {
            val state = Environment.getExternalStorageState()
            if (state == Environment.MEDIA_MOUNTED) {
                val path = File(AppConfig.dcimDir)
                if (!path.exists()) {
                    path.mkdir()
                }
                mImagePath = FilePathUtils.getAppFilePath(FilePathUtils.createImageFileName())
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(File(mImagePath)))
                // Request code 1012 is matched by the camera branch of onActivityResult.
                startActivityForResult(intent, 1012)
            }
        } else {
            showPermissionDeniedDialog()
        }
    }

    /**
     * The positive button sends the user to the app's system settings, where the denied permission
     * can be granted.
     */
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
        // The package URI makes the settings screen open on this app's details page.
        intent.data = Uri.fromParts("package", MainApplication.INSTANCE.packageName, null)
        startActivity(intent)
    }

    private fun requestGalleryPermission() {
        RxPermissions(this)
            .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribe({
                if (it) {
                    val openAlbumIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                    openAlbumIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                    // Request code 1013 is matched by the gallery branch of onActivityResult.
                    startActivityForResult(openAlbumIntent, 1013)
                } else {
                    showPermissionDeniedDialog()
                }
            })
    }

    /**
     * The step number and a failure flag go to the host; in this fragment it is only called with
     * failure false.
     */
    interface OnFragmentInteractionListener {
        fun onVerifyResult(step: Int, failure: Boolean)
    }

    fun dispatchInteraction(step: Int, failure: Boolean) {
        mListener?.onVerifyResult(step, failure)
    }

    /**
     * Cancelled results are ignored. A gallery result also needs a data URI. A camera result
     * relies on mImagePath having been set in onPermission before launch. The front side is shown
     * in imgUpload with GlideOptions.normalOption, the back side in imgUpload2 with Glide
     * defaults.
     */
    @SuppressLint("CheckResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (data != null && data.data != null && requestCode == 1013) {//相册选择
                val uri = data.data
                // The picked image's path replaces mImagePath, which uploadImage then compresses.
                mImagePath = UriUtils.getPathFromUri(requireContext(), uri)
                if (isFace) {
                    Glide.with(this)
                        .applyDefaultRequestOptions(GlideOptions.normalOption())
                        .load(uri)
                        .into(imgUpload)
                    onInfoImageSelected()
                } else {
                    Glide.with(this)
                        .load(uri)
                        .into(imgUpload2)
                    onEmblemImageSelected()
                }
            } else if (requestCode == 1012) {//相机拍照
                if (isFace) {
                    Glide.with(this)
                        .load(mImagePath)
                        .into(imgUpload)
                    onInfoImageSelected()
                } else {
                    Glide.with(this)
                        .load(mImagePath)
                        .into(imgUpload2)
                    onEmblemImageSelected()
                }
            }
        }
    }

    /**
     * A path of length 0 or 1 stops the upload, so an empty path never reaches Luban. Otherwise
     * the upload area is hidden and the status is set to UPLOADING before upload type 0 starts.
     */
    private fun onInfoImageSelected() {
        if (mImagePath.length <= 1) return
        rlInfo.visibility = View.GONE
        vsStatusView.setStatus(VerifyStatus.UPLOADING)
        uploadImage(0)
    }

    /**
     * Same guard as the front side, but for the back: it hides rlEmblem, marks vsStatusView2 and
     * starts upload type 1.
     */
    private fun onEmblemImageSelected() {
        if (mImagePath.length <= 1) return
        rlEmblem.visibility = View.GONE
        vsStatusView2.setStatus(VerifyStatus.UPLOADING)
        uploadImage(1)
    }

    @SuppressLint("CheckResult")
    fun uploadImage(type: Int) {
        // Compress the image off the main thread, then upload it on the main thread
        Flowable.just(mImagePath)
            .observeOn(Schedulers.io())
            .map { t: String -> Luban.with(requireContext()).load(t).get()[0] }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ file: File ->
                val body = RequestBody.create(MediaType.parse("multipart/form-data"), file)
                // Type 0 is the front side and type 1 the back. In each case the same multipart
                // part is built for both modes, and isLegalPerson only chooses the presenter
                // method. Results come back through the AliveView callbacks.
                when (type) {
                    0 -> {//身份证人像面
                        if (isLegalPerson) {//认证法人
                            val frontItem = MultipartBody.Part.createFormData("back", file.name, body)
                            presenter.uploadPerVerFront(frontItem, orderNo, userId)
                        } else {
                            val frontItem = MultipartBody.Part.createFormData("back", file.name, body)
                            presenter.uploadComPerFront(frontItem, orderNo, userId)
                        }
                    }
                    1 -> {//身份证国徽面
                        if (isLegalPerson) {//认证法人
                            val backItem = MultipartBody.Part.createFormData("front", file.name, body)
                            presenter.uploadPerVerBack(backItem, orderNo, userId)
                        } else {
                            val backItem = MultipartBody.Part.createFormData("front", file.name, body)
                            presenter.uploadComPerBack(backItem, orderNo, userId)
                        }
                    }
                }
            }, { e: Throwable ->
                if (type == 0) {
                    vsStatusView.setFailureStatus(e.message ?: "")
                } else {
                    vsStatusView2.setFailureStatus(e.message ?: "")
                }
            })
    }

    /**
     * The verify flag decides the front status and isRealName, which in turn unlocks the back-side
     * picker.
     */
    override fun onIdFrontSuccess(realBen: RealBean) {
        if (realBen.verify) {
            isRealName = true
            vsStatusView.setStatus(VerifyStatus.SUCCESS)
        } else {
            vsStatusView.setStatus(VerifyStatus.FAILURE)
            isRealName = false
        }
    }

    /**
     * Same handling as onIdFrontSuccess: a front result with verify true unlocks the back side.
     */
    override fun onRealSuccess(realBen: RealBean) {
        if (realBen.verify) {
            isRealName = true
            vsStatusView.setStatus(VerifyStatus.SUCCESS)
        } else {
            vsStatusView.setStatus(VerifyStatus.FAILURE)
            isRealName = false
        }
    }

    /**
     * A failed front upload locks the back side again by clearing isRealName.
     */
    override fun onFrontError(code: Int, errorMsg: String) {
        vsStatusView.setFailureStatus(errorMsg)
        isRealName = false
    }

    /**
     * Legal-person path: the mode buttons are enabled only when the back side verifies, and
     * disabled otherwise.
     */
    override fun onBackSuccess(realBean: RealBean) {
        if (realBean.verify) {
            tvAgent.isEnabled = true
            tvPerson.isEnabled = true
            vsStatusView2.setStatus(VerifyStatus.SUCCESS)
        } else {
            vsStatusView2.setStatus(VerifyStatus.FAILURE)
            tvAgent.isEnabled = false
            tvPerson.isEnabled = false
        }
    }

    /**
     * Keeps both mode buttons disabled after a failed back upload in the legal-person path.
     */
    override fun onBackError(code: Int, errorMsg: String) {
        vsStatusView2.setFailureStatus(errorMsg)
        tvAgent.isEnabled = false
        tvPerson.isEnabled = false
    }

    /**
     * The local name and idNo shadow the fields; they are taken from the order, legal fields for
     * the legal person and operator fields for an agent, and the fields themselves stay unchanged.
     */
    override fun onOrderInfo(orderInfo: UserRealNameAuthOrder) {
        val name = if (isLegalPerson) orderInfo.legalName else orderInfo.operatorName
        val idNo = if (isLegalPerson) orderInfo.legalIdCard else orderInfo.operatorIdCard
        presenter.submitLiveness(SignRequestBean(orderNo, userId, name, idNo, "1.0.0"))
    }

    /**
     * Agent path: the submit button is enabled only when the back side verifies.
     */
    override fun onAgentBackSuccess(realBean: RealBean) {
        if (realBean.verify) {
            btNext.isEnabled = true
            vsStatusView2.setStatus(VerifyStatus.SUCCESS)
        } else {
            vsStatusView2.setStatus(VerifyStatus.FAILURE)
            btNext.isEnabled = false
        }
    }

    override fun onAgentBackError(code: Int, errorMsg: String) {
        vsStatusView2.setFailureStatus(errorMsg)
        btNext.isEnabled = false
    }

    /**
     * Re-enables whichever control onClick disabled, chosen by mode, and restores its label.
     */
    override fun onAliveSuccess(aliveBean: Alive2Bean) {
        if (isLegalPerson) {
            tvAgent.isEnabled = true
            tvPerson.isEnabled = true
            tvPerson.text = getString(R.string.verified_legal_person)
        } else {
            btNext.isEnabled = true
            btNext.text = getString(R.string.verified_face_recognation)
        }
        // The host is notified with nextPage and failure false before the Alive2Bean is posted to
        // EventBus subscribers.
        dispatchInteraction(nextPage, false)
        EventBus.getDefault().post(aliveBean)
    }

    /**
     * Like onFrontError, but it also shows the message as a toast.
     */
    override fun onIdFrontError(code: Int, errorMsg: String) {
        vsStatusView.setFailureStatus(errorMsg)
        isRealName = false
        showToast(errorMsg)
    }

    /**
     * Re-enables btNext with the register_next label, unlike onAliveSignError, which uses the
     * face-recognition label.
     */
    override fun showError(msg: String) {
        showToast(msg)
        btNext.isEnabled = true
        btNext.text = getString(R.string.register_next)
    }

    /**
     * Undoes the loading state from onClick so the user can retry, and shows the server message.
     */
    override fun onAliveSignError(code: Int, errorMsg: String) {
        showToast(errorMsg)
        if (isLegalPerson) {
            tvAgent.isEnabled = true
            tvPerson.isEnabled = true
            tvPerson.text = getString(R.string.verified_legal_person)
        } else {
            btNext.isEnabled = true
            btNext.text = getString(R.string.verified_face_recognation)
        }
    }

    companion object {

        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        /**
         * param1 becomes nextPage in onCreate; param2 is stored under ARG_PARAM2.
         */
        fun newInstance(param1: Int, param2: String): ComPerVerifyFragment {
            val fragment = ComPerVerifyFragment()
            val args = Bundle()
            args.putInt(ARG_PARAM1, param1)
            args.putString(ARG_PARAM2, param2)
            fragment.arguments = args
            return fragment
        }
    }
}
