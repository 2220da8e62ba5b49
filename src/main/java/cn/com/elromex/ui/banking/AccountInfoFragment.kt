/*
 * Collects a corporate bank account for a transfer. The account number, branch name and branch
 * code are typed in; the bank name comes back from BankListActivity; province and city come from
 * an AddressPickerPopup that presenter callbacks fill. submit validates these values, copies them
 * into the host ComponyTransferActivity's transferResult and calls presenter.saveTransfer. The
 * reply arrives in onSaveTransferResult, which advances the step through TransferCallback and
 * clears the form. The province list loads lazily: the first address tap only requests it, and
 * showProvinces opens the picker afterwards.
 */
package cn.com.elromex.ui.banking

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import cn.com.elromex.R
import cn.com.elromex.app.Injects
import cn.com.elromex.base.bean.BankBean
import cn.com.elromex.base.bean.CityItem
import cn.com.elromex.base.bean.ProvinceItem
import cn.com.elromex.base.bean.PublicTransferBean
import cn.com.elromex.base.ui.BaseFullFragment
import cn.com.elromex.ui.signer.fill.contract.PublicTransferContract
import cn.com.elromex.ui.signer.fill.presenter.AccountInfoPresenter
import cn.com.elromex.utils.Validator
import cn.com.elromex.view.AddressPickerPopup
import javax.inject.Inject

class AccountInfoFragment : BaseFullFragment(), PublicTransferContract.PublicTransferView {


    @Inject
    lateinit var presenter: AccountInfoPresenter

    @BindView(R.id.ed_account)
    lateinit var edAccount: EditText
    @BindView(R.id.ed_bank)
    lateinit var edBank: EditText
    @BindView(R.id.ed_code)
    lateinit var edCode: EditText
    @BindView(R.id.tv_name)
    lateinit var tvName: TextView
    @BindView(R.id.tv_addr)
    lateinit var tvAddr: TextView
    @BindView(R.id.tv_next)
    lateinit var tvNext: TextView

    private var unbinder: Unbinder? = null

    /**
     * Keeps the default 2 only when arguments is null; if arguments exist without ARG_PARAM1,
     * getInt gives 0. This value is passed to onStepSelected, while the saved bean always gets
     * step 2.
     */
    private var step = 2
    private var extra: String? = null
    private var callback: TransferCallback? = null
    /**
     * Refers to the same host object as callback. It is set in onAttach and cleared in onDetach,
     * and submit reads transferResult from it.
     */
    private var activity: ComponyTransferActivity? = null
    private var picker: AddressPickerPopup? = null
    /**
     * Stays empty until showProvinces fills it; whether it is empty decides if showAddressPicker
     * loads the list or shows the popup.
     */
    private var provinces: MutableList<ProvinceItem> = mutableListOf()
    private var selectedBank: BankBean? = null

    private var accountNumber:String = "" //对公账户
    private var bankName:String = "" //开户银行
    private var city:String = "" //市
    private var province:String = "" //省
    private var bankSubName:String = "" //支行
    private var bankCard:String = "" //开户行行号

    /**
     * The host must implement TransferCallback, or a RuntimeException is thrown. The cast below
     * also requires it to be a ComponyTransferActivity, or it throws ClassCastException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is TransferCallback) {
            callback = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
        activity = context as ComponyTransferActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            step = it.getInt(ARG_PARAM1)
            extra = it.getString(ARG_PARAM2)
        }
        // Injection runs in onCreate, before onCreateView, so presenter is set before any click
        // handler can use it.
        Injects.accountInfoComponent(this)
                .inject(this)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_account_info, container, false)
        // Fills the @BindView fields; onDestroyView releases them through unbinder.
        unbinder = ButterKnife.bind(this, view)
        return view
    }

    @OnClick(R.id.ll_bank, R.id.ll_addr, R.id.tv_next)
    fun onClick(view: View) {
        when (view.id) {
            // onActivityResult matches request code 1001 to read the chosen bank.
            R.id.ll_bank -> navigateForResult(BankListActivity::class.java, 1001)
            R.id.ll_addr -> showAddressPicker()
            R.id.tv_next -> {
                submit()
            }
        }
    }

    /**
     * Runs after a successful save. The grey "请选择" text marks both pickers as unselected again.
     * accountNumber, bankSubName and bankCard are not cleared here, because submit re-reads them
     * from the EditTexts every time.
     */
    fun reset() {
        edAccount.setText("")
        edBank.setText("")
        edCode.setText("")
        tvAddr.text = "请选择"
        tvAddr.setTextColor(Color.parseColor("#999999"))
        tvName.text = "请选择"
        tvName.setTextColor(Color.parseColor("#999999"))
        bankName = ""
        province = ""
        city = ""
    }

