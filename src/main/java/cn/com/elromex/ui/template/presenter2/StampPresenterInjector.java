/*
 * Writes TemplateFillModel and SignerModel into a FillPresenter's fields directly; the two setters
 * are independent and may be called in either order.
 */
package cn.com.elromex.ui.template.presenter2;

import cn.com.elromex.ui.signer.signer.model.SignerModel;
import cn.com.elromex.ui.template.model.TemplateFillModel;

public final class StampPresenterInjector {
    public static void injectTemplateFillModel(FillPresenter instance, TemplateFillModel templateFillModel) {
        instance.templateFillModel = templateFillModel;
    }

    public static void injectSignerModel(FillPresenter instance, SignerModel signerModel) {
        instance.signerModel = signerModel;
    }
}
