/*
 * Declares one inject method that receives an EditUKeySealActivity instance.
 */
package cn.com.elromex.ui.my.di

import cn.com.elromex.ui.newsign.EditUKeySealActivity

interface EditUKeySealActivityInjector {

    fun inject(activity: EditUKeySealActivity)
}
