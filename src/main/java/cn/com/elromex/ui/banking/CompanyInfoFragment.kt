/*
 * Collects a company's name, credit code, legal representative name and ID number, checks them,
 * and submits them as one step of a multi-step flow hosted by ComponyTransferActivity. The host's
 * transferResult is state shared between steps: onViewCreated fills the fields from it, submitForm
 * compares against it to skip a repeat submission, and saveResult writes into it. Control runs
 * from submitForm to presneter.submitTransfer, then onCheckCreditCodeResult, saveResult,
 * presneter.submitTransferResult and onSaveTransferResult, which stores the returned id and tells
 * the host to advance. The host must implement CompanyInfoStepListener and be a
 * ComponyTransferActivity.
 */
package cn.com.elromex.ui.banking

import android.content.Context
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
import cn.com.elromex.base.bean.PublicTransfer
import cn.com.elromex.base.bean.PublicTransferBean
import cn.com.elromex.base.bean.PublicTransferResult
import cn.com.elromex.base.ui.BaseFullFragment
import cn.com.elromex.prefs.UserPrefs
import cn.com.elromex.ui.signer.fill.contract.TransferContract
import cn.com.elromex.ui.signer.fill.presenter.CompanyTransferPresenter
import cn.com.elromex.utils.Validator
import cn.com.elromex.view.ConfirmDialog
import cn.com.elromex.view.NormalDialog
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

/**
 * @file CompanyInfoFragment.kt
 *
 * @brief 企业转账认证，企业信息认证模块
 *
 */
class CompanyInfoFragment : BaseFullFragment(),TransferContract.TransferView {
    /**
     * Set in onAttach and cleared in onDetach; it is told onStepSelected(stepType, false) once
     * this step is saved or found unchanged.
     */
    private var listener: CompanyInfoStepListener? = null

    /**
     * Filled by the inject call in onCreate, so it exists before any click can reach submitForm.
     */
    @Inject
    lateinit var presneter: CompanyTransferPresenter

    @BindView(R.id.ed_company)
    lateinit var edCompany: EditText

    @BindView(R.id.ed_code)
    lateinit var edCode: EditText

    @BindView(R.id.ed_name)
    lateinit var edName: EditText

    @BindView(R.id.ed_id)
    lateinit var edId: EditText

    @BindView(R.id.tv_next)
    lateinit var tvNext: TextView

    /**
     * Replaced in onCreate by the step passed to newInstance; if arguments exist but lack the key,
     * Bundle.getInt gives 0, not 1.
     */
    private var stepType = 1

    private var extraParam: String? = null
    private var unbinder: Unbinder? = null
    /**
     * The same object as listener, cast to the host type so this fragment can read and replace its
     * transferResult.
     */
    private var activity: ComponyTransferActivity? = null

    /**
     * Trimmed copies of the four fields taken in submitForm; saveResult copies them into the
     * shared result after the server reply.
     */
    private lateinit var company : String
    private lateinit var code : String
    private lateinit var name : String
    private lateinit var idNumber : String


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Non-host contexts fail fast here; a listener that is not a ComponyTransferActivity fails
        // on the cast with ClassCastException.
        if (context is CompanyInfoStepListener) {
            listener = context
            activity = context as ComponyTransferActivity
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            stepType = it.getInt(ARG_PARAM1)
            extraParam = it.getString(ARG_PARAM2)
        }

