/*
 * Writes a SealPresenter into the activity's presenter field after the activity exists.
 */
package cn.com.elromex.ui.seal;

import cn.com.elromex.ui.seal.presenter.SealPresenter;

public final class SealListActivity_MembersInjector {
  public static void injectPresenter(SealListActivity instance, SealPresenter presenter) {
    instance.presenter = presenter;
  }
}
