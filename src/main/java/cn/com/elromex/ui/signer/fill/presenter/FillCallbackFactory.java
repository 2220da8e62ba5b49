/*
 * Builds FillInfoPresenter objects for Dagger: the CompactView goes into the constructor, and the
 * CompactModel is then set on the new presenter through FillCallbackInjector. get() uses the
 * stored providers. The static methods build a presenter from given providers or from a bare view.
 */
package cn.com.elromex.ui.signer.fill.presenter;

import cn.com.elromex.ui.signer.fill.contract.CompactContract;
import cn.com.elromex.ui.signer.fill.model.CompactModel;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FillCallbackFactory implements Factory<FillInfoPresenter> {
    private Provider<CompactContract.CompactView> viewProvider;
    private Provider<CompactModel> fillInfoModelProvider;

    public FillCallbackFactory(Provider<CompactContract.CompactView> viewProvider, Provider<CompactModel> fillInfoModelProvider) {
        this.viewProvider = viewProvider;
        this.fillInfoModelProvider = fillInfoModelProvider;
    }

    @Override
    public FillInfoPresenter get() {
        return newInstanceFromProviders(viewProvider, fillInfoModelProvider);
    }

    public static FillInfoPresenter newInstanceFromProviders(Provider<CompactContract.CompactView> viewProvider, Provider<CompactModel> fillInfoModelProvider) {
        // The view is fetched first because the constructor needs it; the model provider is asked
        // only after the presenter exists.
        FillInfoPresenter result = new FillInfoPresenter(viewProvider.get());
        FillCallbackInjector.injectFillInfoModel(result, fillInfoModelProvider.get());
        return result;
    }


    /**
     * Sets no model; fillInfoModel stays as the constructor leaves it unless FillCallbackInjector
     * is called.
     */
    public static FillInfoPresenter newInstanceFromValue(CompactContract.CompactView view) {
        return new FillInfoPresenter(view);
    }
}
