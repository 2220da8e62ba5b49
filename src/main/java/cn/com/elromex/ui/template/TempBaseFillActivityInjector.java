/*
 * Stores the given CompactPresenter reference, null included, in the TempBaseFillActivity's
 * presenter field.
 */
package cn.com.elromex.ui.template;

import cn.com.elromex.ui.template.presenter2.CompactPresenter;

public final class TempBaseFillActivityInjector {
  public static void injectPresenter(TempBaseFillActivity instance, CompactPresenter presenter) {
    instance.presenter = presenter;
  }
}
