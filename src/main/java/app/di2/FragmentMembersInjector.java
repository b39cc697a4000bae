/*
 * Fills the dependency fields of the app's fragments and dialogs by hand, with one inject method
 * per fragment type, each writing straight into that fragment's fields. Every method fetches each
 * value at the moment it runs. Most values come from get() on a provider held by one of the three
 * components passed to the constructor; the analytics tracker comes from the static
 * AppComponent.createAnalyticsRepository call, given applicationComponent. The components are the
 * only state, fixed at construction and shared by every call. No method reads a field it wrote
 * earlier, so the inject methods can be called in any order and more than once. Within one method
 * the assignments run top to bottom, so a provider that throws leaves the earlier fields set and
 * the later ones untouched.
 */
package app.di2;

import app.authpopup.AuthErrorPopupFragment;
import com.torronor.majica.core.dialog.FlushMessageManager;
import com.torronor.majica.core.fragment.FirebasePopupScreenFragment;
import com.torronor.majica.core.fragment.PopupScreenFragment;
import com.torronor.majica.core2.dialog.CouponExpiredDialogFragment;
import com.torronor.majica.features.account.password.AccountPasswordFragment;
import com.torronor.majica.features.auth.AuthFragment;
import com.torronor.majica.features.auth.area.AreaSelectionFragment;
import com.torronor.majica.features.auth.quavovel.QuavoVelFragment;
import com.torronor.majica.features.auth.birthdayauthlogin.QuavoVelLoginFragment;
import com.torronor.majica.features.auth.cardauth.CardAuthFragment;
import com.torronor.majica.features.auth.cardlogin.CardLoginFragment;
import com.torronor.majica.features.auth.complete.CompleteFragment;
import com.torronor.majica.features.auth.confirmation.RegistrationConfirmationFragment;
import com.torronor.majica.features.auth.lens.LensFragment;
import com.torronor.majica.features.auth.password.reset.ResetPasswordFragment;
import com.torronor.majica.features.auth.password.reset.by.email.ResetPasswordByEmailFragment;
import com.torronor.majica.features.auth.password.reset.by.email.verifyotp.VerifyOtpFragment;
import com.torronor.majica.features.auth.password.reset.completion.PasswordResetCompletionFragment;
import com.torronor.majica.features.auth.personalinfo.PersonalInfoInputFragment;
import com.torronor.majica.features.auth.select_address.SelectAddressFragment;
import com.torronor.majica.features.auth.siginemail.SignInEmailFragment;
import com.torronor.majica.features.auth.signin.SignInFragment;
import com.torronor.majica.features.auth.solbenex.SignInMethodSelectionFragment;
import com.torronor.majica.features.auth.signup.SignUpFragment;
import com.torronor.majica.features.auth.sms.SmsFragment;
import com.torronor.majica.features.auth.store.StoreSelectionFragment;
import com.torronor.majica.features.auth.store.follow.MelroRexFragment;
import com.torronor.majica.features.auth.store.follow.MyStoreFragment;
import com.torronor.majica.features.auth.terms.majica.MajicaTermsFragment;
import com.torronor.majica.features.auth.terms.personalinfo.PersonalInformationTermFragment;
import com.torronor.majica.features.auth.terms.registration.RegistrationMethodSelectionFragment;
import com.torronor.majica.features.auth.tutorial.TutorialFragment;
import com.torronor.majica.features.auth.updatepassword.UpdatePasswordFragment;
import com.torronor.majica.features.barcode.barcodedetail.BarCodeDetailFragment;
import com.torronor.majica.features.charge.ChargeFragment;
import com.torronor.majica.features.charge.biometric.ErrorBiometricFragment;
import com.torronor.majica.features.charge.container.ChargeContainerFragment;
import com.torronor.majica.features.charge.webview.ChargeWebViewFragment;
import com.torronor.majica.features.common_offline_error.CommonOfflineErrorFragment;
import com.torronor.majica.features.erroralertdialog.ErrorAlertDialogFragment;
import com.torronor.majica.features.home.HomeFragment;
import com.torronor.majica.features.home.gift.EGiftFragment;
import com.torronor.majica.features.home.linkinformation.LinkInformationFragment;
import com.torronor.majica.features.home.linkinformation.WebViewInstagramFragment;
import com.torronor.majica.features.home.linkinformation.membercontact.MemberContactFragment;
import com.torronor.majica.features.home.mdcauth.EvbeLiaUcsFragment;
import com.torronor.majica.features.home.store.changestore.SupportChangeStoreFragment;
import com.torronor.majica.features.home.store.melrorex.SupportMelroRexFragment;
import com.torronor.majica.features.home.talbelia.TalbeLiaFragment;
import com.torronor.majica.features.home.talbelia.changepassword.ChangePasswordFragment;
import com.torronor.majica.features.home.talbelia.resetPasswordSuccess.ResetPasswordCompletedFragment;
import com.torronor.majica.features.home.talbelia.selectbirthdate.SelectBirthDateFragment;
import com.torronor.majica.features.home.suspendaccount.SuspendAccountFragment;
import com.torronor.majica.features.home.suspendaccountalready.SuspendAccountAlreadyFragment;
import com.torronor.majica.features.home.suspendaccountconfirm.SuspendAccountConfirmFragment;
import com.torronor.majica.features.home.telnoria.TelnoRiaFragment;
import com.torronor.majica.features.home.tabcoupon.TabCouponFragment;
import com.torronor.majica.features.home.tabcoupon.TabCouponGlobalFragment;
import com.torronor.majica.features.home.tabcoupon.detail.CouponDetailFragment;
import com.torronor.majica.features.home.tabcoupon.detailprocess.CouponDetailProcessFragment;
import com.torronor.majica.features.home.tabcoupon.filter.TelroNexFragment;
import com.torronor.majica.features.home.tabcoupon.list.CouponListFragment;
import com.torronor.majica.features.home.tabcoupon.list.favorite.FavoriteListFragment;
import com.torronor.majica.features.home.tabcoupon.owned.CouponOwnedFragment;
import com.torronor.majica.features.home.tabhome.TabHomeFragment;
import com.torronor.majica.features.home.tabhome.timeline.TimeLineFragment;
import com.torronor.majica.features.home.tabmypage.TabMyPageFragment;
import com.torronor.majica.features.home.tabmypage.memberinfo.MemberInfoFragment;
import com.torronor.majica.features.home.tabmypage.selectaddress.SelectAddressMemberInfoFragment;
import com.torronor.majica.features.home.tabpayment.TabPaymentFragment;
import com.torronor.majica.features.home.tabsearch.TabSearchFragment;
import com.torronor.majica.features.home.obretia.ObreTiaFragment;
import com.torronor.majica.features.home.versionnlicense.VersionAndLicenseFragment;
import com.torronor.majica.features.homepopup.DebugModePopup;
import com.torronor.majica.features.homepopup.authpin.AuthPinFragment;
import com.torronor.majica.features.homepopup.authpin.AuthPinWrapperFragment;
import com.torronor.majica.features.homepopup.authpin.PopupAuthPinFragment;
import com.torronor.majica.features.homepopup.banner.PopupBannerFragment;
import com.torronor.majica.features.homepopup.changepolicy.PopupChangePolicyContentFragment;
import com.torronor.majica.features.homepopup.changepolicy.PopupChangePolicyFragment;
import com.torronor.majica.features.homepopup.coupon.PopupCouponFragment;
import com.torronor.majica.features.homepopup.expiremoney.PopupMoneyExpirationFragment;
import com.torronor.majica.features.homepopup.forceupdate.ForceUpdateAlertDialogFragment;
import com.torronor.majica.features.homepopup.registersms.RegisterSmsFragment;
import com.torronor.majica.features.homepopup.update.complete.FennelixStoreCompleteFragment;
import com.torronor.majica.features.homepopup.update.followstores.NorroTroFragment;
import com.torronor.majica.features.homepopup.update.mystore.UpdateMyStoreFragment;
import com.torronor.majica.features.homepopup.update.notify.NotifyNorroTroFragment;
import com.torronor.majica.features.homepopup.webview.PopupWebViewErrorSystemDialogFragment;
import com.torronor.majica.features.integrate.IntegrateContainerFragment;
import com.torronor.majica.features.integrate.listmethod.ListMethodIntegrateFragment;
import com.torronor.majica.features.integrate.majica.card.MajicaCalveRenFragment;
import com.torronor.majica.features.integrate.majica.complete.MajicaCalveRenCompleteFragment;
import com.torronor.majica.features.integrate.majica.confirm.MajicaCalveRenConfirmFragment;
import com.torronor.majica.features.integrate.majica.description.IntegrateDescriptionFragment;
import com.torronor.majica.features.integrate.majica.verify.MajicaCalveRenVerifyFragment;
import com.torronor.majica.features.integrate.ucs.complete.NordeVexCompleteFragment;
import com.torronor.majica.features.integrate.ucs.confirm.NordeVexConfirmFragment;
import com.torronor.majica.features.integrate.ucs.description.NordeVexDescriptionFragment;
import com.torronor.majica.features.maintenance.MaintenanceNotificationFragment;
import com.torronor.majica.features.maintenance.payment.MaintenancePaymentFragment;
import com.torronor.majica.features.message.MessageFragment;
import com.torronor.majica.features.message.delete.DeleteFragment;
import com.torronor.majica.features.message.deletefanship.AlnovanDeleteFragment;
import com.torronor.majica.features.message.detail.GlobalMessageDetailFragment;
import com.torronor.majica.features.message.detail.MessageDetailFragment;
import com.torronor.majica.features.message.detailfanship.CydeLiaFragment;
import com.torronor.majica.features.message.email.EmailFragment;
import com.torronor.majica.features.message.alnovan.AlnovanFragment;
import com.torronor.majica.features.offlineerror.OfflineErrorFragment;
import com.torronor.majica.features.security.change_email.ChangeEmailFragment;
import com.torronor.majica.features.security.change_phone_number.ChangePhoneNumberFragment;
import com.torronor.majica.features.security.listmethod.SecurityFragment;
import com.torronor.majica.features.security.registPhoneSuccess.RegistPhoneNumberSuccess;
import com.torronor.majica.features.security.sms.SmsSecurityFragment;
import com.torronor.majica.features.storesearch.StoreSearchContainerFragment;
import com.torronor.majica.features.storesearch.area.AreaSelectionSearchFragment;
import com.torronor.majica.features.storesearch.changestore.ChangeStoreFragment;
import com.torronor.majica.features.storesearch.melrorex.MelroRexSearchFragment;
import com.torronor.majica.features.storesearch.storeinfo.StoreInfoFragment;
import com.torronor.majica.features.storesearch.storeinfo.StoreInfoWebViewFragment;
import com.torronor.majica.features.storesearch.storesearch.StoreSearchFragment;
import com.torronor.majica.features.webview.WebViewFragment;
import com.torronor.majica.features.webviewerror.WebViewErrorFragment;
import com.torronor.majica.splash.SplashFragment;
import app.dialogbase.ErrorPopupDialogFragment;

