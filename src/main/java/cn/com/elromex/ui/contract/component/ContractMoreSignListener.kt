/*
 * Declares two overloaded inject methods, one taking a ContractMoreActivity and one taking a
 * ContractSignActivity.
 */
package cn.com.elromex.ui.contract.component

import cn.com.elromex.ui.contract.ContractMoreActivity
import cn.com.elromex.ui.contract.ContractSignActivity

interface ContractMoreSignListener {
    fun inject(activity: ContractMoreActivity)
    fun inject(activity: ContractSignActivity)
}
