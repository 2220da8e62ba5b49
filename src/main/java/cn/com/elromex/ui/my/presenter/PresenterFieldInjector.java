/*
 * Sets EditUKeySealPresenter's editUKeySealModel field after construction; the direct field write
 * compiles only because this class shares the presenter's package.
 */
package cn.com.elromex.ui.my.presenter;

import cn.com.elromex.ui.my.model.UkeySealModel;

/**
 * 非构造注入
 */
public final class PresenterFieldInjector {

    public static void injectEditUKeySealModel(EditUKeySealPresenter instance, UkeySealModel editUKeySealModel) {
        instance.editUKeySealModel = editUKeySealModel;
    }
}
