package cn.com.elromex.ui.my.presenter;

import cn.com.elromex.ui.home.model.HomeModel;
import cn.com.elromex.ui.my.contract.MessageListContract;
import cn.com.elromex.ui.my.model.MessageListModel;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new MessagePresenter2 on every get(). The view is a constructor argument and the two
 * models are fields.
 */
public final class SecondPresenterFactory implements Factory<MessagePresenter2> {
  private Provider<MessageListModel> firstProvider;
  private Provider<HomeModel> secondProvider;
  private Provider<MessageListContract.MessageListView> constructorParameter;

  public SecondPresenterFactory(
      Provider<MessageListContract.MessageListView> constructorParameter, Provider<MessageListModel> firstProvider, Provider<HomeModel> secondProvider) {
    this.constructorParameter = constructorParameter;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public MessagePresenter2 get() {
    return createWithMembers(constructorParameter, firstProvider, secondProvider);
  }

  public static MessagePresenter2 createWithMembers(
      Provider<MessageListContract.MessageListView> constructorParameter, Provider<MessageListModel> firstProvider, Provider<HomeModel> secondProvider) {
   // Both models are assigned only after the constructor returns, so they are unset while it runs.
   MessagePresenter2 result = create(constructorParameter.get());
    SecondPresenterInjector.injectFirst(result, firstProvider.get());
    SecondPresenterInjector.injectSecond(result, secondProvider.get());
    return result;
  }

  public static MessagePresenter2 create(MessageListContract.MessageListView parameter) {
    return new MessagePresenter2(parameter);
  }
}
