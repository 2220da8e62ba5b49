/*
 * Writes the model straight into the presenter's ukeyStateModel field, replacing any value already
 * there.
 */
package cn.com.elromex.ui.activation.presenter;

import cn.com.elromex.ui.activation.model.UkeyStateModel;

public final class ActivationStatePresenterInjector {
    public static void setModel(UkeyStatePresenter instance, UkeyStateModel model) {
        instance.ukeyStateModel = model;
    }
}
