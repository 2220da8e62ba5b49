package cn.com.elromex.ui.my.presenter;

import cn.com.elromex.ui.my.model.MessageDetailModel;

public final class ThirdPresenterInjector {
  /**
   * Overwrites msgModel. This class must share the presenter's package to reach the field.
   */
  public static void injectMsgModel(MessageDetailPresenter instance, MessageDetailModel msgModel) {
    instance.msgModel = msgModel;
  }
}
