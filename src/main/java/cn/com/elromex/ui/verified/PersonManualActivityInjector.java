package cn.com.elromex.ui.verified;

import cn.com.elromex.ui.verified.presenter.ManualVerifyPresenter;

public final class PersonManualActivityInjector {
  /**
   * Assigns presenter without checks. The field must stay non-private for this write.
   */
  public static void injectPresenter(PersonManualActivity target, ManualVerifyPresenter presenter) {
    target.presenter = presenter;
  }
}
