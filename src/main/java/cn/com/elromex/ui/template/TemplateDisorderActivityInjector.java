/*
 * Stores the given DisorderPresenter reference, null included, in the TemplateDisorderActivity's
 * presenter field, replacing any earlier one.
 */
package cn.com.elromex.ui.template;

import cn.com.elromex.ui.template.presenter2.DisorderPresenter;

public final class TemplateDisorderActivityInjector {
  public static void injectPresenter(TemplateDisorderActivity instance, DisorderPresenter presenter) {
    instance.presenter = presenter;
  }
}
