/*
 * Wires a PackagePayViewProvider module into Dagger as a Factory of PackageOrderView. A static
 * create() builds the factory, and a static checkNotNull() guards the module's answer.
 */
package cn.com.elromex.ui.signer.fill.factory;

import cn.com.elromex.ui.signer.fill.contract.PackageOrderContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the PackageOrderView from the PackagePayViewProvider module. get() and provide()
 * all end in a single getView() call.
 */
public final class ProvideFillHelperFactory implements Factory<PackageOrderContract.PackageOrderView> {
    /**
     * Held for the factory's lifetime; getView() is called on it at each get() rather than once at
     * construction.
     */
    private final PackagePayViewProvider module;

    public ProvideFillHelperFactory(PackagePayViewProvider module) {
        this.module = module;
    }


    @Override
    public PackageOrderContract.PackageOrderView get() {
        return provide(module);
    }

    public static PackageOrderContract.PackageOrderView provide(PackagePayViewProvider module) {
        return checkNotNull(module);
    }

    public static ProvideFillHelperFactory create(PackagePayViewProvider module) {
        return new ProvideFillHelperFactory(module);
    }

    public static PackageOrderContract.PackageOrderView checkNotNull(PackagePayViewProvider module) {
        // Dagger's Preconditions.checkNotNull returns the view unchanged when it is non-null and
        // throws NullPointerException with this message otherwise.
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
