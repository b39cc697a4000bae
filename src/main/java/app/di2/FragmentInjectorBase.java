/*
 * Routes each fragment's injection call to one abstract method: a final forwarder, chosen by its
 * fragment parameter type, calls the matching injectX that a concrete subclass implements. Many
 * forwarders share a name such as inject, injectFragment, bind or bindFragment, so the compiler
 * picks the overload from the argument's declared type. Some simple class names exist in two
 * packages, so the import decides which route a call takes. The forwarders hold no state, so their
 * order in the class has no effect.
 */
package app.di2;

/**
 * The fragment component's injection methods. FragmentMembersInjector implements one inject method
 * per fragment; the methods below answer each fragment's own injector interface, under the name
 * and signature its Hilt base calls, by forwarding to that inject method.
 */
public abstract class FragmentInjectorBase extends ApplicationComponentBase {

    /** Called when the component is ready; FragmentMembersInjector keeps no state to prepare. */
    public abstract void onInjectionReady();

    /** Called when the component is dropped; FragmentMembersInjector holds nothing to release. */
    public abstract void onInjectionCleared();

    /**
     * Each abstract method takes the fragment to be injected; within this class they are called
     * only from the final forwarders below, so a subclass fills in members here and never changes
     * the routing.
     */
    public abstract void injectDelete(com.torronor.majica.features.message.delete.DeleteFragment fragment);
    public abstract void injectMessage(com.torronor.majica.features.message.MessageFragment fragment);
    public abstract void injectAlnovanDelete(com.torronor.majica.features.message.deletefanship.AlnovanDeleteFragment fragment);
    public abstract void injectMessageDetail(com.torronor.majica.features.message.detail.MessageDetailFragment fragment);
    public abstract void injectGlobalMessageDetail(com.torronor.majica.features.message.detail.GlobalMessageDetailFragment fragment);
    public abstract void injectCydeLia(com.torronor.majica.features.message.detailfanship.CydeLiaFragment fragment);
    public abstract void injectSelectAddress(com.torronor.majica.features.auth.select_address.SelectAddressFragment fragment);
    public abstract void injectAreaSelection(com.torronor.majica.features.auth.area.AreaSelectionFragment fragment);
    public abstract void injectAreaSelectionSearch(com.torronor.majica.features.storesearch.area.AreaSelectionSearchFragment fragment);
    public abstract void injectComplete(com.torronor.majica.features.auth.complete.CompleteFragment fragment);
    public abstract void injectLens(com.torronor.majica.features.auth.lens.LensFragment fragment);
    public abstract void injectSignUp(com.torronor.majica.features.auth.signup.SignUpFragment fragment);
    public abstract void injectMajicaTerms(com.torronor.majica.features.auth.terms.majica.MajicaTermsFragment fragment);
    public abstract void injectRegistrationConfirmation(com.torronor.majica.features.auth.confirmation.RegistrationConfirmationFragment fragment);
    public abstract void injectRegistrationMethodSelection(com.torronor.majica.features.auth.terms.registration.RegistrationMethodSelectionFragment fragment);
    public abstract void injectSignIn(com.torronor.majica.features.auth.signin.SignInFragment fragment);
    public abstract void injectSignInMethodSelection(com.torronor.majica.features.auth.solbenex.SignInMethodSelectionFragment fragment);
    public abstract void injectSignInEmail(com.torronor.majica.features.auth.siginemail.SignInEmailFragment fragment);
    /**
     * Fully qualified names are needed because ResetPasswordFragment, AccountPasswordFragment and
     * ErrorAlertDialogFragment each exist in two packages, and one import could not cover both
     * classes of a pair.
     */
    public abstract void injectResetPassword(com.torronor.majica.features.auth.password.reset.ResetPasswordFragment fragment);
    public abstract void injectResetPasswordByEmail(com.torronor.majica.features.auth.password.reset.by.email.ResetPasswordByEmailFragment fragment);
    public abstract void injectPasswordResetCompletion(com.torronor.majica.features.auth.password.reset.completion.PasswordResetCompletionFragment fragment);
    public abstract void injectSms(com.torronor.majica.features.auth.sms.SmsFragment fragment);
    public abstract void injectStoreSelection(com.torronor.majica.features.auth.store.StoreSelectionFragment fragment);
    public abstract void injectMelroRex(com.torronor.majica.features.auth.store.follow.MelroRexFragment fragment);
    public abstract void injectUpdateMyStore(com.torronor.majica.features.homepopup.update.mystore.UpdateMyStoreFragment fragment);
    public abstract void injectMyStore(com.torronor.majica.features.auth.store.follow.MyStoreFragment fragment);
    public abstract void injectChargeWebView(com.torronor.majica.features.charge.webview.ChargeWebViewFragment fragment);
    public abstract void injectTutorial(com.torronor.majica.features.auth.tutorial.TutorialFragment fragment);
    public abstract void injectAuth(com.torronor.majica.features.auth.AuthFragment fragment);
    public abstract void injectWebView(com.torronor.majica.features.webview.WebViewFragment fragment);
    public abstract void injectWebViewError(com.torronor.majica.features.webviewerror.WebViewErrorFragment fragment);
    public abstract void injectErrorAlertDialog(com.torronor.majica.features.erroralertdialog.ErrorAlertDialogFragment fragment);
    public abstract void injectErrorBiometric(com.torronor.majica.features.charge.biometric.ErrorBiometricFragment fragment);
    public abstract void injectPopupWebViewErrorSystemDialogFragment(com.torronor.majica.features.homepopup.webview.PopupWebViewErrorSystemDialogFragment fragment);
    public abstract void injectWebViewInstagram(com.torronor.majica.features.home.linkinformation.WebViewInstagramFragment fragment);
    public abstract void injectAlnovan(com.torronor.majica.features.message.alnovan.AlnovanFragment fragment);
    public abstract void injectCardAuth(com.torronor.majica.features.auth.cardauth.CardAuthFragment fragment);
    public abstract void injectMajicaCalveRenComplete(com.torronor.majica.features.integrate.majica.complete.MajicaCalveRenCompleteFragment fragment);
    public abstract void injectMajicaCalveRen(com.torronor.majica.features.integrate.majica.card.MajicaCalveRenFragment fragment);
    public abstract void injectMajicaCalveRenConfirm(com.torronor.majica.features.integrate.majica.confirm.MajicaCalveRenConfirmFragment fragment);
    public abstract void injectMajicaCalveRenVerify(com.torronor.majica.features.integrate.majica.verify.MajicaCalveRenVerifyFragment fragment);
    public abstract void injectTabCoupon(com.torronor.majica.features.home.tabcoupon.TabCouponFragment fragment);
    public abstract void injectTabCouponGlobal(com.torronor.majica.features.home.tabcoupon.TabCouponGlobalFragment fragment);
    public abstract void injectObreTia(com.torronor.majica.features.home.obretia.ObreTiaFragment fragment);
    public abstract void injectCouponOwned(com.torronor.majica.features.home.tabcoupon.owned.CouponOwnedFragment fragment);
    public abstract void injectCouponDetail(com.torronor.majica.features.home.tabcoupon.detail.CouponDetailFragment fragment);
    public abstract void injectCouponDetailProcess(com.torronor.majica.features.home.tabcoupon.detailprocess.CouponDetailProcessFragment fragment);
    public abstract void injectIntegrateDescription(com.torronor.majica.features.integrate.majica.description.IntegrateDescriptionFragment fragment);
    public abstract void injectIntegrateContainer(com.torronor.majica.features.integrate.IntegrateContainerFragment fragment);
    public abstract void injectListMethodIntegrate(com.torronor.majica.features.integrate.listmethod.ListMethodIntegrateFragment fragment);
    public abstract void injectLinkInformation(com.torronor.majica.features.home.linkinformation.LinkInformationFragment fragment);
    public abstract void injectNordeVexDescription(com.torronor.majica.features.integrate.ucs.description.NordeVexDescriptionFragment fragment);
    public abstract void injectSuspendAccount(com.torronor.majica.features.home.suspendaccount.SuspendAccountFragment fragment);
    public abstract void injectSmsSecurity(com.torronor.majica.features.security.sms.SmsSecurityFragment fragment);
    public abstract void injectHome(com.torronor.majica.features.home.HomeFragment fragment);
    public abstract void injectQuavoVel(com.torronor.majica.features.auth.quavovel.QuavoVelFragment fragment);
    public abstract void injectQuavoVelLogin(com.torronor.majica.features.auth.birthdayauthlogin.QuavoVelLoginFragment fragment);
    public abstract void injectCouponList(com.torronor.majica.features.home.tabcoupon.list.CouponListFragment fragment);
    public abstract void injectFavoriteList(com.torronor.majica.features.home.tabcoupon.list.favorite.FavoriteListFragment fragment);
    /**
     * injectPopupDemo takes app.authpopup.AuthErrorPopupFragment, so its name does not reveal its
     * type; find it by the parameter.
     */
    public abstract void injectPopupDemo(app.authpopup.AuthErrorPopupFragment fragment);
    public abstract void injectRegisterSms(com.torronor.majica.features.homepopup.registersms.RegisterSmsFragment fragment);
    /**
     * injectPopupChangePolicyContent takes PopupChangePolicyFragment; the separate class
     * PopupChangePolicyContentFragment has its own method, injectPopupChangePolicyContentFragment.
     */
    public abstract void injectPopupChangePolicyContent(com.torronor.majica.features.homepopup.changepolicy.PopupChangePolicyFragment fragment);
    public abstract void injectDebugModePopup(com.torronor.majica.features.homepopup.DebugModePopup fragment);
    public abstract void injectPopupBanner(com.torronor.majica.features.homepopup.banner.PopupBannerFragment fragment);
    public abstract void injectBarCodeDetail(com.torronor.majica.features.barcode.barcodedetail.BarCodeDetailFragment fragment);
    public abstract void injectMelroRexSearch(com.torronor.majica.features.storesearch.melrorex.MelroRexSearchFragment fragment);
    /**
     * core2.dialog.ErrorAlertDialogFragment is a different class from
     * features.erroralertdialog.ErrorAlertDialogFragment, which injectErrorAlertDialog takes.
     */
    public abstract void injectCoreErrorAlertDialog(com.torronor.majica.core2.dialog.ErrorAlertDialogFragment fragment);
    public abstract void injectCharge(com.torronor.majica.features.charge.ChargeFragment fragment);
    public abstract void injectChargeContainer(com.torronor.majica.features.charge.container.ChargeContainerFragment fragment);
    public abstract void injectStoreSearch(com.torronor.majica.features.storesearch.storesearch.StoreSearchFragment fragment);
    public abstract void injectChangeStore(com.torronor.majica.features.storesearch.changestore.ChangeStoreFragment fragment);
    public abstract void injectStoreSearchContainer(com.torronor.majica.features.storesearch.StoreSearchContainerFragment fragment);
    public abstract void injectTabHome(com.torronor.majica.features.home.tabhome.TabHomeFragment fragment);
    public abstract void injectTabMyPage(com.torronor.majica.features.home.tabmypage.TabMyPageFragment fragment);
    public abstract void injectTabPayment(com.torronor.majica.features.home.tabpayment.TabPaymentFragment fragment);
    public abstract void injectTelroNex(com.torronor.majica.features.home.tabcoupon.filter.TelroNexFragment fragment);
    public abstract void injectAuthPin(com.torronor.majica.features.homepopup.authpin.AuthPinFragment fragment);
    public abstract void injectTabSearch(com.torronor.majica.features.home.tabsearch.TabSearchFragment fragment);
    public abstract void injectTimeLine(com.torronor.majica.features.home.tabhome.timeline.TimeLineFragment fragment);
    public abstract void injectEGift(com.torronor.majica.features.home.gift.EGiftFragment fragment);
    public abstract void injectTalbeLia(com.torronor.majica.features.home.talbelia.TalbeLiaFragment fragment);
    /**
     * This is the AccountPasswordFragment from home.mdcauth.biometric;
     * account.password.AccountPasswordFragment is taken by injectAccountPassword instead.
     */
    public abstract void injectBiometricAccountPassword(com.torronor.majica.features.home.mdcauth.biometric.AccountPasswordFragment fragment);
    public abstract void injectNordeVexConfirm(com.torronor.majica.features.integrate.ucs.confirm.NordeVexConfirmFragment fragment);
    public abstract void injectNordeVexComplete(com.torronor.majica.features.integrate.ucs.complete.NordeVexCompleteFragment fragment);
    public abstract void injectAccountPassword(com.torronor.majica.features.account.password.AccountPasswordFragment fragment);
    public abstract void injectAuthPinWrapper(com.torronor.majica.features.homepopup.authpin.AuthPinWrapperFragment fragment);
    public abstract void injectPopupCoupon(com.torronor.majica.features.homepopup.coupon.PopupCouponFragment fragment);
    public abstract void injectSelectBirthDate(com.torronor.majica.features.home.talbelia.selectbirthdate.SelectBirthDateFragment fragment);
    public abstract void injectChangePassword(com.torronor.majica.features.home.talbelia.changepassword.ChangePasswordFragment fragment);
    public abstract void injectSupportChangeStore(com.torronor.majica.features.home.store.changestore.SupportChangeStoreFragment fragment);
    public abstract void injectMelroRexSupport(com.torronor.majica.features.home.store.melrorex.SupportMelroRexFragment fragment);
    /**
     * This ResetPasswordFragment is home.talbelia.resetPassword's, not the auth.password.reset one
     * that injectResetPassword takes.
     */
    public abstract void injectSupportResetPassword(com.torronor.majica.features.home.talbelia.resetPassword.ResetPasswordFragment fragment);
    public abstract void injectResetPasswordCompleted(com.torronor.majica.features.home.talbelia.resetPasswordSuccess.ResetPasswordCompletedFragment fragment);
    public abstract void injectSelectAddressMemberInfo(com.torronor.majica.features.home.tabmypage.selectaddress.SelectAddressMemberInfoFragment fragment);
    public abstract void injectPopupAuthPin(com.torronor.majica.features.homepopup.authpin.PopupAuthPinFragment fragment);
    public abstract void injectEvbeLiaUcs(com.torronor.majica.features.home.mdcauth.EvbeLiaUcsFragment fragment);
    public abstract void injectCommonOfflineError(com.torronor.majica.features.common_offline_error.CommonOfflineErrorFragment fragment);
    public abstract void injectVerifyOtp(com.torronor.majica.features.auth.password.reset.by.email.verifyotp.VerifyOtpFragment fragment);
    public abstract void injectUpdatePassword(com.torronor.majica.features.auth.updatepassword.UpdatePasswordFragment fragment);
    public abstract void injectMemberInfo(com.torronor.majica.features.home.tabmypage.memberinfo.MemberInfoFragment fragment);
    public abstract void injectFirebasePopupScreen(com.torronor.majica.core.fragment.FirebasePopupScreenFragment fragment);
    public abstract void injectPersonalInformationTerm(com.torronor.majica.features.auth.terms.personalinfo.PersonalInformationTermFragment fragment);
    public abstract void injectStoreInfo(com.torronor.majica.features.storesearch.storeinfo.StoreInfoFragment fragment);
    public abstract void injectStoreInfoWebView(com.torronor.majica.features.storesearch.storeinfo.StoreInfoWebViewFragment fragment);
    public abstract void injectTelnoRia(com.torronor.majica.features.home.telnoria.TelnoRiaFragment fragment);
    public abstract void injectSuspendAccountAlready(com.torronor.majica.features.home.suspendaccountalready.SuspendAccountAlreadyFragment fragment);
    public abstract void injectSuspendAccountConfirm(com.torronor.majica.features.home.suspendaccountconfirm.SuspendAccountConfirmFragment fragment);
    public abstract void injectCardLogin(com.torronor.majica.features.auth.cardlogin.CardLoginFragment fragment);
    public abstract void injectPopupExpireMoney(com.torronor.majica.features.homepopup.expiremoney.PopupMoneyExpirationFragment fragment);
    public abstract void injectCouponExpiredDialog(com.torronor.majica.core2.dialog.CouponExpiredDialogFragment fragment);
    public abstract void injectVersionAndLicense(com.torronor.majica.features.home.versionnlicense.VersionAndLicenseFragment fragment);
    public abstract void injectPopupChangePolicyContentFragment(com.torronor.majica.features.homepopup.changepolicy.PopupChangePolicyContentFragment fragment);
    public abstract void injectErrorPopupDialog(app.dialogbase.ErrorPopupDialogFragment fragment);
    public abstract void injectFennelixStoreComplete(com.torronor.majica.features.homepopup.update.complete.FennelixStoreCompleteFragment fragment);
    public abstract void injectNorroTro(com.torronor.majica.features.homepopup.update.followstores.NorroTroFragment fragment);
    public abstract void injectNotifyNorroTro(com.torronor.majica.features.homepopup.update.notify.NotifyNorroTroFragment fragment);
    public abstract void injectForceUpdateAlertDialog(com.torronor.majica.features.homepopup.forceupdate.ForceUpdateAlertDialogFragment fragment);
    public abstract void injectOfflineError(com.torronor.majica.features.offlineerror.OfflineErrorFragment fragment);
    public abstract void injectMaintenanceNotification(com.torronor.majica.features.maintenance.MaintenanceNotificationFragment fragment);
    public abstract void injectMaintenancePayment(com.torronor.majica.features.maintenance.payment.MaintenancePaymentFragment fragment);
    public abstract void injectSplash(com.torronor.majica.splash.SplashFragment fragment);
    public abstract void injectChangeEmail(com.torronor.majica.features.security.change_email.ChangeEmailFragment fragment);
    public abstract void injectEmail(com.torronor.majica.features.message.email.EmailFragment fragment);
    public abstract void injectChangePhoneNumber(com.torronor.majica.features.security.change_phone_number.ChangePhoneNumberFragment fragment);
    public abstract void injectMemberContact(com.torronor.majica.features.home.linkinformation.membercontact.MemberContactFragment fragment);
    public abstract void injectPersonalInfoInput(com.torronor.majica.features.auth.personalinfo.PersonalInfoInputFragment fragment);
    public abstract void injectSecurity(com.torronor.majica.features.security.listmethod.SecurityFragment fragment);
    public abstract void injectRegistPhoneNumberSuccess(com.torronor.majica.features.security.registPhoneSuccess.RegistPhoneNumberSuccess fragment);
    public abstract void injectPopupScreen(com.torronor.majica.core.fragment.PopupScreenFragment fragment);

