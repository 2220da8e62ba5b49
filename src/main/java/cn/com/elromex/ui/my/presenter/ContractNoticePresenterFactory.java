/*
 * Builds ContractNoticePresenter instances in two stages: the view goes to the constructor, then
 * the two models are written into fields through ContractNoticePresenterMembersInjector. Each
 * get() calls all three providers once, view first, and returns a new presenter. Nothing is shared
 * between calls unless the providers share it.
 */
package cn.com.elromex.ui.my.presenter;

import cn.com.elromex.ui.my.contract.CompactNoticeContract;
import cn.com.elromex.ui.my.model.CompactNoticeModel;
import cn.com.elromex.ui.signer.signer.model.CreateModel;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContractNoticePresenterFactory implements Factory<ContractNoticePresenter> {
    /**
     * The three providers are stored as given, with no null check. A null provider fails only when
     * get() runs.
     */
    private Provider<CompactNoticeContract.CompactNoticeView> viewProvider;
    private Provider<CompactNoticeModel> modelProvider;
    private Provider<CreateModel> createModelProvider;

    public ContractNoticePresenterFactory(Provider<CompactNoticeContract.CompactNoticeView> viewProvider, Provider<CompactNoticeModel> modelProvider, Provider<CreateModel> createModelProvider) {
        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;
        this.createModelProvider = createModelProvider;
    }

    @Override
    public ContractNoticePresenter get() {
        return newInstance(this.viewProvider, this.modelProvider, this.createModelProvider);
    }

    public static ContractNoticePresenter newInstance(Provider<CompactNoticeContract.CompactNoticeView> viewProvider, Provider<CompactNoticeModel> modelProvider, Provider<CreateModel> createModelProvider) {
        // Both models are assigned after the constructor returns, so the constructor cannot rely
        // on contractNoticeModel or createModel.
        ContractNoticePresenter contractNoticePresenter = new ContractNoticePresenter(viewProvider.get());
        ContractNoticePresenterMembersInjector.injectModel(contractNoticePresenter, modelProvider.get());
        ContractNoticePresenterMembersInjector.injectCreateModel(contractNoticePresenter, createModelProvider.get());
        return contractNoticePresenter;
    }

    /**
     * Builds the presenter with its view only. Neither model field is written here.
     */
    public static ContractNoticePresenter newInstance(CompactNoticeContract.CompactNoticeView compactNoticeView) {
        return new ContractNoticePresenter(compactNoticeView);
    }
}
