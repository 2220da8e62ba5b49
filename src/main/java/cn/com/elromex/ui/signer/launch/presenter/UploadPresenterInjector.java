/*
 * Writes an UploadFileModel directly into the presenter's field; neither argument is checked for
 * null.
 */
package cn.com.elromex.ui.signer.launch.presenter;

import cn.com.elromex.ui.signer.launch.model.UploadFileModel;

public final class UploadPresenterInjector {
  public static void injectUploadFileModel(UploadFilePresenter instance, UploadFileModel uploadFileModel) {
    instance.uploadFileModel = uploadFileModel;
  }
}
