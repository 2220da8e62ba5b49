/*
 * Writes the model into the presenter's feedbackModel field after the presenter has been
 * constructed.
 */
package cn.com.elromex.ui.crop.presenter;

import cn.com.elromex.ui.crop.model.FeedbackModel;

public final class FeedbackPresenterInjector {

  public static void injectModel(FeedbackPresenter instance, FeedbackModel model) {
    instance.feedbackModel = model;
  }
}
