/*
 * Exposes the PackagePayView of a PackageStateViewProvider module through Dagger's Factory
 * interface. The instance get() delegates to the static provide(), which delegates to
 * checkNotNull; only that last step touches the module.
 */
package cn.com.elromex.ui.signer.fill.factory;

import cn.com.elromex.ui.signer.fill.contract.PackagePayContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideFillCallbackFactory implements Factory<PackagePayContract.PackagePayView> {
    /**
     * The view is not cached here: each get() asks this module for its view again, so the next
     * call sees any change to it.
     */
    private final PackageStateViewProvider module;

    public ProvideFillCallbackFactory(PackageStateViewProvider module) {
        this.module = module;
    }

    @Override
    public PackagePayContract.PackagePayView get() {
        return provide(module);
    }

    public static PackagePayContract.PackagePayView provide(PackageStateViewProvider module) {
        return checkNotNull(module);
    }

    public static ProvideFillCallbackFactory create(PackageStateViewProvider module) {
        return new ProvideFillCallbackFactory(module);
    }

    public static PackagePayContract.PackagePayView checkNotNull(PackageStateViewProvider module) {
        // A null view ends in a NullPointerException carrying this message instead of becoming a
        // null binding.
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
