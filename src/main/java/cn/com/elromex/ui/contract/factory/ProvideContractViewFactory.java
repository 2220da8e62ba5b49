/*
 * Supplies the DetailContract.View2 held by a DetailViewProvider as a dagger Factory. get() and
 * the static provideContractView both call the checked method, which reads the provider's view on
 * each call and rejects null.
 */
package cn.com.elromex.ui.contract.factory;

import cn.com.elromex.ui.contract.view.DetailContract;

public final class ProvideContractViewFactory implements dagger.internal.Factory<DetailContract.View2> {
    private final DetailViewProvider module;

    public ProvideContractViewFactory(DetailViewProvider module) {
        this.module = module;
    }

    @Override
    public DetailContract.View2 get() {
        return provideContractView(module);
    }

    public static DetailContract.View2 provideContractView(DetailViewProvider module) {
        return provideContractViewChecked(module);
    }

    public static ProvideContractViewFactory create(DetailViewProvider module) {
        return new ProvideContractViewFactory(module);
    }

    public static DetailContract.View2 provideContractViewChecked(DetailViewProvider module) {
        // A null from getDetailContractView() raises NullPointerException here, so the view cannot
        // reach a presenter unset.
        return dagger.internal.Preconditions.checkNotNull(module.getDetailContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
