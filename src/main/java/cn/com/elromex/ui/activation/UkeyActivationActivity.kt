/*
 * Shows the signer details for one seal order and starts a live face check for the person the user
 * picks. onCreate binds views, registers for events, injects the presenter, sets the layout for
 * company or individual users, then reads the seal record from the intent and asks the presenter
 * to activate it. The presenter answers through showAuthInfo, which stores the auth bean that the
 * click handlers need. A tap builds a sign request for the presenter. On success the result screen
 * opens, and a RESULT_OK return or a sticky seal list event with a key closes this screen.
 */
package cn.com.elromex.ui.activation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import cn.com.elromex.R
import cn.com.elromex.app.Injects
import cn.com.elromex.base.bean.Alive2Bean
import cn.com.elromex.base.bean.SealRecord
import cn.com.elromex.base.bean.SignRequestBean
import cn.com.elromex.base.bean.UkeyAuthBean
import cn.com.elromex.base.ui.BaseTitleActivity
import cn.com.elromex.events.SealListEvent
import cn.com.elromex.prefs.UserPrefs
import cn.com.elromex.ui.activation.contract.ActivationContract
import cn.com.elromex.ui.activation.presenter.UkeyActivationPresenter
import cn.com.elromex.utils.DataMaskUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 印章签署激活界面
 *
 */
class UkeyActivationActivity : BaseTitleActivity(), ActivationContract.ActivationView {
    /** 公司名称  */
    @BindView(R.id.tv_cname)
    lateinit var tvCname: TextView
    /** 统一社会信用代码  */
    @BindView(R.id.tv_code)
    lateinit var tvCode: TextView
    /** 法定代表人姓名  */
    @BindView(R.id.tv_lname)
    lateinit var tvLname: TextView
    /** 法定代表人身份证号  */
    @BindView(R.id.tv_idNo)
    lateinit var tvIdNo: TextView
    /** 经办人姓名  */
    @BindView(R.id.tv_aname)
    lateinit var tvAname: TextView
    /** 经办人身份证号  */
    @BindView(R.id.tv_AidNo)
    lateinit var tvAidNo: TextView
    @BindView(R.id.img_inner)
    lateinit var imgInner: ImageView
    @BindView(R.id.tv_prepare)
    lateinit var tvPrepare: TextView
    @BindView(R.id.ll_company)
    lateinit var llCompany: LinearLayout

    @BindView(R.id.ll_agent)
    lateinit var llAgent: LinearLayout
    @BindView(R.id.tv_start)
    lateinit var tvStart: TextView
    /** 温馨提示  */
    @BindView(R.id.rl_hint)
    lateinit var rlHint: RelativeLayout

    /**
     * Set by the injection in onCreate; it has to exist before loadSealRecord calls it.
     */
    lateinit var presenter: UkeyActivationPresenter
    /**
     * Read from the intent; its order number is also passed on to the result screen in
     * onAliveSuccess.
     */
    private var sealRecord: SealRecord? = null

    /**
     * Stays null until showAuthInfo runs, so taps that come before the presenter answers do
     * nothing.
     */
    private var authBean: UkeyAuthBean? = null

    /** 分割线  */
    @BindView(R.id.view_ditch)
    lateinit var viewDitch: View
    @BindView(R.id.img_side)
    lateinit var imgSide: ImageView

    /** X  */
    @BindView(R.id.img_close)
    lateinit var imgClose: ImageView

    /**
     * Loaded on the first onStart and reused on later starts.
     */
    private var rotateAnimation: Animation? = null

