package cn.com.elromex.ui.contract.component

import cn.com.elromex.ui.contract.ContractTemplateActivity

interface ContractTemplateActivityListener {
    fun onTemplateActivityReady(activity: ContractTemplateActivity)
}
