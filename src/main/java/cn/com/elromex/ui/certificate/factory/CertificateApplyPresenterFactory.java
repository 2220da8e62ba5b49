/*
 * Provides the CertificateContract.View2 held by a CertificateViewProvider as a Factory. get,
 * proxyProvide and provideNonNull all lead to a single module.getView() call, which fails with
 * NullPointerException when the view is null.
 */
package cn.com.elromex.ui.certificate.factory;

import cn.com.elromex.ui.certificate.contract.CertificateContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CertificateApplyPresenterFactory  implements  Factory<CertificateContract.View2> {
    private final CertificateViewProvider module;

    public CertificateApplyPresenterFactory(CertificateViewProvider module){
        // Stored unchecked; the component builder's setModule rejects null before create is
        // reached.
        this.module = module;
    }

    @Override
    public CertificateContract.View2 get() {
        return proxyProvide(module);
    }

    public static CertificateContract.View2 proxyProvide(CertificateViewProvider module) {
        return provideNonNull(module);
    }

    public static CertificateApplyPresenterFactory create(CertificateViewProvider module) {
        return new CertificateApplyPresenterFactory(module);
    }

    public static CertificateContract.View2 provideNonNull(CertificateViewProvider module) {
        // Nothing is cached here, so each call asks the module again; the component's DoubleCheck
        // wrapper does the memoizing.
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
