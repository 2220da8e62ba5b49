package cn.com.elromex.ui.my.presenter;

import cn.com.elromex.ui.my.model.MessageDetailModel;

public final class ThirdPresenterInjector {
  /**
   * Overwrites messageModel. This class must share the presenter's package to reach the field.
   */
  public static void injectFirst(MessageDetailPresenter instance, MessageDetailModel first) {
    instance.msgModel = first;
  }
}
