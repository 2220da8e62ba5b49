/*
 * Supplies the ContainContract.View2 held by a ContainViewProvider as a dagger Factory. get() and
 * the static provideContractPresenter both route to the checked method, which asks the provider
 * for its view on every call and fails if it gets null back.
 */
package cn.com.elromex.ui.contract.factory;

import cn.com.elromex.ui.contract.view.ContainContract;

public final class ProvideContractPresenterFactory implements dagger.internal.Factory<ContainContract.View2> {
    private final ContainViewProvider module;

    public ProvideContractPresenterFactory(ContainViewProvider module) {
        this.module = module;
    }

    @Override
    public ContainContract.View2 get() {
        return provideContractPresenter(module);
    }

    public static ContainContract.View2 provideContractPresenter(ContainViewProvider module) {
        return provideContractPresenterChecked(module);
    }

    public static ProvideContractPresenterFactory create(ContainViewProvider module) {
        return new ProvideContractPresenterFactory(module);
    }

    public static ContainContract.View2 provideContractPresenterChecked(ContainViewProvider module) {
        // checkNotNull throws NullPointerException with this message when getContainContractView()
        // returns null, so a missing view fails at injection time.
        return dagger.internal.Preconditions.checkNotNull(module.getContainContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
