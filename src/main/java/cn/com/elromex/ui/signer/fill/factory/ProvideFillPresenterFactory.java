/*
 * Makes the ProvinceView held by an AddressViewProvider module injectable through Dagger. get(),
 * provide() and checkNotNull() form one chain that ends in module.getView(), and a null result is
 * turned into an exception instead of being injected.
 */
package cn.com.elromex.ui.signer.fill.factory;

import cn.com.elromex.ui.signer.fill.contract.ProvinceContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideFillPresenterFactory implements Factory<ProvinceContract.ProvinceView> {
    /**
     * Read on every get(); the factory keeps no copy of the view.
     */
    private final AddressViewProvider module;

    public ProvideFillPresenterFactory(AddressViewProvider module) {
        this.module = module;
    }

    @Override
    public ProvinceContract.ProvinceView get() {
        return provide(module);
    }

    public static ProvinceContract.ProvinceView provide(AddressViewProvider module) {
        return checkNotNull(module);
    }

    public static ProvideFillPresenterFactory create(AddressViewProvider module) {
        return new ProvideFillPresenterFactory(module);
    }

    public static ProvinceContract.ProvinceView checkNotNull(AddressViewProvider module) {
        // Preconditions.checkNotNull passes a non-null view straight through and throws on null.
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
