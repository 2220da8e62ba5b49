/*
 * Declares a single inject method that takes a ComPerVerifyFragment.
 */
package cn.com.elromex.ui.verified.di

import cn.com.elromex.ui.verified.ComPerVerifyFragment

interface ComPerVerifyFragmentListener {
    fun inject(fragment: ComPerVerifyFragment)
}
