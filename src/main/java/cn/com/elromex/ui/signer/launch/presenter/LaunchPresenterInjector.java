/*
 * Assigns a LaunchModel straight to the presenter's field, with no null check on either argument.
 */
package cn.com.elromex.ui.signer.launch.presenter;

import cn.com.elromex.ui.signer.launch.model.LaunchModel;

public final class LaunchPresenterInjector {
  public static void injectLaunchModel(LaunchPresenter instance, LaunchModel launchModel) {
    instance.launchModel = launchModel;
  }
}