    /** DeleteFragmentInjector.injectDeleteFragment */
    @Override
    public final void injectDeleteFragment(com.torronor.majica.features.message.delete.DeleteFragment fragment) {
        // The fragment is passed on as received; whatever DeleteFragment needs is set inside
        // injectDelete, which a subclass supplies, since this final method cannot itself be
        // overridden.
        injectDelete(fragment);
    }

    /** MessageFragmentInjector.inject */
    @Override
    public final void inject(com.torronor.majica.features.message.MessageFragment fragment) {
        // First of many overloads named inject: Java picks among them by the argument's declared
        // type at compile time, so a MessageFragment reference lands here and nowhere else.
        injectMessage(fragment);
    }

    /** AlnovanDeleteFragmentInjector.inject */
    @Override
    public final void inject(com.torronor.majica.features.message.deletefanship.AlnovanDeleteFragment fragment) {
        // AlnovanDeleteFragment lives in message.deletefanship, apart from DeleteFragment in
        // message.delete, so the two delete screens reach different abstract methods,
        // injectAlnovanDelete and injectDelete.
        injectAlnovanDelete(fragment);
    }

    /** WebViewErrorFragmentInjector.inject */
    @Override
    public final void inject(com.torronor.majica.features.webviewerror.WebViewErrorFragment fragment) {
        // This forwarder sits among the message forwarders, while injectWebViewError sits further
        // down the abstract list; the order of methods in the class changes nothing at run time.
        injectWebViewError(fragment);
    }

