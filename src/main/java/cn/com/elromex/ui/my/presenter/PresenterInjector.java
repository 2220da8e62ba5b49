package cn.com.elromex.ui.my.presenter;

import cn.com.elromex.ui.my.model.CompactNoticeModel;
import cn.com.elromex.ui.my.model.MessageListModel;
import cn.com.elromex.ui.my.model.MessageModel;

/**
 * Writes presenter fields directly, so those fields must stay reachable from this package.
 */
public final class PresenterInjector {
    /**
     * Each setter overwrites its field and stores whatever value it is given.
     */
    public static void injectFirst(MessagePresenter instance, MessageModel first) {
        instance.messageCenterModel = first;
    }

    public static void injectSecond(MessagePresenter instance, CompactNoticeModel second) {
        instance.contractNoticeModel = second;
    }

    public static void injectThird(MessagePresenter instance, MessageListModel third) {
        instance.msgModel = third;
    }
}
