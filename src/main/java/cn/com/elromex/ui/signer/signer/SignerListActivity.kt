/*
 * Builds and submits the signer list for a signing request passed in through the intent. onCreate
 * reads the SignInfoBean, puts the current user into operatorList as the first signer, and binds
 * that list to a draggable RecyclerView whose delete, drag and click callbacks edit it. Signers
 * come back from AddSignerActivity or ContactListActivity through onActivityResult under request
 * code 123, either updating one entry or being appended. Confirming copies operatorList into
 * signInfo and calls the presenter, whose callbacks open the next screen, and a FinishEvent on the
 * event bus closes this one.
 */
package cn.com.elromex.ui.signer.signer

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.helper.ItemTouchHelper
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import cn.com.elromex.R
import cn.com.elromex.app.Injects
import cn.com.elromex.base.bean.OperatorInfoBean
import cn.com.elromex.base.bean.SignInfoBean
import cn.com.elromex.base.bean.SignResultBean
import cn.com.elromex.base.bean.SignatureBean
import cn.com.elromex.base.bean.SignatureFieldBean
import cn.com.elromex.base.ui.BaseTitleActivity
import cn.com.elromex.events.FinishEvent
import cn.com.elromex.prefs.UserPrefs
import cn.com.elromex.ui.signer.result.CreateStatusActivity
import cn.com.elromex.ui.signer.signer.adapter.ItemMoveCallback
import cn.com.elromex.ui.signer.signer.adapter.SignerListAdapter
import cn.com.elromex.ui.signer.signer.contract.SignerContract
import cn.com.elromex.ui.signer.signer.presenter.SignInfoPresenter
import cn.com.elromex.utils.ScreenUtils
import cn.com.elromex.view.AddMenuPopup
import cn.com.elromex.view.NormalDialog
import cn.com.elromex.view.PayOperatorPopup

import com.blankj.utilcode.util.SizeUtils
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import javax.inject.Inject

/**
 * 签署人列表页面
 */
class SignerListActivity : BaseTitleActivity(), ItemMoveCallback.OnItemMoveListener, SignerContract.View2 {

