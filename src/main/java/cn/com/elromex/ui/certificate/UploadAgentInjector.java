/*
 * Sets the activity's presenter field to the given UpAgentPresenter without checks.
 */
package cn.com.elromex.ui.certificate;

import cn.com.elromex.ui.certificate.presenter.UpAgentPresenter;

public final class UploadAgentInjector {
  public static void injectPresenter(UploadAgentActivity instance, UpAgentPresenter presenter) {
    instance.presenter = presenter;
  }
}
