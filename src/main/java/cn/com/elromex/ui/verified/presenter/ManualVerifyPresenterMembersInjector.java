/*
 * Assigns an AuditInfoRepository to a ManualVerifyPresenter's personManualModel field after the
 * presenter has been constructed.
 */
package cn.com.elromex.ui.verified.presenter;

import cn.com.elromex.ui.verified.repository.AuditInfoRepository;

public final class ManualVerifyPresenterMembersInjector {
  public static void injectPersonManualModel(ManualVerifyPresenter instance, AuditInfoRepository personManualModel) {
    instance.personManualModel = personManualModel;
  }
}
