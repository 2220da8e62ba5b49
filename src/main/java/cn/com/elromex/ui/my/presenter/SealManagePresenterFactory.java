/*
 * Builds SealManagePresenter objects for the EnterpriseUkeyView. The view goes to the constructor,
 * and an EnterpriseUkeyModel is injected afterwards as sealManageModel. The factory keeps only the
 * two providers and creates a new presenter per get().
 */
package cn.com.elromex.ui.my.presenter;

import cn.com.elromex.ui.my.contract.EnterpriseUkeyContract;
import cn.com.elromex.ui.my.model.EnterpriseUkeyModel;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SealManagePresenterFactory implements Factory<SealManagePresenter> {
    /**
     * Both providers are held without checks. A null one fails with NullPointerException at the
     * first get().
     */
    private Provider<EnterpriseUkeyContract.EnterpriseUkeyView> viewProvider;
    private Provider<EnterpriseUkeyModel> modelProvider;

    public SealManagePresenterFactory(Provider<EnterpriseUkeyContract.EnterpriseUkeyView> viewProvider, Provider<EnterpriseUkeyModel> modelProvider) {
        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;
    }

    @Override
    public SealManagePresenter get() {
        return newInstance(this.viewProvider, this.modelProvider);
    }

    public static SealManagePresenter newInstance(Provider<EnterpriseUkeyContract.EnterpriseUkeyView> viewProvider, Provider<EnterpriseUkeyModel> modelProvider) {
        // The view is fetched and the presenter constructed before the model provider is asked, so
        // the constructor runs without sealManageModel.
        SealManagePresenter sealManagePresenter = new SealManagePresenter(viewProvider.get());
        SealManagePresenterMembersInjector.injectSealManageModel(sealManagePresenter, modelProvider.get());
        return sealManagePresenter;
    }

    /**
     * Skips model injection; sealManageModel stays unset until injectSealManageModel is called.
     */
    public static SealManagePresenter newInstance(EnterpriseUkeyContract.EnterpriseUkeyView enterpriseUkeyView) {
        return new SealManagePresenter(enterpriseUkeyView);
    }
}
