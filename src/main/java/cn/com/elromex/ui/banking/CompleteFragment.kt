/*
 * Shows the end result of the transfer verification and offers two follow-up actions. The result
 * arrives as a sticky VerifyTransEvent once the fragment registers with EventBus in onViewCreated;
 * the handler records it in verified and sets the status image, texts and button labels. Each
 * click branches on verified: on success the flow is left for home or LaunchActivity; on failure
 * the host is sent to step 2, or the shared transferResult is cleared and presenter.verifyAmount
 * is called, whose reply in onResubmitTransferResult sends the host to step 0. The host must
 * implement CompleteStepListener and be a ComponyTransferActivity.
 */
package cn.com.elromex.ui.banking

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import cn.com.elromex.R
import cn.com.elromex.app.Injects
import cn.com.elromex.base.bean.PublicTransferBean
import cn.com.elromex.base.ui.AppManager
import cn.com.elromex.base.ui.BaseFullFragment
import cn.com.elromex.events.TabItemtEvent
import cn.com.elromex.events.VerifyTransEvent
import cn.com.elromex.ui.signer.fill.contract.TransferCheckContract
import cn.com.elromex.ui.signer.fill.presenter.VerifyAmountPresenter2
import cn.com.elromex.ui.signer.launch.LaunchActivity
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CompleteFragment : BaseFullFragment(), TransferCheckContract.TransferCheckView {

    @Inject
    lateinit var presenter: VerifyAmountPresenter2

    @BindView(R.id.bt_back)
    lateinit var btBack: Button

    @BindView(R.id.bt_launch)
    lateinit var btLaunch: Button

    @BindView(R.id.img_status)
    lateinit var imgStatus: ImageView

    @BindView(R.id.tv_desc)
    lateinit var tvDesc: TextView

    @BindView(R.id.tv_status)
    lateinit var tvStatus: TextView

    /**
     * Replaced in onCreate by the step from the arguments; Bundle.getInt yields 0 if the key is
     * missing.
     */
    private var stepType = 4

    /**
     * Starts true, so until an event arrives both buttons take the success path.
     */
    private var verified = true

    private var extraParam: String? = null
    private var listener: CompleteStepListener? = null
    private var unbinder: Unbinder? = null
    /**
     * Same object as listener, cast so a failed verification can clear the host's transferResult.
     */
    private var activity: ComponyTransferActivity? = null


    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is CompleteStepListener) {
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
        // Injection runs before the view exists, so presenter is ready for the first click.
        Injects.completeComponent(this).inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_complete, container, false)
        unbinder = ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sticky event posted earlier is delivered as soon as register runs, so the views must
        // already be bound here.
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onVerifyTransEvent(event: VerifyTransEvent) {
        // On failure the description comes from event.decs rather than a string resource, and both
        // buttons are relabelled for the retry paths.
        verified = event.success
        if (event.success){
            imgStatus.setBackgroundResource(R.drawable.ic_register_success)
            tvStatus.text = getString(R.string.verified_transer_success_status)
            tvDesc.text = getString(R.string.verified_transer_success_desc)
            btLaunch.text = getString(R.string.launch_sign)
            btBack.text = getString(R.string.verified_hint_back_home)
        }else {
            imgStatus.setBackgroundResource(R.drawable.ic_failure_pre)
            tvStatus.text = getString(R.string.verified_transer_error_status)
            tvDesc.text = event.decs
            btLaunch.text = getString(R.string.verified_transer_verify_again)
            btBack.text = getString(R.string.verified_transer_resubmit)
        }
    }

    @OnClick(R.id.bt_back, R.id.bt_launch)
    fun onClick(view: View) {
        when (view.id) {
            // On success, this closes every screen except home and switches to tab 0. On failure,
            // it clears the shared result so the company step starts empty, then verifies again.
            // The reply comes to onResubmitTransferResult.
            R.id.bt_back -> {//验证重新提交
                if (verified){
                    AppManager.instance.finishAllExceptHome()
                    EventBus.getDefault().post(TabItemtEvent(0))
                }else {
                    activity?.transferResult = null
                    presenter.verifyAmount()
                }
            }
            // Success closes all screens except home and opens LaunchActivity; failure asks the
            // host to show step 2 without contacting the server.
            R.id.bt_launch -> {
                if (verified){
                    AppManager.instance.finishAllExceptHome()
                    navigateTo(LaunchActivity::class.java)
                }else {
                    listener?.onStepSelected(2,false)
                }
            }
        }
    }

    /**
     * Only code 0 moves the host to step 0; any other code leaves this screen and shows the
     * message.
     */
    override fun onResubmitTransferResult(result: PublicTransferBean) {
        if (result.code == 0){
            listener?.onStepSelected(0,false)
        }else {
            showToast(result.msg)
        }
    }

    override fun showError(errorMsg: String?) {
        showToast(errorMsg!!)
    }

    /**
     * Host references are dropped so a late server reply finds a null listener and does nothing.
     */
    override fun onDetach() {
        super.onDetach()
        listener = null
        activity = null
    }

    /**
     * Unregistering here pairs with the register in onViewCreated, so a recreated view can
     * register again without EventBus rejecting a second registration.
     */
    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
        unbinder?.unbind()
    }

    interface CompleteStepListener {
        fun onStepSelected(step: Int, checked: Boolean)
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        /**
         * Step and parameter are put into arguments so they survive fragment recreation and are
         * read back in onCreate.
         */
        fun newInstance(step: Int, param1: String) =
            CompleteFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_PARAM1, step)
                    putString(ARG_PARAM2, param1)
                }
            }
    }
}