    /** MessageDetailEntryPoint.injectFragment */
    @Override
    public final void injectFragment(com.torronor.majica.features.message.detail.MessageDetailFragment fragment) {
        // One of several injectFragment overloads; MessageDetailFragment and
        // GlobalMessageDetailFragment share the package message.detail but go to separate abstract
        // methods, so a change to one route leaves the other untouched.
        injectMessageDetail(fragment);
    }

    /** GlobalMessageDetailEntryPoint.injectFragment */
    @Override
    public final void injectFragment(com.torronor.majica.features.message.detail.GlobalMessageDetailFragment fragment) {
        // Same method name and same package as the route above; only the parameter type
        // GlobalMessageDetailFragment steers the call to injectGlobalMessageDetail.
        injectGlobalMessageDetail(fragment);
    }

    /** CydeLiaInjector.inject */
    @Override
    public final void inject(com.torronor.majica.features.message.detailfanship.CydeLiaFragment fragment) {
        // The package message.detailfanship sits beside message.detail, whose two detail fragments
        // use injectFragment, while CydeLiaFragment uses an inject overload.
        injectCydeLia(fragment);
    }

    /** SelectAddressInjector.injectSelectAddressFragment */
    @Override
    public final void injectSelectAddressFragment(com.torronor.majica.features.auth.select_address.SelectAddressFragment fragment) {
        // SelectAddressFragment from auth.select_address goes to injectSelectAddress; the
        // member-info address screen, a different class in home.tabmypage.selectaddress, is routed
        // separately to injectSelectAddressMemberInfo.
        injectSelectAddress(fragment);
    }

    /** AreaSelectionInjector.inject */
    @Override
    public final void inject(com.torronor.majica.features.auth.area.AreaSelectionFragment fragment) {
        // AreaSelectionFragment from auth.area; the similarly named AreaSelectionSearchFragment in
        // storesearch.area has its own inject overload much further down.
        injectAreaSelection(fragment);
    }

    /** CompleteFragmentInjector.inject */
    @Override
    public final void inject(com.torronor.majica.features.auth.complete.CompleteFragment fragment) {
        // The Javadoc label CompleteFragmentInjector is also used for injectCompleteFragment with
        // MajicaCalveRenCompleteFragment; the parameter type and method name, not the label, tell
        // the two routes apart.
        injectComplete(fragment);
    }

