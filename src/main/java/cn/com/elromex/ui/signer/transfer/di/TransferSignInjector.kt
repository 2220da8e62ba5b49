/*
 * Injector that fills the injected fields of a TransferSignActivity.
 */
package cn.com.elromex.ui.signer.transfer.di

import cn.com.elromex.ui.signer.transfer.TransferSignActivity

interface TransferSignInjector {

    fun inject(transferSignActivity: TransferSignActivity)

}
