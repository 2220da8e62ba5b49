/*
 * Sets HomePresenter's model fields directly, one static method per field. Direct field access is
 * why the class sits in the presenter's package. DaggerHomeFragmentComponent and
 * HomeFragmentPresenter_Factory both call all six methods before handing out a presenter.
 */
package cn.com.elromex.ui.home.presenter;

import cn.com.elromex.ui.contract.model.ContainModel;
import cn.com.elromex.ui.home.model.HomeModel;
import cn.com.elromex.ui.home.model.OperateModel;
import cn.com.elromex.ui.my.model.MessageModel;
import cn.com.elromex.ui.my.model.UserInfoModel;
import cn.com.elromex.ui.signer.signer.model.CreateModel;

public final class HomeFragmentPresenter_MembersInjector {
    public static void injectContractService(HomePresenter instance, ContainModel contractService) {
        instance.containModel = contractService;
    }

    public static void injectHomeService(HomePresenter instance, HomeModel homeService) {
        instance.homeModel = homeService;
    }

    /**
     * The field name differs from the service name: UserInfoModel goes into myModel.
     */
    public static void injectUserInfoService(HomePresenter instance, UserInfoModel userInfoService) {
        instance.myModel = userInfoService;
    }

    /**
     * An OperateModel goes into the field spelled oprateModel.
     */
    public static void injectHomeDataService(HomePresenter instance, OperateModel homeDataService) {
        instance.oprateModel = homeDataService;
    }

    /**
     * The signer service is a CreateModel and is stored in createModel.
     */
    public static void injectCreateService(HomePresenter instance, CreateModel signerService) {
        instance.createModel = signerService;
    }

    public static void injectMessageCenterModel(HomePresenter instance, MessageModel messageCenterModel) {
        instance.messageCenterModel = messageCenterModel;

    }
}