import java.util.Objects;

/**
 * Implements the methods that inject the members of the project's fragments.
 */
public final class FragmentMembersInjector extends FragmentInjectorBase {

    /**
     * Dependencies come from three places. applicationComponent supplies the data store,
     * repositories, local data helpers and the alnovan singleton. dataComponent supplies only
     * dependencyProvider and authStateHolder. coreComponent supplies navigation, URI handling,
     * link handling, web view help and flush messages. The analytics tracker is the one value
     * built through the static AppComponent.createAnalyticsRepository factory rather than read
     * from a provider.
     */
    public final AppComponent applicationComponent;
    /**
     * All three references are final and set only in the constructor, so every inject call on one
     * instance reads the same components. Using different components means building a new
     * injector.
     */
    public final ActivityRetainedComponentImpl dataComponent;
    /**
     * Read by getHiltInternalFactoryFactory and by every inject method except seven: injectAuth,
     * injectDebugModePopup, injectPopupDemo, injectStoreSearchContainer, injectTelroNex,
     * injectErrorPopupDialog and injectPopupExpireMoney. Those seven never touch coreComponent.
     */
    public final CoreComponent coreComponent;

    /**
     * No argument is checked here. A null component only shows up as a NullPointerException in the
     * first inject method that reads from it. For example, a null dataComponent breaks
     * injectCydeLia, injectAuth, injectWebView and injectWebViewInstagram, and no
     * other method.
     */
    public FragmentMembersInjector(
            AppComponent applicationComponent,
            ActivityRetainedComponentImpl dataComponent,
            CoreComponent coreComponent) {
        // These are plain reference assignments and no provider is called here. Provider values
        // are fetched inside each inject method at call time, not captured once when the injector
        // is built.
        this.applicationComponent = applicationComponent;
        this.dataComponent = dataComponent;
        this.coreComponent = coreComponent;
    }

