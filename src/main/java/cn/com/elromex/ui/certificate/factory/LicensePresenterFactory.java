/*
 * Wraps a LicenseViewProvider as a Factory of LicenseContract.View2. get delegates to
 * proxyProvide, which delegates to provideNonNull, so one getView call per get, with a
 * NullPointerException if it returns null.
 */
package cn.com.elromex.ui.certificate.factory;

import cn.com.elromex.ui.certificate.contract.LicenseContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LicensePresenterFactory  implements  Factory<LicenseContract.View2>{

    private final LicenseViewProvider module;


    public LicensePresenterFactory(LicenseViewProvider module) {
        // No null check here; LicenseComponentImpl's builder rejects a null module first.
        this.module = module;
    }

    @Override
    public LicenseContract.View2 get() {
        return proxyProvide(module);
    }

    public static LicenseContract.View2 proxyProvide(LicenseViewProvider instance) {
        return provideNonNull(instance);
    }
    public static LicensePresenterFactory create(LicenseViewProvider instance){
        return new LicensePresenterFactory(instance);
    }


    public static LicenseContract.View2 provideNonNull(LicenseViewProvider module) {
        // No caching occurs in this method; the component's DoubleCheck ensures it runs only once
        // there.
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
