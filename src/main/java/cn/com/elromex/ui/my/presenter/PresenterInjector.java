/*
 * Writes the three model fields of an already-built MessagePresenter;
 * PresenterFactory.createWithMembers calls these in a fixed order. Each method plainly overwrites
 * its field, so calling one again replaces the earlier model and passing null clears it.
 */
package cn.com.elromex.ui.my.presenter;

import cn.com.elromex.ui.my.model.CompactNoticeModel;
import cn.com.elromex.ui.my.model.MessageListModel;
import cn.com.elromex.ui.my.model.MessageModel;

public final class PresenterInjector {
    public static void injectMessageCenterModel(MessagePresenter instance, MessageModel messageCenterModel) {
        instance.messageCenterModel = messageCenterModel;
    }

    public static void injectContractNoticeModel(MessagePresenter instance, CompactNoticeModel contractNoticeModel) {
        instance.contractNoticeModel = contractNoticeModel;
    }

    public static void injectMsgModel(MessagePresenter instance, MessageListModel msgModel) {
        instance.msgModel = msgModel;
    }
}
