/*
 * Builds the app's dependency-injection graph in two layers and hands out one component per
 * screen. init first builds the application-level component from the MainApplication, then builds
 * the network-level component on top of it with a NetworkModule given ServerUrls.apiBaseUrl and a
 * new ApiServiceFactory. Each screen factory takes that screen's view contract and casts it to
 * LoadingView (verifyTruthComponent casts to ActivityMvpView instead). It wraps the view in a
 * screen-specific module object and builds a component whose upstream dependency is netComponent.
 * The two components are shared static state in the companion object, so init has to run before
 * any factory or getter here is used.
 */
package cn.com.elromex.app

import cn.com.elromex.base.component.AppComponent
import cn.com.elromex.base.component.ComponentProvider
import cn.com.elromex.base.component.DaggerAppComponent
import cn.com.elromex.base.component.DaggerModuleComponent
import cn.com.elromex.base.di.ApiServiceFactory
import cn.com.elromex.base.di.AppHolder
import cn.com.elromex.base.di.NetworkModule
import cn.com.elromex.base.mvp.ActivityMvpView
import cn.com.elromex.base.mvp.LoadingView
import cn.com.elromex.common.ServerUrls
import cn.com.elromex.ui.account.contract.ChangePhoneContract
import cn.com.elromex.ui.account.contract.FingerSetContract
import cn.com.elromex.ui.account.contract.LogoutContract
import cn.com.elromex.ui.account.contract.NewPhoneContract
import cn.com.elromex.ui.account.contract.SettingsContract
import cn.com.elromex.ui.account.di.ChangePhoneViewProvider
import cn.com.elromex.ui.account.di.FingerSetViewProvider
import cn.com.elromex.ui.account.di.LogoutViewProvider
import cn.com.elromex.ui.account.di.NewPhoneViewProvider
import cn.com.elromex.ui.account.di.SettingsViewProvider
import cn.com.elromex.ui.account.inject.AccountSettingsActivityInjector
import cn.com.elromex.ui.account.inject.DaggerAccountSettingsComponent
import cn.com.elromex.ui.account.inject.DaggerFingerPrintSetComponent
import cn.com.elromex.ui.account.inject.DaggerLogoutComponent
import cn.com.elromex.ui.account.inject.DaggerNewPhoneComponent
import cn.com.elromex.ui.account.inject.DaggerPhoneChangeComponent
import cn.com.elromex.ui.account.inject.FingerPrintSetActivityInjector
import cn.com.elromex.ui.account.inject.LogoutActivityInjector
import cn.com.elromex.ui.account.inject.NewPhoneActivityInjector
import cn.com.elromex.ui.account.inject.PhoneChangeActivityInjector
import cn.com.elromex.ui.activation.contract.ActivationContract
import cn.com.elromex.ui.activation.contract.AuthContract
import cn.com.elromex.ui.activation.injector.ActivationStateComponent
import cn.com.elromex.ui.activation.injector.ActivationStateInjector
import cn.com.elromex.ui.activation.injector.UkeyActivationComponent
import cn.com.elromex.ui.activation.injector.UkeyActivationInjector
import cn.com.elromex.ui.activation.viewwrap.UkeyActivationViewAccessor
import cn.com.elromex.ui.activation.viewwrap.UkeyStateViewAccessor
import cn.com.elromex.ui.certificate.component.CertificateApplyComponentImpl
import cn.com.elromex.ui.certificate.component.CertificateApplyInjector
import cn.com.elromex.ui.certificate.component.IdentityCardComponentImpl
import cn.com.elromex.ui.certificate.component.IdentityCardInjector
import cn.com.elromex.ui.certificate.component.LicenseComponentImpl
import cn.com.elromex.ui.certificate.component.LicenseInjector
import cn.com.elromex.ui.certificate.component.UploadAgentComponentImpl
import cn.com.elromex.ui.certificate.component.UploadAgentInjector
import cn.com.elromex.ui.certificate.contract.CertificateContract
import cn.com.elromex.ui.certificate.contract.IdentityContract
import cn.com.elromex.ui.certificate.contract.LicenseContract
import cn.com.elromex.ui.certificate.contract.UpAgentContract
import cn.com.elromex.ui.certificate.factory.CertificateViewProvider
import cn.com.elromex.ui.certificate.factory.IdentityViewProvider
import cn.com.elromex.ui.certificate.factory.LicenseViewProvider
import cn.com.elromex.ui.certificate.factory.UpAgentViewProvider
import cn.com.elromex.ui.contract.component.ContainFragmentListener
import cn.com.elromex.ui.contract.component.ContractDetailActivityListener
import cn.com.elromex.ui.contract.component.ContractMoreSignListener
import cn.com.elromex.ui.contract.component.ContractTemplateActivityListener
import cn.com.elromex.ui.contract.component.DaggerContainComponent
import cn.com.elromex.ui.contract.component.DaggerContractDetailComponent
import cn.com.elromex.ui.contract.component.DaggerContractSignComponent
import cn.com.elromex.ui.contract.component.DaggerContractTemplateComponent
import cn.com.elromex.ui.contract.factory.ContainViewProvider
import cn.com.elromex.ui.contract.factory.DetailViewProvider
import cn.com.elromex.ui.contract.factory.SignViewProvider
import cn.com.elromex.ui.contract.factory.TemplateViewProvider
import cn.com.elromex.ui.contract.view.ContainContract
import cn.com.elromex.ui.contract.view.DetailContract
import cn.com.elromex.ui.contract.view.SignContract
import cn.com.elromex.ui.contract.view.TemplateContract
import cn.com.elromex.ui.coupon.component.CouponComponent
import cn.com.elromex.ui.coupon.component.DaggerCouponComponent
import cn.com.elromex.ui.coupon.contract.CouponContract
import cn.com.elromex.ui.coupon.provider.CouponViewCaster
import cn.com.elromex.ui.crop.component.FeedbackComponent
import cn.com.elromex.ui.crop.component.FeedbackComponentImpl
import cn.com.elromex.ui.crop.component.PictureCropComponent
import cn.com.elromex.ui.crop.component.PictureCropComponentImpl
import cn.com.elromex.ui.crop.contract.FeedbackContract
import cn.com.elromex.ui.crop.contract.HeadContract
import cn.com.elromex.ui.crop.module.FeedbackViewCaster
import cn.com.elromex.ui.crop.module.HeadViewCaster
import cn.com.elromex.ui.home.adapter.HomeViewAdapter
import cn.com.elromex.ui.home.adapter.MainViewAdapter
import cn.com.elromex.ui.home.component.DaggerHomeActivityComponent
import cn.com.elromex.ui.home.component.DaggerHomeFragmentComponent
import cn.com.elromex.ui.home.component.HomeActivityInjector
import cn.com.elromex.ui.home.component.HomeFragmentInjector
import cn.com.elromex.ui.home.contract.HomeContract
import cn.com.elromex.ui.home.contract.MainContract
import cn.com.elromex.ui.invite.component.DaggerInvitedRecordComponent
import cn.com.elromex.ui.invite.component.InvitedRecordInjector
import cn.com.elromex.ui.invite.contract.InvitedRecordContract
import cn.com.elromex.ui.invite.helper.InvitedRecordViewHelper
import cn.com.elromex.ui.login.base.LoginViewHolder
import cn.com.elromex.ui.login.contract.LoginContract
import cn.com.elromex.ui.login.inject.DaggerLoginComponent
import cn.com.elromex.ui.login.inject.LoginInjector
import cn.com.elromex.ui.my.contract.CompactNoticeContract
import cn.com.elromex.ui.my.contract.SealContract as CreateSealContract
import cn.com.elromex.ui.my.contract.SignContract as CreateSignContract
import cn.com.elromex.ui.my.contract.EnterpriseUkeyContract
import cn.com.elromex.ui.my.contract.MessageContract
import cn.com.elromex.ui.my.contract.MessageDetailContract
import cn.com.elromex.ui.my.contract.MessageListContract
import cn.com.elromex.ui.my.contract.PackageOrderContract as PackageOrdersContract
import cn.com.elromex.ui.my.contract.PayContract
import cn.com.elromex.ui.my.contract.RenewOrderContract
import cn.com.elromex.ui.my.contract.UkeyContract
import cn.com.elromex.ui.my.contract.UkeyOrderContract
import cn.com.elromex.ui.my.contract.UkeySealContract
import cn.com.elromex.ui.my.contract.UserInfoContract
import cn.com.elromex.ui.my.di.ContractNoticeInjector
import cn.com.elromex.ui.my.di.CreateSealActivityInjector
import cn.com.elromex.ui.my.di.CreateSignActivityInjector
import cn.com.elromex.ui.my.di.CreateUkeySealActivityInjector
import cn.com.elromex.ui.my.di.DaggerContractNoticeComponent
import cn.com.elromex.ui.my.di.DaggerCreateSealComponent
import cn.com.elromex.ui.my.di.DaggerCreateSignComponent
import cn.com.elromex.ui.my.di.DaggerCreateUkeySealComponent
import cn.com.elromex.ui.my.di.DaggerEditUKeySealComponent
import cn.com.elromex.ui.my.di.EditUKeySealActivityInjector
import cn.com.elromex.ui.my.di.MessageCenterActivityInjector
import cn.com.elromex.ui.my.di.MessageCenterComponent
import cn.com.elromex.ui.my.di.MessageDetailActivityInjector
import cn.com.elromex.ui.my.di.MessageDetailComponent
import cn.com.elromex.ui.my.di.MessageListActivityInjector
import cn.com.elromex.ui.my.di.MessageListComponent
import cn.com.elromex.ui.my.di.MyFragmentComponent
import cn.com.elromex.ui.my.di.MyFragmentInjector
import cn.com.elromex.ui.my.di.PackageOrderComponent
import cn.com.elromex.ui.my.di.PackageOrderFragmentInjector
import cn.com.elromex.ui.my.di.SealManageActivityInjector
import cn.com.elromex.ui.my.di.SealManageComponent
import cn.com.elromex.ui.my.di.UKApplyComponent
import cn.com.elromex.ui.my.di.UKApplyFragmentInjector
import cn.com.elromex.ui.my.di.UKOrderDetailComponent
import cn.com.elromex.ui.my.di.UKOrderDetailInjector
import cn.com.elromex.ui.my.di.UKRenewalComponent
import cn.com.elromex.ui.my.di.UKRenewalFragmentInjector
import cn.com.elromex.ui.my.factory.ContractNoticeViewAccessor
import cn.com.elromex.ui.my.factory.CreateSealViewAccessor
import cn.com.elromex.ui.my.factory.CreateSignViewAccessor
import cn.com.elromex.ui.my.factory.CreateUkeySealViewAccessor
import cn.com.elromex.ui.my.factory.EditUKeySealViewAccessor
import cn.com.elromex.ui.my.factory.MessageCenterViewAccessor
import cn.com.elromex.ui.my.factory.MessageViewAccessor
import cn.com.elromex.ui.my.factory.MsgDetailViewAccessor
import cn.com.elromex.ui.my.factory.MyViewAccessor
import cn.com.elromex.ui.my.factory.PackageOrderViewAccessor
import cn.com.elromex.ui.my.factory.SealManageViewAccessor
import cn.com.elromex.ui.my.factory.UKApplyViewAccessor
import cn.com.elromex.ui.my.factory.UKOrderDetailViewAccessor
import cn.com.elromex.ui.my.factory.UKRenewalViewAccessor
import cn.com.elromex.ui.password.component.DaggerForgetPasswordComponent
import cn.com.elromex.ui.password.component.DaggerModifyPasswdComponent
import cn.com.elromex.ui.password.component.DaggerResetPasswordComponent
import cn.com.elromex.ui.password.component.ForgetPasswordInjector
import cn.com.elromex.ui.password.component.ModifyPasswordInjector
import cn.com.elromex.ui.password.component.ResetPasswordInjector
import cn.com.elromex.ui.password.contract.ForgetPasswordContract
import cn.com.elromex.ui.password.contract.ModifyPasswordContract
import cn.com.elromex.ui.password.contract.ResetPasswordContract
import cn.com.elromex.ui.password.module.ForgetPasswordViewProvider
import cn.com.elromex.ui.password.module.ModifyPasswordViewProvider
import cn.com.elromex.ui.password.module.ResetPasswordViewProvider
import cn.com.elromex.ui.register.component.DaggerRegisterActivityComponent
import cn.com.elromex.ui.register.component.DaggerRegisterPwActivityComponent
import cn.com.elromex.ui.register.component.RegisterActivityInjector
import cn.com.elromex.ui.register.component.RegisterPwActivityInjector
import cn.com.elromex.ui.register.contract.RegisterContract
import cn.com.elromex.ui.register.contract.RegisterPwContract
import cn.com.elromex.ui.register.factory.RegisterPwViewCaster
import cn.com.elromex.ui.register.factory.RegisterViewCaster
import cn.com.elromex.ui.seal.callback.DaggerSealComponent
import cn.com.elromex.ui.seal.callback.DaggerSealInnerComponent
import cn.com.elromex.ui.seal.callback.DaggerSignInnerComponent
import cn.com.elromex.ui.seal.callback.SealInnerCallback
import cn.com.elromex.ui.seal.callback.SealListCallback
import cn.com.elromex.ui.seal.callback.SignInnerCallback
import cn.com.elromex.ui.seal.contract.SealContract
import cn.com.elromex.ui.seal.contract.SealInnerContract
import cn.com.elromex.ui.seal.contract.SignInnerContract
import cn.com.elromex.ui.seal.view.SealInnerViewProvider
import cn.com.elromex.ui.seal.view.SealViewProvider
import cn.com.elromex.ui.seal.view.SignInnerViewProvider
import cn.com.elromex.ui.signer.fill.component.AddressInjector
import cn.com.elromex.ui.signer.fill.component.BankListInjector
import cn.com.elromex.ui.signer.fill.component.CompanyInfoInjector
import cn.com.elromex.ui.signer.fill.component.CompleteInjector
import cn.com.elromex.ui.signer.fill.component.DaggerAccountInfoFragmentComponent
import cn.com.elromex.ui.signer.fill.component.DaggerAddressActivityComponent
import cn.com.elromex.ui.signer.fill.component.DaggerBankListActivityComponent
import cn.com.elromex.ui.signer.fill.component.DaggerCompanyInfoFragmentComponent
import cn.com.elromex.ui.signer.fill.component.DaggerCompleteFragmentComponent
import cn.com.elromex.ui.signer.fill.component.DaggerFillInfoActivityComponent
import cn.com.elromex.ui.signer.fill.component.DaggerPackageListActivityComponent
import cn.com.elromex.ui.signer.fill.component.DaggerPackagePayComponent
import cn.com.elromex.ui.signer.fill.component.DaggerPackageStateComponent
import cn.com.elromex.ui.signer.fill.component.DaggerUKeyOrderComponent
import cn.com.elromex.ui.signer.fill.component.DaggerUKeyStateComponent
import cn.com.elromex.ui.signer.fill.component.DaggerVerifyAmountComponent
import cn.com.elromex.ui.signer.fill.component.AccountInfoInjector
import cn.com.elromex.ui.signer.fill.component.FillInfoInjector
import cn.com.elromex.ui.signer.fill.component.PackageListInjector
import cn.com.elromex.ui.signer.fill.component.PackagePayInjector
import cn.com.elromex.ui.signer.fill.component.PackageStateInjector
import cn.com.elromex.ui.signer.fill.component.UKeyOrderInjector
import cn.com.elromex.ui.signer.fill.component.UKeyStateInjector
import cn.com.elromex.ui.signer.fill.component.VerifyAmountInjector
import cn.com.elromex.ui.signer.fill.contract.BankContract
import cn.com.elromex.ui.signer.fill.contract.CompactContract
import cn.com.elromex.ui.signer.fill.contract.PackageListContract
import cn.com.elromex.ui.signer.fill.contract.PackageOrderContract
import cn.com.elromex.ui.signer.fill.contract.PackagePayContract
import cn.com.elromex.ui.signer.fill.contract.ProvinceContract
import cn.com.elromex.ui.signer.fill.contract.PublicTransferCheckContract
import cn.com.elromex.ui.signer.fill.contract.PublicTransferContract
import cn.com.elromex.ui.signer.fill.contract.TransferCheckContract
import cn.com.elromex.ui.signer.fill.contract.TransferContract
import cn.com.elromex.ui.signer.fill.contract.UKeyOrderContract
import cn.com.elromex.ui.signer.fill.contract.UKeyPaymentContract
import cn.com.elromex.ui.signer.fill.factory.AccountInfoViewProvider
import cn.com.elromex.ui.signer.fill.factory.AddressViewProvider
import cn.com.elromex.ui.signer.fill.factory.BankListViewProvider
import cn.com.elromex.ui.signer.fill.factory.CompanyInfoViewProvider
import cn.com.elromex.ui.signer.fill.factory.CompleteViewProvider
import cn.com.elromex.ui.signer.fill.factory.FillInfoViewProvider
import cn.com.elromex.ui.signer.fill.factory.PackageListViewProvider
import cn.com.elromex.ui.signer.fill.factory.PackagePayViewProvider
import cn.com.elromex.ui.signer.fill.factory.PackageStateViewProvider
import cn.com.elromex.ui.signer.fill.factory.UKeyOrderViewProvider
import cn.com.elromex.ui.signer.fill.factory.UkOrderStateViewProvider
import cn.com.elromex.ui.signer.fill.factory.VerifyAmountViewProvider
import cn.com.elromex.ui.signer.launch.callback.DaggerLaunchComponent
import cn.com.elromex.ui.signer.launch.callback.DaggerUploadComponent
import cn.com.elromex.ui.signer.launch.callback.LaunchActivityListener
import cn.com.elromex.ui.signer.launch.callback.UploadActivityListener
import cn.com.elromex.ui.signer.launch.contract.LaunchContract
import cn.com.elromex.ui.signer.launch.contract.UploadFileContract
import cn.com.elromex.ui.signer.launch.module.LaunchViewProvider
import cn.com.elromex.ui.signer.launch.module.UploadFileViewProvider
import cn.com.elromex.ui.signer.reject.contract.RejectReasonContract
import cn.com.elromex.ui.signer.reject.contract.RejectSignContract
import cn.com.elromex.ui.signer.reject.navigation.DaggerRejectReasonComponent
import cn.com.elromex.ui.signer.reject.navigation.DaggerRejectSignComponent
import cn.com.elromex.ui.signer.reject.navigation.RejectReasonComponent
import cn.com.elromex.ui.signer.reject.navigation.RejectSignComponent
import cn.com.elromex.ui.signer.reject.viewholder.RejectReasonModule
import cn.com.elromex.ui.signer.reject.viewholder.RejectSignModule
import cn.com.elromex.ui.signer.revoke.contract.RevokeContract
import cn.com.elromex.ui.signer.revoke.contract.RevokeReasonContract
import cn.com.elromex.ui.signer.revoke.injection.DaggerRevokeActivityComponent
import cn.com.elromex.ui.signer.revoke.injection.DaggerRevokeReasonActivityComponent
import cn.com.elromex.ui.signer.revoke.injection.RevokeActivityInjector
import cn.com.elromex.ui.signer.revoke.injection.RevokeReasonActivityInjector
import cn.com.elromex.ui.signer.revoke.module.RevokeReasonView
import cn.com.elromex.ui.signer.revoke.module.RevokeView
import cn.com.elromex.ui.signer.signature.contract.SignWriteContract
import cn.com.elromex.ui.signer.signature.di.DaggerSignWriteComponent
import cn.com.elromex.ui.signer.signature.di.SignWriteCallback
import cn.com.elromex.ui.signer.signature.module.SignWriteViewHolder
import cn.com.elromex.ui.signer.signer.callback.AddSignerCallback
import cn.com.elromex.ui.signer.signer.callback.ContactListCallback
import cn.com.elromex.ui.signer.signer.callback.CreatedSignCallback
import cn.com.elromex.ui.signer.signer.callback.DaggerAddSignerComponent
import cn.com.elromex.ui.signer.signer.callback.DaggerContactListComponent
import cn.com.elromex.ui.signer.signer.callback.DaggerCreatedSignComponent
import cn.com.elromex.ui.signer.signer.callback.DaggerSignerListComponent
import cn.com.elromex.ui.signer.signer.callback.SignerListCallback
import cn.com.elromex.ui.signer.signer.contract.AddSignerContract
import cn.com.elromex.ui.signer.signer.contract.ContactListContract
import cn.com.elromex.ui.signer.signer.contract.CreateContract
import cn.com.elromex.ui.signer.signer.contract.SignerContract
import cn.com.elromex.ui.signer.signer.view.AddSignerViewWrapper
import cn.com.elromex.ui.signer.signer.view.ContactListViewWrapper
import cn.com.elromex.ui.signer.signer.view.CreateViewWrapper
import cn.com.elromex.ui.signer.signer.view.SignerViewWrapper
import cn.com.elromex.ui.signer.transfer.contract.TransferContract as TransferSignContract
import cn.com.elromex.ui.signer.transfer.di.DaggerTransferSignComponent
import cn.com.elromex.ui.signer.transfer.di.TransferSignInjector
import cn.com.elromex.ui.signer.transfer.module.TransferViewWrapper
import cn.com.elromex.ui.signpw.contract.SignPWContract
import cn.com.elromex.ui.signpw.contract.SignPWOneContract
import cn.com.elromex.ui.signpw.di.DaggerSignPWComponent
import cn.com.elromex.ui.signpw.di.DaggerSignPWOneComponent
import cn.com.elromex.ui.signpw.di.SignPWInjector
import cn.com.elromex.ui.signpw.di.SignPWOneInjector
import cn.com.elromex.ui.signpw.module.SignPWOneViewHolder
import cn.com.elromex.ui.signpw.module.SignPWViewHolder
import cn.com.elromex.ui.template.contract.EditSignerContract
import cn.com.elromex.ui.template.contract.TempBaseFillContract
import cn.com.elromex.ui.template.contract.TempSignSetContract
import cn.com.elromex.ui.template.contract.TemplateDisorderContract
import cn.com.elromex.ui.template.contract.TemplateFillContract
import cn.com.elromex.ui.template.contract.TemplatePreviewContract
import cn.com.elromex.ui.template.di.EditSignerCallbackImpl
import cn.com.elromex.ui.template.di.TempBaseFillCallbackImpl
import cn.com.elromex.ui.template.di.TempSignSetCallbackImpl
import cn.com.elromex.ui.template.di.TemplateCallbackImpl
import cn.com.elromex.ui.template.di.TemplateActivityCallbackImpl
import cn.com.elromex.ui.template.di.TemplatePreviewCallbackImpl
import cn.com.elromex.ui.template.di.EditSignerCallback
import cn.com.elromex.ui.template.di.TempBaseFillCallback
import cn.com.elromex.ui.template.di.TempSignSetCallback
import cn.com.elromex.ui.template.di.TemplateActivityCallback
import cn.com.elromex.ui.template.di.TemplateCallback
import cn.com.elromex.ui.template.di.TemplatePreviewCallback
import cn.com.elromex.ui.template.presenter.EditSignerPresenter
import cn.com.elromex.ui.template.presenter.TempBaseFillPresenter
import cn.com.elromex.ui.template.presenter.TempSignSetPresenter
import cn.com.elromex.ui.template.presenter.TemplateDisorderPresenter
import cn.com.elromex.ui.template.presenter.TemplateFillPresenter
import cn.com.elromex.ui.template.presenter.TemplatePreviewPresenter
import cn.com.elromex.ui.truth.component.VerifyTruthComponent
import cn.com.elromex.ui.truth.component.VerifyTruthComponent2
import cn.com.elromex.ui.truth.contract.VerifyTruthContract
import cn.com.elromex.ui.truth.view.VerifyTruthViewHelper
import cn.com.elromex.ui.verified.contract.AliveContract
import cn.com.elromex.ui.verified.contract.AuditContract
import cn.com.elromex.ui.verified.contract.CallbackContract
import cn.com.elromex.ui.verified.contract.RealNameContract
import cn.com.elromex.ui.verified.contract.SimpleContract
import cn.com.elromex.ui.verified.contract.StatusContract
import cn.com.elromex.ui.verified.contract.UploadContract
import cn.com.elromex.ui.verified.di.AliveFragmentComponentImpl
import cn.com.elromex.ui.verified.di.AliveFragmentListener
import cn.com.elromex.ui.verified.di.AuthenticationActivityComponentImpl
import cn.com.elromex.ui.verified.di.AuthenticationActivityListener
import cn.com.elromex.ui.verified.di.CoVerifiedFragmentComponentImpl
import cn.com.elromex.ui.verified.di.CoVerifiedFragmentListener
import cn.com.elromex.ui.verified.di.CompanyManualActivityComponentImpl
import cn.com.elromex.ui.verified.di.CompanyManualActivityListener
import cn.com.elromex.ui.verified.di.ComPerVerifyFragmentComponentImpl
import cn.com.elromex.ui.verified.di.ComPerVerifyFragmentListener
import cn.com.elromex.ui.verified.di.PerVerified2FragmentComponentImpl
import cn.com.elromex.ui.verified.di.PerVerified2FragmentListener
import cn.com.elromex.ui.verified.di.PersonManualActivityComponentImpl
import cn.com.elromex.ui.verified.di.PersonManualActivityListener
import cn.com.elromex.ui.verified.factory.AliveViewRef
import cn.com.elromex.ui.verified.factory.AuthenticationViewRef
import cn.com.elromex.ui.verified.factory.ComPerViewRef
import cn.com.elromex.ui.verified.factory.ComVerViewRef
import cn.com.elromex.ui.verified.factory.CompanyManualViewRef
import cn.com.elromex.ui.verified.factory.PerVer2ViewRef
import cn.com.elromex.ui.verified.factory.PersonManualViewRef