    /**
     * Forwards straight to coreComponent.getHiltInternalFactoryFactory() and returns its result
     * unchanged. This class adds nothing of its own to it.
     */
    @Override
    public final dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // This call dereferences coreComponent directly, so a null coreComponent throws
        // NullPointerException here as well as in the inject methods.
        return coreComponent.getHiltInternalFactoryFactory();
    }

    /**
     * The body is empty, so nothing is prepared when injection becomes ready. This class keeps no
     * state beyond the three component references.
     */
    @Override
    public final void onInjectionReady() {
    }

    /**
     * Also empty, so clearing releases nothing here. Fields already written into fragments keep
     * whatever values they were given.
     */
    @Override
    public final void onInjectionCleared() {
    }

    /**
     * Sets two fields, the navigation manager and the analytics tracker, and no mainNavigator,
     * unlike MessageFragment and MessageDetailFragment in the same feature. injectAlnovanDelete
     * sets exactly the same pair in the same order.
     */
    @Override
    public final void injectDelete(DeleteFragment deleteFragment) {
        deleteFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
        // The tracker comes from a static factory that is handed applicationComponent as an
        // argument, so a null applicationComponent is not dereferenced on this line. What happens
        // then depends on createAnalyticsRepository. The navigation manager above is already set
        // by then.
        deleteFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
    }

    /**
     * Sets mainNavigator, mainNavigationManager and analytics, the same three fields as both
     * message-detail methods. The order differs between them but does not change the result, since
     * no assignment reads another.
     */
    @Override
    public final void injectMessage(MessageFragment messageFragment) {
        messageFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
        messageFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
        messageFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
    }

    /**
     * Matches injectDelete field for field: navigation manager first, then the analytics tracker,
     * with no navigator.
     */
    @Override
    public final void injectAlnovanDelete(AlnovanDeleteFragment alnovanDeleteFragment) {
        alnovanDeleteFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
        alnovanDeleteFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
    }

    /**
     * Sets the navigation manager before the navigator, which is the reverse of injectMessage and
     * injectGlobalMessageDetail. The resulting three fields are identical, because each value is
     * fetched independently.
     */
    @Override
    public final void injectMessageDetail(MessageDetailFragment messageDetailFragment) {
        messageDetailFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
        messageDetailFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
        messageDetailFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
    }

    /**
     * Same fields in the same order as injectMessage. The detail methods differ only by the
     * fragment type they accept.
     */
    @Override
    public final void injectGlobalMessageDetail(GlobalMessageDetailFragment globalMessageDetailFragment) {
        globalMessageDetailFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
        globalMessageDetailFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
        globalMessageDetailFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
    }

    /**
     * The message screen with the most fields. It reads from all three components plus the
     * analytics factory, so a missing binding in any of them breaks it. It shares appDataStore and
     * alnovanSingleton with TabPaymentFragment.
     */
    @Override
    public final void injectCydeLia(CydeLiaFragment cydeLiaFragment) {
        cydeLiaFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
        cydeLiaFragment.appDataStore = applicationComponent.appDataStoreProvider.get();
        cydeLiaFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
        // This is the method's only dataComponent read. If dataComponent is null, mainNavigator,
        // appDataStore and mainNavigationManager are already written when this line throws, and
        // the analytics tracker and alnovanSingleton stay unset.
        cydeLiaFragment.dependencyProvider = dataComponent.dependencyProviderProvider.get();
        cydeLiaFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
        cydeLiaFragment.alnovanSingleton = applicationComponent.alnovanSingletonProvider.get();
    }

    /**
     * Analytics is assigned before the navigation manager, and no navigator is set. AreaSelection
     * and AreaSelectionSearch get the same two fields in the opposite order.
     */
    @Override
    public final void injectSelectAddress(SelectAddressFragment selectAddressFragment) {
        selectAddressFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
        selectAddressFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
    }

    /**
     * Two fields, navigation manager then analytics, with nothing from applicationComponent other
     * than the analytics factory call.
     */
    @Override
    public final void injectAreaSelection(AreaSelectionFragment areaSelectionFragment) {
        areaSelectionFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
        areaSelectionFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
    }

    /**
     * Identical to injectAreaSelection even though the parameter type comes from the store-search
     * package rather than the auth package.
     */
    @Override
    public final void injectAreaSelectionSearch(AreaSelectionSearchFragment areaSelectionSearchFragment) {
        areaSelectionSearchFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
        areaSelectionSearchFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
    }

    /**
     * Sets four fields in the order mainNavigator, uriHandler, analytics, mainNavigationManager.
     * Lens, SignUp, SignIn, SignInEmail, ResetPassword, ResetPasswordByEmail, Sms, SmsSecurity,
     * VerifyOtp, CardLogin and ChangePhoneNumber set the same four in the same order, so a
     * dependency added to one must be added to each method separately.
     */
    @Override
    public final void injectComplete(CompleteFragment completeFragment) {
        completeFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
        completeFragment.uriHandler = coreComponent.uriHandlerProvider.get();
        completeFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
        completeFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
    }

    /**
     * Same four fields and order as injectComplete. Nothing here reads dataComponent, so these
     * screens are unaffected by a missing dataComponent.
     */
    @Override
    public final void injectLens(LensFragment lensFragment) {
        lensFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
        lensFragment.uriHandler = coreComponent.uriHandlerProvider.get();
        lensFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
        lensFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
    }

    /**
     * Same four fields and order as injectComplete and injectLens.
     */
    @Override
    public final void injectSignUp(SignUpFragment signUpFragment) {
        signUpFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
        signUpFragment.uriHandler = coreComponent.uriHandlerProvider.get();
        signUpFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
        signUpFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
    }

    /**
     * Three fields: navigation manager, navigator and analytics. Unlike the four-field auth
     * methods, no uriHandler is set.
     */
    @Override
    public final void injectMajicaTerms(MajicaTermsFragment majicaTermsFragment) {
        majicaTermsFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
        majicaTermsFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
        majicaTermsFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
    }

    /**
     * Only the navigation manager and analytics. The sibling injectRegistrationMethodSelection
     * adds mainNavigator on top of this pair.
     */
    @Override
    public final void injectRegistrationConfirmation(
            RegistrationConfirmationFragment registrationConfirmationFragment) {
        registrationConfirmationFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
        registrationConfirmationFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(
                applicationComponent);
    }

    /**
     * Same two fields as injectRegistrationConfirmation plus mainNavigator. The analytics
     * assignment is last, so a failing factory leaves both navigation fields already written.
     */
    @Override
    public final void injectRegistrationMethodSelection(
            RegistrationMethodSelectionFragment registrationMethodSelectionFragment) {
        registrationMethodSelectionFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
        registrationMethodSelectionFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
        registrationMethodSelectionFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(
                applicationComponent);
    }

    /**
     * Same four fields and order as injectComplete.
     */
    @Override
    public final void injectSignIn(SignInFragment signInFragment) {
        signInFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
        signInFragment.uriHandler = coreComponent.uriHandlerProvider.get();
        signInFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
        signInFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
    }

    /**
     * Sets uriHandler, analytics and the navigation manager but no mainNavigator, which is the one
     * difference from injectSignIn and injectSignInEmail.
     */
    @Override
    public final void injectSignInMethodSelection(SignInMethodSelectionFragment signInMethodSelectionFragment) {
        signInMethodSelectionFragment.uriHandler = coreComponent.uriHandlerProvider.get();
        signInMethodSelectionFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
        signInMethodSelectionFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
    }

    /**
     * Same four fields and order as injectComplete.
     */
    @Override
    public final void injectSignInEmail(SignInEmailFragment signInEmailFragment) {
        signInEmailFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
        signInEmailFragment.uriHandler = coreComponent.uriHandlerProvider.get();
        signInEmailFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
        signInEmailFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
    }

    /**
     * Same four fields and order as injectComplete. This accepts the auth.password.reset fragment;
     * the talbelia one goes through injectSupportResetPassword.
     */
    @Override
    public final void injectResetPassword(ResetPasswordFragment resetPasswordFragment) {
        resetPasswordFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
        resetPasswordFragment.uriHandler = coreComponent.uriHandlerProvider.get();
        resetPasswordFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
        resetPasswordFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
    }

    /**
     * Same four fields and order as injectComplete.
     */
    @Override
    public final void injectResetPasswordByEmail(ResetPasswordByEmailFragment resetPasswordByEmailFragment) {
        resetPasswordByEmailFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
        resetPasswordByEmailFragment.uriHandler = coreComponent.uriHandlerProvider.get();
        resetPasswordByEmailFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
        resetPasswordByEmailFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
    }

    /**
     * Three fields without uriHandler, unlike injectResetPassword and injectResetPasswordByEmail.
     * The talbelia ResetPasswordCompletedFragment gets only two of these, through
     * injectResetPasswordCompleted.
     */
    @Override
    public final void injectPasswordResetCompletion(PasswordResetCompletionFragment passwordResetCompletionFragment) {
        passwordResetCompletionFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
        passwordResetCompletionFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
        passwordResetCompletionFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
    }

    /**
     * Same four fields and order as injectComplete. injectSmsSecurity repeats this exactly for the
     * security feature's SMS fragment.
     */
    @Override
    public final void injectSms(SmsFragment smsFragment) {
        smsFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
        smsFragment.uriHandler = coreComponent.uriHandlerProvider.get();
        smsFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
        smsFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
    }

    /**
     * Navigation manager and analytics only. MelroRex, MyStore and MelroRexSearch receive this
     * same pair in this order.
     */
    @Override
    public final void injectStoreSelection(StoreSelectionFragment storeSelectionFragment) {
        storeSelectionFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
        storeSelectionFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
    }

    /**
     * Same pair as injectStoreSelection, navigation manager then analytics.
     */
    @Override
    public final void injectMelroRex(MelroRexFragment melroRexFragment) {
        melroRexFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
        melroRexFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
    }

    /**
     * Adds mainNavigator to the pair that injectMyStore sets. The other store-update popups,
     * NorroTro and NotifyNorroTro, also set these three fields.
     */
    @Override
    public final void injectUpdateMyStore(UpdateMyStoreFragment updateMyStoreFragment) {
        updateMyStoreFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
        updateMyStoreFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
        updateMyStoreFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
    }

    /**
     * Navigation manager then analytics, the same as injectStoreSelection.
     */
    @Override
    public final void injectMyStore(MyStoreFragment myStoreFragment) {
        myStoreFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
        myStoreFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
    }

    /**
     * Navigator and analytics only, with no navigation manager. This is the same pair injectCharge
     * sets, while injectChargeContainer sets four fields.
     */
    @Override
    public final void injectChargeWebView(ChargeWebViewFragment chargeWebViewFragment) {
        chargeWebViewFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
        chargeWebViewFragment.firebaseAnalyticsTracker =
                AppComponent.createAnalyticsRepository(applicationComponent);
    }

    /**
     * Navigation manager, navigator and analytics, in the same order as injectMajicaTerms.
     */
    @Override
    public final void injectTutorial(TutorialFragment tutorialFragment) {
        tutorialFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
        tutorialFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
        tutorialFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
    }

    /**
     * The only method that sets authStateHolder, and the only one whose sole source is
     * dataComponent. It reads neither coreComponent nor the analytics factory, so it runs even if
     * those are null.
     */
    @Override
    public final void injectAuth(AuthFragment authFragment) {
        authFragment.authStateHolder = dataComponent.authStateHolderProvider.get();
    }

    /**
     * Five fields, and the only method that assigns webViewHelper. dependencyProvider is fetched
     * second, so with a null dataComponent only mainNavigator is written before the
     * NullPointerException.
     */
    @Override
    public final void injectWebView(WebViewFragment webViewFragment) {
        webViewFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
        webViewFragment.dependencyProvider = dataComponent.dependencyProviderProvider.get();
        webViewFragment.webViewHelper = coreComponent.webViewHelperProvider.get();
        webViewFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
        webViewFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
    }

    /**
     * Navigator and navigation manager only. With no analytics call and no other
     * applicationComponent read, this method works with only coreComponent present.
     */
    @Override
    public final void injectWebViewError(WebViewErrorFragment webViewErrorFragment) {
        webViewErrorFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
        webViewErrorFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
    }

    /**
     * Takes the features.erroralertdialog type. The core2.dialog ErrorAlertDialogFragment goes
     * through injectCoreErrorAlertDialog, which sets the same three fields in a different order.
     */
    @Override
    public final void injectErrorAlertDialog(ErrorAlertDialogFragment errorAlertDialogFragment) {
        errorAlertDialogFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
        errorAlertDialogFragment.uriHandler = coreComponent.uriHandlerProvider.get();
        errorAlertDialogFragment.firebaseAnalyticsTracker =
                AppComponent.createAnalyticsRepository(applicationComponent);
    }

    /**
     * Three coreComponent values and no analytics tracker. It touches neither applicationComponent
     * nor dataComponent.
     */
    @Override
    public final void injectErrorBiometric(ErrorBiometricFragment errorBiometricFragment) {
        errorBiometricFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
        errorBiometricFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
        errorBiometricFragment.uriHandler = coreComponent.uriHandlerProvider.get();
    }

    /**
     * A single field, the navigator. It is the smallest set among the popup and dialog methods
     * that read coreComponent.
     */
    @Override
    public final void injectPopupWebViewErrorSystemDialogFragment(
            PopupWebViewErrorSystemDialogFragment popupWebViewErrorSystemDialogFragment) {
        popupWebViewErrorSystemDialogFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
    }

    /**
     * Three fields and no analytics. dependencyProvider is fetched second, so a null dataComponent
     * leaves only mainNavigator written. Unlike injectWebView, it sets no webViewHelper.
     */
    @Override
    public final void injectWebViewInstagram(WebViewInstagramFragment webViewInstagramFragment) {
        webViewInstagramFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
        webViewInstagramFragment.dependencyProvider = dataComponent.dependencyProviderProvider.get();
        webViewInstagramFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
    }

    /**
     * No navigation manager is set. alnovanSingleton comes from applicationComponent.
     */
    @Override
    public final void injectAlnovan(AlnovanFragment alnovanFragment) {
        alnovanFragment.uriHandler = coreComponent.uriHandlerProvider.get();
        alnovanFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
        alnovanFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
        alnovanFragment.alnovanSingleton = applicationComponent.alnovanSingletonProvider.get();
    }

    /**
     * Navigator, analytics and navigation manager. CardLoginFragment, reached through
     * injectCardLogin, also gets uriHandler; this method sets none.
     */
    @Override
    public final void injectCardAuth(CardAuthFragment cardAuthFragment) {
        cardAuthFragment.navigationHelper = coreComponent.mainNavigatorProvider.get();
        cardAuthFragment.firebaseAnalyticsTracker =
                AppComponent.createAnalyticsRepository(applicationComponent);
        cardAuthFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
    }

    /**
     * Four fields from coreComponent plus analytics. It is the only one of the four MajicaCalveRen
     * methods that also sets mainNavigator.
     */
    @Override
    public final void injectMajicaCalveRenComplete(
            MajicaCalveRenCompleteFragment majicaCalveRenCompleteFragment) {
        majicaCalveRenCompleteFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
        majicaCalveRenCompleteFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
        majicaCalveRenCompleteFragment.uriHandler = coreComponent.uriHandlerProvider.get();
        majicaCalveRenCompleteFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
    }

    /**
     * No mainNavigator is set, in contrast to MajicaCalveRenCompleteFragment.
     */
    @Override
    public final void injectMajicaCalveRen(
            MajicaCalveRenFragment majicaCalveRenFragment) {
        majicaCalveRenFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
        majicaCalveRenFragment.uriHandler = coreComponent.uriHandlerProvider.get();
        majicaCalveRenFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
    }

    /**
     * Navigation manager, uriHandler and analytics: the same three fields in the same order as
     * injectMajicaCalveRen and injectMajicaCalveRenVerify.
     */
    @Override
    public final void injectMajicaCalveRenConfirm(
            MajicaCalveRenConfirmFragment majicaCalveRenConfirmFragment) {
        majicaCalveRenConfirmFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
        majicaCalveRenConfirmFragment.uriHandler = coreComponent.uriHandlerProvider.get();
        majicaCalveRenConfirmFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
    }

    /**
     * Identical to injectMajicaCalveRenConfirm apart from the accepted fragment type.
     */
    @Override
    public final void injectMajicaCalveRenVerify(
            MajicaCalveRenVerifyFragment majicaCalveRenVerifyFragment) {
        majicaCalveRenVerifyFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
        majicaCalveRenVerifyFragment.uriHandler = coreComponent.uriHandlerProvider.get();
        majicaCalveRenVerifyFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
    }

    /**
     * One of two methods that set localDataUtils, along with injectTabCouponGlobal. The two assign
     * the same four fields in the same order, so a change to one usually belongs in both.
     */
    @Override
    public final void injectTabCoupon(TabCouponFragment tabCouponFragment) {
        tabCouponFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
        tabCouponFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
        tabCouponFragment.localDataUtils = applicationComponent.localDataUtilsProvider.get();
        tabCouponFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
    }

    /**
     * Mirrors injectTabCoupon line for line. localDataUtils comes from applicationComponent, so
     * this method also depends on that component beyond the analytics call.
     */
    @Override
    public final void injectTabCouponGlobal(TabCouponGlobalFragment tabCouponGlobalFragment) {
        tabCouponGlobalFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
        tabCouponGlobalFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
        tabCouponGlobalFragment.localDataUtils = applicationComponent.localDataUtilsProvider.get();
        tabCouponGlobalFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
    }

    /**
     * uriHandler, navigation manager and analytics, with no navigator.
     */
    @Override
    public final void injectObreTia(ObreTiaFragment obreTiaFragment) {
        obreTiaFragment.uriHandler = coreComponent.uriHandlerProvider.get();
        obreTiaFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
        obreTiaFragment.firebaseAnalyticsTracker =
                AppComponent.createAnalyticsRepository(applicationComponent);
    }

    /**
     * Navigator, navigation manager and analytics. CouponDetail and CouponDetailProcess end with
     * the same three fields.
     */
    @Override
    public final void injectCouponOwned(CouponOwnedFragment couponOwnedFragment) {
        couponOwnedFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
        couponOwnedFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
        couponOwnedFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
    }

    /**
     * Same three fields and order as injectCouponOwned.
     */
    @Override
    public final void injectCouponDetail(CouponDetailFragment couponDetailFragment) {
        couponDetailFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
        couponDetailFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
        couponDetailFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
    }

    @Override
    public final void injectCouponDetailProcess(CouponDetailProcessFragment couponDetailProcessFragment) {
        FlushMessageManager flushMessageManager = coreComponent.flushMessageManagerProvider.get();
        // A null fragment throws NullPointerException here, before any of its fields is written.
        Objects.requireNonNull(couponDetailProcessFragment);
        couponDetailProcessFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
        couponDetailProcessFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
        couponDetailProcessFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
    }

    /**
     * Navigator, navigation manager and analytics, in the same order as injectCouponOwned.
     */
    @Override
    public final void injectIntegrateDescription(IntegrateDescriptionFragment integrateDescriptionFragment) {
        integrateDescriptionFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
        integrateDescriptionFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
        integrateDescriptionFragment.firebaseAnalyticsTracker =
                AppComponent.createAnalyticsRepository(applicationComponent);
    }

    /**
     * Only the navigation manager. The screens inside the integrate flow, such as
     * ListMethodIntegrate and the MajicaCalveRen and NordeVex methods, each set their own fields
     * and get nothing passed down from this container.
     */
    @Override
    public final void injectIntegrateContainer(IntegrateContainerFragment integrateContainerFragment) {
        integrateContainerFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
    }

    /**
     * Four fields: navigation manager, navigator, uriHandler and analytics. It is the same set
     * that injectMajicaCalveRenComplete uses.
     */
    @Override
    public final void injectListMethodIntegrate(ListMethodIntegrateFragment listMethodIntegrateFragment) {
        listMethodIntegrateFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
        listMethodIntegrateFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
        listMethodIntegrateFragment.uriHandler = coreComponent.uriHandlerProvider.get();
        listMethodIntegrateFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
    }

    /**
     * The only method that assigns linkHandler. It sets five fields in total, all from
     * coreComponent apart from analytics.
     */
    @Override
    public final void injectLinkInformation(LinkInformationFragment linkInformationFragment) {
        linkInformationFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
        linkInformationFragment.linkHandler = coreComponent.linkHandlerProvider.get();
        linkInformationFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
        linkInformationFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
        linkInformationFragment.uriHandler = coreComponent.uriHandlerProvider.get();
    }

    /**
     * Five fields including appDataStore. NordeVexConfirm and NordeVexComplete set the same five,
     * only the first two swap places, so these three methods change together.
     */
    @Override
    public final void injectNordeVexDescription(
            NordeVexDescriptionFragment nordeVexDescriptionFragment) {
        nordeVexDescriptionFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
        nordeVexDescriptionFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
        nordeVexDescriptionFragment.appDataStore = applicationComponent.appDataStoreProvider.get();
        nordeVexDescriptionFragment.uriHandler = coreComponent.uriHandlerProvider.get();
        nordeVexDescriptionFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
    }

    /**
     * Navigator, analytics and navigation manager. injectSuspendAccountConfirm sets the same
     * three, and injectSuspendAccountAlready drops the manager.
     */
    @Override
    public final void injectSuspendAccount(SuspendAccountFragment suspendAccountFragment) {
        suspendAccountFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
        suspendAccountFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
        suspendAccountFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
    }

    /**
     * Same four fields and order as injectComplete and injectSms.
     */
    @Override
    public final void injectSmsSecurity(SmsSecurityFragment smsSecurityFragment) {
        smsSecurityFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
        smsSecurityFragment.uriHandler = coreComponent.uriHandlerProvider.get();
        smsSecurityFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
        smsSecurityFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
    }

    /**
     * Sets uriHandler, mainNavigator, analytics and balanceRepository, but no
     * mainNavigationManager. It is one of three methods given balanceRepository.
     */
    @Override
    public final void injectHome(HomeFragment homeFragment) {
        homeFragment.uriHandler = coreComponent.uriHandlerProvider.get();
        FlushMessageManager flushMessageManager = coreComponent.flushMessageManagerProvider.get();
        homeFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
        homeFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
        homeFragment.balanceRepository = applicationComponent.balanceRepositoryProvider.get();
    }

    /**
     * Analytics, navigator and navigation manager. injectQuavoVelLogin sets the same three in a
     * different order.
     */
    @Override
    public final void injectQuavoVel(QuavoVelFragment quavoVelFragment) {
        quavoVelFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
        quavoVelFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
        quavoVelFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
    }

    /**
     * Same three fields as injectQuavoVel. Since no assignment depends on another, the differing
     * order has no effect.
     */
    @Override
    public final void injectQuavoVelLogin(QuavoVelLoginFragment quavoVelLoginFragment) {
        quavoVelLoginFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
        quavoVelLoginFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
        quavoVelLoginFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
    }

    /**
     * Sets two fields and never reads mainNavigationManagerProvider. Analytics is fetched first,
     * so a failing factory leaves both fields unset.
     */
    @Override
    public final void injectCouponList(CouponListFragment couponListFragment) {
        couponListFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
        couponListFragment.pendingRequest = coreComponent.mainNavigatorProvider.get();
    }

    /**
     * Two fields, analytics then navigator, with no navigation manager.
     */
    @Override
    public final void injectFavoriteList(FavoriteListFragment favoriteListFragment) {
        favoriteListFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
        favoriteListFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
    }

    /**
     * Takes AuthErrorPopupFragment and sets only the analytics tracker. It reads neither
     * coreComponent nor dataComponent.
     */
    @Override
    public final void injectPopupDemo(AuthErrorPopupFragment authErrorPopupFragment) {
        authErrorPopupFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
    }

    /**
     * Four fields. Analytics is fetched first, so a failure in the analytics factory leaves all
     * four unset.
     */
    @Override
    public final void injectRegisterSms(RegisterSmsFragment registerSmsFragment) {
        registerSmsFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
        registerSmsFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
        registerSmsFragment.settingsRepository = coreComponent.uriHandlerProvider.get();
        registerSmsFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
    }

    /**
     * Despite the method name, the parameter is PopupChangePolicyFragment, and it gets analytics
     * and uriHandler. PopupChangePolicyContentFragment goes through
     * injectPopupChangePolicyContentFragment, which sets only mainNavigator.
     */
    @Override
    public final void injectPopupChangePolicyContent(PopupChangePolicyFragment popupChangePolicyFragment) {
        popupChangePolicyFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
        popupChangePolicyFragment.uriHandler = coreComponent.uriHandlerProvider.get();
    }

    /**
     * The only method that sets appConfigRepository. It reads nothing but applicationComponent, so
     * it needs neither coreComponent nor the analytics factory.
     */
    @Override
    public final void injectDebugModePopup(DebugModePopup debugModePopup) {
        debugModePopup.appDataStore = applicationComponent.appDataStoreProvider.get();
        debugModePopup.appConfigRepository = applicationComponent.appConfigRepositoryProvider.get();
    }

    @Override
    public final void injectPopupBanner(PopupBannerFragment popupBannerFragment) {
        applicationComponent.localDataHelperProvider.get();
        // A null fragment throws NullPointerException here, before the navigator, uriHandler or
        // analytics tracker is written.
        Objects.requireNonNull(popupBannerFragment);
        popupBannerFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
        popupBannerFragment.uriHandler = coreComponent.uriHandlerProvider.get();
        popupBannerFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
    }

    /**
     * Analytics, navigation manager and navigator. The same three fields appear in many home and
     * store methods, in varying orders.
     */
    @Override
    public final void injectBarCodeDetail(BarCodeDetailFragment barCodeDetailFragment) {
        barCodeDetailFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
        barCodeDetailFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
        barCodeDetailFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
    }

    /**
     * Navigation manager and analytics, the same pair as injectMelroRex and injectStoreSelection.
     */
    @Override
    public final void injectMelroRexSearch(MelroRexSearchFragment melroRexSearchFragment) {
        melroRexSearchFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
        melroRexSearchFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
    }

    /**
     * Takes the core2.dialog ErrorAlertDialogFragment, written out in full because the features
     * type of the same simple name is the one imported. It sets the same three fields as
     * injectErrorAlertDialog.
     */
    @Override
    public final void injectCoreErrorAlertDialog(
            com.torronor.majica.core2.dialog.ErrorAlertDialogFragment errorAlertDialogFragment) {
        errorAlertDialogFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
        errorAlertDialogFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
        errorAlertDialogFragment.uriHandler = coreComponent.uriHandlerProvider.get();
    }

    /**
     * Navigator and analytics only, the same pair as injectChargeWebView.
     */
    @Override
    public final void injectCharge(ChargeFragment chargeFragment) {
        chargeFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
        chargeFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
    }

    /**
     * Four fields, navigation manager first and analytics last. A failing analytics factory
     * therefore leaves the three coreComponent values already written.
     */
    @Override
    public final void injectChargeContainer(ChargeContainerFragment chargeContainerFragment) {
        chargeContainerFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
        chargeContainerFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
        chargeContainerFragment.uriHandler = coreComponent.uriHandlerProvider.get();
        chargeContainerFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
    }

    /**
     * Navigator, navigation manager and analytics. StoreInfo sets these same three in the same
     * order.
     */
    @Override
    public final void injectStoreSearch(StoreSearchFragment storeSearchFragment) {
        storeSearchFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
        storeSearchFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
        storeSearchFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
    }

    /**
     * Navigation manager, navigator and analytics, identical in fields and order to
     * injectSupportChangeStore.
     */
    @Override
    public final void injectChangeStore(ChangeStoreFragment changeStoreFragment) {
        changeStoreFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
        changeStoreFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
        changeStoreFragment.firebaseAnalyticsTracker =
                AppComponent.createAnalyticsRepository(applicationComponent);
    }

    /**
     * Only the analytics tracker, while injectStoreSearch sets three fields. The container reads
     * no coreComponent value.
     */
    @Override
    public final void injectStoreSearchContainer(StoreSearchContainerFragment storeSearchContainerFragment) {
        storeSearchContainerFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
    }

    /**
     * Four fields including uriHandler. injectTabMyPage sets the same set in a different order,
     * while injectTabSearch sets only the two navigation values.
     */
    @Override
    public final void injectTabHome(TabHomeFragment tabHomeFragment) {
        tabHomeFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
        tabHomeFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
        tabHomeFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
        tabHomeFragment.uriHandler = coreComponent.uriHandlerProvider.get();
    }

    /**
     * Same four fields as injectTabHome. The analytics call spans two lines but is a single
     * assignment.
     */
    @Override
    public final void injectTabMyPage(TabMyPageFragment tabMyPageFragment) {
        tabMyPageFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
        tabMyPageFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
        tabMyPageFragment.uriHandler = coreComponent.uriHandlerProvider.get();
        tabMyPageFragment.firebaseAnalyticsTracker =
                AppComponent.createAnalyticsRepository(applicationComponent);
    }

    /**
     * The largest set in this class, with eight fields. It is one of only three fragments given
     * balanceRepository, together with HomeFragment and PopupMoneyExpirationFragment. It is also
     * one of three given alnovanSingleton, together with AlnovanFragment and
     * CydeLiaFragment. localDataHelper is assigned to no other fragment here.
     */
    @Override
    public final void injectTabPayment(TabPaymentFragment tabPaymentFragment) {
        tabPaymentFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
        tabPaymentFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
        tabPaymentFragment.uriHandler = coreComponent.uriHandlerProvider.get();
        tabPaymentFragment.localDataHelper = applicationComponent.localDataHelperProvider.get();
        tabPaymentFragment.balanceRepository = applicationComponent.balanceRepositoryProvider.get();
        tabPaymentFragment.appDataStore = applicationComponent.appDataStoreProvider.get();
        tabPaymentFragment.alnovanSingleton = applicationComponent.alnovanSingletonProvider.get();
        tabPaymentFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
    }

    /**
     * Only the analytics tracker. It reads neither coreComponent nor dataComponent.
     */
    @Override
    public final void injectTelroNex(TelroNexFragment telroNexFragment) {
        telroNexFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
    }

    /**
     * Navigator and navigation manager, with no analytics. injectPopupAuthPin ends with the same
     * two fields, while injectAuthPinWrapper sets only uriHandler.
     */
    @Override
    public final void injectAuthPin(AuthPinFragment authPinFragment) {
        authPinFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
        authPinFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
    }

    /**
     * Only the two navigation values and no analytics, unlike the other tab methods (TabHome,
     * TabMyPage, TabCoupon, TabPayment), which all set the analytics tracker.
     */
    @Override
    public final void injectTabSearch(TabSearchFragment tabSearchFragment) {
        tabSearchFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
        tabSearchFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
    }

    /**
     * Navigator, uriHandler and analytics, with no navigation manager.
     */
    @Override
    public final void injectTimeLine(TimeLineFragment timeLineFragment) {
        timeLineFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
        timeLineFragment.uriHandler = coreComponent.uriHandlerProvider.get();
        timeLineFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
    }

    /**
     * Four fields are assigned: navigator, uriHandler, navigation manager and analytics.
     */
    @Override
    public final void injectEGift(EGiftFragment eGiftFragment) {
        eGiftFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
        FlushMessageManager flushMessageManager = coreComponent.flushMessageManagerProvider.get();
        eGiftFragment.uriHandler = coreComponent.uriHandlerProvider.get();
        eGiftFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
        eGiftFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
    }

    /**
     * Four fields, analytics first. A failing analytics factory therefore leaves every field of
     * this fragment unset.
     */
    @Override
    public final void injectTalbeLia(TalbeLiaFragment talbeLiaFragment) {
        talbeLiaFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
        talbeLiaFragment.uriHandler = coreComponent.uriHandlerProvider.get();
        talbeLiaFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
        talbeLiaFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
    }

    /**
     * Takes the mdcauth.biometric AccountPasswordFragment, written out in full. It sets four
     * fields including uriHandler, while the imported account.password type goes through
     * injectAccountPassword and gets three without it.
     */
    @Override
    public final void injectBiometricAccountPassword(
            com.torronor.majica.features.home.mdcauth.biometric.AccountPasswordFragment accountPasswordFragment) {
        accountPasswordFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
        accountPasswordFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
        accountPasswordFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
        accountPasswordFragment.uriHandler = coreComponent.uriHandlerProvider.get();
    }

    /**
     * Same five fields as injectNordeVexDescription, with navigator and navigation manager swapped
     * in order.
     */
    @Override
    public final void injectNordeVexConfirm(NordeVexConfirmFragment nordeVexConfirmFragment) {
        nordeVexConfirmFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
        nordeVexConfirmFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
        nordeVexConfirmFragment.appDataStore = applicationComponent.appDataStoreProvider.get();
        nordeVexConfirmFragment.uriHandler = coreComponent.uriHandlerProvider.get();
        nordeVexConfirmFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
    }

    /**
     * Same five fields and order as injectNordeVexDescription.
     */
    @Override
    public final void injectNordeVexComplete(NordeVexCompleteFragment nordeVexCompleteFragment) {
        nordeVexCompleteFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
        nordeVexCompleteFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
        nordeVexCompleteFragment.appDataStore = applicationComponent.appDataStoreProvider.get();
        nordeVexCompleteFragment.uriHandler = coreComponent.uriHandlerProvider.get();
        nordeVexCompleteFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
    }

    /**
     * Three fields without uriHandler, in contrast to injectBiometricAccountPassword.
     */
    @Override
    public final void injectAccountPassword(AccountPasswordFragment accountPasswordFragment) {
        accountPasswordFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
        accountPasswordFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
        accountPasswordFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
    }

    /**
     * A single field, uriHandler. The wrapped AuthPinFragment is injected separately through
     * injectAuthPin.
     */
    @Override
    public final void injectAuthPinWrapper(AuthPinWrapperFragment authPinWrapperFragment) {
        authPinWrapperFragment.uriHandler = coreComponent.uriHandlerProvider.get();
    }

    /**
     * Analytics, navigator and uriHandler, with no navigation manager.
     */
    @Override
    public final void injectPopupCoupon(PopupCouponFragment popupCouponFragment) {
        popupCouponFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
        popupCouponFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
        popupCouponFragment.uriHandler = coreComponent.uriHandlerProvider.get();
    }

    /**
     * Analytics, navigation manager and navigator. No uriHandler is set here.
     */
    @Override
    public final void injectSelectBirthDate(SelectBirthDateFragment selectBirthDateFragment) {
        selectBirthDateFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
        selectBirthDateFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
        selectBirthDateFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
    }

    /**
     * Navigator, navigation manager and analytics. The assignment to the analytics field spans two
     * lines.
     */
    @Override
    public final void injectChangePassword(ChangePasswordFragment changePasswordFragment) {
        changePasswordFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
        changePasswordFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
        changePasswordFragment.firebaseAnalyticsTracker =
                AppComponent.createAnalyticsRepository(applicationComponent);
    }

    /**
     * Same three fields and order as injectChangeStore in the store-search feature.
     */
    @Override
    public final void injectSupportChangeStore(SupportChangeStoreFragment supportChangeStoreFragment) {
        supportChangeStoreFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
        supportChangeStoreFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
        supportChangeStoreFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
    }

    /**
     * Serves the support-settings SupportMelroRexFragment. The sign-up MelroRexFragment goes
     * through injectMelroRex, and MelroRexSearchFragment goes through
     * injectMelroRexSearch. Neither of those is given a navigator or uriHandler.
     */
    @Override
    public final void injectMelroRexSupport(SupportMelroRexFragment supportMelroRexFragment) {
        supportMelroRexFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
        supportMelroRexFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
        supportMelroRexFragment.uriHandler = coreComponent.uriHandlerProvider.get();
        supportMelroRexFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
    }

    /**
     * Takes the talbelia.resetPassword ResetPasswordFragment. The imported
     * auth.password.reset ResetPasswordFragment goes through injectResetPassword and also receives
     * uriHandler. This method does not set uriHandler.
     */
    @Override
    public final void injectSupportResetPassword(
            com.torronor.majica.features.home.talbelia.resetPassword.ResetPasswordFragment resetPasswordFragment) {
        resetPasswordFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
        resetPasswordFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
        resetPasswordFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
    }

    /**
     * Navigator and analytics only. injectPasswordResetCompletion also sets the navigation manager
     * for its own completion fragment.
     */
    @Override
    public final void injectResetPasswordCompleted(
            ResetPasswordCompletedFragment resetPasswordCompletedFragment) {
        resetPasswordCompletedFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
        resetPasswordCompletedFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
    }

    /**
     * Two navigation values and no analytics. The auth SelectAddressFragment gets analytics and
     * the navigation manager through injectSelectAddress.
     */
    @Override
    public final void injectSelectAddressMemberInfo(SelectAddressMemberInfoFragment selectAddressMemberInfoFragment) {
        selectAddressMemberInfoFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
        selectAddressMemberInfoFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
    }

    @Override
    public final void injectPopupAuthPin(PopupAuthPinFragment popupAuthPinFragment) {
        applicationComponent.appDataStoreProvider.get();
        // A null fragment throws NullPointerException here, before either navigation field is
        // written.
        Objects.requireNonNull(popupAuthPinFragment);
        popupAuthPinFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
        popupAuthPinFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
    }

    /**
     * Navigation manager, navigator and analytics, read only from coreComponent and the analytics
     * factory.
     */
    @Override
    public final void injectEvbeLiaUcs(EvbeLiaUcsFragment evbeLiaUcsFragment) {
        evbeLiaUcsFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
        evbeLiaUcsFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
        evbeLiaUcsFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
    }

    /**
     * Navigator and navigation manager without analytics. injectOfflineError sets the same two
     * plus the analytics tracker.
     */
    @Override
    public final void injectCommonOfflineError(CommonOfflineErrorFragment commonOfflineErrorFragment) {
        commonOfflineErrorFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
        commonOfflineErrorFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
    }

    /**
     * Same four fields and order as injectComplete.
     */
    @Override
    public final void injectVerifyOtp(VerifyOtpFragment verifyOtpFragment) {
        verifyOtpFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
        verifyOtpFragment.uriHandler = coreComponent.uriHandlerProvider.get();
        verifyOtpFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
        verifyOtpFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
    }

    /**
     * Reads three coreComponent providers before the analytics factory, so a failing factory
     * leaves the first three fields set.
     */
    @Override
    public final void injectUpdatePassword(UpdatePasswordFragment updatePasswordFragment) {
        updatePasswordFragment.viewModelFactory = coreComponent.mainNavigatorProvider.get();
        updatePasswordFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
        updatePasswordFragment.uriHandler = coreComponent.uriHandlerProvider.get();
        updatePasswordFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(
                applicationComponent);
    }

    /**
     * Reads two coreComponent providers and the analytics factory. No uriHandler is set, unlike
     * injectMemberContact.
     */
    @Override
    public final void injectMemberInfo(MemberInfoFragment memberInfoFragment) {
        memberInfoFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
        memberInfoFragment.screenTracker = coreComponent.mainNavigatorProvider.get();
        memberInfoFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
    }

    /**
     * uriHandler, analytics and navigator. injectPopupScreen instead sets navigation manager,
     * uriHandler and navigator, with no analytics.
     */
    @Override
    public final void injectFirebasePopupScreen(
            FirebasePopupScreenFragment firebasePopupScreenFragment) {
        firebasePopupScreenFragment.uriHandler = coreComponent.uriHandlerProvider.get();
        firebasePopupScreenFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
        firebasePopupScreenFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
    }

    /**
     * Navigation manager, navigator and analytics, the same as injectMajicaTerms.
     */
    @Override
    public final void injectPersonalInformationTerm(
            PersonalInformationTermFragment personalInformationTermFragment) {
        personalInformationTermFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
        personalInformationTermFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
        personalInformationTermFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
    }

    /**
     * Same three fields and order as injectStoreSearch.
     */
    @Override
    public final void injectStoreInfo(StoreInfoFragment storeInfoFragment) {
        storeInfoFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
        storeInfoFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
        storeInfoFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
    }

    /**
     * Only the navigator. The analytics tracker and navigation manager that StoreInfoFragment
     * receives are not set here.
     */
    @Override
    public final void injectStoreInfoWebView(StoreInfoWebViewFragment storeInfoWebViewFragment) {
        storeInfoWebViewFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
    }

    /**
     * Navigator and analytics only.
     */
    @Override
    public final void injectTelnoRia(TelnoRiaFragment telnoRiaFragment) {
        telnoRiaFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
        telnoRiaFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
    }

    /**
     * Navigator and analytics. injectSuspendAccountConfirm adds the navigation manager to this
     * pair.
     */
    @Override
    public final void injectSuspendAccountAlready(
            SuspendAccountAlreadyFragment suspendAccountAlreadyFragment) {
        suspendAccountAlreadyFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
        suspendAccountAlreadyFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
    }

    /**
     * Navigator, analytics and navigation manager: the same set and order as injectSuspendAccount.
     */
    @Override
    public final void injectSuspendAccountConfirm(SuspendAccountConfirmFragment suspendAccountConfirmFragment) {
        suspendAccountConfirmFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
        suspendAccountConfirmFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
        suspendAccountConfirmFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
    }

    /**
     * Same four fields and order as injectComplete.
     */
    @Override
    public final void injectCardLogin(CardLoginFragment cardLoginFragment) {
        cardLoginFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
        cardLoginFragment.uriHandler = coreComponent.uriHandlerProvider.get();
        cardLoginFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
        cardLoginFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
    }

    /**
     * Analytics and balanceRepository, both from applicationComponent. It never touches
     * coreComponent.
     */
    @Override
    public final void injectPopupExpireMoney(PopupMoneyExpirationFragment popupMoneyExpirationFragment) {
        popupMoneyExpirationFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
        popupMoneyExpirationFragment.balanceRepository = applicationComponent.balanceRepositoryProvider.get();
    }

    /**
     * Analytics and uriHandler, with no navigation values.
     */
    @Override
    public final void injectCouponExpiredDialog(CouponExpiredDialogFragment couponExpiredDialogFragment) {
        couponExpiredDialogFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
        couponExpiredDialogFragment.uriHandler = coreComponent.uriHandlerProvider.get();
    }

    /**
     * Navigator, analytics and navigation manager.
     */
    @Override
    public final void injectVersionAndLicense(VersionAndLicenseFragment versionAndLicenseFragment) {
        versionAndLicenseFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
        versionAndLicenseFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
        versionAndLicenseFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
    }

    /**
     * Only mainNavigator. This is the type named PopupChangePolicyContentFragment; the method
     * named injectPopupChangePolicyContent handles PopupChangePolicyFragment.
     */
    @Override
    public final void injectPopupChangePolicyContentFragment(
            PopupChangePolicyContentFragment popupChangePolicyContentFragment) {
        popupChangePolicyContentFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
    }

    /**
     * Only the analytics tracker. It reads nothing from coreComponent or dataComponent.
     */
    @Override
    public final void injectErrorPopupDialog(ErrorPopupDialogFragment errorPopupDialogFragment) {
        errorPopupDialogFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
    }

    /**
     * Navigation only. The sibling update screens NorroTroFragment and
     * NotifyNorroTroFragment also receive analytics.
     */
    @Override
    public final void injectFennelixStoreComplete(FennelixStoreCompleteFragment fennelixStoreCompleteFragment) {
        fennelixStoreCompleteFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
        fennelixStoreCompleteFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
    }

    /**
     * Navigation manager, navigator and analytics. injectNotifyNorroTro sets the same three in the
     * same order.
     */
    @Override
    public final void injectNorroTro(NorroTroFragment norroTroFragment) {
        norroTroFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
        norroTroFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
        norroTroFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
    }

    /**
     * Identical to injectNorroTro apart from the accepted fragment type.
     */
    @Override
    public final void injectNotifyNorroTro(NotifyNorroTroFragment notifyNorroTroFragment) {
        notifyNorroTroFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
        notifyNorroTroFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
        notifyNorroTroFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(
                applicationComponent);
    }

    /**
     * Analytics, navigator and uriHandler, with no navigation manager.
     */
    @Override
    public final void injectForceUpdateAlertDialog(ForceUpdateAlertDialogFragment forceUpdateAlertDialogFragment) {
        forceUpdateAlertDialogFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
        forceUpdateAlertDialogFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
        forceUpdateAlertDialogFragment.uriHandler = coreComponent.uriHandlerProvider.get();
    }

    /**
     * Navigator, analytics and navigation manager. injectMaintenanceNotification sets the same
     * three in the same order.
     */
    @Override
    public final void injectOfflineError(OfflineErrorFragment offlineErrorFragment) {
        offlineErrorFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
        offlineErrorFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
        offlineErrorFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
    }

    /**
     * Same three fields and order as injectOfflineError.
     */
    @Override
    public final void injectMaintenanceNotification(MaintenanceNotificationFragment maintenanceNotificationFragment) {
        maintenanceNotificationFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
        maintenanceNotificationFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
        maintenanceNotificationFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
    }

    /**
     * Four fields: uriHandler, analytics, navigator and navigation manager.
     */
    @Override
    public final void injectMaintenancePayment(MaintenancePaymentFragment maintenancePaymentFragment) {
        maintenancePaymentFragment.uriHandler = coreComponent.uriHandlerProvider.get();
        maintenancePaymentFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
        maintenancePaymentFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
        maintenancePaymentFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
    }

    /**
     * Only the navigator. It reads nothing but coreComponent.
     */
    @Override
    public final void injectSplash(SplashFragment splashFragment) {
        splashFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
    }

    /**
     * The same four fields as injectComplete, in a different order: navigation manager, analytics,
     * navigator, uriHandler.
     */
    @Override
    public final void injectChangeEmail(ChangeEmailFragment changeEmailFragment) {
        changeEmailFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
        changeEmailFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
        changeEmailFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
        changeEmailFragment.uriHandler = coreComponent.uriHandlerProvider.get();
    }

    /**
     * uriHandler and analytics only, with no navigation values.
     */
    @Override
    public final void injectEmail(EmailFragment emailFragment) {
        emailFragment.uriHandler = coreComponent.uriHandlerProvider.get();
        emailFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
    }

    /**
     * Same four fields and order as injectComplete.
     */
    @Override
    public final void injectChangePhoneNumber(ChangePhoneNumberFragment changePhoneNumberFragment) {
        changePhoneNumberFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
        changePhoneNumberFragment.uriHandler = coreComponent.uriHandlerProvider.get();
        changePhoneNumberFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
        changePhoneNumberFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
    }

    /**
     * Four fields with analytics first, so a failing analytics factory leaves all four unset.
     */
    @Override
    public final void injectMemberContact(MemberContactFragment memberContactFragment) {
        memberContactFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
        memberContactFragment.sessionHelper = coreComponent.mainNavigatorProvider.get();
        memberContactFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
        memberContactFragment.uriHandler = coreComponent.uriHandlerProvider.get();
    }

    /**
     * Navigation manager and analytics only.
     */
    @Override
    public final void injectPersonalInfoInput(PersonalInfoInputFragment personalInfoInputFragment) {
        personalInfoInputFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
        personalInfoInputFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
    }

    /**
     * Navigation manager, navigator and analytics.
     */
    @Override
    public final void injectSecurity(SecurityFragment securityFragment) {
        securityFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
        securityFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
        securityFragment.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
    }

    /**
     * Analytics and navigation manager, with no navigator.
     */
    @Override
    public final void injectRegistPhoneNumberSuccess(RegistPhoneNumberSuccess registPhoneNumberSuccess) {
        registPhoneNumberSuccess.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
        registPhoneNumberSuccess.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
    }

    /**
     * Three coreComponent values and no analytics, which sets it apart from
     * injectFirebasePopupScreen. It reads no other component.
     */
    @Override
    public final void injectPopupScreen(PopupScreenFragment popupScreenFragment) {
        popupScreenFragment.mainNavigationManager = coreComponent.mainNavigationManagerProvider.get();
        popupScreenFragment.uriHandler = coreComponent.uriHandlerProvider.get();
        popupScreenFragment.mainNavigator = coreComponent.mainNavigatorProvider.get();
    }
}
