/*
 * Runs a four-page verification wizard: a pager holds the company info, account info, amount
 * verification and completion fragments, and a progress view shows the current step. Every page
 * change goes through onStepSelected, which the fragments call through the callback interfaces
 * this activity implements. onCreate must bind views before initProgress and setupViewPager touch
 * the lateinit views, and it must build the pager before loadTransferResult may jump to a page.
 * transferResult comes from the launching intent and is shared state: VerifyAmountFragment reads
 * it, fills it and clears it through its activity reference.
 */
package cn.com.elromex.ui.banking

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentPagerAdapter
import android.view.View
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import cn.com.elromex.R
import cn.com.elromex.base.bean.PublicTransferResult
import cn.com.elromex.base.ui.BaseTitleActivity
import cn.com.elromex.view.NoScrollViewPager
import cn.com.elromex.view.ProgressView
import java.util.ArrayList

class ComponyTransferActivity : BaseTitleActivity(), AccountInfoFragment.TransferCallback, CompanyInfoFragment.CompanyInfoStepListener, CompleteFragment.CompleteStepListener, VerifyAmountFragment.OnStepChangeListener {

    @BindView(R.id.view_pager)
    lateinit var mViewPager: NoScrollViewPager
    @BindView(R.id.pv_stap)
    lateinit var pvStap: ProgressView
    var transferResult: PublicTransferResult? = null
    private var unbinder: Unbinder? = null
    private val fragments = ArrayList<Fragment>()

    /**
     * Pages are zero-based and the progress view is one-based. For example, step 2 selects page
     * index 2 (amount verification) and progress 3, and step 3 selects the completion page and
     * hides the progress view.
     */
    override fun onStepSelected(step: Int, failure: Boolean) {
        if (pvStap != null) {
            if (step == 3) {
                pvStap.visibility = View.GONE
            } else {
                pvStap.visibility = View.VISIBLE
            }
            pvStap.setProgress(step + 1)
            mViewPager.currentItem = step
            pvStap.setFailure(failure)
        }
    }

    override fun initTitleBar() {
        setTitleText(getString(R.string.verified_transfer))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_compony_transfer)
        // Views must be bound first, because initProgress and setupViewPager read the lateinit
        // fields and would throw UninitializedPropertyAccessException on unbound fields.
        unbinder = ButterKnife.bind(this)
        initProgress()
        setupViewPager()
        loadTransferResult()
    }

    private fun loadTransferResult() {
        val bundle = intent.getBundleExtra("key_bundle")
        if (bundle != null) {
            // If the extra or the key is missing, transferResult stays null and the wizard stays
            // on page 0.
            transferResult = bundle.getSerializable("key_publice") as PublicTransferResult?
        }
        if (transferResult != null) {
            // Step 1 keeps page 0, step 2 opens the amount page, and any other value does nothing.
            when (transferResult!!.step) {
                1 -> {
                }
                2 -> onStepSelected(2, false)
            }
        }
    }

    private fun setupViewPager() {
        // Clearing the list keeps a second call from appending four more fragments behind the four
        // the adapter serves.
        fragments.clear()
        // The int argument is a one-based step number. VerifyAmountFragment keeps its 3 and passes
        // it back to onStepSelected, which moves the pager to index 3, the completion page.
        val infoFragment = CompanyInfoFragment.newInstance(1, "")
        fragments.add(infoFragment)

        val accountFragment = AccountInfoFragment.newInstance(2, "")
        fragments.add(accountFragment)

        val amountFragment = VerifyAmountFragment.newInstance(3, "")
        fragments.add(amountFragment)

        val completeFragment = CompleteFragment.newInstance(4, "")
        fragments.add(completeFragment)
        mViewPager.setNoScroll(true)
        // The adapter serves the fragments list by position, so the list order is the page order.
        mViewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            override fun getCount(): Int {
                // This fixed count must match the four fragments added above.
                return 4
            }
        }
    }

    private fun initProgress() {
        // Progress 1 matches page 0, which is shown before any onStepSelected call.
        pvStap.setProgress(1)
    }

    override fun onDestroy() {
        super.onDestroy()
        unbinder?.unbind()
    }

}
