/*
 * An Android screen that collects a consignee's name, phone, ID number, province and city region
 * and street address, then returns it to the caller or submits it with an order. It reads a bundle
 * from the caller and loads provinces through the injected presenter. It shows a region popup
 * whose city list is filled when showCities is called back. Saving validates the fields and builds
 * a ConsigneeBean from the "province city" text in tvAddr. Unless the order was turned down, it
 * then submits a company or personal order, chosen by UserPrefs.isCompany. The contact icon asks
 * for READ_CONTACTS and opens the contacts picker, whose result fills the name and phone.
 */
package cn.com.elromex.ui.ukey

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.OnClick
import cn.com.elromex.R
import cn.com.elromex.app.Injects
import cn.com.elromex.base.bean.CertificateListItem
import cn.com.elromex.base.bean.CityItem
import cn.com.elromex.base.bean.ConsigneeBean
import cn.com.elromex.base.bean.OrderInfoBean
import cn.com.elromex.base.bean.PersonalOrderInfo
import cn.com.elromex.base.bean.ProvinceItem
import cn.com.elromex.base.bean.SealOrderBean
import cn.com.elromex.base.bean.SignOrderBean
import cn.com.elromex.base.ui.BaseTitleActivity
import cn.com.elromex.prefs.UserPrefs
import cn.com.elromex.ui.signer.fill.contract.ProvinceContract
import cn.com.elromex.ui.signer.fill.presenter.AddressPresenter
import cn.com.elromex.utils.ContactsUtils
import cn.com.elromex.utils.Validator
import cn.com.elromex.view.AddressPickerPopup
import com.tbruyelle.rxpermissions2.RxPermissions
import javax.inject.Inject

/**
 * UKey 收货地址（收货人信息）
 */
class AddressActivity : BaseTitleActivity(), ProvinceContract.ProvinceView {
    @BindView(R.id.bt_save)
    lateinit var btSave: Button
    @BindView(R.id.cb_def)
    lateinit var cbDef: CheckBox
    @BindView(R.id.et_addr_detail)
    lateinit var etAddrDetail: EditText
    @BindView(R.id.et_idno)
    lateinit var etIdNum: EditText
    @BindView(R.id.et_name)
    lateinit var etName: EditText
    @BindView(R.id.et_phone)
    lateinit var etPhone: EditText
    @BindView(R.id.img_contact)
    lateinit var imgContact: ImageView
    @BindView(R.id.img_locate)
    lateinit var imgLocate: ImageView
    @BindView(R.id.tv_addr)
    lateinit var tvAddr: TextView

    /**
     * Starts as the bundle's consignee, is replaced on each valid save, and is what
     * onSaveDraftSuccess hands back to the caller.
     */
    private var consignee: ConsigneeBean? = null
    /**
     * Empty until showProvinces delivers a list; while it is empty, tapping the region reloads
     * provinces instead of opening the picker.
     */
    private var provinces = ArrayList<ProvinceItem>()   // 省市
    /**
     * Kept so showCities can push city lists into the open popup; it stays null until the first
     * region tap, so any city result arriving earlier is ignored.
     */
    private var picker: AddressPickerPopup? = null
    /**
     * When true, saving skips order submission and returns the consignee straight to the caller.
     */
    private var turnDown: Boolean = false
    /**
     * Only one of sealOrder and signOrder is set, chosen by UserPrefs.isCompany when the bundle is
     * read.
     */
    private var sealOrder: SealOrderBean? = null
    private var signOrder: SignOrderBean? = null
    /**
     * Passed unchanged into whichever order is built.
     */
    private var certificates = ArrayList<CertificateListItem>()

    @Inject
    lateinit var presenter: AddressPresenter

    override fun initTitleBar() {
        setTitleText(getString(R.string.ukey_address_title))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_address)
        // Injection has to run before the presenter is used on the next statement, since presenter
        // is lateinit.
        Injects
                .addressComponent(this)
                .inject(this)

