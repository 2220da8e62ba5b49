/*
 * Assigns an UploadFilePresenter, the same presenter type the file screen uses, to
 * UploadImageActivity's presenter field.
 */
package cn.com.elromex.ui.signer.launch;

import cn.com.elromex.ui.signer.launch.presenter.UploadFilePresenter;

public final class UploadImageActivityInjector {
    public static void injectPresenter(UploadImageActivity uploadImageActivity, UploadFilePresenter uploadFilePresenter) {
        uploadImageActivity.presenter = uploadFilePresenter;
    }
}
