/*
 * Sets headModel on a HeadPresenter directly; a second call overwrites the first model.
 */
package cn.com.elromex.ui.crop.presenter;

import cn.com.elromex.ui.crop.model.HeadModel;

public final class PictureCropPresenterInjector {

  public static void injectModel(HeadPresenter instance, HeadModel model) {
    instance.headModel = model;
  }
}
