/*
 * Stores the given TemplatePresenter reference, null included, in the TemplatePreviewActivity's
 * presenter field, replacing any earlier one.
 */
package cn.com.elromex.ui.template;

import cn.com.elromex.ui.template.presenter2.TemplatePresenter;

public final class TemplatePreviewActivityInjector {
  public static void injectPresenter(TemplatePreviewActivity instance,
      TemplatePresenter presenter) {
    instance.presenter = presenter;
  }
}
