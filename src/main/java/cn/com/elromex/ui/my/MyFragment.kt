/*
 * Shows the signed-in user's profile page: identity and verification state, avatar, signature
 * balance, coupon count and cache size, and handles its menu actions. onCreate injects the
 * presenter and registers for EventBus events. initData then calls refreshData, which asks the
 * presenter to load data; the presenter answers through the show* callbacks. Those callbacks fill
 * the views and set signPassword, wxBinded and infoLoaded, which the settings row reads later.
 * Switching identity goes from the popup to presenter.switchUserIdentity and then to showUserInfo,
 * which saves the result to UserPrefs, posts events and reloads the page.
 */
package cn.com.elromex.ui.my

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import cn.com.elromex.R
import cn.com.elromex.common.ServerUrls
import cn.com.elromex.app.Injects
import cn.com.elromex.app.MainApplication
import cn.com.elromex.base.bean.CouponRecordBean
import cn.com.elromex.base.bean.IntegralBean
import cn.com.elromex.base.bean.SwitchParam
import cn.com.elromex.base.bean.UserEnterpriseBean
import cn.com.elromex.base.bean.UserInfo
import cn.com.elromex.base.bean.UserPersonBean
import cn.com.elromex.base.ui.AppManager
import cn.com.elromex.base.ui.BaseFragment
import cn.com.elromex.events.ChangeUserEvent
import cn.com.elromex.events.ContractKeyEvent
import cn.com.elromex.events.MyDataEvent
import cn.com.elromex.events.SealListEvent
import cn.com.elromex.prefs.UserPrefs
import cn.com.elromex.ui.about.AboutUsActivity
import cn.com.elromex.ui.account.AccountSettingsActivity
import cn.com.elromex.ui.account.FingerPrintSetActivity
import cn.com.elromex.ui.coupon.CouponListActivity
import cn.com.elromex.ui.feedback.FeedbackActivity
import cn.com.elromex.ui.home.HomeActivity
import cn.com.elromex.ui.invite.InviteFriendsActivity
import cn.com.elromex.ui.login.LoginActivity
import cn.com.elromex.ui.my.contract.UserInfoContract
import cn.com.elromex.ui.my.presenter.UserCenterPresenter
import cn.com.elromex.ui.order.MyOrderActivity
import cn.com.elromex.ui.packages.PackageListActivity
import cn.com.elromex.ui.verified.AuthenticationActivity
import cn.com.elromex.utils.AppInfoUtils
import cn.com.elromex.utils.CacheUtils
import cn.com.elromex.utils.ClickThrottle
import cn.com.elromex.utils.DataMaskUtils
import cn.com.elromex.utils.FileSizeFormatter
import cn.com.elromex.utils.FingerprintHelper
import cn.com.elromex.utils.glide.GlideOptions
import cn.com.elromex.view.EnterpriseWheelPopup
import cn.com.elromex.view.FingerHintDialog
import cn.com.elromex.view.NormalDialog

import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements the presenter's view callbacks, so every show* method here runs in answer to a
 * presenter load started by refreshData or switchUserIdentity.
 */
class MyFragment : BaseFragment(), UserInfoContract.UserInfoView {

