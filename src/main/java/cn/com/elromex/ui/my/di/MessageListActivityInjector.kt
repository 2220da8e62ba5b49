/*
 * Declares one inject method that receives a MessageListActivity instance.
 */
package cn.com.elromex.ui.my.di

import cn.com.elromex.ui.message.MessageListActivity

interface MessageListActivityInjector {

    fun inject(activity: MessageListActivity)
}
