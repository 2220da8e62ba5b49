/*
 * Assigns the model directly to the presenter's ukeyActivationModel field, overwriting whatever it
 * held.
 */
package cn.com.elromex.ui.activation.presenter;

import cn.com.elromex.ui.activation.model.UkeyAuthModel;

public final class UkeyPresenterInjector {
    public static void setModel(UkeyActivationPresenter instance, UkeyAuthModel model) {
        instance.ukeyActivationModel = model;
    }
}
