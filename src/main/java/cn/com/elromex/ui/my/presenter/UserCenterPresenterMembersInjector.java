package cn.com.elromex.ui.my.presenter;

import cn.com.elromex.ui.my.model.UserInfoModel;

public final class UserCenterPresenterMembersInjector {
    /**
     * Overwrites myModel with the given model. A null argument is stored as is.
     */
    public static void injectMyModel(UserCenterPresenter userCenterPresenter, UserInfoModel userInfoModel) {
        userCenterPresenter.myModel = userInfoModel;
    }
}
