/*
 * Manages the e-seals of an enterprise UKey order: it reads the order and some flags from the
 * launching intent, lists the order's seals, and lets the user add, edit or delete seals before
 * moving on to the license step. Adding and editing happen in other activities, and their results
 * return through onActivityResult by request code. Reloads and deletes go through the injected
 * presenter, which answers through the EnterpriseUkeyView callbacks. sealList is the one list the
 * adapter is fed from, so each change to it is followed by setRecords. A rejected order (turnDown)
 * hides the add button and blocks the delete popup.
 */
package cn.com.elromex.ui.newsign

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.res.ResourcesCompat
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import cn.com.elromex.R
import cn.com.elromex.app.Injects
import cn.com.elromex.base.bean.CertificateListItem
import cn.com.elromex.base.bean.EnterpriseUkeyOrder
import cn.com.elromex.base.bean.EsealListItem
import cn.com.elromex.base.bean.SealOrderBean
import cn.com.elromex.base.ui.BaseTitleActivity
import cn.com.elromex.common.AppConfig
import cn.com.elromex.events.OrderRefreshEvent
import cn.com.elromex.ui.certificate.LicenseActivity
import cn.com.elromex.ui.my.contract.EnterpriseUkeyContract
import cn.com.elromex.ui.my.presenter.SealManagePresenter
import cn.com.elromex.ui.seal.adapter.UKeySealAdapter
import cn.com.elromex.view.ActionPopup
import cn.com.elromex.view.CustomDecoration
import cn.com.elromex.view.NormalDialog

import com.blankj.utilcode.util.SizeUtils
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView

import org.greenrobot.eventbus.EventBus

import java.io.Serializable
import javax.inject.Inject

class SealManageActivity : BaseTitleActivity(), EnterpriseUkeyContract.EnterpriseUkeyView {

    /**
     * Filled by the inject call in onCreate, so refreshSeals and deleteSeal cannot be used before
     * that line runs.
     */
    @Inject
    lateinit var presenter: SealManagePresenter

    @BindView(R.id.recycler_view) lateinit var recyclerView: SwipeMenuRecyclerView

    @BindView(R.id.refresh_layout) lateinit var refreshLayout: SwipeRefreshLayout

    @BindView(R.id.tv_status) lateinit var tvStatus: TextView

    @BindView(R.id.img_status) lateinit var imgStatus: ImageView

    /**
     * Holds the rows the adapter shows; rebuilt from each reloaded order in showEnterpriseOrder
     * and patched in place after an edit.
     */
    private val sealList = ArrayList<EsealListItem>()

    private var isUkey = false
    /**
     * Starts from the intent flag, but parseIntent overwrites it from the order status whenever
     * the passed order has a seal list.
     */
    private var turnDown = false
    private var receipt = false
    private var receiptCode = false
    /**
     * Row index of the last tapped seal, kept so the result for request 1005 can replace that
     * entry.
     */
    private var position = 0
    /**
     * Null when the bundle has no key_signature; most handlers dereference it with !!, so this
     * screen relies on it being passed.
     */
    private var order: EnterpriseUkeyOrder? = null
    private lateinit var adapter: UKeySealAdapter


    override fun initTitleBar() {
        setTitleText(getString(R.string.order_ukey_title))
        getRightView().text = getString(R.string.seal_add_seal)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_seal_manage)
        Injects.sealManageComponent(this).inject(this)
        // parseIntent must run before initViews, which hands sealList to the adapter and picks the
        // empty view, and before the turnDown check below.
        parseIntent()
        initViews()

