/*
 * Supplies a SealView taken from a CreateSealViewAccessor. get() adds no logic of its own: it
 * forwards the stored accessor to provideModule, which forwards it to provideNonNull.
 */
package cn.com.elromex.ui.my.factory;

import cn.com.elromex.ui.my.contract.SealContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SealViewFactory implements Factory<SealContract.SealView> {
    /**
     * Final. The constructor sets it once, and every get() passes it unchanged to provideModule.
     */
    private final CreateSealViewAccessor module;

    @Override
    public SealContract.SealView get() {
        return provideModule(this.module);
    }

    public SealViewFactory(CreateSealViewAccessor createSealViewAccessor) {
        this.module = createSealViewAccessor;
    }

    public static SealContract.SealView provideModule(CreateSealViewAccessor createSealViewAccessor) {
        return provideNonNull(createSealViewAccessor);
    }

    /**
     * Static factory method. Like the constructor, it stores the accessor without calling
     * provideView().
     */
    public static SealViewFactory create(CreateSealViewAccessor createSealViewAccessor) {
        return new SealViewFactory(createSealViewAccessor);
    }

    /**
     * provideView() must return non-null. Otherwise a NullPointerException with the message below is
     * thrown.
     */
    public static SealContract.SealView provideNonNull(CreateSealViewAccessor createSealViewAccessor) {
        return Preconditions.checkNotNull(createSealViewAccessor.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
