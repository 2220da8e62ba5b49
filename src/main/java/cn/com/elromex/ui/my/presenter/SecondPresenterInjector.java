package cn.com.elromex.ui.my.presenter;

import cn.com.elromex.ui.home.model.HomeModel;
import cn.com.elromex.ui.my.model.MessageListModel;

/**
 * Direct field writes, so the presenter fields must remain reachable from this package.
 */
public final class SecondPresenterInjector {
  public static void injectFirst(MessagePresenter2 instance, MessageListModel first) {
    instance.msgModel = first;
  }

  public static void injectSecond(MessagePresenter2 instance, HomeModel second) {
    instance.homeModel = second;
  }
}
