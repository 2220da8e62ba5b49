/*
 * Gives a UkeyActivationActivity its UkeyActivationPresenter by writing the activity's presenter
 * field directly.
 */
package cn.com.elromex.ui.activation;

import cn.com.elromex.ui.activation.presenter.UkeyActivationPresenter;

public final class UkeyActivationActivityInjector {
  public static void inject(UkeyActivationActivity activity, UkeyActivationPresenter presenter) {
    activity.presenter = presenter;
  }
}
