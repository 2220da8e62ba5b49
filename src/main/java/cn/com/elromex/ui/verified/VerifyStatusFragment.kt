/*
 * Shows the result of a real-name verification step: it waits for a VerifyStatusEvent on the
 * EventBus and switches its icon, message and retry controls to a success or failure state. On
 * success it also marks the stored company or personal user bean as authenticated and posts
 * MyDataEvent(1). The host Activity must implement OnFragmentInteractionListener, because onAttach
 * throws otherwise. The retry button reports statusType - 2 to that listener, and the next button
 * finishes the Activity. The binding and EventBus registration made in onCreateView are undone in
 * onDestroyView, so events are handled only while the view exists.
 */
package cn.com.elromex.ui.verified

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
import cn.com.elromex.base.ui.BaseFullFragment
import cn.com.elromex.events.MyDataEvent
import cn.com.elromex.events.VerifyStatusEvent
import cn.com.elromex.prefs.UserPrefs
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VerifyStatusFragment : BaseFullFragment() {

    /**
     * Set from the param1 argument in onCreate and used only to build the retry action, where 4
     * becomes action 2.
     */
    private var statusType = 4
    private var subtitle: String? = null
    private var unbinder: Unbinder? = null
    /**
     * These lateinit views are assigned by ButterKnife.bind in onCreateView, and reading one
     * before that throws.
     */
    @BindView(R.id.img_status)
    lateinit var imgStatus: ImageView
    @BindView(R.id.tv_status)
    lateinit var tvStatus: TextView
    @BindView(R.id.tv_alvie)
    lateinit var tvAlvie: TextView
    @BindView(R.id.bt_alive)
    lateinit var btAlive: Button

    private var listener: OnFragmentInteractionListener? = null

    /**
     * The host must implement this, or attaching the fragment throws a RuntimeException.
     */
    interface OnFragmentInteractionListener {
        fun onVerifyResult(status: Int, failure: Boolean)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // A bundle without param1 gives 0 from getInt, because the 4 fallback applies only
            // when arguments is null.
            statusType = arguments?.getInt("param1") ?: 4
            subtitle = arguments?.getString("param2")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_verify_status, container, false)
        // Binding comes before registering so the views are set before any event handler can touch
        // them.
        unbinder = ButterKnife.bind(this, view)
        EventBus.getDefault().register(this)
        return view
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabItemEvent(event: VerifyStatusEvent) {
        if (event.isSuccess) {
            btAlive.visibility = View.INVISIBLE
            tvAlvie.visibility = View.INVISIBLE
            imgStatus.setImageResource(R.drawable.ic_success_pre)
            // The flag is written to whichever bean matches the account type, and the bean is then
            // assigned back to UserPrefs. A null bean skips the flag and null is assigned back.
            if (UserPrefs.isCompany) {
                tvStatus.text = getString(R.string.verified_hint_congradulation_compony)
                val bean = UserPrefs.userEnterprise
                bean?.realNameAuthenticationFlag = 1
                UserPrefs.userEnterprise = bean
            } else {
                tvStatus.text = getString(R.string.verified_hint_congradulation_personal)
                val bean = UserPrefs.userPersonal
                bean?.realNameAuthenticationFlag = 1
                UserPrefs.userPersonal = bean
            }
            // Posted only on success, after the stored bean has been updated.
            EventBus.getDefault().post(MyDataEvent(1))
        } else {
            // Failure shows the retry controls again, because an earlier success event may have
            // hidden them in this same view.
            btAlive.visibility = View.VISIBLE
            tvAlvie.visibility = View.VISIBLE
            imgStatus.setImageResource(R.drawable.ic_network_error)
            if (UserPrefs.isCompany) {
                tvStatus.text = event.reason
            } else {
                tvStatus.text = event.reason
            }
        }
    }


    /**
     * bt_next closes the whole host Activity. bt_alive hands control back to the listener with
     * failure false.
     */
    @OnClick(R.id.bt_alive, R.id.bt_next)
    fun onClick(view: View) {
        when (view.id) {
            R.id.bt_next -> {
                activity?.finish()
            }
            R.id.bt_alive -> {
                // With the default statusType of 4 this reports action 2, and failure is always
                // false from this button.
                notifyAction(statusType - 2, false)
            }
        }
    }

    fun notifyAction(action: Int, failure: Boolean) {
        // Does nothing once onDetach has cleared the listener.
        listener?.onVerifyResult(action, failure)
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onDestroyView() {
        // Paired with the register call in onCreateView, because EventBus throws if a subscriber
        // registers twice when the view is recreated.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
        unbinder?.unbind()
    }

    companion object {
        /**
         * The param1 and param2 keys must match the ones onCreate reads.
         */
        fun newInstance(statusType: Int, title: String): VerifyStatusFragment {
            val fragment = VerifyStatusFragment()
            val args = Bundle()
            args.putInt("param1", statusType)
            args.putString("param2", title)
            fragment.arguments = args
            return fragment
        }
    }
}