    /** LensInjector.inject */
    @Override
    public final void inject(com.torronor.majica.features.auth.lens.LensFragment fragment) {
        injectLens(fragment);
    }

    /** SignUpFragmentInjector.injectSignUpFragment */
    @Override
    public final void injectSignUpFragment(com.torronor.majica.features.auth.signup.SignUpFragment fragment) {
        // The interface method name injectSignUpFragment differs from the abstract injectSignUp;
        // the @Override ties this name to the interface, so renaming either side breaks
        // compilation until both match again.
        injectSignUp(fragment);
    }

    /** MajicaTermsFragmentInjector.injectMajicaTermsFragment */
    @Override
    public final void injectMajicaTermsFragment(com.torronor.majica.features.auth.terms.majica.MajicaTermsFragment fragment) {
        // Like the sign-up route, the interface method name carries a Fragment suffix that the
        // abstract method drops.
        injectMajicaTerms(fragment);
    }

    /** RegistrationConfirmationInjector.inject */
    @Override
    public final void inject(com.torronor.majica.features.auth.confirmation.RegistrationConfirmationFragment fragment) {
        injectRegistrationConfirmation(fragment);
    }

    /** RegistrationMethodSelectionFragmentInjector.injectRegistrationMethodSelectionFragment */
    @Override
    public final void injectRegistrationMethodSelectionFragment(com.torronor.majica.features.auth.terms.registration.RegistrationMethodSelectionFragment fragment) {
        // RegistrationMethodSelectionFragment sits in auth.terms.registration, next to the terms
        // fragments, and is injected through injectRegistrationMethodSelection.
        injectRegistrationMethodSelection(fragment);
    }

    /** SignInFragmentInjector.injectSignInFragment */
    @Override
    public final void injectSignInFragment(com.torronor.majica.features.auth.signin.SignInFragment fragment) {
        // SignInFragment and SignInMethodSelectionFragment use uniquely named interface methods,
        // so no overload resolution is involved; SignInEmailFragment, after them, uses the shared
        // name inject.
        injectSignIn(fragment);
    }

    /** SignInMethodSelectionInjector.injectSignInMethodSelectionFragment */
    @Override
    public final void injectSignInMethodSelectionFragment(com.torronor.majica.features.auth.solbenex.SignInMethodSelectionFragment fragment) {
        // SignInMethodSelectionFragment is declared in the package auth.solbenex, not under
        // auth.signin; search by that package when tracing it.
        injectSignInMethodSelection(fragment);
    }

    /** SignInEmailFragmentInjector.inject */
    @Override
    public final void inject(com.torronor.majica.features.auth.siginemail.SignInEmailFragment fragment) {
        injectSignInEmail(fragment);
    }

    /** ResetPasswordFragmentBinder.attachFragment */
    @Override
    public final void attachFragment(com.torronor.majica.features.auth.password.reset.ResetPasswordFragment fragment) {
        // This ResetPasswordFragment is the one in auth.password.reset; the same simple name in
        // home.talbelia.resetPassword is handled by an injectFragment overload that calls
        // injectSupportResetPassword, so an import mix-up changes which abstract method runs.
        injectResetPassword(fragment);
    }

    /** ResetPasswordFragmentInjector.inject */
    @Override
    public final void inject(com.torronor.majica.features.auth.password.reset.by.email.ResetPasswordByEmailFragment fragment) {
        // The Javadoc label ResetPasswordFragmentInjector is reused on the injectFragment overload
        // for home.talbelia.resetPassword.ResetPasswordFragment; here the parameter is
        // ResetPasswordByEmailFragment.
        injectResetPasswordByEmail(fragment);
    }

    /** PasswordResetCompletionInjector.inject */
    @Override
    public final void inject(com.torronor.majica.features.auth.password.reset.completion.PasswordResetCompletionFragment fragment) {
        // PasswordResetCompletionFragment belongs to the auth.password.reset package tree like the
        // two routes above, and each of the three classes reaches its own abstract method.
        injectPasswordResetCompletion(fragment);
    }

    /** SmsInjector.inject */
    @Override
    public final void inject(com.torronor.majica.features.auth.sms.SmsFragment fragment) {
        // SmsFragment comes from auth.sms; SmsSecurityFragment and RegisterSmsFragment are
        // separate classes with their own routes, injectSmsSecurity and injectRegisterSms.
        injectSms(fragment);
    }

    /** StoreSelectionComponent.inject */
    @Override
    public final void inject(com.torronor.majica.features.auth.store.StoreSelectionFragment fragment) {
        // The label names a component, StoreSelectionComponent, yet the contract used is still an
        // inject overload taking StoreSelectionFragment.
        injectStoreSelection(fragment);
    }

    /** MelroRexInjector.inject */
    @Override
    public final void inject(com.torronor.majica.features.auth.store.follow.MelroRexFragment fragment) {
        // MelroRexFragment comes from auth.store.follow; MelroRexSearchFragment and
        // SupportMelroRexFragment are distinct types routed to injectMelroRexSearch and
        // injectMelroRexSupport.
        injectMelroRex(fragment);
    }

    /** UpdateMyStoreInjector.injectUpdateMyStoreFragment */
    @Override
    public final void injectUpdateMyStoreFragment(com.torronor.majica.features.homepopup.update.mystore.UpdateMyStoreFragment fragment) {
        // UpdateMyStoreFragment in homepopup.update.mystore uses a uniquely named method, while
        // MyStoreFragment, just below, goes through an inject overload.
        injectUpdateMyStore(fragment);
    }

    /** MyStoreInjector.inject */
    @Override
    public final void inject(com.torronor.majica.features.auth.store.follow.MyStoreFragment fragment) {
        injectMyStore(fragment);
    }

    /** ChargeWebViewInjector.inject */
    @Override
    public final void inject(com.torronor.majica.features.charge.webview.ChargeWebViewFragment fragment) {
        // ChargeWebViewFragment in charge.webview is kept apart from WebViewFragment in
        // features.webview; both methods are named inject, but their parameter types differ, so
        // each reaches its own abstract method.
        injectChargeWebView(fragment);
    }

    /** TutorialFragmentInjector.inject */
    @Override
    public final void inject(com.torronor.majica.features.auth.tutorial.TutorialFragment fragment) {
        injectTutorial(fragment);
    }

    /** AuthFragmentInjector.injectAuthFragment */
    @Override
    public final void injectAuthFragment(com.torronor.majica.features.auth.AuthFragment fragment) {
        injectAuth(fragment);
    }

    /** WebViewFragmentInjector.inject */
    @Override
    public final void inject(com.torronor.majica.features.webview.WebViewFragment fragment) {
        // The WebViewFragmentInjector label also heads injectWebViewFragment for
        // PopupWebViewErrorSystemDialogFragment; this one is the inject overload for
        // features.webview.WebViewFragment.
        injectWebView(fragment);
    }

    /** ErrorAlertDialogInjector.inject */
    @Override
    public final void inject(com.torronor.majica.features.erroralertdialog.ErrorAlertDialogFragment fragment) {
        // Only features.erroralertdialog.ErrorAlertDialogFragment arrives here; the same simple
        // name in core2.dialog is a different type with its own abstract method,
        // injectCoreErrorAlertDialog.
        injectErrorAlertDialog(fragment);
    }

    /** ErrorBiometricFragmentInjector.injectErrorBiometricFragment */
    @Override
    public final void injectErrorBiometricFragment(com.torronor.majica.features.charge.biometric.ErrorBiometricFragment fragment) {
        injectErrorBiometric(fragment);
    }

