/*
 * Hosts a three-step personal verification flow: a pager holds the step fragments and a progress
 * view shows the current step. The fragments report back through the listener interfaces this
 * activity implements, and onVerifyResult moves the pager and the progress view together. View
 * binding is done in onCreate and released in onDestroy.
 */
package cn.com.elromex.ui.verified

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentPagerAdapter

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import cn.com.elromex.R
import cn.com.elromex.base.ui.BaseTitleActivity
import cn.com.elromex.view.NoScrollViewPager
import cn.com.elromex.view.ProgressView

import java.util.ArrayList

class PersonVerActivity : BaseTitleActivity() , AliveFragment.OnFragmentInteractionListener,
        PerVerified2Fragment.OnVerifyStateListener,
        VerifyStatusFragment.OnFragmentInteractionListener{

    private var unbinder: Unbinder? = null
    private lateinit var mFragments: ArrayList<Fragment>

    @BindView(R.id.view_pager)
    lateinit var mViewPager: NoScrollViewPager

    @BindView(R.id.pv_stap)
    lateinit var pvStap: ProgressView

    /**
     * step is a zero-based page index while the progress count starts at one, so step 1 shows the
     * second fragment with progress 2. The failure flag is passed to the progress view unchanged.
     */
    override fun onVerifyResult(step: Int, failure: Boolean) {
        pvStap?.run {
            this.setProgress(step + 1)
            mViewPager.setCurrentItem(step)
            this.setFailure(failure)
        }
    }

    override fun initTitleBar() {
        setTitleText(getString(R.string.verified_personal_title))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_person_ver)
        unbinder = ButterKnife.bind(this)
        initProgress()
        initViewPager()
    }

    private fun initProgress(){
        // Progress 1 matches the first page, which the pager shows at start.
        pvStap.setProgress(1)
    }

    /**
     * The fragment order is the step order, and the numbers given to newInstance match the
     * progress values 1 to 3.
     */
    private fun initViewPager(){
        mFragments = ArrayList()
        mFragments.add(PerVerified2Fragment.newInstance(1,""))
        mFragments.add(AliveFragment.newInstance(2,""))
        mFragments.add(VerifyStatusFragment.newInstance(3,""))
        mViewPager.run {
            // setNoScroll(true) is set, and pages are changed from code in onVerifyResult.
            this.setNoScroll(true)
            this.adapter = object : FragmentPagerAdapter(supportFragmentManager){
                override fun getItem(position: Int): Fragment {
                    return mFragments[position]
                }

                override fun getCount(): Int {
                    return mFragments.size
                }
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        unbinder?.unbind()
    }
}