    /**
     * Filled by the Injects call in onCreate, so it must not be used before that call runs.
     */
    @Inject
    lateinit var presenter: SignInfoPresenter
    private lateinit var adapter: SignerListAdapter
    /**
     * The request being edited; its operatorInfoList is replaced by operatorList on every submit.
     */
    private var signInfo: SignInfoBean? = null
    private var selfOperator: OperatorInfoBean? = null
    /**
     * True only when signatoryWay is "01"; it sets the handleMethod of the user's own entry and
     * picks what showSignInfoResult does after a submit.
     */
    private var isSelfSignWay = false
    @BindView(R.id.img_status)
    lateinit var imgStatus: ImageView
    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.tv_status)
    lateinit var tvStatus: TextView
    //签署人集合
    private val operatorList = ArrayList<OperatorInfoBean>()
    /**
     * Payer candidates, rebuilt from operatorList each time the payer picker opens.
     */
    private val selectedOperatorList = ArrayList<OperatorInfoBean>()
    /**
     * The current user's account, used to find the user's own entry among payer candidates.
     */
    private var accountNo = ""
    private var enterpriseId = ""

    override fun initTitleBar() {
        showBackButton(true)
        setTitleText(getString(R.string.contract_set_signer_title))
        setRightVisible(true)
    }

    /**
     * ButterKnife.bind runs before the views are touched, and initSignerData runs before
     * initRecyclerView so the first setSigners already holds the user's own entry.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_signer_list)
        ButterKnife.bind(this)
        Injects.signerComponent(this).handle(this)
        EventBus.getDefault().register(this)
        initSignerData()
        initAddButton()
        initRecyclerView()
    }

    private fun initSignerData() {
        // finish() does not end onCreate, so with no bundle the add button and an empty list are
        // still set up.
        val bundleExtra = intent.getBundleExtra("key_bundle")
        if (null == bundleExtra) {
            finish()
            return
        }
        // The non-null cast throws if the bundle has no such entry.
        signInfo = bundleExtra.getSerializable("key_signinfo") as SignInfoBean
        //是否自主签署
        isSelfSignWay = (signInfo?.signatoryWay != null && signInfo!!.signatoryWay == "01")

        // The !! calls throw when the profile for the account type is absent; the catch then
        // leaves operatorList without the user's own entry.
        try {
            enterpriseId = if (UserPrefs.isCompany) UserPrefs.userEnterprise!!.enterpriseId else UserPrefs.userPersonal!!.personalId
            //账号
            accountNo = if (UserPrefs.isCompany) UserPrefs.userEnterprise!!.accountNo else UserPrefs.userPersonal!!.accountNo
            //显示名称
            val nickName = if (UserPrefs.isCompany) {
                UserPrefs.userEnterprise!!.enterpriseName
            } else {
                if (UserPrefs.userPersonal!!.realNameAuthenticationFlag == 1) {
                    UserPrefs.userPersonal?.realName ?: UserPrefs.userPersonal!!.accountNo
                } else {
                    UserPrefs.userPersonal!!.accountNo
                }
            }
            // noOperatorHandled and the payer filter both look for "01", so a self-signing user's
            // entry alone can pass the confirm check.
            val handleMethod = if (isSelfSignWay) "01" else "02"
            selfOperator = OperatorInfoBean(handleMethod, enterpriseId, accountNo, nickName, 1, UserPrefs.userId, "", ArrayList())
            // Added before any other entry, so the user's own signer starts at index 0.
            operatorList.add(selfOperator!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 初始化列表，可拖拽
     */
    private fun initRecyclerView() {
        adapter = SignerListAdapter(this)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(DefaultItemDecoration(ContextCompat.getColor(this, R.color.color_F5F5F5), 1, 1, -1))

        // ItemMoveCallback reports each drag step back to onItemMove on this activity.
        val callback = ItemMoveCallback(this)
        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(recyclerView)

        adapter.setOnDeletedListener(object : SignerListAdapter.OnDeletedListener {
            override fun onDelete(position: Int, id: String) {
                val string = resources.getString(R.string.contract_set_delect_hint)
                NormalDialog(this@SignerListActivity)
                        .titleVisibility(View.GONE)
                        .message(string).onConfirmClick(object : NormalDialog.ConfirmListener {
                            override fun onClick(normalDialog: NormalDialog) {
                                // The adapter is fed operatorList itself, so its position is taken
                                // as the list index.
                                operatorList.removeAt(position)
                                adapter.setSigners(operatorList)

                                normalDialog.dismiss()
                            }
                        }).onCancelClick(object : NormalDialog.CancelListener {
                            override fun onClick(normalDialog: NormalDialog) {
                                normalDialog.dismiss()
                            }
                        }).cancelable(false).show()
            }
        })
        adapter.setDragListener(object : SignerListAdapter.OnDragListener {
            override fun onDrag(holder: RecyclerView.ViewHolder) {
                // The adapter requests a drag for a holder and itemTouchHelper starts it; the
                // moves that follow arrive in onItemMove.
                itemTouchHelper.startDrag(holder)
            }
        })

        adapter.setOnItemClickListener(object : SignerListAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, bean: OperatorInfoBean) {
                val bundle = Bundle()
                bundle.putSerializable("key_signinfo", bean)
                // Opens the entry for editing under the same request code 123 as the add flows;
                // onActivityResult tells an edit apart by serialNumber.
                openActivityForResult(AddSignerActivity::class.java, bundle, 123)
            }
        })

        adapter.setSigners(operatorList)
    }

    /**
     * 初始化添加按钮
     */
    private fun initAddButton() {
        val drawable = resources.getDrawable(R.drawable.ic_start_sign)
        // The icon is sized to 21dp and replaces the right-hand text.
        drawable.setBounds(0, 0, SizeUtils.dp2px(21f), SizeUtils.dp2px(21f))
        getRightView().setCompoundDrawables(drawable, null, null, null)
        getRightView().text = ""
        getRightView().setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val location = IntArray(2)
                v.getLocationOnScreen(location)

                // The popup sits 75dp in from the right screen edge and 32dp below the button's
                // top; on a 1080px-wide screen at density 3, x = 1080 − 225 = 855.
                val x = ScreenUtils.getScreenWidth(this@SignerListActivity) - SizeUtils.dp2px(75f)
                val y = location[1] + SizeUtils.dp2px(32f)
                val popup = AddMenuPopup(this@SignerListActivity, object : AddMenuPopup.OnAddMenuItemClickListener {

                    override fun onMenuItemClick(v: View, position: Int) {
                        // Item 0 adds a signer by hand and item 1 picks from contacts; other
                        // positions do nothing.
                        when (position) {
                            0 ->
                                this@SignerListActivity.openActivityForResult(AddSignerActivity::class.java, 123)
                            1 -> this@SignerListActivity.openActivityForResult(ContactListActivity::class.java, 123)
                        }
                    }
                })
                popup.showAt(x, y)
            }
        })
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        adapter.swapItems(fromPosition, toPosition)
    }

    @OnClick(R.id.tv_confirm)
    fun onClick(view: View) {
        if (view.id == R.id.tv_confirm) {
            // Blocks submission when no entry has handleMethod "01", for example a list holding
            // only "02" entries.
            if (noOperatorHandled(operatorList)) {
                showToast(getString(R.string.launch_please_choose_signer))
            } else {
                // Payment method "03" needs a designated payer chosen before submitting.
                if (signInfo?.paymentMethod == "03") {
                    showPayDesignateDialog()
                } else
                    submitSignInfo()
            }
        }
    }

    /**
     * The loading dialog shown here is hidden by showSignInfoResult, showInfoError, showSignResult
     * or showFieldError.
     */
    private fun submitSignInfo() {
        signInfo?.operatorInfoList?.clear()
        signInfo?.operatorInfoList?.addAll(operatorList)
        signInfo?.let { presenter.submitSignInfo(it) }
        showLoaddingDilog()
    }

    /**
     * Returns true for an empty list or one with no "01" entry, and false at the first "01" entry
     * found.
     */
    private fun noOperatorHandled(operatorList: ArrayList<OperatorInfoBean>): Boolean {
        var state = true
        for (operatorInfoBean in operatorList) {
            if (operatorInfoBean.handleMethod == "01") {
                state = false
                break
            }
        }
        return state
    }

    /**
     * 弹出指定付款人选择框
     */
    private fun showPayDesignateDialog() {
        selectedOperatorList.clear()
        for (operatorInfoBean in operatorList) {
            // Keeps entries with handleMethod "01" plus the user's own entry, matched by contact;
            // an entry meeting both tests is added once.
            if (operatorInfoBean.handleMethod == "01" || operatorInfoBean.operatorContact == accountNo) {
                selectedOperatorList.add(operatorInfoBean)
            }
        }
        PayOperatorPopup(this, selectedOperatorList)
                .setTitle(getString(R.string.create_specific_user_pay))
                .setListener(object :PayOperatorPopup.OnOperatorConfirmListener{
                    override fun onConfirm(list: List<OperatorInfoBean>) {
                        // Reads isPay from selectedOperatorList rather than the list argument;
                        // each marked entry is stored as the designated payer and submitted, and
                        // with none marked nothing is sent.
                        for (bean in selectedOperatorList) {
                            if (bean.isPay) {
                                signInfo?.designatedName = bean.operatorName
                                signInfo?.designatedPeople = bean.operatorContact
                                submitSignInfo()
                            }
                        }
                    }

                }).showPopupWindow()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 123 && resultCode == Activity.RESULT_OK) {
            // The result extra "key_data" carries a list of signers.
            val operatorInfoBeans = data?.getSerializableExtra("key_data")
            if (null != operatorInfoBeans) {
                val item = operatorInfoBeans as ArrayList<OperatorInfoBean>
                if (item.isNotEmpty()) {
                    // A single entry whose serialNumber is not -1 is an edit: serialNumber is
                    // 1-based, so serialNumber 3 updates operatorList[2] field by field; any other
                    // result is appended.
                    if (item.size == 1 && item[0].serialNumber != -1) {
                        operatorList[item[0].serialNumber - 1].handleMethod = item[0].handleMethod
                        operatorList[item[0].serialNumber - 1].identityNum = item[0].identityNum
                        operatorList[item[0].serialNumber - 1].operatorName = item[0].operatorName
                        operatorList[item[0].serialNumber - 1].operatorContact = item[0].operatorContact
                        operatorList[item[0].serialNumber - 1].userId = item[0].userId
                    } else {
                        operatorList.addAll(item)
                    }
                    adapter.setSigners(operatorList)
                }
            }
        }
    }

    override fun showSignInfoResult(result: String) {
        // The result is the id of the created request; an empty one only hides the loading dialog.
        if (result.isNotEmpty()) {

            if (isSelfSignWay) {
                hideLoaddingDilog()
                val bundle = Bundle()
                // The !! throws if isAuthentication is null.
                bundle.putInt("key_data", signInfo?.isAuthentication!!)
                bundle.putString("key_compactId", result)
                openActivity(CreatedSignActivity::class.java, bundle)
            } else {
                // Without self signing, the request is signed at once through signField with an
                // empty image list, and the loading dialog stays up until showSignResult or
                // showFieldError.
                val signImageInfos = ArrayList<SignatureBean>()
                val filedBean = SignatureFieldBean("", result, UserPrefs.userId, "0", "0", "", "", "", "", "", "",
                        signImageInfos, "0")
                presenter.signField(filedBean)
            }
        } else {
            hideLoaddingDilog()
        }
    }

    override fun showInfoError(errorMsg: String) {
        showToast(errorMsg)
        hideLoaddingDilog()
    }

    override fun showSignResult(result: SignResultBean) {
        hideLoaddingDilog()
        val bundle = Bundle()
        // Opens the status screen in its success state with the id and sign time from the server.
        bundle.putBoolean("key_result", true)
        bundle.putString("key_compact_id", result.compactId)
        bundle.putString("key_time", result.signTime)
        openActivity(CreateStatusActivity::class.java, bundle)
    }

    override fun showFieldError(errorMsg: String) {
        showToast(errorMsg)
        hideLoaddingDilog()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: FinishEvent) {
        // Only events with this tag close the screen; other tags are ignored.
        when (event.tag) {
            "发起签约" -> finish()
        }
    }

    override fun onDestroy() {
        // Pairs with the register call in onCreate so the bus no longer delivers events to this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
