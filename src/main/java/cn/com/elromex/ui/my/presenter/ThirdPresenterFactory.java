package cn.com.elromex.ui.my.presenter;

import cn.com.elromex.ui.my.contract.MessageDetailContract;
import cn.com.elromex.ui.my.model.MessageDetailModel;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates a new MessageDetailPresenter on each get(). The view is passed in and the model is set
 * later.
 */
public final class ThirdPresenterFactory implements Factory<MessageDetailPresenter> {
  private Provider<MessageDetailModel> firstProvider;
  private Provider<MessageDetailContract.MessageDetailView> constructorParameter;

  @Override
  public MessageDetailPresenter get() {
    return createWithMembers(constructorParameter, firstProvider);
  }

  public static MessageDetailPresenter createWithMembers(
      Provider<MessageDetailContract.MessageDetailView> constructorParameter, Provider<MessageDetailModel> firstProvider) {
   MessageDetailPresenter result = create(constructorParameter.get());
    // msgModel stays unset until this line, after the constructor has already returned.
    ThirdPresenterInjector.injectFirst(result, firstProvider.get());
    return result;
  }

  public static MessageDetailPresenter create(MessageDetailContract.MessageDetailView parameter) {
    return new MessageDetailPresenter(parameter);
  }
}
