package cn.com.elromex.ui.signer.fill.factory;

import cn.com.elromex.ui.signer.fill.contract.ProvinceContract;
import dagger.a.b_2;
import dagger.a.d_2;

/**
 * Supplies the ProvinceView from the AddressViewProvider module. Every get() goes back to the
 * module, and nothing is kept here.
 */
public final class ProvideFillPresenterFactory implements b_2<ProvinceContract.ProvinceView> {
    private final AddressViewProvider module;

    public ProvideFillPresenterFactory(AddressViewProvider module) {
        this.module = module;
    }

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
        // The result of getView() is passed on with a message stating that it must never be null.
        return d_2.a(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ProvinceContract.ProvinceView b() {
        return this.get();
    }
}
