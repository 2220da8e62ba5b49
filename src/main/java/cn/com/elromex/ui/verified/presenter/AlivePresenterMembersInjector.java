/*
 * Writes a CallbackRepository straight into an AlivePresenter's aliveModel field after
 * construction.
 */
package cn.com.elromex.ui.verified.presenter;

import cn.com.elromex.ui.verified.repository.CallbackRepository;

public final class AlivePresenterMembersInjector {
  public static void injectAliveModel(AlivePresenter instance, CallbackRepository aliveModel) {
    instance.aliveModel = aliveModel;
  }
}