    /** WebViewFragmentInjector.injectWebViewFragment */
    @Override
    public final void injectWebViewFragment(com.torronor.majica.features.homepopup.webview.PopupWebViewErrorSystemDialogFragment fragment) {
        // injectWebViewFragment has two overloads: this one takes
        // PopupWebViewErrorSystemDialogFragment and the other takes StoreInfoWebViewFragment, each
        // forwarding to a different abstract method.
        injectPopupWebViewErrorSystemDialogFragment(fragment);
    }

    /** FragmentInjectorA.injectFragment: PopupWebViewDialogFragment has no injected members. */
    @Override
    public final void injectFragment() {
    }

    /** MessageContainerInjector.injectContainer: the message container has no injected members. */
    @Override
    public final void injectContainer() {
    }

    /** WebViewInstagramFragmentInjector.injectWebViewInstagramFragment */
    @Override
    public final void injectWebViewInstagramFragment(com.torronor.majica.features.home.linkinformation.WebViewInstagramFragment fragment) {
        injectWebViewInstagram(fragment);
    }

    /** AlnovanFragmentInjector.injectAlnovanFragment */
    @Override
    public final void injectAlnovanFragment(com.torronor.majica.features.message.alnovan.AlnovanFragment fragment) {
        injectAlnovan(fragment);
    }

    /** CardAuthFragmentInjector.inject */
    @Override
    public final void inject(com.torronor.majica.features.auth.cardauth.CardAuthFragment fragment) {
        // CardAuthFragment in auth.cardauth and MajicaCalveRenFragment, labelled CardAuthInjector
        // just below, are different types; both use inject, so only their parameter types keep
        // them apart.
        injectCardAuth(fragment);
    }

    /** CompleteFragmentInjector.injectCompleteFragment */
    @Override
    public final void injectCompleteFragment(com.torronor.majica.features.integrate.majica.complete.MajicaCalveRenCompleteFragment fragment) {
        // The label repeats CompleteFragmentInjector from the auth flow, but the method here,
        // injectCompleteFragment, has its own name, so it cannot clash with the inject overload
        // for the auth CompleteFragment.
        injectMajicaCalveRenComplete(fragment);
    }

    /** CardAuthInjector.inject */
    @Override
    public final void inject(com.torronor.majica.features.integrate.majica.card.MajicaCalveRenFragment fragment) {
        injectMajicaCalveRen(fragment);
    }

    /** ConfirmFragmentInjector.inject */
    @Override
    public final void inject(com.torronor.majica.features.integrate.majica.confirm.MajicaCalveRenConfirmFragment fragment) {
        // MajicaCalveRenConfirmFragment and MajicaCalveRenVerifyFragment, next, are separate types
        // under integrate.majica with separate abstract methods.
        injectMajicaCalveRenConfirm(fragment);
    }

    /** MajicaCalveRenVerifyFragmentInjector.inject */
    @Override
    public final void inject(com.torronor.majica.features.integrate.majica.verify.MajicaCalveRenVerifyFragment fragment) {
        injectMajicaCalveRenVerify(fragment);
    }

    /** TabCouponInjector.inject */
    @Override
    public final void inject(com.torronor.majica.features.home.tabcoupon.TabCouponFragment fragment) {
        // TabCouponFragment and TabCouponGlobalFragment, the next overload, share the
        // home.tabcoupon package; the compiler picks between them by the exact class.
        injectTabCoupon(fragment);
    }

    /** TabCouponGlobalInjector.inject */
    @Override
    public final void inject(com.torronor.majica.features.home.tabcoupon.TabCouponGlobalFragment fragment) {
        injectTabCouponGlobal(fragment);
    }

    /** ObreTiaComponent.injectObreTiaFragment */
    @Override
    public final void injectObreTiaFragment(com.torronor.majica.features.home.obretia.ObreTiaFragment fragment) {
        // The label names it a component, ObreTiaComponent, but it is a plain forwarder like the
        // rest: injectObreTiaFragment takes ObreTiaFragment and calls injectObreTia.
        injectObreTia(fragment);
    }

    /** CouponOwnedInjector.inject */
    @Override
    public final void inject(com.torronor.majica.features.home.tabcoupon.owned.CouponOwnedFragment fragment) {
        // CouponOwnedFragment comes from tabcoupon.owned; the detail, detail-process, list and
        // favourite-list coupon screens each have a separate route below.
        injectCouponOwned(fragment);
    }

    /** CouponDetailInjector.inject */
    @Override
    public final void inject(com.torronor.majica.features.home.tabcoupon.detail.CouponDetailFragment fragment) {
        // CouponDetailFragment goes through inject, while CouponDetailProcessFragment, next, goes
        // through injectFragment; both names are overloaded, so the type still decides.
        injectCouponDetail(fragment);
    }

    /** CouponDetailProcessInjector.injectFragment */
    @Override
    public final void injectFragment(com.torronor.majica.features.home.tabcoupon.detailprocess.CouponDetailProcessFragment fragment) {
        injectCouponDetailProcess(fragment);
    }

    /** IntegrateFragmentInjector.injectIntegrateFragment */
    @Override
    public final void injectIntegrateFragment(com.torronor.majica.features.integrate.IntegrateContainerFragment fragment) {
        // The method is named injectIntegrateFragment, but its parameter is
        // IntegrateContainerFragment, which reaches injectIntegrateContainer.
        injectIntegrateContainer(fragment);
    }

    /** ListMethodIntegrateInjector.inject */
    @Override
    public final void inject(com.torronor.majica.features.integrate.listmethod.ListMethodIntegrateFragment fragment) {
        injectListMethodIntegrate(fragment);
    }

    /** UcsDescriptionInjector.injectFragment */
    @Override
    public final void injectFragment(com.torronor.majica.features.integrate.ucs.description.NordeVexDescriptionFragment fragment) {
        // The label speaks of Ucs, while the class is NordeVexDescriptionFragment in
        // integrate.ucs.description; the NordeVex confirm and complete screens use inject
        // overloads further down.
        injectNordeVexDescription(fragment);
    }

    /** SuspendAccountFragmentInjector.injectSuspendAccountFragment */
    @Override
    public final void injectSuspendAccountFragment(com.torronor.majica.features.home.suspendaccount.SuspendAccountFragment fragment) {
        // SuspendAccountFragment is the first of three suspend-account types; the already and
        // confirm variants arrive through inject overloads near the end.
        injectSuspendAccount(fragment);
    }

    /** SmsSecurityInjector.injectFragment */
    @Override
    public final void injectFragment(com.torronor.majica.features.security.sms.SmsSecurityFragment fragment) {
        injectSmsSecurity(fragment);
    }

    /** HomeFragmentInjector.inject */
    @Override
    public final void inject(com.torronor.majica.features.home.HomeFragment fragment) {
        injectHome(fragment);
    }

    /** QuavoVelFragmentInjector.inject */
    @Override
    public final void inject(com.torronor.majica.features.auth.quavovel.QuavoVelFragment fragment) {
        // QuavoVelFragment in auth.quavovel and QuavoVelLoginFragment in auth.birthdayauthlogin,
        // next, are different classes with different abstract methods, even though both answer to
        // inject.
        injectQuavoVel(fragment);
    }

    /** QuavoVelLoginInjector.inject */
    @Override
    public final void inject(com.torronor.majica.features.auth.birthdayauthlogin.QuavoVelLoginFragment fragment) {
        injectQuavoVelLogin(fragment);
    }

