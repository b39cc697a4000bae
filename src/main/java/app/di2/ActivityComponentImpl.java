/*
 * Builds and holds the per-activity dependency graph: it keeps the activity and its application
 * and retained parents, and serves activity-scoped objects through providers that are created
 * lazily and then cached. initialize() wires six SwitchingProvider ids, each wrapped in
 * DoubleCheck, so the first get() on a wrapper constructs the object and later calls reuse it.
 * injectMainActivity() fills a BaseMainActivity from those caches and from the parent components.
 * getHiltInternalFactoryFactory() and fragmentComponentBuilder() create child builders that
 * receive the same parents. Some providers resolve others at get() time: the share handler pulls
 * the flush message manager, and the URI handler pulls the navigator and the share handler.
 */
package app.di2;

import android.app.Activity;
import android.app.Application;

import com.torronor.majica.core.dialog.FlushMessageManager;
import com.torronor.majica.main.BaseMainActivity;
import com.torronor.majica.navigator.MainNavigationManager;
import com.torronor.majica.navigator.internal.NavControllerMainNavigator;
import com.torronor.majica.uri_handler.UriHandlerImp;
import com.google.common.collect.ImmutableSet;
import app.action.ActionBus;
import app.action.ActivityResultSource;
import app.main.StateNavigationManager;
import androidx.activity.ComponentActivity;
import com.torronor.majica.navigator.internal.MainWebViewNavigation;
import app.shared.ShareAction;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.DoubleCheck;
import deeplink.Scope2;
import deeplink.UriResolver;
import deeplink.UrlCallback;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

/**
 * The unchecked suppression covers the raw SwitchingProvider fields and their assignment into
 * typed Provider fields. Several provider fields set here, such as mainNavigatorProvider, are
 * inherited from CoreComponent rather than declared in this class.
 */
@SuppressWarnings("unchecked")
public final class ActivityComponentImpl extends CoreComponent {

  public final AppComponent applicationComponent;

  public final ActivityRetainedComponentImpl retainedComponent;

  /**
   * Refers to this same object; it is what every SwitchingProvider and child builder receives, so
   * they read this component's fields.
   */
  public final ActivityComponentImpl self = this;

  /**
   * The activity that every activity-scoped object is built from; it is set once in the
   * constructor and read lazily by SwitchingProvider.get().
   */
  public final Activity activity;

  /**
   * These raw SwitchingProvider handles are kept alongside their DoubleCheck wrappers; get() on a
   * raw handle builds a new object each time, unlike the wrapped fields.
   */
  public SwitchingProvider navControllerMainNavigatorProvider;

  public SwitchingProvider stateNavigationManagerProvider;

  public SwitchingProvider shareCopyHandlerImplProvider;

  /**
   * Cached wrapper over id 4: the ShareAction, typed as UrlCallback.
   */
  public Provider<UrlCallback> shareCopyHandlerProvider;

  /**
   * Cached wrapper over id 3: the UriHandlerImp, typed as UriResolver; the aliases set in
   * initialize() share this one instance.
   */
  public Provider<UriResolver> uriHandlerImpProvider;

  public SwitchingProvider activityResultApiImplProvider;

  /**
   * Cached wrapper over id 5: an ActionBus, typed as ActivityResultSource.
   */
  public Provider<ActivityResultSource> activityResultApiProvider;

  /**
   * The parents and the activity are stored before initialize() runs; the providers only capture
   * self and read these fields later.
   */
  public ActivityComponentImpl(AppComponent applicationComponent,
      ActivityRetainedComponentImpl retainedComponent, Activity activityParam) {

    this.applicationComponent = applicationComponent;
    this.retainedComponent = retainedComponent;
    this.activity = activityParam;

      // initialize() only creates wrappers, so construction builds none of the served objects and
      // cannot fail on a missing dependency.
      initialize();

  }

