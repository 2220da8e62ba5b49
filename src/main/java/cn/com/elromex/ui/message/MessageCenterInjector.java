/*
 * Assigns a message presenter to the message center activity's presenter field by direct write.
 */
package cn.com.elromex.ui.message;

import cn.com.elromex.ui.my.presenter.MessagePresenter;

public final class MessageCenterInjector {
    public static void injectPresenter(MessageCenterActivity messageCenterActivity, MessagePresenter presenter) {
        messageCenterActivity.presenter = presenter;
    }
}
