/*
 * Gives an ActivationStateActivity its UkeyStatePresenter by writing the activity's presenter
 * field directly.
 */
package cn.com.elromex.ui.activation;

import cn.com.elromex.ui.activation.presenter.UkeyStatePresenter;

public final class ActivationStateActivityInjector {
  public static void inject(ActivationStateActivity activity, UkeyStatePresenter presenter) {
    activity.presenter = presenter;
  }
}