        // 获取省市信息
        presenter.loadProvinces(1, 100)
        initUserView()
        // Runs after initUserView, so the fields are filled even when they are disabled for
        // personal users.
        readIntentData()
    }

    // 初始化用户信息
    private fun initUserView() {
        // 个人用户不能修改收货人信息
        if (!UserPrefs.isCompany) {
            etName.isEnabled = false
            etPhone.isEnabled = false
            etIdNum.isEnabled = false
            imgContact.visibility = View.GONE
        }
    }

    // 获取初始化页面传参数
    private fun readIntentData() {
        // Without this bundle there is nothing to edit, so the screen closes at once.
        val bundle = intent.getBundleExtra("key_bundle")
        if (bundle == null) {
            finish()
            return
        }

        turnDown = bundle.getBoolean("key_TURNDOWN")
        // Each key must be present with the expected type, because these non-null casts throw
        // otherwise.
        consignee = bundle.getSerializable("key_data") as ConsigneeBean
        certificates =bundle.getSerializable("key_seals") as ArrayList<CertificateListItem>
        if (UserPrefs.isCompany) {
            // "key_orderno" carries a SealOrderBean for company users and a SignOrderBean for
            // everyone else.
            sealOrder = bundle.getSerializable("key_orderno") as SealOrderBean
        } else {
            signOrder = bundle.getSerializable( "key_orderno" ) as SignOrderBean
        }


        consignee?.let {
            etName.setText(it.name)
            etPhone.setText(it.phoneNumber)
            etIdNum.setText(it.idNo)
            // The region is shown only when both parts exist, joined by one space;
            // validateAndSubmit later splits on that space.
            if(!it.province.isNullOrEmpty() && !it.city.isNullOrEmpty()) tvAddr.text = "${it.province} ${it.city}"
            etAddrDetail.setText(it.addrDetail)
        }
    }

    @OnClick
    fun onClick(view: View) {
        when (view.id) {
            R.id.img_contact -> {
                // If permission is granted, the contacts picker opens. If it is refused, a dialog
                // offers to open this app's settings page.
                RxPermissions(this)
                        .request(Manifest.permission.READ_CONTACTS)
                        .subscribe { granted ->
                            if (granted) {
                                val intent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
                                // Request code 100 is the one onActivityResult checks for before
                                // reading the picked contact.
                                startActivityForResult(intent, 100)
                            } else {
                                AlertDialog.Builder(this)
                                        .setTitle(R.string.permission_hint_warm)
                                        .setMessage(R.string.permission_hint_open_contact)
                                        .setPositiveButton(R.string.commond_confirm) { _, _ ->
                                            //引导用户到设置中去进行设置
                                            openAppSettings()
                                        }
                                        .setNegativeButton(R.string.dialog_cancel) { dialog, _ ->
                                            dialog.dismiss()
                                        }
                                        .create().show()
                            }
                        }
            }

            R.id.tv_addr -> {
                // If provinces have not arrived yet, this tap only starts a reload, and the user
                // must tap again after showProvinces fills the list.
                if (provinces.isEmpty()) presenter.loadProvinces(1, 100)
                else {
                    // A new popup is built on every tap and replaces the stored reference that
                    // showCities writes to.
                    picker = AddressPickerPopup(this, provinces)
                    picker!!.setTitle(getString(R.string.ukey_consignee_address))
                            .setListener(object : AddressPickerPopup.AddressSelectListener {
                                override fun onProvinceSelected(province: String) // 选择了省份
                                {
                                    // 选择了省份，根据省份拿城市列表
                                    presenter.loadCities(province, 1, 100)
                                }

                                override fun onCitySelected(province: ProvinceItem?, city: CityItem?) // 选择了城市
                                {
                                    // Writes the same "province city" format, e.g. "A B", that the
                                    // save step splits back into its parts.
                                    tvAddr.text = "${province?.proName} ${city?.cityName}"
                                    tvAddr.setTextColor(Color.parseColor("#666666"))
                                }
                            })
                            .showPopupWindow()
                }
            }

            R.id.bt_save -> validateAndSubmit()
        }
    }

    // 验证用户输入
    private fun validateAndSubmit() {
        val name = etName.text.toString().trim()
        val phone = etPhone.text.toString().trim()
        val idNum = etIdNum.text.toString().trim()
        val region = tvAddr.text.toString().trim()
        val addrDetail = etAddrDetail.text.toString().trim()


        // The checks run in order, and only the first failing one shows its toast; nothing is
        // saved until all of them pass.
        when {
            name.isEmpty() -> showToast(getString(R.string.ukey_agent_name_null))
            phone.isEmpty() -> showToast(getString(R.string.ukey_agent_phone_null))
            // The format check runs only once the phone is known to be non-empty.
            !Validator.isPhoneNumber(phone) -> showToast(getString(R.string.ukey_agent_phone_incorrect))
            idNum.isEmpty() -> showToast(getString(R.string.ukey_agent_id_num_null))
            region.isEmpty() -> showToast(getString(R.string.ukey_region_cant_empty))
            addrDetail.isEmpty() -> showToast(getString(R.string.ukey_address_cant_empty))
            else -> {
                // For "A B", addrs[0] is "A" (province) and addrs[1] is "B" (city); the city token
                // is passed to the constructor before the province token.
                val addrs="$region".split(" ")
                consignee = ConsigneeBean(name, phone, idNum, addrs[1], addrs[0], addrDetail)
                // Disabled so repeated taps do not submit twice. onSaveDraftSuccess and showWarning turn
                // it back on.
                btSave.isEnabled = false
                // Company and personal users differ only in which order is submitted; a
                // turned-down order returns the consignee in both cases.
                if (UserPrefs.isCompany){
                    // 构造下单参数
                    if(turnDown){
                        onSaveDraftSuccess(true)
                    }else{
                        submitSealOrder()
                    }
                }else{
                    if(turnDown){
                        onSaveDraftSuccess(true)
                    }else{
                        submitSignOrder()
                    }
                }
            }
        }
    }

    // 提交企业订单
    private fun submitSealOrder(){
        // With no seal order, the method returns without submitting anything.
        val sealTmp = sealOrder?:return
        val consigneeTmp = consignee!!
        // Merges the consignee's contact and address with the order's enterprise and legal-person
        // fields and the certificate list.
        val orderInfo =OrderInfoBean(consigneeTmp.phoneNumber,sealTmp.orderNo,"",consigneeTmp.city,sealTmp.creditCode,consigneeTmp.idNo,sealTmp.legalMan,
                consigneeTmp.province,"01",consigneeTmp.name,consigneeTmp.addrDetail,"01",sealTmp.enterpriseName,sealTmp.legalCertificateNo,certificates)
        // The outcome is reported through the view callbacks onSaveDraftSuccess or showWarning.
        presenter.submitOrderInfo(orderInfo)
    }

    // 提交个人订单
    private fun submitSignOrder(){
        val signTmp = signOrder?:return
        val consigneeTmp = consignee!!
        // Merges the consignee's fields with the signer's order number, certificate number, name
        // and certificate type.
        val orderInfo= PersonalOrderInfo(consigneeTmp.idNo,"01", signTmp.orderNo,signTmp.personalCertificateNo,consigneeTmp.city,
                consigneeTmp.phoneNumber,"01",consigneeTmp.name,signTmp.personalName,consigneeTmp.province,consigneeTmp.addrDetail,"01",certificates,signTmp.personalCertificateType)
        presenter.submitPersonalOrderInfo(orderInfo)
    }

    /**
     * Returns the consignee with RESULT_OK under "key_data", the same key the caller's bundle used
     * to pass it in.
     */
    override fun onSaveDraftSuccess(result: Boolean) {
        btSave.isEnabled = true
        val data = Intent()
        data.putExtra("key_data", consignee)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    /**
     * Re-enables saving so the user can correct the input and retry.
     */
    override fun showWarning(errorMsg: String?) {
        btSave.isEnabled = true
        showToast(errorMsg.toString())
    }

    /**
     * Only shows the message; unlike showWarning, it leaves the save button as it is.
     */
    override fun showError(errorMsg: String?) {
        showToast(errorMsg.toString())
    }

    // 跳转APP设置界面
    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // A "package" URI with this app's name makes the settings screen open this app's detail
        // page.
        intent.data = Uri.fromParts("package", packageName, null)
        startActivity(intent)
    }

    override fun showProvinces(result: ArrayList<ProvinceItem>?) {
        // A null result keeps whatever list was already loaded.
        provinces = result ?: provinces
    }

    override fun showCities(result: ArrayList<CityItem>?) {
        // Does nothing while no popup has been created.
        picker?.setCities(result)
    }

    override fun showMessage(errorMsg: String?) {
        showToast(errorMsg.toString())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // Index 0 of the returned info is used as the name and index 1 as the phone.
            val info = ContactsUtils.getContactInfo(this, data?.data)
            val name = info[0]
            // Strips dashes and spaces, so "138-0000 0000" becomes "13800000000" before it reaches
            // the phone validator on save.
            val phone = info[1]?.replace("-","")?.replace(" ", "")
            etName.setText(name)
            etPhone.setText(phone)
        }

    }

}
