/*
 * Stores the given DisorderPresenter reference, null included, in the TemplateOrderActivity's
 * presenter field.
 */
package cn.com.elromex.ui.template;

import cn.com.elromex.ui.template.presenter2.DisorderPresenter;

public final class TemplateOrderActivityInjector {
  public static void injectPresenter(TemplateOrderActivity instance, DisorderPresenter presenter) {
    instance.presenter = presenter;
  }
}