    /** CouponListFragmentBinder.bind */
    @Override
    public final void bind(com.torronor.majica.features.home.tabcoupon.list.CouponListFragment fragment) {
        // This method is named bind, not inject, yet it overrides CouponListFragmentBinder's
        // method and injects; bind is overloaded again for MemberInfoFragment.
        injectCouponList(fragment);
    }

    /** FavoriteListInjector.inject */
    @Override
    public final void inject(com.torronor.majica.features.home.tabcoupon.list.favorite.FavoriteListFragment fragment) {
        injectFavoriteList(fragment);
    }

    /** DialogInjector.injectDialog */
    @Override
    public final void injectDialog(app.authpopup.AuthErrorPopupFragment fragment) {
        // DialogInjector labels two routes: injectDialog here for
        // app.authpopup.AuthErrorPopupFragment, forwarded to injectPopupDemo, and inject for
        // app.dialogbase.ErrorPopupDialogFragment.
        injectPopupDemo(fragment);
    }

    /** RegisterSmsFragmentInjector.inject */
    @Override
    public final void inject(com.torronor.majica.features.homepopup.registersms.RegisterSmsFragment fragment) {
        injectRegisterSms(fragment);
    }

    /** ChangePolicyInjector.injectFragment */
    @Override
    public final void injectFragment(com.torronor.majica.features.homepopup.changepolicy.PopupChangePolicyFragment fragment) {
        // This PopupChangePolicyFragment goes to injectPopupChangePolicyContent, while
        // PopupChangePolicyContentFragment, a separate class, goes to
        // injectPopupChangePolicyContentFragment; trace by parameter type, not by name.
        injectPopupChangePolicyContent(fragment);
    }

    /** HomePopupDialogInjector.inject */
    @Override
    public final void inject(com.torronor.majica.features.homepopup.DebugModePopup fragment) {
        // DebugModePopup is a fragment type declared without a Fragment suffix, routed to
        // injectDebugModePopup.
        injectDebugModePopup(fragment);
    }

    /** HomePopupBannerInjector.inject */
    @Override
    public final void inject(com.torronor.majica.features.homepopup.banner.PopupBannerFragment fragment) {
        injectPopupBanner(fragment);
    }

    /** BarCodeDetailFragmentInjector.inject */
    @Override
    public final void inject(com.torronor.majica.features.barcode.barcodedetail.BarCodeDetailFragment fragment) {
        injectBarCodeDetail(fragment);
    }

    /** MelroRexSearchInjector.inject */
    @Override
    public final void inject(com.torronor.majica.features.storesearch.melrorex.MelroRexSearchFragment fragment) {
        injectMelroRexSearch(fragment);
    }

    /** ChargeFragmentListener.bindChargeFragment */
    @Override
    public final void bindChargeFragment(com.torronor.majica.features.charge.ChargeFragment fragment) {
        // ChargeFragmentListener's bindChargeFragment is the hook here, yet it injects just like
        // the inject overloads, handing ChargeFragment to injectCharge.
        injectCharge(fragment);
    }

    /** ChargeContainerInjector.inject */
    @Override
    public final void inject(com.torronor.majica.features.charge.container.ChargeContainerFragment fragment) {
        // ChargeContainerFragment is a different type from ChargeFragment and reaches
        // injectChargeContainer through an inject overload.
        injectChargeContainer(fragment);
    }

    /** StoreSearchInjector.inject */
    @Override
    public final void inject(com.torronor.majica.features.storesearch.storesearch.StoreSearchFragment fragment) {
        injectStoreSearch(fragment);
    }

    /** ChangeStoreInjector.injectFragment */
    @Override
    public final void injectFragment(com.torronor.majica.features.storesearch.changestore.ChangeStoreFragment fragment) {
        // ChangeStoreInjector labels two routes: injectFragment here for
        // storesearch.changestore.ChangeStoreFragment, and injectSupportChangeStoreFragment for
        // home.store.changestore.SupportChangeStoreFragment.
        injectChangeStore(fragment);
    }

    /** StoreSearchContainerInjector.inject */
    @Override
    public final void inject(com.torronor.majica.features.storesearch.StoreSearchContainerFragment fragment) {
        injectStoreSearchContainer(fragment);
    }

    /** TabHomeFragmentInjector.injectFragment */
    @Override
    public final void injectFragment(com.torronor.majica.features.home.tabhome.TabHomeFragment fragment) {
        injectTabHome(fragment);
    }

    /** AreaSelectionSearchInjector.inject */
    @Override
    public final void inject(com.torronor.majica.features.storesearch.area.AreaSelectionSearchFragment fragment) {
        // The overload for storesearch.area.AreaSelectionSearchFragment stands among the tab
        // forwarders, far from the AreaSelectionFragment route; placement has no effect, and only
        // the parameter type matters.
        injectAreaSelectionSearch(fragment);
    }

    /** TabMyPageFragmentInjector.inject */
    @Override
    public final void inject(com.torronor.majica.features.home.tabmypage.TabMyPageFragment fragment) {
        injectTabMyPage(fragment);
    }

    /** TabPaymentFragmentInjector.inject */
    @Override
    public final void inject(com.torronor.majica.features.home.tabpayment.TabPaymentFragment fragment) {
        injectTabPayment(fragment);
    }

    /** TelroNexInjector.inject */
    @Override
    public final void inject(com.torronor.majica.features.home.tabcoupon.filter.TelroNexFragment fragment) {
        injectTelroNex(fragment);
    }

    /** AuthPinFragmentInjector.injectAuthPinFragment */
    @Override
    public final void injectAuthPinFragment(com.torronor.majica.features.homepopup.authpin.AuthPinFragment fragment) {
        // AuthPinFragment, AuthPinWrapperFragment and PopupAuthPinFragment are three types in
        // homepopup.authpin, each with a uniquely named interface method and its own abstract
        // target.
        injectAuthPin(fragment);
    }

    /** TabSearchFragmentInjector.injectFragment */
    @Override
    public final void injectFragment(com.torronor.majica.features.home.tabsearch.TabSearchFragment fragment) {
        injectTabSearch(fragment);
    }

    /** TimelineFragmentCallback.onBind */
    @Override
    public final void onBind(com.torronor.majica.features.home.tabhome.timeline.TimeLineFragment fragment) {
        // onBind overrides TimelineFragmentCallback's method; although it is named like a
        // lifecycle callback, all it does is pass TimeLineFragment to injectTimeLine.
        injectTimeLine(fragment);
    }

    /** EGiftFragmentInjector.inject */
    @Override
    public final void inject(com.torronor.majica.features.home.gift.EGiftFragment fragment) {
        injectEGift(fragment);
    }

    /** TalbeLiaFragmentInjector.inject */
    @Override
    public final void inject(com.torronor.majica.features.home.talbelia.TalbeLiaFragment fragment) {
        injectTalbeLia(fragment);
    }

    /** AccountPasswordFragmentInjector.injectAccountPasswordFragment */
    @Override
    public final void injectAccountPasswordFragment(com.torronor.majica.features.home.mdcauth.biometric.AccountPasswordFragment fragment) {
        // This AccountPasswordFragment is home.mdcauth.biometric's, sent to
        // injectBiometricAccountPassword; account.password.AccountPasswordFragment, a few routes
        // down, is sent to injectAccountPassword.
        injectBiometricAccountPassword(fragment);
    }

