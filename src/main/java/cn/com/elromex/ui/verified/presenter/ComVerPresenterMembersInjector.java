/*
 * Writes a LicenseRepository into a ComVerPresenter's comVerModel field after construction.
 */
package cn.com.elromex.ui.verified.presenter;

import cn.com.elromex.ui.verified.repository.LicenseRepository;

public final class ComVerPresenterMembersInjector {
  public static void injectComVerModel(ComVerPresenter instance, LicenseRepository comVerModel) {
    instance.comVerModel = comVerModel;
  }
}
