/*
 * Feeds a ViewPager from a fixed fragment list and takes each page's tab title from tabTitles at
 * the same index.
 */
package cn.com.elromex.ui.contract.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter

class ContractPagerAdapter(fragmentManager: FragmentManager,
                       private var fragments: List<Fragment>,
                       private var tabTitles: List<String>) : FragmentStatePagerAdapter(fragmentManager) {
    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    /**
     * tabTitles must be at least as long as fragments, because getCount counts only the fragments.
     */
    override fun getPageTitle(position: Int): CharSequence {
        return tabTitles[position]
    }
}
