package cn.com.elromex.ui.my.presenter;

import cn.com.elromex.ui.my.contract.MessageContract;
import cn.com.elromex.ui.my.model.CompactNoticeModel;
import cn.com.elromex.ui.my.model.MessageListModel;
import cn.com.elromex.ui.my.model.MessageModel;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a fresh MessagePresenter on every get(). Nothing is cached between calls.
 */
public final class PresenterFactory implements Factory<MessagePresenter> {
    private Provider<MessageModel> firstProvider;
    private Provider<CompactNoticeModel> secondProvider;
    private Provider<MessageListModel> thirdProvider;
    private Provider<MessageContract.MessageView> constructorParameter;

    @Override
    public MessagePresenter get() {
        return createWithMembers(constructorParameter, firstProvider, secondProvider, thirdProvider);
    }

    /**
     * The view goes to the constructor. The three models are set only afterwards, so the
     * constructor cannot use them.
     */
    public static MessagePresenter createWithMembers(
            Provider<MessageContract.MessageView> constructorParameter, Provider<MessageModel> firstProvider, Provider<CompactNoticeModel> secondProvider, Provider<MessageListModel> thirdProvider) {
        // Each provider's get() is called exactly once per presenter, in this order: view, first,
        // second, third.
        MessagePresenter result = create(constructorParameter.get());
        PresenterInjector.injectFirst(result, firstProvider.get());
        PresenterInjector.injectSecond(result, secondProvider.get());
        PresenterInjector.injectThird(result, thirdProvider.get());
        return result;
    }

    public static MessagePresenter create(MessageContract.MessageView parameter) {
        return new MessagePresenter(parameter);
    }
}
