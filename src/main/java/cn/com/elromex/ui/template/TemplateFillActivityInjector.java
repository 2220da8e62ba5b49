/*
 * Stores the given FillPresenter reference, null included, in the TemplateFillActivity's presenter
 * field.
 */
package cn.com.elromex.ui.template;

import cn.com.elromex.ui.template.presenter2.FillPresenter;

public final class TemplateFillActivityInjector {
  public static void injectPresenter(TemplateFillActivity instance, FillPresenter presenter) {
    instance.presenter = presenter;
  }
}
