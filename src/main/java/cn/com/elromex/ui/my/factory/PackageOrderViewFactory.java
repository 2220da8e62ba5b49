/*
 * Supplies a PackageOrderView from a PackageOrderViewAccessor. The factory keeps no state beyond
 * the accessor, so each get() goes back to provideView() and returns what it yields, guarded
 * against null.
 */
package cn.com.elromex.ui.my.factory;

import cn.com.elromex.ui.my.contract.PackageOrderContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PackageOrderViewFactory implements Factory<PackageOrderContract.PackageOrderView> {
    /**
     * Final reference to the accessor; it is the only state the factory keeps.
     */
    private final PackageOrderViewAccessor module;

    @Override
    public PackageOrderContract.PackageOrderView get() {
        return provideModule(this.module);
    }

    public PackageOrderViewFactory(PackageOrderViewAccessor packageOrderViewAccessor) {
        this.module = packageOrderViewAccessor;
    }

    /**
     * Static form of get() for when only the accessor is at hand. It applies the same null check.
     */
    public static PackageOrderContract.PackageOrderView provideModule(PackageOrderViewAccessor packageOrderViewAccessor) {
        return provideNonNull(packageOrderViewAccessor);
    }

    public static PackageOrderViewFactory create(PackageOrderViewAccessor packageOrderViewAccessor) {
        return new PackageOrderViewFactory(packageOrderViewAccessor);
    }

    /**
     * provideView() must not return null. If it does, a NullPointerException with this message is
     * thrown.
     */
    public static PackageOrderContract.PackageOrderView provideNonNull(PackageOrderViewAccessor packageOrderViewAccessor) {
        return Preconditions.checkNotNull(packageOrderViewAccessor.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
