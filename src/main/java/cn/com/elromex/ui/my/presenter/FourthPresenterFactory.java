/*
 * Builds a UserCenterPresenter by passing the view from its provider into the constructor and then
 * setting the UserInfoModel from the other provider on the new instance. get() keeps no cache and
 * delegates to the static createWithMembers, so every call builds a new presenter and reads each
 * provider once.
 */
package cn.com.elromex.ui.my.presenter;

import cn.com.elromex.ui.my.contract.UserInfoContract;
import cn.com.elromex.ui.my.model.UserInfoModel;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FourthPresenterFactory implements Factory<UserCenterPresenter> {
  private Provider<UserInfoModel> myModelProvider;
  private Provider<UserInfoContract.UserInfoView> viewProvider;

  /**
   * Takes the model provider first and the view provider second, which is the reverse of
   * createWithMembers; get() swaps them back.
   */
  public FourthPresenterFactory(Provider<UserInfoModel> myModelProvider, Provider<UserInfoContract.UserInfoView> viewProvider) {
    this.myModelProvider = myModelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public UserCenterPresenter get() {
    return createWithMembers(viewProvider, myModelProvider);
  }

  public static UserCenterPresenter createWithMembers(
      Provider<UserInfoContract.UserInfoView> viewProvider, Provider<UserInfoModel> myModelProvider) {
   // create runs before the model is injected, so the constructor cannot use myModel.
   UserCenterPresenter result = create(viewProvider.get());
    UserCenterPresenterMembersInjector.injectMyModel(result, myModelProvider.get());
    return result;
  }

  public static UserCenterPresenter create(UserInfoContract.UserInfoView view) {
    return new UserCenterPresenter(view);
  }
}
