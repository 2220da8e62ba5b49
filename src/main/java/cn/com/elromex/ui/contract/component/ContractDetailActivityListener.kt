/*
 * Declares one inject method that takes a ContractDetailActivity.
 */
package cn.com.elromex.ui.contract.component

import cn.com.elromex.ui.contract.ContractDetailActivity

interface ContractDetailActivityListener {
    fun inject(activity: ContractDetailActivity)
}