    @BindView(R.id.img_head) lateinit var imgHead: ImageView
    @BindView(R.id.tv_name) lateinit var tvName: TextView
    @BindView(R.id.tv_code) lateinit var tvCode: TextView
    @BindView(R.id.tv_compony) lateinit var tvCompony: TextView
    @BindView(R.id.tv_status) lateinit var tvStatus: TextView
    @BindView(R.id.tv_statused) lateinit var tvStatused: TextView
    @BindView(R.id.tv_version) lateinit var tvVersion: TextView
    @BindView(R.id.ll_realname) lateinit var llRealname: LinearLayout
    @BindView(R.id.ll_certification) lateinit var llCertification: LinearLayout
    @BindView(R.id.view_code) lateinit var viewCode: View
    @BindView(R.id.view_idNo) lateinit var viewIdNo: View
    @BindView(R.id.view_real) lateinit var viewReal: View
    @BindView(R.id.refresh_layout) lateinit var refreshLayout: SwipeRefreshLayout
    @BindView(R.id.tv_idNo) lateinit var tvIdNo: TextView
    @BindView(R.id.ll_idNo) lateinit var llIdNo: LinearLayout
    @BindView(R.id.img_code) lateinit var imgCode: ImageView
    @BindView(R.id.img_name) lateinit var imgName: ImageView
    @BindView(R.id.img_idNo) lateinit var imgIdNo: ImageView
    @BindView(R.id.tv_package) lateinit var tvPackage: TextView
    @BindView(R.id.tv_remain) lateinit var tvRemain: TextView
    @BindView(R.id.tv_coupon) lateinit var tvCoupon: TextView
    @BindView(R.id.tv_size) lateinit var tvSize: TextView
    @BindView(R.id.ll_settings) lateinit var llSettings: LinearLayout
    @BindView(R.id.tv_change) lateinit var tvChange: TextView

    /**
     * Set by the injection in onCreate; because it is lateinit, any use before that throws.
     */
    lateinit var presenter: UserCenterPresenter

    /**
     * Copied from the last loaded person or enterprise info and passed to account settings, except
     * that onMyDataEvent can set it to true.
     */
    private var signPassword = false
    private var wxBinded = false
    /**
     * Stays false until showPersonInfo or showEnterpriseInfo runs; the settings row opens settings
     * only when it is true.
     */
    private var infoLoaded = false
    /**
     * Decided once in onCreate; it only controls whether tvChange is made visible.
     */
    private var multiEnterprise = false
    /**
     * Full avatar URL built by loadHeadImage; it stays empty until a non-empty image path arrives,
     * and that empty value is what the avatar click passes on.
     */
    private var headImageUrl = ""
    private var homeActivity: HomeActivity? = null
    /**
     * Id chosen in the identity popup; showUserInfo matches it against the returned enterprise
     * list to decide the new user type.
     */
    private var selectedId = ""
    private val disposables = CompositeDisposable()

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        if (context != null) {
            // The cast throws ClassCastException if the host is not a HomeActivity.
            homeActivity = context as HomeActivity
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initData, which calls refreshData and so uses presenter.
        Injects.myComponent(this).inject(this)
        // Registration is sticky-aware, so the latest MyDataEvent is delivered to onMyDataEvent as
        // soon as this call runs.
        EventBus.getDefault().register(this)
        val userInfo = UserPrefs.userInfo
        // True only with two or more entries, for example size 2 gives true and size 1 gives
        // false; the !! makes this line throw if userInfo or its list is null.
        multiEnterprise = userInfo?.enterpriseInfoList?.size!! > 1
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_my
    }

    override fun getToolbarVisibility(): Int {
        return View.GONE
    }

    override fun initData() {

        val drawable = resources.getDrawable(R.drawable.ic_my_authenticated)
        // setCompoundDrawables uses the drawable's existing bounds, so without this 10x12 dp box
        // the icon would not get its intended size.
        drawable.setBounds(0, 0, SizeUtils.dp2px(10f), SizeUtils.dp2px(12f))
        tvStatused.setCompoundDrawables(drawable, null, null, null)

        // The size shows up later, because loadCacheSize computes it off the main thread.
        loadCacheSize(MainApplication.INSTANCE)

        // Sets which rows are shown from UserPrefs before any data arrives, so the layout already
        // matches the account type.
        updateCertificationView()
        refreshData()
        // The settings row reads this flag; only a later info callback sets it to true.
        infoLoaded = false

        tvVersion.text = "V " + AppInfoUtils.getVersionName(MainApplication.INSTANCE)
        // Pull-to-refresh reloads the data and leaves signPassword to the loaded info.
        refreshLayout.setOnRefreshListener { refreshData() }
    }

