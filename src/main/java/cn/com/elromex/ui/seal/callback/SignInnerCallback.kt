/*
 * Declares a single inject method that receives a SignInnerFragment.
 */
package cn.com.elromex.ui.seal.callback

import cn.com.elromex.ui.seal.SignInnerFragment

interface SignInnerCallback {

    fun inject(fragment: SignInnerFragment)

}
