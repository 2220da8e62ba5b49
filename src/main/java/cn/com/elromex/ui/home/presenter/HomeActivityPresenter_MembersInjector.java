/*
 * Sets MainPresenter's mainModel field directly; this works only because the class shares the
 * presenter's package.
 */
package cn.com.elromex.ui.home.presenter;

import cn.com.elromex.ui.home.model.MainModel;

public final class HomeActivityPresenter_MembersInjector {
    public static void injectMainModel(MainPresenter instance, MainModel mainModel) {
        instance.mainModel = mainModel;
    }
}
