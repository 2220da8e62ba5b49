/*
 * Runs a four-step company verification flow in a pager that cannot be swiped, with a progress bar
 * above it. The pages are built once in onCreate. Fragments report back through onVerifyResult,
 * which moves the pager to the given page and the bar to step position+1. The Butter Knife binding
 * made in onCreate is released in onDestroy.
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

class ComponyVerActivity : BaseTitleActivity(), AliveFragment.OnFragmentInteractionListener,CoVerifiedFragment.OnFragmentInteractionListener,ComPerVerifyFragment.OnFragmentInteractionListener,VerifyStatusFragment.OnFragmentInteractionListener {

    /**
     * Kept so the views bound in onCreate can be unbound in onDestroy.
     */
    private var unbinder: Unbinder? = null

    @BindView(R.id.pv_stap)
    lateinit var pvStap: ProgressView

    @BindView(R.id.view_pager)
    lateinit var mViewPager: NoScrollViewPager
    private lateinit var fragments: ArrayList<Fragment>

    override fun initTitleBar() {
        setTitleText(getString(R.string.verified_compony_title))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_compony_ver)
        unbinder = ButterKnife.bind(this)
        initProgress()
        initFragments()
    }

    private fun initFragments() {
        fragments = ArrayList()
        // The list order fixes the page positions that fragments pass to onVerifyResult: 0
        // company, 1 personal, 2 AliveFragment, 3 status.
        fragments.add(CoVerifiedFragment.newInstance(1 , ""))//企业认证
        fragments.add(ComPerVerifyFragment.newInstance(2 , ""))//企业个人认证
        fragments.add(AliveFragment.newInstance(3 , ""))
        fragments.add(VerifyStatusFragment.newInstance(4 , ""))//认证进度

        // With swiping off, pages change only through setCurrentItem.
        mViewPager.setNoScroll(true);
        mViewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            override fun getCount(): Int {
                return fragments.size
            }
        }
    }

    private fun initProgress() {
        // Step 1 matches page 0, the same offset onVerifyResult applies.
        pvStap.setProgress(1)
    }

    override fun onVerifyResult(position: Int, failure: Boolean) {
        // Pages are 0-based and steps are 1-based, so position 2 shows step 3.
        pvStap.setProgress(position+1)
        mViewPager.setCurrentItem(position)
        pvStap.setFailure(failure)
    }

    override fun onDestroy() {
        super.onDestroy()
        unbinder?.unbind()
    }
}
