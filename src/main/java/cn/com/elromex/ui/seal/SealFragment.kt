/*
 * Shows a pager with a sign tab and, for company accounts only (UserPrefs.isCompany), a seal tab
 * and the tab bar above it. onCreate builds the child fragment list, and onViewCreated registers
 * with EventBus and attaches an adapter over that list. Tab-label clicks and page swipes both go
 * through switchTab, which restyles the labels, sets the add-button text and moves the pager. A
 * ChangeUserEvent returns to the sign tab, grows or shrinks the list to match the new account
 * type, and rebuilds the adapter. onDestroyView undoes the EventBus registration.
 */
package cn.com.elromex.ui.seal

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import cn.com.elromex.R
import cn.com.elromex.base.ui.BaseFullFragment
import cn.com.elromex.events.ChangeUserEvent
import cn.com.elromex.prefs.UserPrefs
import cn.com.elromex.utils.ClickThrottle
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SealFragment : BaseFullFragment() {

    private var unbinder: Unbinder? = null

    @BindView(R.id.tv_sign)
    lateinit var tvSign: TextView
    @BindView(R.id.tv_seal)
    lateinit var tvSeal: TextView
    @BindView(R.id.view_sign)
    lateinit var viewSign: View
    @BindView(R.id.view_seal)
    lateinit var viewSeal: View
    @BindView(R.id.tv_add)
    lateinit var tvAdd: TextView
    @BindView(R.id.view_page)
    lateinit var mViewPage: ViewPager
    @BindView(R.id.rl_tab)
    lateinit var rlTab: RelativeLayout


    private var signTabSelected = true
    /**
     * Index 0 is always the sign fragment and index 1 is the seal fragment, present only for
     * company accounts; the adapter reads this list directly, so its size is the page count.
     */
    private lateinit var mFragments: ArrayList<Fragment>

    /**
     * instance returns the same SealFragment object on every access.
     */
    companion object {
        // Shared instance, created once by the holder object
        val instance: SealFragment = InstanceHolder.fragment
    }

    private object InstanceHolder {
        val fragment = SealFragment()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initFragments()
    }


    private fun initFragments() {
        mFragments = ArrayList()
        mFragments.add(SignInnerFragment())
        if (UserPrefs.isCompany) {
            mFragments.add(SealInnerFragment())
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_seal, container, false).also { unbinder = ButterKnife.bind(this, it) }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        initViewPager()
    }

    private fun initViewPager() {
        // With one page the tab row is hidden, leaving the sign page as the only view.
        rlTab.visibility = if (UserPrefs.isCompany) View.VISIBLE else View.GONE
        // A fresh adapter is built on each call, so a rebuild after onChangeUserEvent picks up the
        // new list size.
        mViewPage.adapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getItem(position: Int) = mFragments[position]

            override fun getCount() = mFragments.size
        }
        mViewPage.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // Swipes are routed through switchTab so the label styling stays in step with the
            // visible page.
            override fun onPageSelected(position: Int) {
                switchTab(position == 0)
            }
        })
    }


    @OnClick(R.id.tv_sign, R.id.tv_seal, R.id.tv_add)
    fun onView(v: View) {
        // Rapid repeat clicks, as judged by ClickThrottle, are ignored.
        if (ClickThrottle.isRapidClick()) return
        when (v.id) {
            R.id.tv_sign -> switchTab(true)
            R.id.tv_seal -> switchTab(false)
            R.id.tv_add -> openSealType()
        }
    }

    private fun openSealType() {
        navigateTo(SealTypeActivity::class.java)
    }

    /**
     * Example: showSign=false gives the seal underline the blue-line drawable, the seal label
     * color_006EFE, the sign label color_666666, the add text seal_add_seal, and page 1.
     */
    private fun switchTab(showSign: Boolean) {
        signTabSelected = showSign
        viewSign.setBackgroundResource(if (showSign) R.drawable.bg_corn_blue_line else R.color.colorwhite)
        viewSeal.setBackgroundResource(if (showSign) R.color.colorwhite else R.drawable.bg_corn_blue_line)
        tvSign.setTextColor(resources.getColor(if (showSign) R.color.color_006EFE else R.color.color_666666))
        tvSeal.setTextColor(resources.getColor(if (!showSign) R.color.color_006EFE else R.color.color_666666))
        tvAdd.text = if (showSign) getString(R.string.seal_add_sign) else getString(R.string.seal_add_seal)
        // ViewPager clamps an index past the last page, so asking for page 1 with a single
        // fragment stays on page 0.
        if (showSign) mViewPage.setCurrentItem(0, true) else mViewPage.setCurrentItem(1, true)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeUserEvent(event: ChangeUserEvent) {
        // Moving to page 0 first means the page that may be removed below is no longer the current
        // one.
        switchTab(true)
        // A one-page list that now belongs to a company gains the seal page, and a two-page list
        // that no longer does loses it. Any other case leaves the list unchanged.
        if (mFragments.size == 1 && UserPrefs.isCompany) {
            mFragments.add(SealInnerFragment())
        } else if (mFragments.size == 2 && !UserPrefs.isCompany) {
            mFragments.removeAt(1)
        }
        initViewPager()
    }

    override fun onDestroyView() {
        // This matches the register call in onViewCreated, so each created view registers exactly
        // once.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
        unbinder?.unbind()
    }

}