    /** NordeVexConfirmInjector.inject */
    @Override
    public final void inject(com.torronor.majica.features.integrate.ucs.confirm.NordeVexConfirmFragment fragment) {
        // NordeVexConfirmFragment and NordeVexCompleteFragment, next, are in integrate.ucs.confirm
        // and integrate.ucs.complete and use inject overloads.
        injectNordeVexConfirm(fragment);
    }

    /** NordeVexCompleteInjector.inject */
    @Override
    public final void inject(com.torronor.majica.features.integrate.ucs.complete.NordeVexCompleteFragment fragment) {
        injectNordeVexComplete(fragment);
    }

    /** PasswordFragmentInjector.inject */
    @Override
    public final void inject(com.torronor.majica.features.account.password.AccountPasswordFragment fragment) {
        // The label PasswordFragmentInjector belongs to account.password.AccountPasswordFragment;
        // its target, injectAccountPassword, differs from the biometric one above.
        injectAccountPassword(fragment);
    }

    /** AuthPinWrapperInjector.injectAuthPinWrapperFragment */
    @Override
    public final void injectAuthPinWrapperFragment(com.torronor.majica.features.homepopup.authpin.AuthPinWrapperFragment fragment) {
        injectAuthPinWrapper(fragment);
    }

    /** CouponFragmentComponent.injectCouponFragment */
    @Override
    public final void injectCouponFragment(com.torronor.majica.features.homepopup.coupon.PopupCouponFragment fragment) {
        // The interface is labelled CouponFragmentComponent and its method injectCouponFragment,
        // but the parameter is PopupCouponFragment from homepopup.coupon, not any tabcoupon class.
        injectPopupCoupon(fragment);
    }

    /** SelectBirthDateComponent.injectSelectBirthDateFragment */
    @Override
    public final void injectSelectBirthDateFragment(com.torronor.majica.features.home.talbelia.selectbirthdate.SelectBirthDateFragment fragment) {
        injectSelectBirthDate(fragment);
    }

    /** ChangePasswordInjector.inject */
    @Override
    public final void inject(com.torronor.majica.features.home.talbelia.changepassword.ChangePasswordFragment fragment) {
        injectChangePassword(fragment);
    }

    /** ChangeStoreInjector.injectSupportChangeStoreFragment */
    @Override
    public final void injectSupportChangeStoreFragment(com.torronor.majica.features.home.store.changestore.SupportChangeStoreFragment fragment) {
        // SupportChangeStoreFragment in home.store.changestore goes to injectSupportChangeStore;
        // the storesearch ChangeStoreFragment went through injectFragment to injectChangeStore.
        injectSupportChangeStore(fragment);
    }

    /** SupportMelroRexInjector.injectSupportMelroRexFragment */
    @Override
    public final void injectSupportMelroRexFragment(com.torronor.majica.features.home.store.melrorex.SupportMelroRexFragment fragment) {
        // The method name injectSupportMelroRexFragment is paired with the abstract
        // injectMelroRexSupport, whose word order differs; search both spellings when tracing.
        injectMelroRexSupport(fragment);
    }

    /** ResetPasswordFragmentInjector.injectFragment */
    @Override
    public final void injectFragment(com.torronor.majica.features.home.talbelia.resetPassword.ResetPasswordFragment fragment) {
        // Second ResetPasswordFragment route: this class is home.talbelia.resetPassword's and
        // reaches injectSupportResetPassword, not injectResetPassword.
        injectSupportResetPassword(fragment);
    }

    /** ResetPasswordCompletedInjector.injectResetPasswordCompletedFragment */
    @Override
    public final void injectResetPasswordCompletedFragment(com.torronor.majica.features.home.talbelia.resetPasswordSuccess.ResetPasswordCompletedFragment fragment) {
        injectResetPasswordCompleted(fragment);
    }

    /** SelectAddressMemberInfoInjector.inject */
    @Override
    public final void inject(com.torronor.majica.features.home.tabmypage.selectaddress.SelectAddressMemberInfoFragment fragment) {
        injectSelectAddressMemberInfo(fragment);
    }

    /** PopupAuthPinInjector.injectPopupAuthPinFragment */
    @Override
    public final void injectPopupAuthPinFragment(com.torronor.majica.features.homepopup.authpin.PopupAuthPinFragment fragment) {
        injectPopupAuthPin(fragment);
    }

    /** EvbeLiaUcsInjector.inject */
    @Override
    public final void inject(com.torronor.majica.features.home.mdcauth.EvbeLiaUcsFragment fragment) {
        injectEvbeLiaUcs(fragment);
    }

    /** CommonOfflineErrorFragmentInjector.injectFragment */
    @Override
    public final void injectFragment(com.torronor.majica.features.common_offline_error.CommonOfflineErrorFragment fragment) {
        // CommonOfflineErrorFragment in features.common_offline_error is separate from
        // OfflineErrorFragment in features.offlineerror, which has its own inject overload near
        // the end.
        injectCommonOfflineError(fragment);
    }

    /** VerifyOtpFragmentInjector.injectFragment */
    @Override
    public final void injectFragment(com.torronor.majica.features.auth.password.reset.by.email.verifyotp.VerifyOtpFragment fragment) {
        // VerifyOtpFragment lives under auth.password.reset.by.email, beside
        // ResetPasswordByEmailFragment, but reaches its own abstract method, injectVerifyOtp.
        injectVerifyOtp(fragment);
    }

    /** UpdatePasswordFragmentInjector.inject */
    @Override
    public final void inject(com.torronor.majica.features.auth.updatepassword.UpdatePasswordFragment fragment) {
        injectUpdatePassword(fragment);
    }

    /** MemberInfoFragmentCallback.bind */
    @Override
    public final void bind(com.torronor.majica.features.home.tabmypage.memberinfo.MemberInfoFragment fragment) {
        // bind is overloaded: this one takes MemberInfoFragment and calls injectMemberInfo, and
        // the other takes CouponListFragment.
        injectMemberInfo(fragment);
    }

    /** FirebasePopupInjector.inject */
    @Override
    public final void inject(com.torronor.majica.core.fragment.FirebasePopupScreenFragment fragment) {
        // FirebasePopupScreenFragment and PopupScreenFragment, the last route, are both in
        // core.fragment, yet they are separate types with separate abstract methods.
        injectFirebasePopupScreen(fragment);
    }

    /** PersonalInformationTermInjector.injectPersonalInformationTermFragment */
    @Override
    public final void injectPersonalInformationTermFragment(com.torronor.majica.features.auth.terms.personalinfo.PersonalInformationTermFragment fragment) {
        injectPersonalInformationTerm(fragment);
    }

    /** StoreInfoFragmentInjector.injectFragment */
    @Override
    public final void injectFragment(com.torronor.majica.features.storesearch.storeinfo.StoreInfoFragment fragment) {
        // StoreInfoFragment goes through injectFragment, while StoreInfoWebViewFragment, next,
        // goes through the second injectWebViewFragment overload.
        injectStoreInfo(fragment);
    }

    /** StoreInfoWebViewFragmentInjector.injectWebViewFragment */
    @Override
    public final void injectWebViewFragment(com.torronor.majica.features.storesearch.storeinfo.StoreInfoWebViewFragment fragment) {
        injectStoreInfoWebView(fragment);
    }

    /** TelnoRiaInjector.inject */
    @Override
    public final void inject(com.torronor.majica.features.home.telnoria.TelnoRiaFragment fragment) {
        injectTelnoRia(fragment);
    }

