/*
 * Declares one inject method that receives a ContractNoticeActivity instance.
 */
package cn.com.elromex.ui.my.di

import cn.com.elromex.ui.message.ContractNoticeActivity

interface ContractNoticeInjector {

    fun inject(activity: ContractNoticeActivity)
}
