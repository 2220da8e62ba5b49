/*
 * Stores the given FillPresenter reference, null included, in the TemplateActivity's presenter
 * field.
 */
package cn.com.elromex.ui.template;

import cn.com.elromex.ui.template.presenter2.FillPresenter;

public final class TemplateActivityInjector {
  public static void injectPresenter(TemplateActivity instance, FillPresenter presenter) {
    instance.presenter = presenter;
  }
}
