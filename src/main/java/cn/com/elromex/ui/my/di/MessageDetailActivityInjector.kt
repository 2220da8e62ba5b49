/*
 * Declares one inject method that receives a MessageDetailActivity instance.
 */
package cn.com.elromex.ui.my.di

import cn.com.elromex.ui.message.MessageDetailActivity

interface MessageDetailActivityInjector {

    fun inject(activity: MessageDetailActivity)
}
