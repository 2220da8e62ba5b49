package cn.com.elromex.ui.template.presenter2;

import cn.com.elromex.ui.template.contract.TemplatePreviewContract.View2;
import cn.com.elromex.ui.template.model.TemplateInfoModel;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ChartPresenterFactory implements Factory<TemplatePresenter> {
  private Provider<View2> chartTypeProvider;

  private Provider<TemplateInfoModel> chartFieldProvider;

  public ChartPresenterFactory(Provider<View2> chartTypeProvider, Provider<TemplateInfoModel> chartFieldProvider) {
    this.chartTypeProvider = chartTypeProvider;
    this.chartFieldProvider = chartFieldProvider;
  }

  @Override
  public TemplatePresenter get() {
      return createWithMembers(chartTypeProvider, chartFieldProvider);
    }

  /**
   * The view goes in through the constructor. signModel is then set from the TemplateInfoModel
   * provider, so it is still unset while the TemplatePresenter constructor runs.
   */
  public static TemplatePresenter createWithMembers(Provider<View2> chartTypeProvider, Provider<TemplateInfoModel> chartFieldProvider) {
    TemplatePresenter instance;
      instance = new TemplatePresenter(chartTypeProvider.get());
    ChartPresenterInjector.injectChartField(instance,chartFieldProvider.get());
    return instance;
  }

  /**
   * Leaves signModel uninjected.
   */
  public static TemplatePresenter create(View2 view) {
    return new TemplatePresenter(view);
  }
}
