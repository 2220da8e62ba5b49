/*
 * Assigns an UploadFilePresenter directly to UploadFileActivity's presenter field, overwriting any
 * value it held before.
 */
package cn.com.elromex.ui.signer.launch;

import cn.com.elromex.ui.signer.launch.presenter.UploadFilePresenter;

public final class UploadFileActivityInjector {
    public static void injectPresenter(UploadFileActivity uploadFileActivity, UploadFilePresenter uploadFilePresenter) {
        uploadFileActivity.presenter = uploadFilePresenter;
    }
}