    /**
     * Walks the external cache folder on an io thread, formats the total, and writes it to tvSize
     * on the main thread. The subscription is kept in disposables so onDestroyView can drop a
     * pending update.
     */
    private fun loadCacheSize(context: Context) {
        disposables.add(Observable.create(ObservableOnSubscribe<String> { emitter ->
            val file = context.externalCacheDir
            val formatSize = FileSizeFormatter.formatSize(CacheUtils.getFolderSize(file))
            emitter.onNext(formatSize)
            emitter.onComplete()
        })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { s -> tvSize.text = s })
    }

    /**
     * Starts the enterprise or the person load depending on UserPrefs.isCompany, and starts the
     * integral and coupon loads in both cases. Results come back through showEnterpriseInfo or
     * showPersonInfo, showIntegral and showCouponList; all of these except showCouponList stop the
     * refresh spinner.
     */
    fun refreshData() {
        if (UserPrefs.isCompany) {
            presenter.loadEnterpriseInfo()
        } else {
            presenter.loadPersonInfo()
        }
        presenter.loadIntegral()
        presenter.loadCouponRecords()
    }

    /**
     * Company accounts see the certification row and the enterprise name, and personal accounts
     * see the ID row and the account name. The real-name row is hidden in both branches.
     */
    private fun updateCertificationView() {
        if (UserPrefs.isCompany) {
            llCertification.visibility = View.VISIBLE
            llRealname.visibility = View.GONE
            llIdNo.visibility = View.GONE
            viewReal.visibility = View.GONE
            viewIdNo.visibility = View.GONE
            tvCompony.text = UserPrefs.extEnterpriseName
        } else {
            llCertification.visibility = View.GONE
            viewCode.visibility = View.GONE
            llRealname.visibility = View.GONE
            llIdNo.visibility = View.VISIBLE
            tvCompony.text = UserPrefs.account
        }
    }

    @OnClick(R.id.tv_change, R.id.ll_clean, R.id.ll_card,
            R.id.ll_realname, R.id.ll_invite, R.id.tv_package, R.id.img_head,
            R.id.tv_status, R.id.ll_certification, R.id.ll_idNo, R.id.ll_settings,
            R.id.tv_logout, R.id.ll_about, R.id.ll_feedback, R.id.ll_order)
    fun onClick(view: View) {

        // Applies to every view listed above, so a rapid repeat tap on any of them is dropped.
        if (ClickThrottle.isRapidClick()) {
            return
        }

        when (view.id) {
            R.id.tv_change -> {
                val enterpriseList = UserPrefs.userInfo?.enterpriseInfoList
                // The popup gets the stored enterprise list and the identity name currently shown
                // in tvCompony.
                EnterpriseWheelPopup(context, enterpriseList, tvCompony.text.toString()).setTitle("账户身份切换").setListener { enterpriseBean ->
                    selectedId = if (enterpriseBean.userType == "01") enterpriseBean.enterpriseId else enterpriseBean.personalId
                    // The result of the switch arrives in showUserInfo.
                    presenter.switchUserIdentity(SwitchParam("03", selectedId))
                }.showPopupWindow()
            }

            R.id.ll_order -> {
                val bundle = Bundle()
                bundle.putInt("key_order_page", 0)
                navigateToWithBundle(MyOrderActivity::class.java, bundle)
            }

            R.id.ll_clean -> clearCache()
            R.id.ll_card -> navigateTo(CouponListActivity::class.java)

            // All four rows open the same authentication screen; show*Info disables them once
            // verification succeeds, and disabled views get no clicks.
            R.id.ll_certification, R.id.tv_status, R.id.ll_realname, R.id.ll_idNo -> startAuthentication()

            R.id.ll_invite -> navigateTo(InviteFriendsActivity::class.java)

            R.id.tv_package -> navigateTo(PackageListActivity::class.java)

            R.id.img_head -> {
                val bundle = Bundle()
                bundle.putString("key_image_url", headImageUrl)
                // Passes the last built avatar URL, or an empty string if none has loaded yet.
                navigateToWithBundle(PictureUploadActivity::class.java, bundle)
            }

            R.id.ll_about -> AboutUsActivity.start(requireActivity(), "https://h5.sealapp.example/#/aboutUs?app=1")
            R.id.ll_feedback -> navigateTo(FeedbackActivity::class.java)
            R.id.ll_settings -> {
                // Settings need signPassword and wxBinded, so until info has loaded a tap only
                // reloads the data and the user must tap again.
                if (infoLoaded) {
                    val bundle = Bundle()
                    bundle.putBoolean("key_sign_pswd", signPassword)
                    bundle.putBoolean("key_weixin_bind", wxBinded)
                    navigateToWithBundle(AccountSettingsActivity::class.java, bundle)
                } else {
                    refreshData()
                }
            }
            R.id.tv_logout -> {
                showLogoutDialog()
            }
        }
    }

