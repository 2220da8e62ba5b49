/*
 * Assigns a ComAuditRepository to a CompanyManualPresenter's companyManualModel field once the
 * presenter has been constructed.
 */
package cn.com.elromex.ui.verified.presenter;

import cn.com.elromex.ui.verified.repository.ComAuditRepository;

public final class CompanyManualPresenterMembersInjector {
  public static void injectCompanyManualModel(CompanyManualPresenter instance, ComAuditRepository companyManualModel) {
    instance.companyManualModel = companyManualModel;
  }
}
