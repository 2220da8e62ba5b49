/*
 * Assigns a SealInnerPresenter straight into the fragment's presenter field, which must therefore
 * have at least package access.
 */
package cn.com.elromex.ui.seal;

import cn.com.elromex.ui.seal.presenter.SealInnerPresenter;

public final class SealInnerFragment_MembersInjector {
  public static void injectPresenter(SealInnerFragment instance, SealInnerPresenter presenter) {
    instance.presenter = presenter;
  }
}