        if (!turnDown) {
            setRightVisible(true)
            getRightView().setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (!turnDown) {
                        val bundle = Bundle()
                        bundle.putBoolean("key_TURNDOWN", turnDown)
                        bundle.putSerializable("key_ukeyseal", order)
                        // A RESULT_OK for request 11010 triggers a full reload of the order in
                        // onActivityResult.
                        openActivityForResult(CreateUkeySealActivity::class.java, bundle, 11010)
                    }
                }
            })
        }
    }

    private fun parseIntent() {
        val bundle = intent?.getBundleExtra("key_bundle")
        // Each flag falls back to false when the bundle or its key is missing.
        isUkey = bundle?.getBoolean("key_isukey") ?: false
        turnDown = bundle?.getBoolean("key_TURNDOWN") ?: false
        receipt = bundle?.getBoolean("key_receipt") ?: false
        receiptCode = bundle?.getBoolean("key_receipt_code") ?: false
        order = if (bundle?.getSerializable("key_signature") != null)
            bundle?.getSerializable("key_signature") as EnterpriseUkeyOrder else null

        // Without a seal list, turnDown keeps the intent's value; with one, the order status
        // decides it, even if the intent flag was true.
        if (order != null && order!!.esealList != null) {
            order!!.esealList!!.forEach { sealList.add(it) }
            // 订单状态 "04" 表示已驳回
            turnDown = order!!.orderBasicInfo.orderStatus == "04"
        }

    }

    private fun initViews() {
        // Pull-to-refresh reloads the whole order detail through the presenter.
        refreshLayout.setOnRefreshListener { refreshSeals() }

        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(CustomDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.divider_padding, SizeUtils.dp2px(15f)))
        // Tapping a row opens the seal editor with the enterprise credit code; editing is not
        // blocked for rejected orders.
        recyclerView.setSwipeItemClickListener { _, itemPosition ->
            position = itemPosition
            val bundle = Bundle()
            bundle.putString("key_creditcode", order!!.enterpriseInfo.uniformCreditCode)
            bundle.putSerializable("key_ukeyseal", sealList[itemPosition])
            openActivityForResult(EditUKeySealActivity::class.java, bundle, 1005)
        }

        // This lambda's position parameter shadows the field, so a delete acts on the long-pressed
        // row, not on the last tapped one.
        recyclerView.setSwipeItemLongClickListener { itemView, position -> if (turnDown) return@setSwipeItemLongClickListener
            val locations = intArrayOf(0, 0)
            itemView.getLocationOnScreen(locations)
            val x = locations[0]
            val y = locations[1]
            // The popup is anchored near the row's bottom right: for a row at x 0 that is 1080 px
            // wide, offsetX is 1080 and the popup shows at 720, and offsetY is the row's bottom
            // minus 15 dp.
            val offsetX = x + itemView.measuredWidth
            val offsetY = y + itemView.measuredHeight - SizeUtils.dp2px(15f)
            val actionPopup = ActionPopup(this@SealManageActivity, AppConfig.deleteSealLabels, object : ActionPopup.ActionListener {
                override fun onActionClick(content: View, text: String) {
                    showDeleteDialog(position)
                }
            })
            if (!turnDown) actionPopup.showAt(offsetX * 2 / 3, offsetY)

            // The row stays gray while the popup is open and goes back to white when it is
            // dismissed.
            itemView.setBackgroundResource(R.drawable.shape_gray_item_press_bg)
            actionPopup.setPopupListener(object : razerdp.basepopup.BasePopupWindow.OnDismissListener() {
                override fun onDismiss() {
                    itemView.setBackgroundResource(R.drawable.shape_white_bg)
                }
            })
        }
        adapter = UKeySealAdapter(this@SealManageActivity)
        recyclerView.adapter = adapter
        adapter.run { setRecords(sealList) }
        updateEmptyView()
    }

    private fun refreshSeals() {
        // The spinner is cleared by either showEnterpriseOrder or showEnterpriseError.
        refreshLayout.isRefreshing = true
        presenter.loadOrderDetail(order!!.orderBasicInfo.orderNo)
    }

    private fun showDeleteDialog(position: Int) {
        NormalDialog(this).titleVisibility(View.GONE).message(resources.getString(R.string.seal_delete_seal_hint))
                .onConfirmClick(object : NormalDialog.ConfirmListener {
                    override fun onClick(dialog: NormalDialog) {
                        // Only the request is sent here; sealList changes when onDeleteResult
                        // reloads the order.
                        presenter.deleteSeal(sealList[position].esealId)
                        dialog.dismiss()
                    }
                })
                .onCancelClick(object : NormalDialog.CancelListener {
                    override fun onClick(dialog: NormalDialog) {
                        dialog.dismiss()
                    }
                }).show()
    }

    @OnClick(R.id.tv_next)
    fun onClick(view: View) {
        when (view.id) {
            R.id.tv_next -> {
                // At least one seal is needed to proceed; a RESULT_OK from the license step
                // (request 1000) closes this screen too.
                if (sealList.size > 0) {
                    val bundle = Bundle()
                    bundle.putBoolean("key_TURNDOWN", turnDown)
                    bundle.putBoolean("key_receipt", receipt)
                    bundle.putBoolean("key_receipt_code", receiptCode)
                    bundle.putSerializable("key_data", buildSealOrder())
                    bundle.putSerializable("key_ukeyseal", order)
                    bundle.putSerializable("key_certification", buildCertificateList())
                    openActivityForResult(LicenseActivity::class.java, bundle, 1000)
                } else {
                    showToast(getString(R.string.order_ukey_seal_null))
                }
            }
        }
    }

    //构建 SealOrderBean
    private fun buildSealOrder(): Serializable {
        // Fills SealOrderBean by position from the order's enterprise, accept and basic info,
        // passing empty strings or null in slots 1, 6, 8 and 12.
        return SealOrderBean("",
                order!!.enterpriseInfo.legalPersonName,
                order!!.orderAcceptInfo.agentContactNumber,
                order!!.orderBasicInfo.orderNo,
                order!!.orderBasicInfo.orderId,
                null, order!!.enterpriseInfo.uniformCreditCode,
                "", order!!.enterpriseInfo.legalPersonCertificateNumber,
                order!!.enterpriseInfo.legalPersonCertificateTypeDesc,
                order!!.orderAcceptInfo.agentName,
                "", order!!.enterpriseInfo.enterpriseName,
                order!!.enterpriseInfo.legalPersonCertificateType)
    }

    //复制订单的证书列表
    private fun buildCertificateList(): ArrayList<CertificateListItem> {
        // Returns a new list with the order's certificates, or an empty list when the order or its
        // certificateList is null.
        val certificate = ArrayList<CertificateListItem>()
        if (order != null) order!!.certificateList?.forEach { certificate.add(it) }
        return certificate
    }

    override fun showEnterpriseOrder(result: EnterpriseUkeyOrder) {
        refreshLayout.isRefreshing = false

        // If the reloaded order has no seal list, both order and the shown list keep their old
        // values, but the refresh event below is still posted.
        if (result.esealList != null) {
            order = result
            sealList.clear()
            sealList.addAll(result.esealList)
            adapter.run { setRecords(sealList) }
            updateEmptyView()
        }
        // Posted after every successful load, including the reloads that follow a delete or an
        // add.
        EventBus.getDefault().post(OrderRefreshEvent(true))
    }

    private fun updateEmptyView() {
        if (sealList.size != 0) {
            recyclerView.visibility = View.VISIBLE
        } else {
            // An empty list hides the recycler and fills the status views with the empty-state
            // image and text.
            recyclerView.visibility = View.GONE
            imgStatus.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_seal_null, null))
            tvStatus.text = getString(R.string.other_data_null)
        }
    }

    override fun showEnterpriseError(errorMsg: String) {
        refreshLayout.isRefreshing = false
        // An error hides the list even when seals are loaded; the network image is chosen when the
        // message contains AppConfig.networkName, ignoring case.
        recyclerView.visibility = View.GONE
        tvStatus.text = errorMsg
        when {
            errorMsg.contains(AppConfig.networkName, true) -> imgStatus.setImageDrawable(
                    ResourcesCompat.getDrawable(resources, R.drawable.ic_net_exception, null))
            else -> imgStatus.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_service_exception, null))
        }

    }

    override fun onDeleteResult(result: Boolean) {
        // result is ignored. Loading always shows the spinner and reloads the current
        // order.
        refreshSeals()
    }

    override fun showDeleteError(errorMsg: String) {
        showToast(errorMsg)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The edited seal replaces the stored position by removal and re-adding, so it moves to
        // the end of the list; a null data intent leaves the list unchanged.
        if (1005 == requestCode && Activity.RESULT_OK == resultCode) {
            data?.let {
                val seal = it.getSerializableExtra("SEALITEM") as EsealListItem
                sealList.removeAt(position)
                sealList.add(seal)
                adapter.run { setRecords(sealList) }
            }
        } else if (11010 == requestCode && Activity.RESULT_OK == resultCode) {
            refreshSeals()
        }else if (1000 == requestCode && Activity.RESULT_OK == resultCode) {
            // Passes the license step's success back to this screen's caller.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }


}
