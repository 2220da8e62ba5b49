/*
 * Declares a callback that hands a SignWriteActivity instance to whatever implements it.
 */
package cn.com.elromex.ui.signer.signature.di

import cn.com.elromex.ui.signer.signature.SignWriteActivity

interface SignWriteCallback {
    fun onActivity(activity: SignWriteActivity)
}
