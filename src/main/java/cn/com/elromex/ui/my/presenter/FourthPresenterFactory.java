package cn.com.elromex.ui.my.presenter;

import cn.com.elromex.ui.my.contract.UserInfoContract;
import cn.com.elromex.ui.my.model.UserInfoModel;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates a new UserCenterPresenter on every get(). The view goes to the constructor and the model
 * is injected afterwards.
 */
public final class FourthPresenterFactory implements Factory<UserCenterPresenter> {
  private Provider<UserInfoModel> secondProvider;
  private Provider<UserInfoContract.UserInfoView> constructorParameter;

  @Override
  public UserCenterPresenter get() {
    return createWithMembers(constructorParameter, secondProvider);
  }

  public static UserCenterPresenter createWithMembers(
      Provider<UserInfoContract.UserInfoView> constructorParameter, Provider<UserInfoModel> secondProvider) {
   UserCenterPresenter result = create(constructorParameter.get());
    // The model is set here, after construction, so the constructor cannot rely on it.
    UserCenterPresenterMembersInjector.injectField(result, secondProvider.get());
    return result;
  }

  public static UserCenterPresenter create(UserInfoContract.UserInfoView parameter) {
    return new UserCenterPresenter(parameter);
  }
}
