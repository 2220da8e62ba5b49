/*
 * Runs a face liveness check through WbCloudFaceVerifySdk and reports how it ended. The host
 * Activity must implement OnFragmentInteractionListener. The verification data (Alive2Bean)
 * arrives by EventBus while the fragment is started, or is restored from saved state. Either that
 * event or a tap on tv_alive requests camera, audio and phone-state permissions, and once they are
 * granted startVerify logs into the SDK and launches its face activity. On a local success,
 * AlivePresenter confirms the result with the server, and its callbacks close the loading dialog.
 * Every outcome goes both to the listener and out as a VerifyStatusEvent.
 */
package cn.com.elromex.ui.verified

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import cn.com.elromex.R
import cn.com.elromex.app.Injects
import cn.com.elromex.app.MainApplication
import cn.com.elromex.base.bean.Alive2Bean
import cn.com.elromex.base.bean.CallBackResultBean
import cn.com.elromex.base.bean.CallbackBean
import cn.com.elromex.base.ui.BaseFullFragment
import cn.com.elromex.events.VerifyStatusEvent
import cn.com.elromex.ui.verified.contract.CallbackContract
import cn.com.elromex.ui.verified.presenter.AlivePresenter
import cn.com.elromex.view.LoaddingDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import com.webank.faceaction.tools.WbCloudFaceVerifySdk
import com.webank.faceaction.ui.FaceVerifyStatus
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AliveFragment : BaseFullFragment(), CallbackContract.CallbackView {

    /**
     * Defaults to 3, is replaced by ARG_PARAM1 when arguments exist, and is passed unchanged to
     * every onVerifyResult call.
     */
    private var type = 3
    private var paramTwo: String? = null
    private var listener: OnFragmentInteractionListener? = null
    private var unbinder: Unbinder? = null
    @Inject
    lateinit var presenter: AlivePresenter
    /**
     * Created in onAttach, so it exists before any SDK or presenter callback shows or dismisses
     * it.
     */
    private lateinit var mDialog: LoaddingDialog
    private var aliveBean: Alive2Bean? = null
    /**
     * Shadows Fragment's own context. It is set in onAttach and cleared in onDetach, so
     * startVerify stops early once the fragment is detached.
     */
    private var context: Context? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws if the host does not implement the listener, so the failure shows at attach time
        // rather than as lost results.
        if (context is OnFragmentInteractionListener) {
            this.context = requireContext()
            listener = context
            mDialog = LoaddingDialog(this.context!!)
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            type = arguments!!.getInt(ARG_PARAM1)
            paramTwo = arguments!!.getString(ARG_PARAM2)
        }
        // The presenter must be injected here, before the SDK success callback calls verifyAlive.
        Injects.aliveComponent(this).inject(this)


    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_alive, container, false)
        unbinder = ButterKnife.bind(this, view)
        /**********************恢复数据***********************/
        if (savedInstanceState != null) {
            // Restoring the bean lets a tap on tv_alive after recreation start verification
            // without waiting for another event.
            restoreBean(savedInstanceState)
        }
        return view
    }

    private fun restoreBean(savedInstanceState: Bundle) {
        // The key is absent on a fresh save or holds null, and casting null to the non-null
        // Alive2Bean would throw, so the check keeps aliveBean unchanged in that case.
        if (savedInstanceState.getSerializable("AliveBean") != null) {
            aliveBean = savedInstanceState.getSerializable("AliveBean") as Alive2Bean
        }
    }

    private fun saveBean(outState: Bundle) {
        // Stores null too when no bean has arrived; restoreBean's check handles that.
        outState.putSerializable("AliveBean", aliveBean)

    }


    private fun startVerify(bean: Alive2Bean?) {
        // With no Alive2Bean received yet, a tap does nothing.
        if (bean == null) return

        // Combines the bean's faceId, orderNo, nonce, userId and sign with fixed strings and
        // FaceVerifyStatus.Mode.MIDDLE into the SDK's input.
        val inputData = WbCloudFaceVerifySdk.InputData(
                bean.faceId,
                bean.orderNo,
                "ip=172.32.1.30",
                "lgt=25.655;lat=113.655",
                "YOUR_APP_ID",
                "1.0.0",
                bean.nonce,
                bean.userId,
                bean.sign,
                FaceVerifyStatus.Mode.MIDDLE,
                "YOUR_KEY_LICENCE"
        )
        val mBundle = Bundle()
        mBundle.putSerializable("inputData", inputData)
        // The SDK's own success and fail pages are turned off, so the outcome is shown only
        // through the callbacks below.
        mBundle.putBoolean("showSuccessPage", false)
        mBundle.putBoolean("showFailPage", false)
        mBundle.putString("colorMode", "white")
        mBundle.putString("compareType", "idCard")
        mBundle.putBoolean("recordVideo", false)
        mBundle.putBoolean("videoCheck", false)

        // The fragment may have detached between the permission grant and this point.
        if (context?.applicationContext == null) return
        WbCloudFaceVerifySdk.getInstance().initSdk(context, mBundle, object : WbCloudFaceVerifySdk.FaceVerifyLoginListener {
            override fun onLoginSuccess() {
                Log.i(getPageTag(), "onLoginSuccess")
                WbCloudFaceVerifySdk.getInstance().startFaceVerifyActivity(context) { errorCode, _, faceCode, faceMsg, sign, resultBundle ->
                    var liveRate: String? = null
                    var similarity: String? = null
                    var userImg: String? = null
                    // resultBundle may be null; its values are used only in the log lines.
                    if (resultBundle != null) {
                        liveRate = resultBundle.getString("liveRate")
                        similarity = resultBundle.getString("similiraty")
                        userImg = resultBundle.getString("userImg")
                    }

                    // Only errorCode 0 leads to the server call. The dialog is made non-cancelable
                    // so the user waits for onCallBackResult or onError, and both of them dismiss
                    // it.
                    if (errorCode == 0) {
                        Log.d(getPageTag(), "刷脸成功！可以拿到刷脸照片！errorCode=$errorCode ;faceCode=$faceCode; faceMsg=$faceMsg; Sign=$sign; liveRate=$liveRate; similarity=$similarity; userImg=$userImg")
                        mDialog.cancelable(false).show()
                        presenter.verifyAlive(CallbackBean(bean.orderNo, bean.userId, true.toString()))
                    } else {
                        Log.d(getPageTag(), "刷脸失败！errorCode=$errorCode ;faceCode=$faceCode; faceMsg=$faceMsg; Sign=$sign")
                        // Error code 10000 and faceCode only choose which log line is written;
                        // every nonzero code ends in the same failure report below.
                        if (errorCode == 10000) {
                            Log.d(getPageTag(), "后台对比失败! liveRate=$liveRate; similarity=$similarity")
                            if (faceCode == "66660004") {
                                Log.d(getPageTag(), "但是还是可以拿到刷脸图片!")
                            } else {
                                Log.d(getPageTag(), "拿不到刷脸图片！")
                            }
                        } else {
                            Log.d(getPageTag(), "前端失败！")
                        }
                        notifyVerifyResult(type, true)
                        EventBus.getDefault().post(VerifyStatusEvent(false, faceMsg))
                    }
                }
            }

            // A login failure is reported the same way as a failed face check, carrying the SDK's
            // message.
            override fun onLoginFailed(errorCode: String, errorMsg: String) {
                Log.i(getPageTag(), "onLoginFailed!")
                if (errorCode == "-20000") {
                }
                notifyVerifyResult(type, true)
                EventBus.getDefault().post(VerifyStatusEvent(false, errorMsg))
            }
        })
    }

    @OnClick(R.id.tv_alive)
    fun onClick(view: View) {
        when (view.id) {
            R.id.tv_alive -> requestPermissions()
        }

    }

    fun notifyVerifyResult(type: Int, failure: Boolean) {
        if (listener != null) {
            listener!!.onVerifyResult(type, failure)
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered only between onStart and onStop, so an Alive2Bean posted while the fragment
        // is stopped does not reach it.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabItemEvent(aliveBean: Alive2Bean) {
        this.aliveBean = aliveBean
        /*请求检测权限*/
        requestPermissions()
    }

    private fun requestPermissions() {
        // RxPermissions emits true only when all three permissions are granted. Any denial shows a
        // dialog that offers the app settings page.
        RxPermissions(this)
                .request(
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_PHONE_STATE
                )
                .subscribe({ result ->
                    if (result) {
                        startVerify(aliveBean)
                    } else {
                        AlertDialog.Builder(getContext())
                                .setTitle(R.string.permission_hint_warm)
                                .setMessage(R.string.permission_hint_open_setting)
                                .setPositiveButton(R.string.commond_confirm) { _, _ ->
                                    openAppSettings()
                                }
                                .setNegativeButton(R.string.dialog_cancel){di,_->di.dismiss()}
                                .create().show()
                    }
                }, {
                    /*失败处理*/
                })
    }

    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // Points at this app's details page in system settings by its package name.
        intent.data = Uri.fromParts("package", MainApplication.INSTANCE.packageName, null)
        startActivity(intent)
    }


    /**
     * The server accepted the result; resultBean itself is not read, and success is reported with
     * failure=false.
     */
    override fun onCallBackResult(resultBean: CallBackResultBean) {
        mDialog.dismiss()
        notifyVerifyResult(type, false)
        EventBus.getDefault().post(VerifyStatusEvent(true, ""))

    }

    override fun onError(errorCode: Int, errorMsg: String) {
        mDialog.dismiss()
        showToast(errorMsg)
        // A server error counts as a failed verification, after the message has been shown.
        notifyVerifyResult(type, true)
        EventBus.getDefault().post(VerifyStatusEvent(false, errorMsg))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveBean(outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // unbinder is null if onCreateView never ran.
        if (unbinder != null) {
            unbinder!!.unbind()
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the listener stops results from reaching a detached host, because
        // notifyVerifyResult skips a null listener.
        listener = null
        context = null
    }

    interface OnFragmentInteractionListener {

        /**
         * failure is true when any stage failed: login, the face check, or server confirmation.
         */
        fun onVerifyResult(type: Int, failure: Boolean)
    }

    companion object {

        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        /**
         * param1 becomes type and param2 becomes paramTwo; keeping them in arguments lets them
         * survive recreation.
         */
        fun newInstance(param1: Int, param2: String): AliveFragment {
            val fragment = AliveFragment()
            val args = Bundle()
            args.putInt(ARG_PARAM1, param1)
            args.putString(ARG_PARAM2, param2)
            fragment.arguments = args
            return fragment
        }
    }
}
