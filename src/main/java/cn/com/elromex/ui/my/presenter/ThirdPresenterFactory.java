/*
 * Produces a new MessageDetailPresenter on each get() call by constructing it with the view from
 * one provider and then setting its MessageDetailModel through ThirdPresenterInjector. The static
 * create and createWithMembers methods let callers build the presenter without a factory instance,
 * but create alone leaves the model unset.
 */
package cn.com.elromex.ui.my.presenter;

import cn.com.elromex.ui.my.contract.MessageDetailContract;
import cn.com.elromex.ui.my.model.MessageDetailModel;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ThirdPresenterFactory implements Factory<MessageDetailPresenter> {
  private Provider<MessageDetailModel> msgModelProvider;
  private Provider<MessageDetailContract.MessageDetailView> viewProvider;

  /**
   * The stored providers are read only inside get(), so a provider that fails raises its error
   * there rather than in this constructor.
   */
  public ThirdPresenterFactory(Provider<MessageDetailModel> msgModelProvider, Provider<MessageDetailContract.MessageDetailView> viewProvider) {
    this.msgModelProvider = msgModelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public MessageDetailPresenter get() {
    return createWithMembers(viewProvider, msgModelProvider);
  }

  public static MessageDetailPresenter createWithMembers(
      Provider<MessageDetailContract.MessageDetailView> viewProvider, Provider<MessageDetailModel> msgModelProvider) {
   MessageDetailPresenter result = create(viewProvider.get());
    // msgModel stays unset until this line, after the constructor has already returned.
    ThirdPresenterInjector.injectMsgModel(result, msgModelProvider.get());
    return result;
  }

  public static MessageDetailPresenter create(MessageDetailContract.MessageDetailView view) {
    return new MessageDetailPresenter(view);
  }
}
