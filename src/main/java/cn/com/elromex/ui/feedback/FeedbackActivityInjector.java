/*
 * Hands a FeedbackPresenter to a FeedbackActivity by writing it directly into the activity's
 * presenter field.
 */
package cn.com.elromex.ui.feedback;

import cn.com.elromex.ui.crop.presenter.FeedbackPresenter;

public final class FeedbackActivityInjector {
  public static void injectPresenter(FeedbackActivity target, FeedbackPresenter feedbackPresenter) {
    target.presenter = feedbackPresenter;
  }
}
