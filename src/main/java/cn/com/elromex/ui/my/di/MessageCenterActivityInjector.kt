/*
 * Declares one inject method that receives a MessageCenterActivity instance.
 */
package cn.com.elromex.ui.my.di

import cn.com.elromex.ui.message.MessageCenterActivity

interface MessageCenterActivityInjector {

    fun inject(activity: MessageCenterActivity)
}
