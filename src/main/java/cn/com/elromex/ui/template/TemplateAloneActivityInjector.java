/*
 * Stores the given DisorderPresenter reference, null included, in the TemplateAloneActivity's
 * presenter field.
 */
package cn.com.elromex.ui.template;

import cn.com.elromex.ui.template.presenter2.DisorderPresenter;

public final class TemplateAloneActivityInjector {
  public static void injectPresenter(TemplateAloneActivity instance, DisorderPresenter presenter) {
    instance.presenter = presenter;
  }
}