        Injects.companyInfoComponent(this).inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_componay_info, container, false)

        // The bound views must exist before onViewCreated writes into them; the Unbinder is kept
        // so onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the user comes back to this step, the fields show what was entered before.
        activity?.run {
            transferResult?.run {
                edCompany.setText(companyName)
                edCode.setText(creditCode)
                edName.setText(legalName)
                edId.setText(cardNumber)
            }
        }

        // Guarantees a result object, so later run blocks on transferResult have something to act
        // on.
        if (activity?.transferResult == null){
            activity?.transferResult = PublicTransferResult()
        }
    }

    @OnClick(R.id.tv_next)
    fun onClick(view: View) {
        when (view.id) {
            R.id.tv_next -> {
                submitForm()
            }
        }
    }

    /**
     * Clears only the inputs; the shared result keeps the saved values, so a rebuilt view fills
     * them in again.
     */
    fun clearForm() {
        edCompany.setText("")
        edCode.setText("")
        edName.setText("")
        edId.setText("")
    }

    //提交校验验证
    private fun submitForm() {
        company = edCompany.text.toString().trim()
        code = edCode.text.toString().trim()
        name = edName.text.toString().trim()
        idNumber = edId.text.toString().trim()
        // Each field must be non-empty after trimming; a field holding only spaces becomes "" and
        // triggers the incomplete-form toast.
        if (!(company.isNullOrEmpty() || code.isNullOrEmpty() || name.isNullOrEmpty()
                    || idNumber.isNullOrEmpty())
        ) {
            // The credit code is checked before the ID number, and each failure returns, so at
            // most one toast is shown.
            if (!Validator.isCreditCode(code)) {
                showToast("请输入正确的信用代码")
                return
            }

            if (!Validator.isIdCardNumber(idNumber)) {
                showToast("请输入正确的身份证号码")
                return
            }

            if (activity?.transferResult == null) {
                activity?.transferResult = PublicTransferResult()
            }

            // If all four values match the stored ones and id is non-empty (set only by
            // onSaveTransferResult), the server calls are skipped and the step advances at once.
            activity?.transferResult?.run{
                if (company == companyName && code == creditCode
                    && name == legalName && idNumber == cardNumber && !id.isNullOrEmpty()){
                    listener?.onStepSelected(stepType, false)
                    clearForm()
                    return
                }
            }

            // The reply arrives in onCheckCreditCodeResult.
            presneter.submitTransfer(PublicTransfer(company,code,name,idNumber))
        }else {
            showToast("请完善企业信息填写")
        }
    }

    /**
     * Code 0 saves right away. Code 6019 saves only if the user confirms, and cancelling leaves
     * the result unchanged. The dialog cannot be dismissed, so the user must pick one. Any other
     * code only shows the message in a toast.
     */
    override fun onCheckCreditCodeResult(result: PublicTransferBean) {
        if (result.code == 0){
            saveResult()
        }else if(result.code == 6019){
            NormalDialog(context!!)
                .title("提示")
                .message(result.msg)
                .onConfirmClick(object :cn.com.elromex.view.NormalDialog.ConfirmListener{
                    override fun onClick(dialog: NormalDialog) {
                        saveResult()
                        dialog.dismiss()
                    }
                })
                .onCancelClick(object :cn.com.elromex.view.NormalDialog.CancelListener{
                    override fun onClick(dialog: NormalDialog) {
                        dialog.dismiss()
                    }
                })
                .cancelable(false)
                .show()
        }else {
            showToast(result.msg)
        }
    }

    /**
     * Copies the validated values from submitForm into the shared result, sets step to 1 and sends
     * it. The reply arrives in onSaveTransferResult. The lateinit fields are always set by
     * submitForm before this runs.
     */
    private fun saveResult(){
        activity?.run {
            transferResult?.run {
                companyName = company
                creditCode = code
                legalName = name
                cardNumber = idNumber
                step = 1
                userId = UserPrefs.userId

                presneter.submitTransferResult(this)
            }
        }
    }

    override fun showError(errorMsg: String?) {
        showToast(errorMsg!!)
    }

    /**
     * Code 0 stores publicId as id, which lets a later unchanged submission take the shortcut in
     * submitForm.
     */
    override fun onSaveTransferResult(result: PublicTransferBean) {
        if(result.code == 0){
            activity?.run { transferResult?.run { id = result.publicId } }
            listener?.onStepSelected(stepType, false)
            clearForm()
        }else if(result.code == 200004){
            showConfirmDialog(result.msg)
        }else {
            showToast(result.msg)
        }
    }

    override fun showWarning(errorMsg: String?) {
        showToast(errorMsg!!)
    }

    /**
     * Title hidden; its only button just dismisses, so the user stays on this step.
     */
    fun showConfirmDialog(msg: String) {
        ConfirmDialog(requireContext())
            .titleVisibility(View.GONE)
            .message(msg)
            .onConfirmClick(object :cn.com.elromex.view.ConfirmDialog.ConfirmListener{
                override fun onClick(dialog: ConfirmDialog) {
                    dialog.dismiss()
                }
            })
            .show()
    }

    /**
     * Dropping both host references keeps the detached fragment from holding the activity.
     */
    override fun onDetach() {
        super.onDetach()
        listener = null
        activity = null
    }

    /**
     * unbind runs after the superclass call, releasing the views bound in onCreateView.
     */
    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
        unbinder?.unbind()
    }

    interface CompanyInfoStepListener {
        fun onStepSelected(step: Int, checked: Boolean)
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        /**
         * Step and parameter go into arguments so they survive fragment recreation and are read
         * back in onCreate.
         */
        fun newInstance(step: Int, param1: String) =
            CompanyInfoFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_PARAM1, step)
                    putString(ARG_PARAM2, param1)
                }
            }
    }
}
