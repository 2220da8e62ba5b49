/*
 * Assigns a SignInnerPresenter to the fragment's presenter field directly, so that field needs at
 * least package access.
 */
package cn.com.elromex.ui.seal;

import cn.com.elromex.ui.seal.presenter.SignInnerPresenter;

public final class SignInnerFragment_MembersInjector {
  public static void injectPresenter(SignInnerFragment instance, SignInnerPresenter presenter) {
    instance.presenter = presenter;
  }
}
