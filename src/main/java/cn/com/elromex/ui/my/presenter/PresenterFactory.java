/*
 * Supplies MessagePresenter instances. The view provider feeds the constructor, and three models
 * (message center, contract notice and message list) are then written into the presenter's fields
 * through PresenterInjector. The factory holds only providers, never presenters, so every get()
 * builds a new presenter and asks each provider again. Whether the models themselves are shared
 * between presenters depends on those providers.
 */
package cn.com.elromex.ui.my.presenter;

import cn.com.elromex.ui.my.contract.MessageContract;
import cn.com.elromex.ui.my.model.CompactNoticeModel;
import cn.com.elromex.ui.my.model.MessageListModel;
import cn.com.elromex.ui.my.model.MessageModel;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PresenterFactory implements Factory<MessagePresenter> {
    private Provider<MessageModel> messageCenterModelProvider;
    private Provider<CompactNoticeModel> contractNoticeModelProvider;
    private Provider<MessageListModel> msgModelProvider;
    private Provider<MessageContract.MessageView> viewProvider;

    /**
     * Takes the three model providers first and the view provider last, while createWithMembers
     * expects the view first; get() reorders them, so anyone calling the static method directly
     * must pass the view first.
     */
    public PresenterFactory(Provider<MessageModel> messageCenterModelProvider, Provider<CompactNoticeModel> contractNoticeModelProvider, Provider<MessageListModel> msgModelProvider, Provider<MessageContract.MessageView> viewProvider) {
        this.messageCenterModelProvider = messageCenterModelProvider;
        this.contractNoticeModelProvider = contractNoticeModelProvider;
        this.msgModelProvider = msgModelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public MessagePresenter get() {
        return createWithMembers(viewProvider, messageCenterModelProvider, contractNoticeModelProvider, msgModelProvider);
    }

    public static MessagePresenter createWithMembers(
            Provider<MessageContract.MessageView> viewProvider, Provider<MessageModel> messageCenterModelProvider, Provider<CompactNoticeModel> contractNoticeModelProvider, Provider<MessageListModel> msgModelProvider) {
        // Each provider's get() is called exactly once per presenter, in this order: view,
        // messageCenterModel, contractNoticeModel, msgModel.
        MessagePresenter result = create(viewProvider.get());
        PresenterInjector.injectMessageCenterModel(result, messageCenterModelProvider.get());
        PresenterInjector.injectContractNoticeModel(result, contractNoticeModelProvider.get());
        PresenterInjector.injectMsgModel(result, msgModelProvider.get());
        return result;
    }

    /**
     * Constructor-only path: a presenter made here has none of the three models set until the
     * PresenterInjector methods are called on it.
     */
    public static MessagePresenter create(MessageContract.MessageView view) {
        return new MessagePresenter(view);
    }
}
