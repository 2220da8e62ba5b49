/*
 * Builds MessagePresenter2 objects. The MessageListView from its provider goes into the
 * constructor, and SecondPresenterInjector then sets the message-list model and the HomeModel on
 * the instance. get() holds no cache and calls createWithMembers, so each request yields a new
 * presenter and pulls once from every provider, in the order view, msgModel, homeModel.
 */
package cn.com.elromex.ui.my.presenter;

import cn.com.elromex.ui.home.model.HomeModel;
import cn.com.elromex.ui.my.contract.MessageListContract;
import cn.com.elromex.ui.my.model.MessageListModel;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SecondPresenterFactory implements Factory<MessagePresenter2> {
  private Provider<MessageListModel> msgModelProvider;
  private Provider<HomeModel> homeModelProvider;
  private Provider<MessageListContract.MessageListView> viewProvider;

  /**
   * Unlike the other presenter factories here, this constructor takes the view provider first,
   * matching the argument order of createWithMembers.
   */
  public SecondPresenterFactory(
      Provider<MessageListContract.MessageListView> viewProvider, Provider<MessageListModel> msgModelProvider, Provider<HomeModel> homeModelProvider) {
    this.viewProvider = viewProvider;
    this.msgModelProvider = msgModelProvider;
    this.homeModelProvider = homeModelProvider;
  }

  @Override
  public MessagePresenter2 get() {
    return createWithMembers(viewProvider, msgModelProvider, homeModelProvider);
  }

  public static MessagePresenter2 createWithMembers(
      Provider<MessageListContract.MessageListView> viewProvider, Provider<MessageListModel> msgModelProvider, Provider<HomeModel> homeModelProvider) {
   MessagePresenter2 result = create(viewProvider.get());
    SecondPresenterInjector.injectMsgModel(result, msgModelProvider.get());
    SecondPresenterInjector.injectHomeModel(result, homeModelProvider.get());
    return result;
  }

  public static MessagePresenter2 create(MessageListContract.MessageListView view) {
    return new MessagePresenter2(view);
  }
}