    private fun startAuthentication() {
        navigateTo(AuthenticationActivity::class.java)
    }

    private fun showLogoutDialog() {
        // Requires the fragment to be attached, because context!! throws otherwise.
        NormalDialog(context!!)
                .titleVisibility(View.GONE)
                .message(resources.getString(R.string.my_logout_sure))
                .onConfirmClick(object : NormalDialog.ConfirmListener {
                    override fun onClick(dialog: NormalDialog) {
                        // Logout runs first and then the dialog is dismissed; the dialog cannot be
                        // closed by tapping outside it because cancelable is false.
                        logout()
                        dialog.dismiss()
                    }
                })
                .onCancelClick(object : NormalDialog.CancelListener {
                    override fun onClick(dialog: NormalDialog) {
                        dialog.dismiss()
                    }
                })
                .cancelable(false)
                .show()
    }

    override fun showIntegral(integralBean: IntegralBean) {
        refreshLayout.isRefreshing = false
        // The signature total is formatted into the remainder string resource.
        tvRemain.text = getString(R.string.other_package_remainder, integralBean.signatureTotal)
    }

    override fun showPersonInfo(personBean: UserPersonBean) {
        refreshLayout.isRefreshing = false
        // Only a flag of exactly 1 takes the verified branch; any other value, including 0, shows
        // the apply prompt in the name and ID rows.
        if (personBean.realNameAuthenticationFlag == 1) {
            tvStatused.visibility = View.VISIBLE
            tvStatus.visibility = View.GONE
            tvName.text = DataMaskUtils.maskName(personBean.realName)
            tvName.setTextColor(resources.getColor(R.color.color_666666))
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            imgName.visibility = View.INVISIBLE
            tvIdNo.text = DataMaskUtils.maskId(personBean.identityCard)
            tvIdNo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            tvIdNo.setTextColor(resources.getColor(R.color.color_666666))
            imgIdNo.visibility = View.INVISIBLE
            // Disabling the rows stops their clicks from reaching onClick, so a verified user
            // cannot reopen authentication from them; tvStatus is hidden as well.
            llRealname.isEnabled = false
            llIdNo.isEnabled = false
            tvCompony.text = personBean.realName
        } else {
            tvStatused.visibility = View.GONE
            tvStatus.visibility = View.VISIBLE
            tvName.text = getString(R.string.my_status_verified_apply)
            tvName.setTextColor(resources.getColor(R.color.color_999999))
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            imgName.visibility = View.VISIBLE
            tvIdNo.text = getString(R.string.my_status_verified_apply)
            tvIdNo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            tvIdNo.setTextColor(resources.getColor(R.color.color_999999))
            imgIdNo.visibility = View.VISIBLE
            llRealname.isEnabled = true
            llIdNo.isEnabled = true
            tvStatus.isEnabled = true
        }
        // tvChange is only ever made visible here and is never hidden again by this class.
        if (multiEnterprise) {
            tvChange.visibility = View.VISIBLE
        }
        signPassword = personBean.isSignPassword
        wxBinded = personBean.wxBinded == 1
        // Set after signPassword and wxBinded, so the settings row never reads values from before
        // this load.
        infoLoaded = true
        loadHeadImage(personBean.headImageUrl)
    }

