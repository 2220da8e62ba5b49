/*
 * Declares one inject method that receives a MyFragment instance.
 */
package cn.com.elromex.ui.my.di

import cn.com.elromex.ui.my.MyFragment

interface MyFragmentInjector {

    fun inject(activity: MyFragment)
}
