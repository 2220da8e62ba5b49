/*
 * Stores the given SignSetPresenter reference, null included, in the TempSignSetActivity's
 * presneter field.
 */
package cn.com.elromex.ui.template;

import cn.com.elromex.ui.template.presenter2.SignSetPresenter;

public final class TempSignSetActivityInjector {
  public static void injectPresenter(TempSignSetActivity instance, SignSetPresenter presenter) {
    instance.presneter = presenter;
  }
}
