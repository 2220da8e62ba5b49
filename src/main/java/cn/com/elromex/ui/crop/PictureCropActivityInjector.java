/*
 * Sets the activity's presenter field directly, so that field has to be visible from this package.
 */
package cn.com.elromex.ui.crop;

import cn.com.elromex.ui.crop.presenter.HeadPresenter;

public final class PictureCropActivityInjector {

  public static void injectPresenter(PictureCropActivity instance, HeadPresenter presenter) {
    instance.presenter = presenter;
  }
}
