/*
 * Handles the amount check in the verification wizard. The user enters the amount received, which
 * is written into the host activity's shared transferResult with step 3 and sent through the
 * presenter. The presenter answers through the view callbacks, which either advance the wizard,
 * send it back to page 0, or show a dialog. The host must be ComponyTransferActivity, because
 * onAttach uses it both as the step listener and as the holder of transferResult.
 */
package cn.com.elromex.ui.banking

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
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
import cn.com.elromex.base.bean.PublicTransferBean
import cn.com.elromex.base.ui.BaseFullFragment
import cn.com.elromex.events.MyDataEvent
import cn.com.elromex.events.VerifyTransEvent
import cn.com.elromex.ui.signer.fill.contract.PublicTransferCheckContract
import cn.com.elromex.ui.signer.fill.presenter.VerifyAmountPresenter
import cn.com.elromex.view.ConfirmDialog
import org.greenrobot.eventbus.EventBus
import java.math.BigDecimal
import javax.inject.Inject

/**
 * A simple [Fragment] subclass.
 * Use the [VerifyAmountFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class VerifyAmountFragment : BaseFullFragment(), PublicTransferCheckContract.PublicTransferCheckView {

    @BindView(R.id.ed_money)
    lateinit var edMoney: EditText
    @BindView(R.id.tv_hint2)
    lateinit var tvHint2: TextView
    @BindView(R.id.tv_hint3)
    lateinit var tvHint3: TextView

    @Inject
    lateinit var presenter: VerifyAmountPresenter

    /**
     * The default 3 applies only when there are no arguments; onCreate replaces it with param1.
     * This value is the page index that showCheckedTransfer moves to.
     */
    private var step: Int = 3
    private var extraText: String? = null
    private var listener: OnStepChangeListener? = null
    /**
     * This typed reference exists to reach the shared transferResult; it is cleared in onDetach.
     */
    private var activity: ComponyTransferActivity? = null
    private var unbinder: Unbinder? = null

    interface OnStepChangeListener {
        fun onStepSelected(step: Int, failure: Boolean)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnStepChangeListener) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
        // Even after the interface check passes, this cast throws ClassCastException for any other
        // host that implements the listener.
        this.activity = context as ComponyTransferActivity
    }

    companion object {
        fun newInstance(param1: Int, param2: String): VerifyAmountFragment {
            val fragment = VerifyAmountFragment()
            val args = Bundle()
            args.putInt("param1", param1)
            args.putString("param2", param2)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            step = arguments!!.getInt("param1")
            extraText = arguments!!.getString("param2")
        }
        // Injection runs in onCreate, so the presenter exists before any click handler can use it.
        Injects.verifyAmountComponent(this).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val contentView = inflater.inflate(R.layout.fragment_verify_account, container, false)
        unbinder = ButterKnife.bind(this, contentView)
        return contentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showHint()
    }

    private fun showHint() {
        val text = getString(R.string.verified_transer_hint_3)
        val style = SpannableString(text)
        // The span runs from index 2 to the end of the string, so the first two characters keep
        // the default color and the rest turn red.
        style.setSpan(ForegroundColorSpan(Color.parseColor("#E02020")), 2, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvHint3.text = style
    }


    @OnClick(R.id.tv_again, R.id.tv_confirm)
    fun onClick(view: View) {
        when (view.id) {
            R.id.tv_again -> {
                // The shared result is cleared before the reload, so a confirm tapped in between
                // submits nothing, because the let block below skips a null value.
                activity?.transferResult = null
                presenter.loadPublicTransfer()
            }
            R.id.tv_confirm -> {
                val money = edMoney.text.toString().trim()

                // Empty input, or input that does not parse as a decimal such as "0.01", only shows a toast.
                val amount = money.toBigDecimalOrNull()
                if (money.isEmpty() || amount == null) {
                    showToast("请输入对公账户收款金额")
                    return
                }
                // With no transferResult, the confirm does nothing and shows no message.
                activity?.transferResult?.let {
                    it.money = amount
                    // Step 3 is written into the shared result before it is sent, so the server
                    // receives the step along with the amount.
                    it.step = 3
                    presenter.submitVerification(it)
                }
            }
        }
    }


    fun clearAmount() {
        edMoney.setText("")
    }


    override fun onResubmitTransferResult(result: PublicTransferBean) {
        // On success the wizard returns to page 0 and the old amount is cleared; any other code
        // shows the server's message in a dialog.
        if (result.code == 0) {
            listener?.onStepSelected(0, false)
            clearAmount()
        } else {
            showConfirmDialog(result.msg)
        }
    }

    override fun showError(errorMsg: String?) {
        showToast(errorMsg!!)
    }

    override fun showCheckedTransfer(result: PublicTransferBean) {
        // Code 0 posts a success event and a data event, then moves to page step (3). Code 200007
        // only shows a dialog and leaves the page unchanged. Any other code posts a failure event
        // with the message, still moves to page step, and clears the amount. Every branch passes
        // failure as false.
        if (result.code == 0) {
            EventBus.getDefault().post(VerifyTransEvent(true, ""))
            EventBus.getDefault().post(MyDataEvent(1))
            listener?.onStepSelected(step, false)
        } else if (result.code == 200007) {

            showConfirmDialog("本次认证申请的验证次数已经超过10次，请重新提交认证。")
        } else {
            EventBus.getDefault().post(VerifyTransEvent(false, result.msg))
            listener?.onStepSelected(step, false)
            clearAmount()
        }

    }

    override fun showWarning(errorMsg: String?) {
        showToast(errorMsg!!)

    }


    /**
     * The dialog has no title, and its only action dismisses it.
     */
    fun showConfirmDialog(msg: String) {
        ConfirmDialog(requireContext()).titleVisibility(View.GONE).message(msg)
                .onConfirmClick(CloseDialogListener()).show()
    }

    override fun onDetach() {
        super.onDetach()
        // Both references are nulled so that presenter callbacks arriving after detach reach no
        // host; every use goes through a safe call.
        activity = null
        listener = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Views are unbound with the view lifecycle, since onCreateView binds them again.
        unbinder?.unbind()
    }

    /**
     * As a nested class rather than an inner class, it keeps no reference to the fragment.
     */
    private class CloseDialogListener : ConfirmDialog.ConfirmListener {

        override fun onClick(dialog: ConfirmDialog) {
            dialog.dismiss()
        }
    }

}
