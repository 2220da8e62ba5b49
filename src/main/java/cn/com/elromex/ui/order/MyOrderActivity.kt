/*
 * Shows a tabbed screen of orders, with tab titles taken from the string resources listed in
 * AppConfig.orderTitles and three fragments paired with them by position through
 * ContractPagerAdapter. onCreate binds the views, then initData fills both lists, then
 * setupViewPager uses them, so that order must be kept.
 */
package cn.com.elromex.ui.order

import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import butterknife.BindView
import butterknife.ButterKnife
import cn.com.elromex.R
import cn.com.elromex.base.ui.BaseTitleActivity
import cn.com.elromex.common.AppConfig
import cn.com.elromex.ui.contract.adapter.ContractPagerAdapter

class MyOrderActivity : BaseTitleActivity() {
    //初始位置，从哪个个tab进入，默认0
    private var initialPage: Int = 0

    @BindView(R.id.tab_layout)
    lateinit var mTabLayout: TabLayout

    @BindView(R.id.view_page)
    lateinit var mViewPage: ViewPager

    private val tabTitles = arrayListOf<String>()
    private val tabFragments = arrayListOf<Fragment>()

    override fun initTitleBar() {
        setTitleText(this.getString(R.string.my_order))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_order)
        ButterKnife.bind(this)
        initData()
        setupViewPager()
    }

    private fun initData() {
        val bundle = intent.getBundleExtra("key_bundle")
        if (bundle != null) {
            initialPage = bundle.getInt("key_order_page")
        }
        // Resolves each resource id to text, so the title at index i labels the fragment added at
        // index i below.
        AppConfig.orderTitles.indices.mapTo(tabTitles) { getString(AppConfig.orderTitles[it]) }

        tabFragments.apply {
            add(UKApplyFragment())
            add(UKRenewalFragment())
            add(PackageOrderFragment())
        }
    }


    /**
     * 设置tab标题添加到tabLayout，viewPager
     */
    private fun setupViewPager() {
        tabTitles.forEach { title ->
            mTabLayout.addTab(mTabLayout.newTab().setText(title))
        }
        mViewPage.adapter = ContractPagerAdapter(supportFragmentManager, tabFragments, tabTitles)
        mTabLayout.setupWithViewPager(mViewPage)

        // Page 0 is already current once the adapter is set, so only other indices are applied.
        if (initialPage != 0) {
            mViewPage.currentItem = initialPage
        }
    }


}