/**
 * Holds the application and network Dagger components and builds the per-screen components.
 */
class Injects {

    /**
     * Members live in the companion so callers reach them as Injects.init(...) or
     * Injects.loginComponent(...) without an instance. The two lateinit fields below are the only
     * state, and every screen factory reads netComponent at the moment it runs; none of the
     * factories stores what it builds.
     */
    companion object {
        /**
         * Application-level component, assigned only by init. Being lateinit, reading it before
         * init throws UninitializedPropertyAccessException instead of yielding null. Besides being
         * exposed to callers, it is the upstream dependency handed to the network component in
         * init.
         */
        lateinit var appComponent: AppComponent
        /**
         * Network-level component layered over appComponent; every screen factory passes it into
         * its builder, under setter names that vary (setAppComponent, setAppModule, appComponent,
         * componentProvider). Until init has run, each factory fails with
         * UninitializedPropertyAccessException at the point where this field is read.
         */
        lateinit var netComponent: ComponentProvider

        /**
         * Has to run before anything else in this object. Calling it again replaces both fields:
         * screen components built earlier were handed the old netComponent at build time, and only
         * components built afterwards get the new one.
         */
        fun init(mainApplication: MainApplication) {
            // Built first because the network builder below reads appComponent; doing the two
            // assignments in the other order would read the lateinit field before it is set and
            // throw.
            appComponent = DaggerAppComponent.builder()
                    .appHolder(AppHolder(mainApplication))
                    .build()
            // ServerUrls.apiBaseUrl is read once, here, and passed to the NetworkModule
            // constructor, and a new ApiServiceFactory is created on each init call. The builder
            // receives appComponent as its component dependency, so this component sits on top of
            // the application one.
            netComponent = DaggerModuleComponent.builder()
                    .appComponent(appComponent)
                    .networkModule(NetworkModule(ServerUrls.apiBaseUrl))
                    .apiServiceFactory(ApiServiceFactory())
                    .build()
        }

        /**
         * Function-style accessor for the same lateinit field, so it throws the same way before
         * init. Kotlin exposes the property's getter as getAppComponent(), so this function's JVM
         * name does not clash with it.
         */
        fun appComponent(): AppComponent {
            return appComponent
        }

        /**
         * Home activity screen. The view must implement MainContract.View2 and LoadingView
         * together, or the cast throws ClassCastException. MainViewAdapter is built from the cast
         * view and passed as the home module, next to netComponent as the dependency.
         */
        fun mainComponent(view: MainContract.View2): HomeActivityInjector {
            // Evaluation runs left to right: builder() first, then the read of netComponent, then
            // the cast of the view. So when init has not run, the lateinit error surfaces before
            // any ClassCastException, and the same order holds in every factory below.
            return DaggerHomeActivityComponent.builder()
                    .setAppModule(netComponent)
                    .setHomeModule(MainViewAdapter(view as LoadingView))
                    .build()
        }

        /**
         * Login screen, with LoginViewHolder built from the view. For example, an activity
         * implementing LoginContract.View2 and LoadingView gets a LoginInjector whose dependency
         * is the current netComponent and whose login module is built from that activity.
         */
        fun loginComponent(view: LoginContract.View2): LoginInjector {
            // A Dagger-generated build() creates a new component, and this method keeps no
            // reference to it, so two calls for the same view give two separate components.
            return DaggerLoginComponent.builder()
                    .setAppComponent(netComponent)
                    .setLoginModule(LoginViewHolder(view as LoadingView))
                    .build()
        }

        /**
         * Register screen. This builder names the dependency setter setAppComponent, while
         * mainComponent and homeComponent call the same slot setAppModule; each generated builder
         * has its own setter names, so new factories have to use the names of their own component.
         */
        fun registerComponent(view: RegisterContract.View2): RegisterActivityInjector {
            return DaggerRegisterActivityComponent.builder()
                    .setAppComponent(netComponent)
                    .setRegisterModule(RegisterViewCaster(view as LoadingView))
                    .build()
        }

        /**
         * Second register step: RegisterPwViewCaster wraps a RegisterPwContract.View2 that must
         * also be a LoadingView, and the result is typed as RegisterPwActivityInjector.
         */
        fun registerPwComponent(view: RegisterPwContract.View2): RegisterPwActivityInjector {
            return DaggerRegisterPwActivityComponent.builder()
                    .setAppComponent(netComponent)
                    .setRegisterPwModule(RegisterPwViewCaster(view as LoadingView))
                    .build()
        }

        /**
         * Password components use the plain setter names appComponent and viewModule. The value
         * passed as appComponent is still netComponent, not the application-level field of the
         * same name.
         */
        fun forgetPasswordComponent(view: ForgetPasswordContract.View2): ForgetPasswordInjector {
            return DaggerForgetPasswordComponent.builder()
                    .appComponent(netComponent)
                    .viewModule(ForgetPasswordViewProvider(view as LoadingView))
                    .build()
        }

        /**
         * Reset-password screen, built the same way as forgetPasswordComponent, with
         * ResetPasswordViewProvider in the viewModule slot.
         */
        fun resetPasswordComponent(view: ResetPasswordContract.View2): ResetPasswordInjector {
            return DaggerResetPasswordComponent.builder()
                    .appComponent(netComponent)
                    .viewModule(ResetPasswordViewProvider(view as LoadingView))
                    .build()
        }

        /**
         * The function name starts with a capital letter, and its generated builder is
         * DaggerModifyPasswdComponent while the injector it returns is ModifyPasswordInjector;
         * callers have to use these exact spellings.
         */
        fun ModifyComponent(view: ModifyPasswordContract.View2): ModifyPasswordInjector {
            return DaggerModifyPasswdComponent.builder()
                    .appComponent(netComponent)
                    .viewModule(ModifyPasswordViewProvider(view as LoadingView))
                    .build()
        }

        /**
         * Takes UserInfoContract.UserInfoView. The builder is reached through
         * MyFragmentComponent.builder() rather than a Dagger-prefixed class, with appComponent and
         * viewAccessor as setters, the pattern shared by the other my.di components below.
         */
        fun myComponent(view: UserInfoContract.UserInfoView): MyFragmentInjector {
            return MyFragmentComponent.builder()
                    .appComponent(netComponent)
                    .viewAccessor(MyViewAccessor(view as LoadingView))
                    .build()
        }

        /**
         * Contain fragment: ContainViewProvider wraps the view, and the component is returned
         * typed as ContainFragmentListener rather than as an injector.
         */
        fun containComponent(view: ContainContract.View2): ContainFragmentListener {
            return DaggerContainComponent.builder()
                    .setAppComponent(netComponent)
                    .setContainModule(ContainViewProvider(view as LoadingView))
                    .build()
        }

        /**
         * Home fragment. Like mainComponent, its builder uses setAppModule for netComponent and
         * setHomeModule for the view wrapper, here HomeViewAdapter instead of MainViewAdapter.
         */
        fun homeComponent(view: HomeContract.View2): HomeFragmentInjector {
            return DaggerHomeFragmentComponent.builder()
                    .setAppModule(netComponent)
                    .setHomeModule(HomeViewAdapter(view as LoadingView))
                    .build()
        }

        /**
         * Contract-detail screen: DetailViewProvider wraps the view, and the result is typed as
         * ContractDetailActivityListener.
         */
        fun detailComponent(view: DetailContract.View2): ContractDetailActivityListener {
            return DaggerContractDetailComponent.builder()
                    .setAppComponent(netComponent)
                    .setContractDetailModule(DetailViewProvider(view as LoadingView))
                    .build()
        }

        /**
         * Builders from the seal.callback package name the dependency slot componentProvider, the
         * same name as the ComponentProvider type of netComponent; SignInnerViewProvider is built
         * from the cast view.
         */
        fun signInnerComponent(view: SignInnerContract.View): SignInnerCallback {
            return DaggerSignInnerComponent.builder()
                    .componentProvider(netComponent)
                    .signInnerViewProvider(SignInnerViewProvider(view as LoadingView))
                    .build()
        }

        /**
         * Same shape as signInnerComponent, with SealInnerViewProvider as the view module and
         * SealInnerCallback as the returned type.
         */
        fun sealInnerComponent(view: SealInnerContract.View): SealInnerCallback {
            return DaggerSealInnerComponent.builder()
                    .componentProvider(netComponent)
                    .sealInnerViewProvider(SealInnerViewProvider(view as LoadingView))
                    .build()
        }

        /**
         * The unaliased SealContract here is the one from ui.seal.contract; the ui.my.contract
         * SealContract is imported as CreateSealContract, and createSealComponent uses that one.
         */
        fun sealComponent(view: SealContract.View): SealListCallback {
            return DaggerSealComponent.builder()
                    .componentProvider(netComponent)
                    .sealViewProvider(SealViewProvider(view as LoadingView))
                    .build()
        }

        /**
         * SignContract here is the one from ui.contract.view; the ui.my.contract SignContract is
         * imported under the alias CreateSignContract for createSignComponent.
         */
        fun signComponent(view: SignContract.View2): ContractMoreSignListener {
            return DaggerContractSignComponent.builder()
                    .setAppComponent(netComponent)
                    .setContractSignModule(SignViewProvider(view as LoadingView))
                    .build()
        }

        /**
         * Contract-template screen: TemplateViewProvider wraps the view, and the result is typed
         * as ContractTemplateActivityListener.
         */
        fun templateComponent(view: TemplateContract.View2): ContractTemplateActivityListener {
            return DaggerContractTemplateComponent.builder()
                    .setAppComponent(netComponent)
                    .setContractTemplateModule(TemplateViewProvider(view as LoadingView))
                    .build()
        }

        /**
         * Template screens build through ...CallbackImpl.newBuilder() and put a presenter,
         * TemplatePreviewPresenter built from the view, in the presenterModule slot where other
         * factories put a view wrapper. The view must still be a LoadingView.
         */
        fun templatePreviewComponent(view: TemplatePreviewContract.View2): TemplatePreviewCallback {
            return TemplatePreviewCallbackImpl.newBuilder()
                    .componentProvider(netComponent)
                    .presenterModule(TemplatePreviewPresenter(view as LoadingView))
                    .build()
        }

        /**
         * Same builder shape as templatePreviewComponent, with TemplateFillPresenter in
         * presenterModule and the result typed as TemplateActivityCallback.
         */
        fun templateFillComponent(view: TemplateFillContract.View2): TemplateActivityCallback {
            return TemplateActivityCallbackImpl.newBuilder()
                    .componentProvider(netComponent)
                    .presenterModule(TemplateFillPresenter(view as LoadingView))
                    .build()
        }

        /**
         * Same shape again: TempSignSetPresenter is built from the cast view and the component is
         * typed as TempSignSetCallback.
         */
        fun tempSignSetComponent(view: TempSignSetContract.View2): TempSignSetCallback {
            return TempSignSetCallbackImpl.newBuilder()
                    .componentProvider(netComponent)
                    .presenterModule(TempSignSetPresenter(view as LoadingView))
                    .build()
        }

        /**
         * Takes SignPWContract.View; the builder uses appComponent for netComponent and viewHolder
         * for the SignPWViewHolder built from the view.
         */
        fun signPWComponent(view: SignPWContract.View): SignPWInjector {
            return DaggerSignPWComponent.builder()
                    .appComponent(netComponent)
                    .viewHolder(SignPWViewHolder(view as LoadingView))
                    .build()
        }

        /**
         * Signature-writing screen: the builder uses componentProvider for netComponent and
         * signWriteViewHolder for the wrapper.
         */
        fun signWriteComponent(view: SignWriteContract.View2): SignWriteCallback {
            return DaggerSignWriteComponent.builder()
                    .componentProvider(netComponent)
                    .signWriteViewHolder(SignWriteViewHolder(view as LoadingView))
                    .build()
        }


        /**
         * Factories for the ui.verified screens use ...ComponentImpl.builder() with
         * setAppComponent and setModule. This one accepts UploadContract.UploadView2, and the
         * module is PerVer2ViewRef.
         */
        fun perVer2Component(view: UploadContract.UploadView2): PerVerified2FragmentListener {
            return PerVerified2FragmentComponentImpl.builder()
                    .setAppComponent(netComponent)
                    .setModule(PerVer2ViewRef(view as LoadingView))
                    .build()
        }

        /**
         * Accepts AliveContract.AliveView, not a ComPer-named contract, and wraps it in
         * ComPerViewRef; passing a different contract type is rejected at compile time, while a
         * missing LoadingView fails only at the cast.
         */
        fun comPerComponent(view: AliveContract.AliveView): ComPerVerifyFragmentListener {
            return ComPerVerifyFragmentComponentImpl.builder()
                    .setAppComponent(netComponent)
                    .setModule(ComPerViewRef(view as LoadingView))
                    .build()
        }

        /**
         * Accepts RealNameContract.RealNameView, wraps it in ComVerViewRef and returns the
         * component typed as CoVerifiedFragmentListener.
         */
        fun comVerComponent(view: RealNameContract.RealNameView): CoVerifiedFragmentListener {
            return CoVerifiedFragmentComponentImpl.builder()
                    .setAppComponent(netComponent)
                    .setModule(ComVerViewRef(view as LoadingView))
                    .build()
        }

        /**
         * Accepts CallbackContract.CallbackView, not AliveContract.AliveView, even though it
         * builds AliveFragmentComponentImpl with AliveViewRef; AliveContract's view goes to
         * comPerComponent instead.
         */
        fun aliveComponent(view: CallbackContract.CallbackView): AliveFragmentListener {
            return AliveFragmentComponentImpl.builder()
                    .setAppComponent(netComponent)
                    .setModule(AliveViewRef(view as LoadingView))
                    .build()
        }

        /**
         * Accepts AuditContract.AuditView and wraps it in AuthenticationViewRef; the result is
         * typed as AuthenticationActivityListener.
         */
        fun authenticationComponent(view: AuditContract.AuditView): AuthenticationActivityListener {
            return AuthenticationActivityComponentImpl.builder()
                    .setAppComponent(netComponent)
                    .setModule(AuthenticationViewRef(view as LoadingView))
                    .build()
        }

        /**
         * Spelled personMannualComponent, which callers must match. Accepts
         * StatusContract.StatusView and wraps it in PersonManualViewRef.
         */
        fun personMannualComponent(view: StatusContract.StatusView): PersonManualActivityListener {
            return PersonManualActivityComponentImpl.builder()
                    .setAppComponent(netComponent)
                    .setModule(PersonManualViewRef(view as LoadingView))
                    .build()
        }

        /**
         * Spelled companyMannualComponent as well. Accepts SimpleContract.SimpleView and wraps it
         * in CompanyManualViewRef.
         */
        fun companyMannualComponent(view: SimpleContract.SimpleView): CompanyManualActivityListener {
            return CompanyManualActivityComponentImpl.builder()
                    .setAppComponent(netComponent)
                    .setModule(CompanyManualViewRef(view as LoadingView))
                    .build()
        }

        /**
         * Several ui.signer.fill components use newBuilder() instead of builder(), with
         * setAppComponent and setModule. This one takes PublicTransferContract.PublicTransferView
         * and wraps it in AccountInfoViewProvider.
         */
        fun accountInfoComponent(view: PublicTransferContract.PublicTransferView): AccountInfoInjector {
            return DaggerAccountInfoFragmentComponent.newBuilder()
                    .setAppComponent(netComponent)
                    .setModule(AccountInfoViewProvider(view as LoadingView))
                    .build()
        }

        /**
         * TransferContract here is the ui.signer.fill one; the ui.signer.transfer TransferContract
         * is imported as TransferSignContract and used by transferComponent.
         */
        fun companyInfoComponent(view: TransferContract.TransferView): CompanyInfoInjector {
            return DaggerCompanyInfoFragmentComponent.newBuilder()
                    .setAppComponent(netComponent)
                    .setModule(CompanyInfoViewProvider(view as LoadingView))
                    .build()
        }

        /**
         * Bank list screen: the newBuilder() pattern with BankListViewProvider, typed as
         * BankListInjector.
         */
        fun bankListComponent(view: BankContract.BankView): BankListInjector {
            return DaggerBankListActivityComponent.newBuilder()
                    .setAppComponent(netComponent)
                    .setModule(BankListViewProvider(view as LoadingView))
                    .build()
        }

        /**
         * Also in ui.signer.fill, but this builder is reached through builder() and has its own
         * setVerifyAmountModule setter, unlike the newBuilder()/setModule neighbours. It takes
         * PublicTransferCheckContract.PublicTransferCheckView.
         */
        fun verifyAmountComponent(view: PublicTransferCheckContract.PublicTransferCheckView): VerifyAmountInjector {
            return DaggerVerifyAmountComponent.builder()
                    .setAppComponent(netComponent)
                    .setVerifyAmountModule(VerifyAmountViewProvider(view as LoadingView))
                    .build()
        }


        /**
         * Back to the newBuilder() pattern; accepts TransferCheckContract.TransferCheckView and
         * wraps it in CompleteViewProvider.
         */
        fun completeComponent(view: TransferCheckContract.TransferCheckView): CompleteInjector {
            return DaggerCompleteFragmentComponent.newBuilder()
                    .setAppComponent(netComponent)
                    .setModule(CompleteViewProvider(view as LoadingView))
                    .build()
        }

        /**
         * Same builder shape as signPWComponent (appComponent and viewHolder), for
         * SignPWOneContract.View with SignPWOneViewHolder.
         */
        fun signPWOneComponent(view: SignPWOneContract.View): SignPWOneInjector {
            return DaggerSignPWOneComponent.builder()
                    .appComponent(netComponent)
                    .viewHolder(SignPWOneViewHolder(view as LoadingView))
                    .build()
        }

        /**
         * Uses the CreateSignContract alias, meaning ui.my.contract.SignContract.SignView, wrapped
         * in CreateSignViewAccessor.
         */
        fun createSignComponent(view: CreateSignContract.SignView): CreateSignActivityInjector {
            return DaggerCreateSignComponent.builder()
                    .setAppComponent(netComponent)
                    .setModule(CreateSignViewAccessor(view as LoadingView))
                    .build()
        }

        /**
         * Uses the CreateSealContract alias, meaning ui.my.contract.SealContract.SealView, wrapped
         * in CreateSealViewAccessor.
         */
        fun createSealComponent(view: CreateSealContract.SealView): CreateSealActivityInjector {
            return DaggerCreateSealComponent.builder()
                    .setAppComponent(netComponent)
                    .setModule(CreateSealViewAccessor(view as LoadingView))
                    .build()
        }

        /**
         * Accepts UkeySealContract.UkeySealView and wraps it in EditUKeySealViewAccessor; the
         * builder uses setAppComponent and setModule.
         */
        fun editUKeySealComponent(view: UkeySealContract.UkeySealView): EditUKeySealActivityInjector {
            return DaggerEditUKeySealComponent.builder()
                    .setAppComponent(netComponent)
                    .setModule(EditUKeySealViewAccessor(view as LoadingView))
                    .build()
        }

        /**
         * Accepts EnterpriseUkeyContract.EnterpriseUkeyView. The builder comes from
         * SealManageComponent.builder() with the appComponent and viewAccessor setters, like
         * myComponent.
         */
        fun sealManageComponent(view: EnterpriseUkeyContract.EnterpriseUkeyView): SealManageActivityInjector {
            return SealManageComponent.builder()
                    .appComponent(netComponent)
                    .viewAccessor(SealManageViewAccessor(view as LoadingView))
                    .build()
        }

        /**
         * Accepts UkeyContract.UkeyView, wraps it in CreateUkeySealViewAccessor and returns
         * CreateUkeySealActivityInjector.
         */
        fun createUkeySealComponent(view: UkeyContract.UkeyView): CreateUkeySealActivityInjector {
            return DaggerCreateUkeySealComponent.builder()
                    .setAppComponent(netComponent)
                    .setModule(CreateUkeySealViewAccessor(view as LoadingView))
                    .build()
        }

        /**
         * TransferSignContract is the alias for ui.signer.transfer's TransferContract, so this
         * factory and companyInfoComponent take different TransferContract types.
         */
        fun transferComponent(view: TransferSignContract.View2): TransferSignInjector {
            return DaggerTransferSignComponent.builder()
                    .componentProvider(netComponent)
                    .transferViewWrapper(TransferViewWrapper(view as LoadingView))
                    .build()
        }

        /**
         * Returns the component type RejectSignComponent itself rather than a separate injector or
         * callback interface, and RejectSignModule is built from the cast view.
         */
        fun rejectComponent(view: RejectSignContract.RejectSignView): RejectSignComponent {
            return DaggerRejectSignComponent.builder()
                    .componentProvider(netComponent)
                    .rejectSignModule(RejectSignModule(view as LoadingView))
                    .build()
        }

        /**
         * Same shape as rejectComponent for the reject-reason screen, returning
         * RejectReasonComponent.
         */
        fun rejectReasonComponent(view: RejectReasonContract.RejectReasonView): RejectReasonComponent {
            return DaggerRejectReasonComponent.builder()
                    .componentProvider(netComponent)
                    .rejectReasonModule(RejectReasonModule(view as LoadingView))
                    .build()
        }

        /**
         * The revoke builder names its view slot revokeView, and RevokeView is built from the cast
         * view.
         */
        fun revokeComponent(view: RevokeContract.RevokeView): RevokeActivityInjector {
            return DaggerRevokeActivityComponent.builder()
                    .componentProvider(netComponent)
                    .revokeView(RevokeView(view as LoadingView))
                    .build()
        }

        /**
         * Revoke-reason screen with RevokeReasonView in the revokeReasonView slot, typed as
         * RevokeReasonActivityInjector.
         */
        fun revokeReasonComponent(view: RevokeReasonContract.RevokeReasonView): RevokeReasonActivityInjector {
            return DaggerRevokeReasonActivityComponent.builder()
                    .componentProvider(netComponent)
                    .revokeReasonView(RevokeReasonView(view as LoadingView))
                    .build()
        }

        /**
         * Launch screen: the builder uses appComponent and launchModule, and LaunchViewProvider
         * wraps the view.
         */
        fun launchComponent(view: LaunchContract.View2): LaunchActivityListener {
            return DaggerLaunchComponent.builder()
                    .appComponent(netComponent)
                    .launchModule(LaunchViewProvider(view as LoadingView))
                    .build()
        }

        /**
         * Upload-file screen, built the same way as launchComponent with UploadFileViewProvider,
         * typed as UploadActivityListener.
         */
        fun uploadFileComponent(view: UploadFileContract.View2): UploadActivityListener {
            return DaggerUploadComponent.builder()
                    .appComponent(netComponent)
                    .uploadModule(UploadFileViewProvider(view as LoadingView))
                    .build()
        }

        /**
         * Accepts CompactContract.CompactView and uses the newBuilder()/setModule pattern with
         * FillInfoViewProvider.
         */
        fun fillInfoComponent(view: CompactContract.CompactView): FillInfoInjector {
            return DaggerFillInfoActivityComponent.newBuilder()
                    .setAppComponent(netComponent)
                    .setModule(FillInfoViewProvider(view as LoadingView))
                    .build()
        }

        /**
         * Template-family factory: TempBaseFillPresenter is built from the view and passed to
         * presenterModule of TempBaseFillCallbackImpl.newBuilder().
         */
        fun tempBaseFillComponent(view: TempBaseFillContract.View2): TempBaseFillCallback {
            return TempBaseFillCallbackImpl.newBuilder()
                    .componentProvider(netComponent)
                    .presenterModule(TempBaseFillPresenter(view as LoadingView))
                    .build()
        }

        /**
         * TemplateDisorderPresenter goes into TemplateCallbackImpl, and the result is typed as
         * TemplateCallback, not a Disorder-named type.
         */
        fun templateDisorderComponent(view: TemplateDisorderContract.View2): TemplateCallback {
            return TemplateCallbackImpl.newBuilder()
                    .componentProvider(netComponent)
                    .presenterModule(TemplateDisorderPresenter(view as LoadingView))
                    .build()
        }

        /**
         * Signer list: the builder uses componentProvider and signerViewWrapper, and the result is
         * typed as SignerListCallback.
         */
        fun signerComponent(view: SignerContract.View2): SignerListCallback {
            return DaggerSignerListComponent.builder()
                    .componentProvider(netComponent)
                    .signerViewWrapper(SignerViewWrapper(view as LoadingView))
                    .build()
        }

        /**
         * Presenter-based like the template factories: EditSignerPresenter is built from the view
         * and passed to EditSignerCallbackImpl.newBuilder().
         */
        fun editSignerComponent(view: EditSignerContract.View2): EditSignerCallback {
            return EditSignerCallbackImpl.newBuilder()
                    .componentProvider(netComponent)
                    .presenterModule(EditSignerPresenter(view as LoadingView))
                    .build()
        }

        /**
         * Add-signer screen: AddSignerViewWrapper goes into the addSignerViewWrapper slot.
         */
        fun addSignerComponent(view: AddSignerContract.View2): AddSignerCallback {
            return DaggerAddSignerComponent.builder()
                    .componentProvider(netComponent)
                    .addSignerViewWrapper(AddSignerViewWrapper(view as LoadingView))
                    .build()
        }

        /**
         * Named contactlistComponent in lower case; ContactListViewWrapper wraps the view, and the
         * result is ContactListCallback.
         */
        fun contactlistComponent(view: ContactListContract.View2): ContactListCallback {
            return DaggerContactListComponent.builder()
                    .componentProvider(netComponent)
                    .contactListViewWrapper(ContactListViewWrapper(view as LoadingView))
                    .build()
        }

        /**
         * Takes CreateContract.View2 and returns CreatedSignCallback, built from
         * DaggerCreatedSignComponent with a CreateViewWrapper.
         */
        fun createComponent(view: CreateContract.View2): CreatedSignCallback {
            return DaggerCreatedSignComponent.builder()
                    .componentProvider(netComponent)
                    .createViewWrapper(CreateViewWrapper(view as LoadingView))
                    .build()
        }

        /**
         * Accepts ProvinceContract.ProvinceView and wraps it in AddressViewProvider, using the
         * newBuilder() pattern.
         */
        fun addressComponent(view: ProvinceContract.ProvinceView): AddressInjector {
            return DaggerAddressActivityComponent.newBuilder()
                    .setAppComponent(netComponent)
                    .setModule(AddressViewProvider(view as LoadingView))
                    .build()
        }

        /**
         * UKeyOrderContract here is the ui.signer.fill one, with a capital K; ukApplyComponent
         * takes the ui.my UkeyOrderContract, a different type.
         */
        fun ukeyOrderComponent(view: UKeyOrderContract.UKeyOrderView): UKeyOrderInjector {
            return DaggerUKeyOrderComponent.builder()
                    .setAppComponent(netComponent)
                    .setUKeyOrderModule(UKeyOrderViewProvider(view as LoadingView))
                    .build()
        }

        /**
         * Accepts UKeyPaymentContract.UKeyPaymentView and wraps it in UkOrderStateViewProvider via
         * the setUKeyStateModule setter.
         */
        fun ukOrderStateComponent(view: UKeyPaymentContract.UKeyPaymentView): UKeyStateInjector {
            return DaggerUKeyStateComponent.builder()
                    .setAppComponent(netComponent)
                    .setUKeyStateModule(UkOrderStateViewProvider(view as LoadingView))
                    .build()
        }

        /**
         * Package list screen with the newBuilder()/setModule pattern and PackageListViewProvider.
         */
        fun packageListComponent(view: PackageListContract.PackageListView): PackageListInjector {
            return DaggerPackageListActivityComponent.newBuilder()
                    .setAppComponent(netComponent)
                    .setModule(PackageListViewProvider(view as LoadingView))
                    .build()
        }

        /**
         * Accepts ui.signer.fill PackageOrderContract.PackageOrderView, not PackagePayContract,
         * and builds the PackagePay component with PackagePayViewProvider.
         */
        fun packagePayComponent(view: PackageOrderContract.PackageOrderView): PackagePayInjector {
            return DaggerPackagePayComponent.builder()
                    .setAppComponent(netComponent)
                    .setPackagePayModule(PackagePayViewProvider(view as LoadingView))
                    .build()
        }

        /**
         * Accepts PackagePayContract.PackagePayView and builds the PackageState component; the
         * contract and component names are offset by one step from packagePayComponent.
         */
        fun packageStateComponent(view: PackagePayContract.PackagePayView): PackageStateInjector {
            return DaggerPackageStateComponent.builder()
                    .setAppComponent(netComponent)
                    .setPackageStateModule(PackageStateViewProvider(view as LoadingView))
                    .build()
        }

        /**
         * Factories for the ui.certificate screens use ...ComponentImpl.builder() with
         * setAppComponent and setModule; this one wraps an IdentityContract.View2 in
         * IdentityViewProvider.
         */
        fun identityComponent(view: IdentityContract.View2): IdentityCardInjector {
            return IdentityCardComponentImpl.builder()
                    .setAppComponent(netComponent)
                    .setModule(IdentityViewProvider(view as LoadingView))
                    .build()
        }

        /**
         * License screen, built the same way with LicenseViewProvider.
         */
        fun licenseComponent(view: LicenseContract.View2): LicenseInjector {
            return LicenseComponentImpl.builder()
                    .setAppComponent(netComponent)
                    .setModule(LicenseViewProvider(view as LoadingView))
                    .build()
        }

        /**
         * Certificate-apply screen: CertificateViewProvider wraps the view, typed as
         * CertificateApplyInjector.
         */
        fun certificateComponent(view: CertificateContract.View2): CertificateApplyInjector {
            return CertificateApplyComponentImpl.builder()
                    .setAppComponent(netComponent)
                    .setModule(CertificateViewProvider(view as LoadingView))
                    .build()
        }

        /**
         * Upload-agent screen: UpAgentViewProvider wraps the view, typed as UploadAgentInjector.
         */
        fun upAgentComponent(view: UpAgentContract.View2): UploadAgentInjector {
            return UploadAgentComponentImpl.builder()
                    .setAppComponent(netComponent)
                    .setModule(UpAgentViewProvider(view as LoadingView))
                    .build()
        }

        /**
         * Accepts ActivationContract.ActivationView and uses UkeyActivationComponent.builder()
         * with its own setUkeyModule setter.
         */
        fun ukeyActivationComponent(view: ActivationContract.ActivationView): UkeyActivationInjector {
            return UkeyActivationComponent.builder()
                    .setAppComponent(netComponent)
                    .setUkeyModule(UkeyActivationViewAccessor(view as LoadingView))
                    .build()
        }

        /**
         * Accepts AuthContract.AuthView, wraps it in UkeyStateViewAccessor and returns
         * ActivationStateInjector.
         */
        fun ukeyStateComponent(view: AuthContract.AuthView): ActivationStateInjector {
            return ActivationStateComponent.builder()
                    .setAppComponent(netComponent)
                    .setStateModule(UkeyStateViewAccessor(view as LoadingView))
                    .build()
        }

        /**
         * PackageOrdersContract is the alias for ui.my.contract.PackageOrderContract, which keeps
         * it apart from the ui.signer.fill PackageOrderContract used by packagePayComponent.
         */
        fun packageOrderComponent(view: PackageOrdersContract.PackageOrderView): PackageOrderFragmentInjector {
            return PackageOrderComponent.builder()
                    .appComponent(netComponent)
                    .viewAccessor(PackageOrderViewAccessor(view as LoadingView))
                    .build()
        }

        /**
         * Accepts ui.my UkeyOrderContract.UkeyOrderView (lower-case k) and uses the appComponent
         * and viewAccessor setters of UKApplyComponent.
         */
        fun ukApplyComponent(view: UkeyOrderContract.UkeyOrderView): UKApplyFragmentInjector {
            return UKApplyComponent.builder()
                    .appComponent(netComponent)
                    .viewAccessor(UKApplyViewAccessor(view as LoadingView))
                    .build()
        }


        /**
         * Accepts RenewOrderContract.RenewOrderView and wraps it in UKRenewalViewAccessor.
         */
        fun ukRenewalComponent(view: RenewOrderContract.RenewOrderView): UKRenewalFragmentInjector {
            return UKRenewalComponent.builder()
                    .appComponent(netComponent)
                    .viewAccessor(UKRenewalViewAccessor(view as LoadingView))
                    .build()
        }

        /**
         * Accepts PayContract.PayView and builds the UK order-detail component with
         * UKOrderDetailViewAccessor.
         */
        fun ukOrderDetailComponent(view: PayContract.PayView): UKOrderDetailInjector {
            return UKOrderDetailComponent.builder()
                    .appComponent(netComponent)
                    .viewAccessor(UKOrderDetailViewAccessor(view as LoadingView))
                    .build()
        }

        /**
         * Phone-change screen: ChangePhoneViewProvider wraps a ChangePhoneContract.View, and the
         * builder uses setAppComponent and setModule.
         */
        fun changePhoneComponent(view: ChangePhoneContract.View): PhoneChangeActivityInjector {
            return DaggerPhoneChangeComponent.builder()
                    .setAppComponent(netComponent)
                    .setModule(ChangePhoneViewProvider(view as LoadingView))
                    .build()
        }

        /**
         * New-phone screen, built the same way with NewPhoneViewProvider.
         */
        fun newPhoneComponent(view: NewPhoneContract.View): NewPhoneActivityInjector {
            return DaggerNewPhoneComponent.builder()
                    .setAppComponent(netComponent)
                    .setModule(NewPhoneViewProvider(view as LoadingView))
                    .build()
        }

        /**
         * Capitalized name. HeadViewCaster is built from a HeadContract.View and passed to
         * PictureCropComponentImpl's setPictureCropModule, and the result is typed as
         * PictureCropComponent.
         */
        fun HeadComponent(view: HeadContract.View): PictureCropComponent {
            return PictureCropComponentImpl.builder()
                    .setAppComponent(netComponent)
                    .setPictureCropModule(HeadViewCaster(view as LoadingView))
                    .build()
        }

        /**
         * The function has the same name as its return type; in the type position
         * FeedbackComponent still means the imported interface, and FeedbackViewCaster goes into
         * setFeedbackModule.
         */
        fun FeedbackComponent(view: FeedbackContract.View): FeedbackComponent {
            return FeedbackComponentImpl.builder()
                    .setAppComponent(netComponent)
                    .setFeedbackModule(FeedbackViewCaster(view as LoadingView))
                    .build()
        }

        /**
         * Account settings screen: SettingsViewProvider wraps the view, typed as
         * AccountSettingsActivityInjector.
         */
        fun settingsComponent(view: SettingsContract.View): AccountSettingsActivityInjector {
            return DaggerAccountSettingsComponent.builder()
                    .setAppComponent(netComponent)
                    .setModule(SettingsViewProvider(view as LoadingView))
                    .build()
        }

        /**
         * Fingerprint-setting screen: FingerSetViewProvider wraps the view.
         */
        fun fingerSetComponent(view: FingerSetContract.View): FingerPrintSetActivityInjector {
            return DaggerFingerPrintSetComponent.builder()
                    .setAppComponent(netComponent)
                    .setModule(FingerSetViewProvider(view as LoadingView))
                    .build()
        }

        /**
         * Logout screen: LogoutViewProvider wraps the view.
         */
        fun logoutComponent(view: LogoutContract.View): LogoutActivityInjector {
            return DaggerLogoutComponent.builder()
                    .setAppComponent(netComponent)
                    .setModule(LogoutViewProvider(view as LoadingView))
                    .build()
        }

        /**
         * Named messageComponent but takes MessageListContract.MessageListView and builds
         * MessageListComponent; messageCenterComponent is the one that takes MessageContract.
         */
        fun messageComponent(view: MessageListContract.MessageListView): MessageListActivityInjector {
            return MessageListComponent.builder()
                    .appComponent(netComponent)
                    .viewAccessor(MessageViewAccessor(view as LoadingView))
                    .build()
        }

        /**
         * Message detail screen: MsgDetailViewAccessor wraps the view in the viewAccessor slot.
         */
        fun msgDetailComponent(view: MessageDetailContract.MessageDetailView): MessageDetailActivityInjector {
            return MessageDetailComponent.builder()
                    .appComponent(netComponent)
                    .viewAccessor(MsgDetailViewAccessor(view as LoadingView))
                    .build()
        }

        /**
         * Unlike every other factory, the view is cast to ActivityMvpView, not LoadingView, so a
         * VerifyTruthContract.View2 only needs that interface. The builder is
         * VerifyTruthComponent, while the returned type is VerifyTruthComponent2.
         */
        fun verifyTruthComponent(view: VerifyTruthContract.View2): VerifyTruthComponent2 {
            return VerifyTruthComponent.builder()
                    .setAppComponent(netComponent)
                    .setModule(VerifyTruthViewHelper(view as ActivityMvpView))
                    .build()
        }

        /**
         * Coupon screen: the builder's setters are appComponent and module, and CouponViewCaster
         * wraps the view.
         */
        fun couponComponent(view: CouponContract.View): CouponComponent {
            return DaggerCouponComponent.builder()
                    .appComponent(netComponent)
                    .module(CouponViewCaster(view as LoadingView))
                    .build()
        }

        /**
         * Invited-record screen: InvitedRecordViewHelper wraps the view via setModule.
         */
        fun invitedRecordComponent(view: InvitedRecordContract.View): InvitedRecordInjector {
            return DaggerInvitedRecordComponent.builder()
                    .setAppComponent(netComponent)
                    .setModule(InvitedRecordViewHelper(view as LoadingView))
                    .build()
        }

        /**
         * Accepts MessageContract.MessageView and builds MessageCenterComponent with
         * MessageCenterViewAccessor.
         */
        fun messageCenterComponent(view: MessageContract.MessageView): MessageCenterActivityInjector {
            return MessageCenterComponent.builder()
                    .appComponent(netComponent)
                    .viewAccessor(MessageCenterViewAccessor(view as LoadingView))
                    .build()
        }

        /**
         * Accepts CompactNoticeContract.CompactNoticeView, wraps it in ContractNoticeViewAccessor
         * and returns ContractNoticeInjector.
         */
        fun contractNoticeComponent(view: CompactNoticeContract.CompactNoticeView): ContractNoticeInjector {
            return DaggerContractNoticeComponent.builder()
                    .setAppComponent(netComponent)
                    .setModule(ContractNoticeViewAccessor(view as LoadingView))
                    .build()
        }

    }
}
