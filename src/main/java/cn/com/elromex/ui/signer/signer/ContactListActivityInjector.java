/*
 * Assigns the given ContactListPresenter directly to a ContactListActivity's presenter field; a
 * null presenter is not checked and passes through.
 */
package cn.com.elromex.ui.signer.signer;

import cn.com.elromex.ui.signer.signer.presenter.ContactListPresenter;

public final class ContactListActivityInjector {
  public static void injectPresenter(final ContactListActivity instance,
      final ContactListPresenter presenter) {
    instance.presenter = presenter;
  }
}
