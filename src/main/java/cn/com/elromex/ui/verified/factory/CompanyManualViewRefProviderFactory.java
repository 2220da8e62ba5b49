/*
 * Provides the SimpleContract.SimpleView held by a CompanyManualViewRef module as a Dagger
 * Factory. get() delegates through provideInstance to provideChecked, which reads the view via
 * asCompanyManualView. The static methods let the view be fetched without building a factory.
 */
package cn.com.elromex.ui.verified.factory;

import cn.com.elromex.ui.verified.contract.SimpleContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CompanyManualViewRefProviderFactory implements Factory<SimpleContract.SimpleView> {
  private final CompanyManualViewRef module;

  public CompanyManualViewRefProviderFactory(CompanyManualViewRef module) {
    this.module = module;
  }

  @Override
  public SimpleContract.SimpleView get() {
    return provideInstance(module);
  }

  public static SimpleContract.SimpleView provideInstance(CompanyManualViewRef module) {
    return provideChecked(module);
  }

  public static CompanyManualViewRefProviderFactory create(CompanyManualViewRef module) {
    return new CompanyManualViewRefProviderFactory(module);
  }

  public static SimpleContract.SimpleView provideChecked(CompanyManualViewRef module) {
    // A null view from asCompanyManualView is turned into a NullPointerException with this message
    // at this point.
    return Preconditions.checkNotNull(module.asCompanyManualView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
