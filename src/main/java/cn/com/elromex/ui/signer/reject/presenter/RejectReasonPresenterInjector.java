/*
 * Writes the given repository into the presenter's rejectReasonModel field once the presenter has
 * been constructed.
 */
package cn.com.elromex.ui.signer.reject.presenter;

import cn.com.elromex.ui.signer.reject.model.RejectReasonRepository;

public final class RejectReasonPresenterInjector {
  public static void injectRepository(RejectReasonPresenter instance,
      RejectReasonRepository repository) {
    instance.rejectReasonModel = repository;
  }
}
