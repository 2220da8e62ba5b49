/*
 * Assigns a MessagePresenter2 instance directly to the message list activity's presenter field.
 */
package cn.com.elromex.ui.message;

import cn.com.elromex.ui.my.presenter.MessagePresenter2;

public final class MessageListInjector {
    public static void injectPresenter(MessageListActivity messageListActivity, MessagePresenter2 presenter) {
        messageListActivity.presenter = presenter;
    }
}
