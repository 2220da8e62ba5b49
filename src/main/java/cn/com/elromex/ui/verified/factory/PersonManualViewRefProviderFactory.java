/*
 * Exposes the StatusContract.StatusView held by a PersonManualViewRef module through a Dagger
 * Factory. Each get() passes the stored module along provideInstance to provideChecked, which
 * reads asPersonManualView.
 */
package cn.com.elromex.ui.verified.factory;

import cn.com.elromex.ui.verified.contract.StatusContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonManualViewRefProviderFactory implements Factory<StatusContract.StatusView> {
  private final PersonManualViewRef module;

  public PersonManualViewRefProviderFactory(PersonManualViewRef module) {
    this.module = module;
  }

  @Override
  public StatusContract.StatusView get() {
    return provideInstance(module);
  }

  public static StatusContract.StatusView provideInstance(PersonManualViewRef module) {
    return provideChecked(module);
  }

  public static PersonManualViewRefProviderFactory create(PersonManualViewRef module) {
    return new PersonManualViewRefProviderFactory(module);
  }

  public static StatusContract.StatusView provideChecked(PersonManualViewRef module) {
    // A null view is rejected here with a NullPointerException carrying this message, so the
    // presenter factory never gets null.
    return Preconditions.checkNotNull(module.asPersonManualView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