  /**
   * Each wrapper is DoubleCheck over a SwitchingProvider whose id selects the object in
   * SwitchingProvider.get(). Ids 3 and 4 are wired out of numeric order; only the id matters,
   * since nothing is created here.
   */
  private void initialize() {
    this.mainNavigatorProvider = DoubleCheck.provider(this.navControllerMainNavigatorProvider = new SwitchingProvider<>(self, 0));
    this.mainNavigationManagerProvider = DoubleCheck.provider(this.stateNavigationManagerProvider = new SwitchingProvider<>(self, 1));
    // The FlushMessageManager wrapper is kept only in the inherited field; id 4 reads it through
    // that field, so the share handler and the main activity get one instance.
    this.flushMessageManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 2));
    this.shareCopyHandlerProvider = DoubleCheck.provider(this.shareCopyHandlerImplProvider = new SwitchingProvider<>(self, 4));
    // Id 3 calls get() on mainNavigatorProvider and shareCopyHandlerProvider. Because creation
    // waits until the first get(), it only needs those fields set by the time initialize()
    // returns, not in any order among these lines.
    this.uriHandlerImpProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 3));
    this.activityResultApiProvider = DoubleCheck.provider(this.activityResultApiImplProvider = new SwitchingProvider<>(self, 5));
    // The fragment component reads the same scoped instances under its own names.
    this.uriHandlerProvider = this.uriHandlerImpProvider;
    this.linkHandlerProvider = this.uriHandlerImpProvider;
    // This name resolves to the retained component's deep-link source, which every activity
    // component on the same retained component shares.
    this.webViewHelperProvider = retainedComponent.deeplinkIntentHandlerProvider;
  }

  /**
   * Builds the view-model factory input: the set of registered view-model class names and a new
   * ViewModelComponentImpl. Both are created again on every call.
   */
  @Override
  public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Holds 103 fully qualified view-model class names; they become entries 6 to 108 of keys
    // below.
    String[] viewModelKeys = {"com.torronor.majica.features.barcode.barcodedetail.BarcodeDetailViewModel",
        "com.torronor.majica.features.auth.birthdayauthlogin.QuavoVelLoginViewModel",
        "com.torronor.majica.features.auth.quavovel.QuavoVelViewModel",
        "com.torronor.majica.features.auth.cardauth.CardAuthViewModel",
        "com.torronor.majica.features.auth.cardlogin.CardLoginViewModel",
        "com.torronor.majica.caution.api.CautionStatementViewModel",
        "com.torronor.majica.features.security.change_email.ChangeEmailViewModel",
        "com.torronor.majica.features.home.talbelia.changepassword.ChangePasswordViewModel",
        "com.torronor.majica.features.security.change_phone_number.ChangePhoneNumberViewModel",
        "com.torronor.majica.features.storesearch.changestore.ChangeStoreViewModel",
        "com.torronor.majica.features.charge.container.ChargeViewModel",
        "com.torronor.majica.features.common_offline_error.CommonOfflineErrorViewModel",
        "com.torronor.majica.features.auth.complete.CompleteViewModel",
        "com.torronor.majica.features.home.tabcoupon.detailprocess.CouponDetailProcessViewModel",
        "com.torronor.majica.features.home.tabcoupon.detail.CouponDetailViewModel",
        "com.torronor.majica.features.home.tabcoupon.filter.TelroNexViewModel",
        "com.torronor.majica.features.home.tabcoupon.list.CouponListViewModel",
        "com.torronor.majica.features.home.tabcoupon.owned.CouponOwnedViewModel",
        "com.torronor.majica.features.home.tabcoupon.coupon.CouponViewModel",
        "com.torronor.majica.features.message.delete.DeleteViewModel",
        "com.torronor.majica.features.home.gift.EGiftViewModel",
        "com.torronor.majica.features.message.email.EmailViewModel",
        "com.torronor.majica.features.message.deletefanship.AlnovanDeleteViewModel",
        "com.torronor.majica.features.message.alnovan.AlnovanViewModel",
        "com.torronor.majica.features.home.tabcoupon.list.favorite.FavoriteListViewModel",
        "com.torronor.majica.features.home.mdcauth.EvbeLiaUcsViewModel",
        "com.torronor.majica.main.api.FireStoreViewModel",
        "com.torronor.majica.features.storesearch.melrorex.MelroRexSearchViewModel",
        "com.torronor.majica.features.message.detailfanship.CydeLiaViewModel",
        "com.torronor.majica.features.message.detail.GlobalMessageDetailViewModel",
        "com.torronor.majica.features.home.HomeViewModel",
        "com.torronor.majica.features.integrate.IntegrateContainerViewModel",
        "com.torronor.majica.features.integrate.majica.description.IntegrateDescriptionViewModel",
        "com.torronor.majica.features.auth.lens.LensViewModel",
        "com.torronor.majica.features.home.linkinformation.LinkInformationViewModel",
        "com.torronor.majica.features.integrate.listmethod.ListMethodIntegrateViewModel",
        "com.torronor.majica.features.home.mail.MailCountViewModel", "com.torronor.majica.main.api.MainViewModel",
        "com.torronor.majica.features.maintenance.payment.MaintenancePaymentViewModel",
        "com.torronor.majica.features.integrate.majica.complete.MajicaCalveRenCompleteViewModel",
        "com.torronor.majica.features.integrate.majica.confirm.MajicaCalveRenConfirmViewModel",
        "com.torronor.majica.features.integrate.majica.verify.MajicaCalveRenVerifyViewModel",
        "com.torronor.majica.features.integrate.majica.card.MajicaCalveRenViewModel",
        "com.torronor.majica.features.auth.terms.majica.MajicaTermsViewModel",
        "com.torronor.majica.features.home.linkinformation.membercontact.MemberContactViewModel",
        "com.torronor.majica.features.home.tabmypage.memberinfo.MemberInfoViewModel",
        "com.torronor.majica.features.message.MessageContainerViewModel",
        "com.torronor.majica.features.message.detail.MessageDetailViewModel",
        "com.torronor.majica.features.homepopup.update.notify.NotifyNorroTroViewModel",
        "com.torronor.majica.features.offlineerror.OfflineErrorViewModel",
        "com.torronor.majica.features.auth.personalinfo.PersonalInfoViewModel",
        "com.torronor.majica.features.auth.terms.personalinfo.PersonalInformationTermsViewModel",
        "com.torronor.majica.features.homepopup.authpin.PopupAuthPinViewModel",
        "com.torronor.majica.features.homepopup.banner.PopupBannerViewModel",
        "com.torronor.majica.features.homepopup.changepolicy.PopupChangePolicyContentViewModel",
        "com.torronor.majica.features.webview.ReceiptViewModel",
        "com.torronor.majica.features.security.registPhoneSuccess.RegistPhoneNumberSuccessViewModel",
        "com.torronor.majica.features.homepopup.registersms.RegisterSmsViewModel",
        "com.torronor.majica.features.auth.confirmation.RegistrationConfirmationViewModel",
        "com.torronor.majica.features.homepopup.update.complete.FennelixStoreCompleteViewModel",
        "com.torronor.majica.features.auth.password.reset.by.email.ResetPasswordByEmailViewModel",
        "com.torronor.majica.features.home.talbelia.resetPasswordSuccess.ResetPasswordCompletedViewModel",
        "com.torronor.majica.features.auth.password.reset.ResetPasswordViewModel",
        "com.torronor.majica.features.home.talbelia.resetPassword.ResetPasswordViewModel",
        "com.torronor.majica.features.security.SecurityContainerViewModel",
        "com.torronor.majica.features.security.listmethod.SecurityViewModel",
        "com.torronor.majica.features.home.talbelia.selectbirthdate.SelectBirthDateViewModel",
        "com.torronor.majica.features.auth.siginemail.SignInEmailViewModel",
        "com.torronor.majica.features.auth.signin.SignInViewModel",
        "com.torronor.majica.features.auth.signup.SignUpViewModel",
        "com.torronor.majica.features.auth.sms.SmsViewModel",
        "com.torronor.majica.features.security.sms.SmsViewModel", "com.torronor.majica.splash.SplashViewModel",
        "com.torronor.majica.features.storesearch.storeinfo.StoreInfoViewModel",
        "com.torronor.majica.features.storesearch.StoreSearchContainerViewModel",
        "com.torronor.majica.features.storesearch.storesearch.StoreSearchViewModel",
        "com.torronor.majica.features.auth.store.StoreSelectionViewModel",
        "com.torronor.majica.features.auth.store.follow.StoreViewModel",
        "com.torronor.majica.features.home.store.changestore.SupportChangeStoreViewModel",
        "com.torronor.majica.features.home.store.melrorex.SupportMelroRexViewModel",
        "com.torronor.majica.features.home.talbelia.TalbeLiaViewModel",
        "com.torronor.majica.features.home.suspendaccountconfirm.SuspendAccountConfirmViewModel",
        "com.torronor.majica.features.home.telnoria.TelnoRiaViewModel",
        "com.torronor.majica.features.home.suspendaccount.SuspendAccountViewModel",
        "com.torronor.majica.features.home.tabcoupon.TabCouponViewModel",
        "com.torronor.majica.features.home.tabhome.TabHomeViewModel",
        "com.torronor.majica.features.home.tabmypage.TabMyPageViewModel",
        "com.torronor.majica.features.home.tabpayment.TabPaymentViewModel",
        "com.torronor.majica.features.home.obretia.ObreTiaViewModel",
        "com.torronor.majica.features.home.tabhome.timeline.TimelineViewModel",
        "com.torronor.majica.features.auth.tutorial.TutorialViewModel",
        "com.torronor.majica.features.integrate.ucs.complete.NordeVexCompleteViewModel",
        "com.torronor.majica.features.integrate.ucs.confirm.NordeVexConfirmViewModel",
        "com.torronor.majica.features.integrate.ucs.description.NordeVexDescriptionViewModel",
        "com.torronor.majica.features.homepopup.update.followstores.NorroTroViewModel",
        "com.torronor.majica.features.homepopup.update.mystore.UpdateMyStoreViewModel",
        "com.torronor.majica.features.auth.updatepassword.UpdatePasswordViewModel",
        "com.torronor.majica.uri_handler.UriHandlerViewModel",
        "com.torronor.majica.features.auth.password.reset.by.email.verifyotp.VerifyOtpViewModel",
        "com.torronor.majica.features.home.versionnlicense.VersionAndLicenseViewModel",
        "com.torronor.majica.features.webviewerror.WebViewErrorViewModel",
        "com.torronor.majica.features.home.linkinformation.WebViewInstagramViewModel",
        "com.torronor.majica.features.webview.WebViewViewModel"};
    // Sized for the six names set directly plus the 103 in viewModelKeys: 6 + 103 = 109.
    String[] keys = new String[109];
    keys[0] = "com.torronor.majica.features.account.password.AccountPasswordViewModel";
    keys[1] = "com.torronor.majica.features.home.mdcauth.biometric.AccountPasswordViewModel";
    keys[2] = "com.torronor.majica.features.storesearch.area.AreaSelectionSearchViewModel";
    keys[3] = "com.torronor.majica.features.auth.area.AreaSelectionViewModel";
    keys[4] = "com.torronor.majica.features.homepopup.authpin.AuthPinViewModel";
    keys[5] = "com.torronor.majica.features.auth.AuthViewModel";
    // Copies 103 names into keys starting at index 6, so indexes 0 to 5 keep the names above and
    // indexes 6 to 108 receive viewModelKeys in order. If viewModelKeys held fewer than 103 names,
    // arraycopy would throw IndexOutOfBoundsException.
    System.arraycopy(viewModelKeys, 0, keys, 6, 103);
    // ImmutableSet.copyOf keeps first-occurrence order and throws on null elements, so every slot
    // of keys must be filled; a repeated name would appear only once.
    ImmutableSet<String> keySet = ImmutableSet.copyOf(keys);
    // A new view-model builder on each call, holding only the application and retained parents;
    // this activity component itself is not passed on.
    ViewModelComponentImpl viewModelComponentBuilder = new ViewModelComponentImpl(applicationComponent, retainedComponent);
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keySet, viewModelComponentBuilder);
  }

  /**
   * Sets ten fields of the activity. Values taken from this component's wrappers and the retained
   * component's wrappers are cached instances, so a second call assigns the same objects. The
   * analytics value comes from a static call each time rather than from a held provider.
   */
  @Override
  public final void injectMainActivity(BaseMainActivity baseMainActivity) {
    baseMainActivity.mainNavigationManager = mainNavigationManagerProvider.get();
    baseMainActivity.mainNavigator = mainNavigatorProvider.get();
    baseMainActivity.flushMessageManager = flushMessageManagerProvider.get();
    // This is the same deep-link instance that webViewHelperProvider serves.
    baseMainActivity.bindingHelper = retainedComponent.deeplinkIntentHandlerProvider.get();
    // recordManager receives the same UriHandlerImp that uriHandlerProvider and
    // linkHandlerProvider serve.
    baseMainActivity.recordManager = uriHandlerImpProvider.get();
    // Taken from the application component's provider, not from this activity's graph.
    baseMainActivity.loaderUiStateHolder = applicationComponent.youtubeFeatureProvider.get();
    baseMainActivity.activityResultHandler = activityResultApiProvider.get();
    baseMainActivity.splashScreenHelper = retainedComponent.splashScreenHelperProvider.get();
    baseMainActivity.firebaseAnalyticsTracker = AppComponent.createAnalyticsRepository(applicationComponent);
    baseMainActivity.alnovanSingleton = applicationComponent.alnovanProvider.get();
  }

  /**
   * Returns the navigator cached under id 0. It is the same object injected as mainNavigator and
   * wrapped by the UriHandlerImp's MainWebViewNavigation.
   */
  public final navigation.MainNavigator getContent() {
    return mainNavigatorProvider.get();
  }

  /**
   * Returns a new builder on each call; passing self gives every fragment component this
   * activity's cached providers and activity.
   */
  @Override
  public final dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
    return new FragmentComponentBuilder(applicationComponent, retainedComponent, self);
  }

  /**
   * Creates a fresh object for its id on every get(); caching comes only from the DoubleCheck
   * wrappers in initialize(). It holds the component rather than copies of its values, so each
   * get() reads the component's current fields.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final ActivityComponentImpl componentImpl;

    public final int providerId;

    public SwitchingProvider(ActivityComponentImpl componentImpl, int providerId) {
      this.componentImpl = componentImpl;
      this.providerId = providerId;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      // Ids 0 to 5 are the only ones assigned in initialize(); any other id throws an
      // AssertionError carrying that id.
      switch (providerId) {
        case 0: // com.torronor.majica.navigator.internal.NavControllerMainNavigator
        // Built from the activity alone. Each raw call gives a new navigator, so shared use must
        // go through mainNavigatorProvider.
        return (T) new NavControllerMainNavigator(componentImpl.activity);

        case 1: // com.torronor.majica.navigator.MainNavigationManager
        // Needs no inputs from the component.
        return (T) new StateNavigationManager();

        case 2: { // com.torronor.majica.core.dialog.FlushMessageManager
          Activity activity = componentImpl.activity;
          // Throws a Kotlin null-check exception naming the parameter if the component's activity
          // is null.
          Intrinsics.checkNotNullParameter(activity, "activity");
          return (T) new FlushMessageManager(activity);
        }

        case 3: { // com.torronor.majica.uri_handler.UriHandlerImp
          ActivityComponentImpl component = componentImpl;
          Activity activity = component.activity;
          // Wraps the cached navigator, so web-view navigation and the main activity drive the
          // same NavControllerMainNavigator instance.
          MainWebViewNavigation navigator = new MainWebViewNavigation(component.mainNavigatorProvider.get());
          // Resolves id 4 through its wrapper, and id 4 in turn resolves id 2. The first
          // UriHandlerImp creation can therefore create the ShareAction and the
          // FlushMessageManager along the way.
          UrlCallback onShareCopy = componentImpl.shareCopyHandlerProvider.get();
          // A cast lets null through unchanged, so these checks are what stop a null activity or
          // callback before the scope and UriHandlerImp are built.
          Intrinsics.checkNotNullParameter(activity, "activity");
          Intrinsics.checkNotNullParameter(onShareCopy, "onShareCopy");
          // Throws ClassCastException if the activity is not a ComponentActivity.
          ComponentActivity hostActivity = (ComponentActivity) activity;
          // The scope is built from the same host activity passed to UriHandlerImp; the wrapper
          // makes this happen once per component.
          Scope2.ActivityScope activityScope = new Scope2.ActivityScope(hostActivity);
          return (T) new UriHandlerImp(hostActivity, navigator, onShareCopy, activityScope);
        }

        case 4:
        // Takes the cached FlushMessageManager, so the share handler uses the same manager the
        // activity holds.
        return (T) new ShareAction(componentImpl.activity, componentImpl.flushMessageManagerProvider.get());

        case 5:
        // A plain ActionBus served as ActivityResultSource; the wrapper keeps one per activity
        // component.
        return (T) new ActionBus();

        default:
        throw new AssertionError(providerId);
      }
    }
  }
}