    override fun showEnterpriseInfo(companyBean: UserEnterpriseBean) {
        refreshLayout.isRefreshing = false
        // Uses the same flag rule as showPersonInfo, applied to the certificate number row.
        if (companyBean.realNameAuthenticationFlag == 1) {
            tvStatused.visibility = View.VISIBLE
            tvStatus.visibility = View.GONE
            tvCode.text = DataMaskUtils.maskCode(companyBean.enterpriseCertificateNo)
            tvCode.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            tvCode.setTextColor(resources.getColor(R.color.color_666666))
            imgCode.visibility = View.INVISIBLE
            llCertification.isEnabled = false
            tvCompony.text = companyBean.enterpriseName
        } else {
            tvStatused.visibility = View.GONE
            tvStatus.visibility = View.VISIBLE
            tvCode.text = getString(R.string.my_status_verified_apply)
            tvCode.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            tvCode.setTextColor(resources.getColor(R.color.color_999999))
            imgCode.visibility = View.VISIBLE
            llCertification.isEnabled = true
            tvStatus.isEnabled = true
        }
        if (multiEnterprise) {
            tvChange.visibility = View.VISIBLE
        }
        signPassword = companyBean.isSignPassword
        wxBinded = companyBean.wxBinded == 1
        infoLoaded = true
        loadHeadImage(companyBean.headImageUrl)
    }

    private fun loadHeadImage(imageUrl: String?) {
        // With no image path, it loads an empty model with the header options applied, and
        // headImageUrl and UserPrefs.imageUrl keep their previous values.
        if (null == imageUrl || imageUrl.isEmpty()) {
            Glide.with(this).applyDefaultRequestOptions(GlideOptions.headerOption())
                    .load("")
                    .into(imgHead)
            return
        }
        // Joins the base URL and the path, then turns every "/sealapp/api/" segment in the result
        // into "/api/". For example, a joined ".../sealapp/api/img/a.png" becomes
        // ".../api/img/a.png".
        var url = StringBuffer(ServerUrls.apiBaseUrl).append(imageUrl).toString()
        url = url.replace("/sealapp/api/", "/api/")
        headImageUrl = url
        // The same URL is also stored in UserPrefs, next to headImageUrl.
        UserPrefs.imageUrl = url
        Glide.with(this).applyDefaultRequestOptions(GlideOptions.headerOption())
                .load(url)
                .into(imgHead)
    }

    /**
     * Only stops the spinner: the fields keep their values, and infoLoaded stays as it was.
     */
    override fun showUserInfoError(errorMsg: String) {
        refreshLayout.isRefreshing = false
    }

    override // 根据优惠券列表大小判断
    fun showCouponList(list: List<CouponRecordBean>) {
        if (!list.isEmpty()) {
            // A list of 3 gives the label "3张可用"; an empty list hides the label instead.
            tvCoupon.text = list.size.toString() + "张可用"
            tvCoupon.visibility = View.VISIBLE
        } else {
            tvCoupon.visibility = View.GONE
        }
    }

    override fun showUserInfoMessage(errorMsg: String) {
        // Only hides the coupon label; the other views are left unchanged.
        tvCoupon.visibility = View.GONE
    }


    //退出登录
    fun logout() {

        // Cache is cleared before the login flag is reset and before the activities are finished.
        clearCache()

        UserPrefs.hadLogin = false
        //退出所有activity
        AppManager.instance.finishAllActivities()
        val intent = Intent(context, LoginActivity::class.java)
        intent.addFlags(0)
        startActivity(intent)
    }

