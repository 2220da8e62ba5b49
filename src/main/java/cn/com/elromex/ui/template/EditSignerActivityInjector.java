/*
 * Stores the given AddSignerPresenter reference, null included, in the EditSignerActivity's
 * presenter field.
 */
package cn.com.elromex.ui.template;

import cn.com.elromex.ui.template.presenter2.AddSignerPresenter;

public final class EditSignerActivityInjector {
  public static void injectPresenter(EditSignerActivity instance, AddSignerPresenter presenter) {
    instance.presenter = presenter;
  }
}
