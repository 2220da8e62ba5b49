/*
 * Supplies FeedbackContract.View to FeedbackComponentImpl from a FeedbackViewCaster. Every path,
 * whether get, provideInstance or the static proxy, ends in one asView() call per request, and the
 * component adds the caching.
 */
package cn.com.elromex.ui.crop.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import cn.com.elromex.ui.crop.contract.FeedbackContract;

public final class ProvidesCropViewFactory implements Factory<FeedbackContract.View> {
  private final FeedbackViewCaster module;

  public ProvidesCropViewFactory(FeedbackViewCaster module) {
    this.module = module;
  }

  @Override public FeedbackContract.View get() {
    return provideInstance(module);
  }

  public static FeedbackContract.View provideInstance(FeedbackViewCaster module) {
    return proxyProvideCropView(module);
  }

  public static ProvidesCropViewFactory create(FeedbackViewCaster module) {
    return new ProvidesCropViewFactory(module);
  }

  public static FeedbackContract.View proxyProvideCropView(FeedbackViewCaster instance) {
    // A null view stops here with NullPointerException and this message, before it can reach
    // FeedbackPresenter.
    return Preconditions.checkNotNull(
        instance.asView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