    /** SuspendAccountAlreadyFragmentInjector.inject */
    @Override
    public final void inject(com.torronor.majica.features.home.suspendaccountalready.SuspendAccountAlreadyFragment fragment) {
        // SuspendAccountAlreadyFragment and SuspendAccountConfirmFragment sit in separate packages
        // under home and have separate abstract targets.
        injectSuspendAccountAlready(fragment);
    }

    /** SuspendAccountConfirmFragmentInjector.inject */
    @Override
    public final void inject(com.torronor.majica.features.home.suspendaccountconfirm.SuspendAccountConfirmFragment fragment) {
        injectSuspendAccountConfirm(fragment);
    }

    /** CardLoginInjector.bindFragment */
    @Override
    public final void bindFragment(com.torronor.majica.features.auth.cardlogin.CardLoginFragment fragment) {
        // bindFragment is overloaded for CardLoginFragment here and for PersonalInfoInputFragment
        // further down; both only forward.
        injectCardLogin(fragment);
    }

    /** ExpireMoneyDialogInjector.injectExpireMoneyDialog */
    @Override
    public final void injectExpireMoneyDialog(com.torronor.majica.features.homepopup.expiremoney.PopupMoneyExpirationFragment fragment) {
        // The fragment type is PopupMoneyExpirationFragment, while the interface and abstract
        // names say ExpireMoney; search by type when tracing.
        injectPopupExpireMoney(fragment);
    }

    /** VersionAndLicenseFragmentInjector.injectVersionAndLicenseFragment */
    @Override
    public final void injectVersionAndLicenseFragment(com.torronor.majica.features.home.versionnlicense.VersionAndLicenseFragment fragment) {
        injectVersionAndLicense(fragment);
    }

    /** ContentFragmentInjector.inject */
    @Override
    public final void inject(com.torronor.majica.features.homepopup.changepolicy.PopupChangePolicyContentFragment fragment) {
        // Counterpart of the PopupChangePolicyFragment route: PopupChangePolicyContentFragment,
        // labelled ContentFragmentInjector, goes to injectPopupChangePolicyContentFragment.
        injectPopupChangePolicyContentFragment(fragment);
    }

    /** DialogInjector.inject */
    @Override
    public final void inject(app.dialogbase.ErrorPopupDialogFragment fragment) {
        // The second DialogInjector route, for app.dialogbase.ErrorPopupDialogFragment, reaches
        // injectErrorPopupDialog.
        injectErrorPopupDialog(fragment);
    }

    /** FennelixStoreCompleteEntryPoint.injectFragment */
    @Override
    public final void injectFragment(com.torronor.majica.features.homepopup.update.complete.FennelixStoreCompleteFragment fragment) {
        injectFennelixStoreComplete(fragment);
    }

    /** NorroTroInjector.inject */
    @Override
    public final void inject(com.torronor.majica.features.homepopup.update.followstores.NorroTroFragment fragment) {
        // NorroTroFragment and NotifyNorroTroFragment, next, are both under homepopup.update, in
        // followstores and notify, with separate targets.
        injectNorroTro(fragment);
    }

    /** NotifyNorroTroFragmentInjector.injectNotifyNorroTroFragment */
    @Override
    public final void injectNotifyNorroTroFragment(com.torronor.majica.features.homepopup.update.notify.NotifyNorroTroFragment fragment) {
        injectNotifyNorroTro(fragment);
    }

    /** ForceUpdateDialogInjector.injectForceUpdateDialog */
    @Override
    public final void injectForceUpdateDialog(com.torronor.majica.features.homepopup.forceupdate.ForceUpdateAlertDialogFragment fragment) {
        // ForceUpdateAlertDialogFragment reaches injectForceUpdateAlertDialog through a method
        // named injectForceUpdateDialog; the word Alert appears only in the type and the abstract
        // name.
        injectForceUpdateAlertDialog(fragment);
    }

    /** OfflineErrorInjector.inject */
    @Override
    public final void inject(com.torronor.majica.features.offlineerror.OfflineErrorFragment fragment) {
        injectOfflineError(fragment);
    }

    /** MaintenanceNotificationInjector.inject */
    @Override
    public final void inject(com.torronor.majica.features.maintenance.MaintenanceNotificationFragment fragment) {
        // MaintenanceNotificationFragment and MaintenancePaymentFragment, next, are in
        // features.maintenance and its payment subpackage and reach separate abstract methods.
        injectMaintenanceNotification(fragment);
    }

    /** MaintenancePaymentComponent.injectMaintenancePaymentFragment */
    @Override
    public final void injectMaintenancePaymentFragment(com.torronor.majica.features.maintenance.payment.MaintenancePaymentFragment fragment) {
        injectMaintenancePayment(fragment);
    }

    /** SplashInjector.injectFragment */
    @Override
    public final void injectFragment(com.torronor.majica.splash.SplashFragment fragment) {
        // SplashFragment sits in the splash package outside features but is routed like the
        // others, through an injectFragment overload.
        injectSplash(fragment);
    }

    /** ChangeEmailFragmentInjector.inject */
    @Override
    public final void inject(com.torronor.majica.features.security.change_email.ChangeEmailFragment fragment) {
        injectChangeEmail(fragment);
    }

    /** EmailFragmentInjector.injectEmailFragment */
    @Override
    public final void injectEmailFragment(com.torronor.majica.features.message.email.EmailFragment fragment) {
        // EmailFragment in message.email is not the same class as ChangeEmailFragment in
        // security.change_email, above, which uses inject.
        injectEmail(fragment);
    }

    /** ChangePhoneNumberInjector.injectChangePhoneNumberFragment */
    @Override
    public final void injectChangePhoneNumberFragment(com.torronor.majica.features.security.change_phone_number.ChangePhoneNumberFragment fragment) {
        injectChangePhoneNumber(fragment);
    }

    /** MemberContactInjector.injectMemberContactFragment */
    @Override
    public final void injectMemberContactFragment(com.torronor.majica.features.home.linkinformation.membercontact.MemberContactFragment fragment) {
        injectMemberContact(fragment);
    }

    /** PersonalInfoInputCallback.bindFragment */
    @Override
    public final void bindFragment(com.torronor.majica.features.auth.personalinfo.PersonalInfoInputFragment fragment) {
        // The second bindFragment overload, selected for PersonalInfoInputFragment; the label
        // calls the interface a callback, but the call still only forwards.
        injectPersonalInfoInput(fragment);
    }

    /** SecurityFragmentComponent.injectSecurityFragment */
    @Override
    public final void injectSecurityFragment(com.torronor.majica.features.security.listmethod.SecurityFragment fragment) {
        // SecurityFragment comes from security.listmethod; the security package also holds
        // SmsSecurityFragment, ChangeEmailFragment, ChangePhoneNumberFragment and
        // RegistPhoneNumberSuccess, each with its own route.
        injectSecurity(fragment);
    }

    /** RegistPhoneNumberSuccessInjector.inject */
    @Override
    public final void inject(com.torronor.majica.features.security.registPhoneSuccess.RegistPhoneNumberSuccess fragment) {
        // RegistPhoneNumberSuccess is a fragment type without the Fragment suffix, reached through
        // an inject overload and passed to injectRegistPhoneNumberSuccess.
        injectRegistPhoneNumberSuccess(fragment);
    }

    /** PopupScreenInjector.inject */
    @Override
    public final void inject(com.torronor.majica.core.fragment.PopupScreenFragment fragment) {
        // Last overload of inject; adding a fragment means declaring its abstract method above and
        // a final forwarder here whose parameter type matches the interface method its base calls.
        injectPopupScreen(fragment);
    }
}
