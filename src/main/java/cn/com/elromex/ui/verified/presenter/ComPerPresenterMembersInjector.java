/*
 * Sets the two repository fields of a ComPerPresenter after construction, one per method. The
 * calls are independent of each other.
 */
package cn.com.elromex.ui.verified.presenter;

import cn.com.elromex.ui.verified.repository.PersonalRealRepository;
import cn.com.elromex.ui.verified.repository.UploadRepository;

public final class ComPerPresenterMembersInjector {
  public static void injectPerVerModel(ComPerPresenter instance, PersonalRealRepository perVerModel) {
    instance.perVerModel = perVerModel;
  }

  public static void injectComPerModel(ComPerPresenter instance, UploadRepository comPerModel) {
    instance.comPerModel = comPerModel;
  }
}
