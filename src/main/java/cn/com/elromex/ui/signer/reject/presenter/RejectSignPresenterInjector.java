/*
 * Writes the given repository into the presenter's rejectModel field once the presenter has been
 * constructed.
 */
package cn.com.elromex.ui.signer.reject.presenter;

import cn.com.elromex.ui.signer.reject.model.RejectSignRepository;

public final class RejectSignPresenterInjector {
  public static void injectRepository(RejectSignPresenter instance,
      RejectSignRepository repository) {
    instance.rejectModel = repository;
  }
}