    /**
     * bankName, province and city come only from the pickers. The checks run in order: all filled,
     * account format, then bank code length. Each failure shows a toast and stops.
     */
    private fun submit() {
        accountNumber = edAccount.text.toString().trim()
        bankSubName = edBank.text.toString().trim()
        bankCard = edCode.text.toString().trim()
        if (accountNumber.isEmpty() || bankSubName.isEmpty() || bankCard.isEmpty() || bankName.isEmpty() || city.isEmpty() || province.isEmpty()){
            showToast("请完善对公账户信息填写");
            return
        }

        if (!Validator.isBankAccount(accountNumber)){
            showToast("企业对公账户格式有误，请重新输入！");
            return
        }

        // Only the length is checked: a 12-character code passes, while 11 or 13 characters show
        // the toast.
        if (bankCard.length!=12){
            showToast("开户行行号格式有误，请重新输入！");
            return
        }

        // If the host has no transferResult, nothing is saved and no message appears, even after
        // validation passes.
        val bean = activity?.transferResult
        if (null!=bean) {
            bean.bankNumber = accountNumber
            bean.bankName = bankName
            bean.province = province
            bean.city = city
            bean.bankSubName = bankSubName
            bean.bankCard = bankCard
            bean.step = 2
            presenter.saveTransfer(bean)
        }
    }

    /**
     * When provinces is empty, this only calls loadProvinces(1, 100) and returns; showProvinces
     * then stores the list and calls back here to open the popup. Choosing a province requests its
     * cities, which arrive in showCities.
     */
    private fun showAddressPicker(){
        if(provinces.isEmpty()){
            presenter.loadProvinces(1,100)
        }else{
            // A new popup is built on each open and replaces picker, so showCities always feeds
            // the latest one.
            picker = AddressPickerPopup(requireContext(),provinces as ArrayList<ProvinceItem>)
            picker!!.setTitle(getString(R.string.ukey_consignee_address)).setListener(object :AddressPickerPopup.AddressSelectListener{
                        override fun onProvinceSelected(province: String) {
                            presenter.loadCities(province,1,100)
                        }

                        override fun onCitySelected(item: ProvinceItem?,city:CityItem?) {
                            tvAddr.text="${item?.proName} ${city?.cityName}"
                            tvAddr.setTextColor(Color.parseColor("#333333"))

                            // A null item or name leaves province or city empty, which makes
                            // submit report the form as incomplete.
                            this@AccountInfoFragment.province = item?.proName?:""
                            this@AccountInfoFragment.city = city?.cityName?:""
                        }
                    }).showPopupWindow()
        }
    }

    override fun showProvinces(result: ArrayList<ProvinceItem>?) {
        provinces = result as MutableList<ProvinceItem>
        showAddressPicker()
    }

    override fun showCities(result: ArrayList<CityItem>?) {
        picker?.setCities(result)
    }

    override fun showError(errorMsg: String?) {
        showToast(errorMsg!!)
    }

    override fun showSuccess(errorMsg: String?) {
        showToast(errorMsg!!)
    }

    override fun onSaveTransferResult(result: PublicTransferBean) {
        // Only code 0 advances via the callback and clears the form; any other code just shows msg in a toast.
        if (result.code==0){
            callback?.onStepSelected(step,false)
            reset()
        }else{
            showToast(result.msg)
        }
    }

    override fun showWarning(errorMsg: String?) {
        showToast(errorMsg!!)
    }

    override fun onDetach() {
        super.onDetach()
        // After detach, the safe calls in submit and onSaveTransferResult skip the host instead of
        // touching a detached activity.
        callback = null
        activity = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unbinder?.unbind()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // All three conditions must hold: request 1001, RESULT_OK and a non-null Intent. The bank
        // arrives as a serializable BankBean under "key_intent".
        if (requestCode == 1001 && resultCode == RESULT_OK && data != null) {
            selectedBank = data.getSerializableExtra("key_intent") as BankBean
            tvName.text = selectedBank?.bankName
            tvName.setTextColor(Color.parseColor("#333333"))
            bankName = selectedBank?.bankName?:""
        }
    }
    /**
     * The host implements this interface. This fragment calls it with its own step and false for
     * next.
     */
    interface TransferCallback {
        fun onStepSelected(step: Int ,next:Boolean)
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
        /**
         * step is stored under ARG_PARAM1 and param2 under ARG_PARAM2; onCreate reads both back.
         */
        fun newInstance(step: Int, param2: String) =
                AccountInfoFragment().apply {
                    arguments = Bundle().apply {
                        putInt(ARG_PARAM1, step)
                        putString(ARG_PARAM2, param2)
                    }
                }
    }
}
