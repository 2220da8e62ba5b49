/*
 * Writes a PersonalRealRepository into a RealNameVerifyPresenter's perVerModel field after
 * construction.
 */
package cn.com.elromex.ui.verified.presenter;

import cn.com.elromex.ui.verified.repository.PersonalRealRepository;

public final class RealNameVerifyPresenterMembersInjector {
  public static void injectPerVerModel(RealNameVerifyPresenter instance, PersonalRealRepository perVerModel) {
    instance.perVerModel = perVerModel;
  }
}
