/*
 * Runs a face check with the parameters handed over by the previous screen and, only if the check
 * passes, asks UkeyStatePresenter for the order's activation state. onCreate reads the order
 * number and the Alive2Bean from the key_bundle extra and asks for the camera. startVerify then
 * feeds the bean into WbCloudFaceVerifySdk. The camera refusal, the SDK's login and verify
 * callbacks and the presenter all end in onSuccess or onFailure, and both rewrite the same three
 * views. activated records a success, so that leaving through the back button can notify the seal
 * lists.
 */
package cn.com.elromex.ui.activation

import android.Manifest
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import cn.com.elromex.R
import cn.com.elromex.app.Injects
import cn.com.elromex.base.bean.Alive2Bean
import cn.com.elromex.base.ui.BaseTitleActivity
import cn.com.elromex.events.SealListEvent
import cn.com.elromex.ui.activation.contract.AuthContract
import cn.com.elromex.ui.activation.presenter.UkeyStatePresenter
import com.tbruyelle.rxpermissions2.RxPermissions
import com.webank.faceaction.tools.WbCloudFaceVerifySdk
import com.webank.faceaction.ui.FaceVerifyStatus
import org.greenrobot.eventbus.EventBus

/**
 * UKey 激活结果
 * 用激活页传来的刷脸参数（Alive2Bean）做人脸核身，通过后查询该 UKey 订单的激活状态。
 */
class ActivationStateActivity : BaseTitleActivity(), AuthContract.AuthView {
    /**
     * Bound by ButterKnife.bind in onCreate, before any callback can write to them.
     */
    @BindView(R.id.img_state)
    lateinit var imgState: ImageView
    @BindView(R.id.tv_state)
    lateinit var tvState: TextView
    @BindView(R.id.tv_error)
    lateinit var tvError: TextView
    @BindView(R.id.bt_pay)
    lateinit var btPay: Button
    @BindView(R.id.bt_back)
    lateinit var btBack: Button

    /**
     * Set by the Injects component in onCreate. checkState is reached only from the face check's
     * callback.
     */
    lateinit var presenter: UkeyStatePresenter

    /**
     * Empty when the bundle has no key_orderno; checkState still receives it in that case.
     */
    private var orderNo = ""
    /**
     * Null when the bundle has no key_facesign, in which case startVerify returns and the screen
     * stays as laid out.
     */
    private var aliveBean: Alive2Bean? = null
    /**
     * Only onSuccess sets this, and only the back button reads it.
     */
    private var activated = false

    override fun initTitleBar() {
        setTitleText(getString(R.string.seal_ukey_sign_activation))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_activation_state)
        ButterKnife.bind(this)
        // Injection comes after the views are bound and before the bundle is read, so the
        // presenter exists before any result can arrive.
        Injects.ukeyStateComponent(this).inject(this)

        val bundle = intent.getBundleExtra("key_bundle")
        // Without the order and the face parameters there is nothing to activate.
        if (bundle == null) {
            finish()
            return
        }
        orderNo = bundle.getString("key_orderno", "")
        aliveBean = bundle.getSerializable("key_facesign") as Alive2Bean?
        requestPermissions()
    }

    /**
     * The face check needs the camera; a refusal ends as a failed activation.
     */
    private fun requestPermissions() {
        // granted is true only when the camera permission is held after the request.
        RxPermissions(this)
                .request(Manifest.permission.CAMERA)
                .subscribe({ granted ->
                    if (granted) startVerify(aliveBean)
                    else onFailure(getString(R.string.permission_hint_open_camera))
                }, { })
    }

    /**
     * The verify screen opens only after the SDK reports a successful login from initSdk.
     */
    private fun startVerify(bean: Alive2Bean?) {
        if (bean == null) return
        val inputData = WbCloudFaceVerifySdk.InputData(
                bean.faceId,
                bean.orderNo,
                "ip=172.32.1.30",
                "lgt=25.655;lat=113.655",
                bean.appId,
                bean.version,
                bean.nonce,
                bean.userId,
                bean.sign,
                FaceVerifyStatus.Mode.MIDDLE,
                "YOUR_KEY_LICENCE"
        )
        // The SDK's own success and failure pages are turned off, so only this screen shows the
        // result.
        val mBundle = Bundle()
        mBundle.putSerializable("inputData", inputData)
        mBundle.putBoolean("showSuccessPage", false)
        mBundle.putBoolean("showFailPage", false)
        mBundle.putString("colorMode", "white")
        mBundle.putString("compareType", "idCard")
        mBundle.putBoolean("recordVideo", false)
        mBundle.putBoolean("videoCheck", false)
        WbCloudFaceVerifySdk.getInstance().initSdk(this, mBundle, object : WbCloudFaceVerifySdk.FaceVerifyLoginListener {
            override fun onLoginSuccess() {
                // A result code of 0 counts as a pass. A null faceMsg becomes an empty error text.
                WbCloudFaceVerifySdk.getInstance().startFaceVerifyActivity(this@ActivationStateActivity) { errorCode, _, _, faceMsg, _, _ ->
                    // Only a passed face check asks the server for the activation state.
                    if (errorCode == 0) presenter.checkState(orderNo)
                    else onFailure(faceMsg ?: "")
                }
            }

            override fun onLoginFailed(errorCode: String, errorMsg: String) {
                onFailure(errorMsg)
            }
        })
    }

    /**
     * Hides the pay button, so back is the only way out, and back then posts the refresh event.
     */
    override fun onSuccess(message: String) {
        activated = true
        // RESULT_OK lets the activation screen close as well.
        setResult(Activity.RESULT_OK)
        imgState.setImageResource(R.drawable.ic_success_pre)
        tvState.text = getString(R.string.seal_ukey_activation_success)
        tvError.text = message
        btPay.visibility = View.GONE
    }

    /**
     * Shows the pay button again, which leads back to the previous screen.
     */
    override fun onFailure(message: String) {
        imgState.setImageResource(R.drawable.ic_failure_pre)
        tvState.text = getString(R.string.seal_ukey_activation_failure)
        tvError.text = message
        btPay.visibility = View.VISIBLE
    }

    @OnClick(R.id.bt_pay, R.id.bt_back)
    fun onClick(v: View) {
        when (v.id) {
            // Back to the activation screen, where a new face check can start.
            R.id.bt_pay -> finish()
            // postSticky keeps the event for subscribers that register later, so a seal list
            // created after this screen still receives it.
            R.id.bt_back -> {
                // The seal lists reload to show the activated UKey.
                if (activated) EventBus.getDefault().postSticky(SealListEvent("true"))
                finish()
            }
        }
    }
}
