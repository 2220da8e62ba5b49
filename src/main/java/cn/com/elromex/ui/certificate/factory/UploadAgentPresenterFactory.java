/*
 * Turns an UpAgentViewProvider into a Factory of UpAgentContract.View2. get passes through
 * proxyProvide to provideNonNull, which reads module.getView() and throws NullPointerException
 * when the result is null.
 */
package cn.com.elromex.ui.certificate.factory;

import cn.com.elromex.ui.certificate.contract.UpAgentContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UploadAgentPresenterFactory  implements  Factory<UpAgentContract.View2> {
    private final UpAgentViewProvider module;

    public UploadAgentPresenterFactory(UpAgentViewProvider module){
        // Assigned unchecked; UploadAgentComponentImpl's builder has already rejected null.
        this.module = module;
    }

    @Override
    public UpAgentContract.View2 get() {
        return proxyProvide(module);
    }

    public static UpAgentContract.View2 proxyProvide(UpAgentViewProvider module) {
        return provideNonNull(module);
    }

    public static UploadAgentPresenterFactory create(UpAgentViewProvider module) {
        return new UploadAgentPresenterFactory(module);
    }

    public static UpAgentContract.View2 provideNonNull(UpAgentViewProvider module) {
        // Queries the module on each call; the component's DoubleCheck wrapper limits this to the
        // first inject.
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
