/*
 * Declares one inject method that takes a ContractTemplateActivity.
 */
package cn.com.elromex.ui.contract.component

import cn.com.elromex.ui.contract.ContractTemplateActivity

interface ContractTemplateActivityListener {
    fun inject(activity: ContractTemplateActivity)
}
