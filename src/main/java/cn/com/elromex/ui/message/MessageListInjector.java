package cn.com.elromex.ui.message;

import cn.com.elromex.ui.my.presenter.MessageListPresenter;

public final class MessageListInjector {
    /**
     * Sets the presenter field directly, so that field cannot be private.
     */
    public static void injectPresenter(MessageListActivity messageListActivity, MessageListPresenter presenter) {
        messageListActivity.presenter = presenter;
    }
}
