/*
 * Exposes the IdentityContract.View2 from an IdentityViewProvider as a Factory. Each get goes
 * through proxyProvide to provideNonNull, which reads module.getView() and throws
 * NullPointerException if that view is null.
 */
package cn.com.elromex.ui.certificate.factory;

import cn.com.elromex.ui.certificate.contract.IdentityContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IdentityCardPresenterFactory  implements  Factory<IdentityContract.View2> {
    private final IdentityViewProvider module;

    public IdentityCardPresenterFactory(IdentityViewProvider module){
        // Kept without a null check; IdentityCardComponentImpl's builder already refuses a null
        // module.
        this.module = module;
    }

    @Override
    public IdentityContract.View2 get() {
        return proxyProvide(module);
    }

    public static IdentityContract.View2 proxyProvide(IdentityViewProvider module) {
        return provideNonNull(module);
    }

    public static IdentityCardPresenterFactory create(IdentityViewProvider module) {
        return new IdentityCardPresenterFactory(module);
    }

    public static IdentityContract.View2 provideNonNull(IdentityViewProvider module) {
        // Every call queries the module afresh; caching comes only from the DoubleCheck wrapper in
        // the component.
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
