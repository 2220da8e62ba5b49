/*
 * Places a message-detail presenter into the activity's presenter field by direct assignment, with
 * no checks.
 */
package cn.com.elromex.ui.message;

import cn.com.elromex.ui.my.presenter.MessageDetailPresenter;

public final class MessageDetailInjector {
    public static void injectPresenter(MessageDetailActivity messageDetailActivity, MessageDetailPresenter presenter) {
        messageDetailActivity.presenter = presenter;
    }
}
