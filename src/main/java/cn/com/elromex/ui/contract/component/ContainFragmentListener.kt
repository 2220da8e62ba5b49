/*
 * Declares one inject method that takes a ContainFragment.
 */
package cn.com.elromex.ui.contract.component

import cn.com.elromex.ui.contract.ContainFragment

interface ContainFragmentListener {
    fun inject(fragment: ContainFragment)
}
