/*
 * Assigns MessagePresenter2's msgModel and homeModel fields directly; SecondPresenterFactory calls
 * both right after construction, msgModel first.
 */
package cn.com.elromex.ui.my.presenter;

import cn.com.elromex.ui.home.model.HomeModel;
import cn.com.elromex.ui.my.model.MessageListModel;

public final class SecondPresenterInjector {
  public static void injectMsgModel(MessagePresenter2 instance, MessageListModel msgModel) {
    instance.msgModel = msgModel;
  }

  public static void injectHomeModel(MessagePresenter2 instance, HomeModel homeModel) {
    instance.homeModel = homeModel;
  }
}
