/*
 * Declares a single inject method that receives a SealInnerFragment.
 */
package cn.com.elromex.ui.seal.callback

import cn.com.elromex.ui.seal.SealInnerFragment

interface SealInnerCallback {

    fun inject(fragment: SealInnerFragment)

}