    /**
     * 设置title标题
     */
    override fun initTitleBar() {
        setTitleText(getString(R.string.seal_ukey_sign_activation))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ukey_activation)
        ButterKnife.bind(this)
        // With sticky delivery, a SealListEvent that was posted earlier can reach onSealListEvent
        // as soon as this line registers the screen.
        EventBus.getDefault().register(this)
        // This must come before loadSealRecord, because reading the lateinit presenter before
        // injection throws.
        Injects.ukeyActivationComponent(this).inject(this)
        updateRoleViews()
        loadSealRecord()
    }

    /**
     * Company users see the company block, the agent block and the divider, and tv_start is
     * hidden; individual users see only tv_start as the start control.
     */
    private fun updateRoleViews() {
        val isCompany = UserPrefs.isCompany
        tvPrepare.text = getString(if(isCompany) R.string.seal_ukey_alive_hint  else R.string.seal_ukey_signer_info)
        tvStart.visibility = if (isCompany) View.GONE else View.VISIBLE
        llCompany.visibility = if (isCompany) View.VISIBLE else View.GONE
        llAgent.visibility = if (isCompany) View.VISIBLE else View.GONE
        viewDitch.visibility = if (isCompany) View.VISIBLE else View.GONE
    }

    /**
     * With no bundle the screen closes without sending any request, and the return stops the null
     * bundle from being used.
     */
    private fun loadSealRecord() {
        val bundle = intent.getBundleExtra("key_bundle")
        if (bundle == null) {
            finish()
            return
        }
        sealRecord = bundle.getSerializable("key_seal") as SealRecord
        // Activates using the user's type and this record's order number; the result comes back
        // through showAuthInfo, showMessage or onError.
        presenter.activateUkey(UserPrefs.userType, sealRecord!!.orderNo)
    }

    @OnClick
    fun onClikc(view: View) {
        // Each start view picks its own name and ID pair: tv_av uses the agent's, tv_lv the legal
        // representative's and tv_start the individual's.
        when (view.id) {
            R.id.img_close -> rlHint.visibility = View.GONE
            R.id.tv_av -> authBean?.let { startSign(it.operatorName, it.operatorIdCard) }
            R.id.tv_lv -> authBean?.let { startSign(it.legalName, it.legalIdCard) }
            R.id.tv_start -> authBean?.let { startSign(it.realName, it.idCard) }
        }
    }

    /**
     * Only called inside authBean?.let, so authBean is non-null here; the request carries the
     * order number, the current user id, the chosen person and a fixed "1.0.0".
     */
    private fun startSign(name: String, idNo: String) {
        val bean = SignRequestBean(
                authBean!!.orderNo,
                UserPrefs.userId,
                name,
                idNo,
                "1.0.0")
        presenter.signAlive2(bean)
    }

    override fun showAuthInfo(authBean: UkeyAuthBean) {
        this.authBean = authBean
        // Company users get all six fields, with both ID numbers masked.
        if (UserPrefs.isCompany) {
            // 公司名称
            tvCname.text = authBean.enterpriseName
            // 统一社会信用代码
            tvCode.text = authBean.creditCode
            // 法定代表人姓名
            tvLname.text = authBean.legalName
            // 法定代表人身份证号码
            tvIdNo.text = DataMaskUtils.maskId(authBean.legalIdCard)
            // 经办人姓名
            tvAname.text = authBean.operatorName
            // 经办人身份证号
            tvAidNo.text = DataMaskUtils.maskId(authBean.operatorIdCard)
        } else {
            // Individual users reuse the legal representative rows for their own name and ID, and
            // the ID is shown unmasked.
            tvLname.text = authBean.realName
            tvIdNo.text = authBean.idCard
        }
    }

    override fun showMessage(message: String) {
        showToast(message)
    }

    override fun onAliveSuccess(aliveBean: Alive2Bean) {
        val bundle = Bundle()
        bundle.putString("key_orderno", sealRecord!!.orderNo)
        bundle.putSerializable("key_facesign", aliveBean)
        // Request code 1001 is the one onActivityResult checks to decide whether this screen
        // closes.
        openActivityForResult(ActivationStateActivity::class.java, bundle, 1001)
    }

    override fun onError(errorCode: Int, errorMsg: String) {
        showToast(errorMsg)
    }

    override fun onStart() {
        super.onStart()
        // The animation restarts each time the screen becomes visible, and onStop clears it.
        if (rotateAnimation != null) {
            imgInner.startAnimation(rotateAnimation)
        } else {
            rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_anim_clockwise)
            imgInner.startAnimation(rotateAnimation)
        }
    }

    override fun onStop() {
        imgInner.clearAnimation()
        super.onStop()
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onSealListEvent(event: SealListEvent) {
        // Only an event that carries a key closes the screen.
        if (event.key != null) {
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK from the 1001 request closes this screen; any other result leaves it open
        // so the user can try again.
        if (1001 == requestCode && resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    override fun onDestroy() {
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