    /**
     * Runs after an identity switch. The loop must update userType and isCompany before
     * refreshData and updateCertificationView, because both read isCompany. If no entry matches
     * selectedId, the previous type is kept.
     */
    override fun showUserInfo(userInfo: UserInfo) {

        // 保存所选身份的用户类型
        userInfo.enterpriseInfoList.forEach {
            val id = if (it.userType == "01") it.enterpriseId else it.personalId
            if (selectedId == id) {
                UserPrefs.userType = it.userType
                UserPrefs.isCompany = it.userType == "01"
            }
        }

        UserPrefs.userInfo = userInfo
        UserPrefs.userId = userInfo.userId
        UserPrefs.accountId = userInfo.accountId
        UserPrefs.account = userInfo.loginName
        UserPrefs.accessToken = userInfo.accessToken
        // A null session token is stored as an empty string.
        UserPrefs.ucSessionToken = userInfo.ucSessionToken ?: ""
        UserPrefs.extEnterpriseName = userInfo.extEnterpriseName

        // Tells other screens to reload for the new identity; the string payloads are passed as
        // they are.
        EventBus.getDefault().post(ContractKeyEvent("refreh"))
        EventBus.getDefault().post(SealListEvent("true"))

        // Reloads the data and then shows or hides the rows for the new account type.
        refreshData()
        updateCertificationView()

        // Posted last, after the local reload has been started.
        EventBus.getDefault().post(ChangeUserEvent())
    }

    fun clearCache() {

        CacheUtils.clearCache(MainApplication.INSTANCE)

        // After internal cache, clears the files in the external cache directory.
        val externalCache = MainApplication.INSTANCE.externalCacheDir //清除外部缓存
        CacheUtils.deleteFilesInDir(externalCache.absolutePath)

        // Measures the folder again, so the size label reflects the cleared cache.
        loadCacheSize(MainApplication.INSTANCE)
    }

    override fun onStart() {
        super.onStart()

        //提示设置指纹
        if (FingerprintHelper().isFingerprintHardwareDetected() && UserPrefs.firstFingerprint) {
            // The flag is turned off before the dialog shows, so the hint appears at most once,
            // whatever the user picks, and only on devices with fingerprint hardware.
            UserPrefs.firstFingerprint = false
            FingerHintDialog(context!!)
                    .onConfirmClick(object : FingerHintDialog.ConfirmListener {
                        override fun onClick(dialog: FingerHintDialog) {
                            navigateTo(FingerPrintSetActivity::class.java)
                            dialog.dismiss()
                        }
                    })
                    .onCancelClick(object : FingerHintDialog.CancelListener {
                        override fun onClick(dialog: FingerHintDialog) {
                            dialog.dismiss()
                        }
                    }).cancelable(false).show()
        }
    }

    /**
     * Sticky, so the latest event is also delivered right when the fragment registers in onCreate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMyDataEvent(event: MyDataEvent) {
        when (event.which) {
            // 0 reloads the data and also sets signPassword to true; 1 only reloads; any other
            // value is ignored.
            0 -> {
                refreshData()
                // The next showPersonInfo or showEnterpriseInfo overwrites this value with the
                // loaded one.
                signPassword = true
            }

            1 -> refreshData()
        }
    }

    override fun onDestroyView() {
        // clear, unlike dispose, keeps the container usable, so loadCacheSize still works after
        // the view is recreated. It also cancels any pending write to tvSize.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the register call in onCreate, so the fragment keeps getting events for its
        // whole lifetime, not only while its view exists.
        EventBus.getDefault().unregister(this)
    }

    companion object {
        private val sInstance = SingletonHolder.fragment
    }

    private object SingletonHolder {
        /**
         * Kotlin creates this object, and so the fragment, the first time SingletonHolder is
         * accessed.
         */
        val fragment = MyFragment()
    }
}
