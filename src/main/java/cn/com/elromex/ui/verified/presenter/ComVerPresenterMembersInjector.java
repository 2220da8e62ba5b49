package cn.com.elromex.ui.verified.presenter;

import cn.com.elromex.ui.verified.repository.LicenseRepository;

public final class ComVerPresenterMembersInjector {
  /**
   * Replaces comVerModel on each call; null is stored without a check.
   */
  public static void injectField(ComVerPresenter instance, LicenseRepository field) {
    instance.comVerModel = field;
  }
}
