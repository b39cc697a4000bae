/*
 * Routes clicks for many unrelated screens through one listener class. Each instance pairs an
 * owner object with a kind number, and onClick switches on that number to cast the owner to the
 * matching screen type and run one action. Most actions dismiss a dialog, pop or navigate a back
 * stack, or dispatch an event to the screen's ViewModel. A few first read navigation arguments,
 * network state or WebView history to choose between two outcomes. Only the cases below fix which
 * owner type goes with which kind, so whoever creates a handler must pass a target of the type its
 * kind expects.
 */
package popup;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.BaseBundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;

import mainstate.MainEvent;

import analytics.FirebaseAnalyticsTracker;

import navigator.AuthNavigator;

import app.changeemail.LoginEvent;

import kotlin.jvm.internal.Intrinsics;

import com.torronor.majica.R;
import com.torronor.majica.core.fragment.FirebasePopupScreenFragment;
import com.torronor.majica.core2.dialog.CustomRadioTextButton;
import com.torronor.majica.features.auth.AuthViewModel;
import com.torronor.majica.features.auth.RegisterMethodUI;
import com.torronor.majica.features.auth.confirmation.RegistrationConfirmationFragment;
import com.torronor.majica.features.auth.terms.majica.MajicaTermsFragment;
import com.torronor.majica.features.auth.terms.registration.RegistrationMethodSelectionFragment;
import com.torronor.majica.features.common_offline_error.CommonOfflineErrorFragment;
import com.torronor.majica.features.home.linkinformation.LinkInformationFragment;
import com.torronor.majica.features.home.linkinformation.WebViewInstagramFragment;
import com.torronor.majica.features.home.suspendaccountalready.SuspendAccountAlreadyFragment;
import com.torronor.majica.features.home.suspendaccountconfirm.SuspendAccountConfirmFragment;
import com.torronor.majica.features.home.tabcoupon.detailprocess.CouponDetailProcessFragment;
import com.torronor.majica.features.home.tabcoupon.filter.TelroNexFragment;
import com.torronor.majica.features.home.tabmypage.memberinfo.MemberInfoFragment;
import com.torronor.majica.features.homepopup.DebugModePopup;
import com.torronor.majica.features.homepopup.authpin.AuthPinFragment;
import com.torronor.majica.features.homepopup.webview.PopupWebViewDialogFragment;
import com.torronor.majica.features.integrate.majica.description.IntegrateDescriptionFragment;
import com.torronor.majica.features.integrate.ucs.description.NordeVexDescriptionFragment;
import com.torronor.majica.features.message.detail.MessageDetailFragment;
import com.torronor.majica.features.offlineerror.OfflineErrorFragment;
import com.torronor.majica.features.security.change_email.ChangeEmailFragment;
import com.torronor.majica.features.security.change_phone_number.ChangePhoneNumberFragment;
import com.torronor.majica.features.webview.WebViewFragment;
import com.torronor.majica.features.webviewerror.WebViewErrorFragment;
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsEvent;
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenParam;
import com.torronor.majica.navigator.args.IntegrateArgs;
import com.torronor.majica.widgets.fabmenus.linear.AdvancedFabMenu;
import com.twitter.sdk.android.tweetcomposer.ComposerView;
import suspendaccount.SuspendAccountConfirmEvent;

import app.confirmation.AuthUiEvent;

import fabmenu.DelayedToggleRunnable;

import kotlin.jvm.functions.Function1;

import kotlin.collections.MapsKt;
import network.NetworkAvailabilityKt;
import app.ui.helpers.AppsFlyerTracker;

import kotlin.Pair;

import app.memberinfo.MemberInfoEvent;

import app.navigation.AppNavigator;

import app.offline.OfflineDestination;

import offlineerror.OfflineErrorEvent;

import androidx.navigation.fragment.FragmentKt;

import kotlin.text.StringsKt;

import app.util.TextHelpers;

// Click listener shared by many screens; kind selects the handler and target is the owning object.
public final class PopupClickHandler implements View.OnClickListener {
    /**
     * Cast to a different type in each case, so a target whose type does not match its kind fails
     * with ClassCastException on the first click rather than at construction.
     */
    public final Object target;
    /**
     * Fixed at construction; values 0 to 24 have their own case, and every other value, negative
     * ones included, falls to the default ComposerView branch.
     */
    public final int kind;

    public PopupClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Most cases pass the target to Intrinsics.checkNotNullParameter before touching it, so a
        // null target fails at once instead of partway through an action.
        switch (this.kind) {
            case 0: {
                FirebasePopupScreenFragment fragment = (FirebasePopupScreenFragment)this.target;
                FirebasePopupScreenFragment.Companion companion = FirebasePopupScreenFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismiss();
                break;
            }
            case 1: {
                Function1 callBack = (Function1)this.target;
                Intrinsics.checkNotNullParameter(callBack, "$callBack");
                // Passes true only when the clicked view's id is R.id.on, so one listener can
                // serve an on view and an off view; a click on any other view id yields false.
                callBack.invoke(view.getId() == R.id.on);
                break;
            }
            case 2: {
                RegistrationConfirmationFragment fragment = (RegistrationConfirmationFragment)this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getViewModel().dispatch(AuthUiEvent.Idle.INSTANCE);
                break;
            }
            case 3: {
                MajicaTermsFragment fragment = (MajicaTermsFragment)this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Missing arguments and a missing "isNextRegister" key both leave this false,
                // because Bundle.getBoolean defaults to false, and false selects LoginToSignUp;
                // only a stored true selects MajicaTermsToPersonal.
                boolean isFromMajicaTerms = false;
                BaseBundle arguments = fragment.getArguments();
                if (arguments != null) {
                    isFromMajicaTerms = arguments.getBoolean("isNextRegister");
                }

                fragment.getAuthNavigator()
                    .navigate(fragment,
                        isFromMajicaTerms ? AuthNavigator.AuthAction.MajicaTermsToPersonal.INSTANCE : AuthNavigator.AuthAction.LoginToSignUp.INSTANCE);
                break;
            }
            case 4: {
                RegistrationMethodSelectionFragment fragment = (RegistrationMethodSelectionFragment)this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The registration method is set on the view model before navigation starts, so it
                // is already in place when CardAuthBack runs.
                fragment.getAuthViewModel()
                    .setMemberRegistrationMethodType(new RegisterMethodUI(Boolean.TRUE));
                fragment.getAuthNavigator()
                    .navigate(fragment,
                        AuthNavigator.AuthAction.CardAuthBack.INSTANCE);
                break;
            }
            case 5: {
                CommonOfflineErrorFragment fragment = (CommonOfflineErrorFragment)this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getViewModel().dispatch(OfflineDestination.OfflineDestinationAlt.instance);
                break;
            }
            case 6: {
                // The action lives in the fragment's static onButtonClicked, which receives the
                // fragment, rather than in this switch.
                LinkInformationFragment.onButtonClicked((LinkInformationFragment)this.target);
                break;
            }
            case 7: {
                WebViewInstagramFragment fragment = (WebViewInstagramFragment)this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.goBackOrExit();
                break;
            }
            case 8: {
                SuspendAccountAlreadyFragment fragment = (SuspendAccountAlreadyFragment)this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // ACTION_DIAL only fills the number into the dialer and leaves placing the call to
                // the user; the AppsFlyer event is then logged whether or not a dialer opened.
                fragment.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:0120000000")));
                AppsFlyerTracker.trackEvent(
                    fragment, "suspensionofuse.phone", MapsKt.mapOf(new Pair<>("store_id", "")), 4
                );
                break;
            }
            case 9: {
                ((SuspendAccountConfirmFragment)this.target).getViewModel().dispatch(SuspendAccountConfirmEvent.Confirm.instance);
                break;
            }
            case 10: {
                CouponDetailProcessFragment fragment = (CouponDetailProcessFragment)this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.navigateBack();
                break;
            }
            case 11: {
                // Held as DialogFragment because only dismiss is needed once the cast has
                // confirmed the type.
                DialogFragment fragment = (TelroNexFragment)this.target;
                TelroNexFragment.Companion companion = TelroNexFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismiss();
                break;
            }
            case 12: {
                MemberInfoFragment fragment = (MemberInfoFragment)this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getViewModel().onEvent(MemberInfoEvent.Cancel.INSTANCE);
                break;
            }
            case 13: {
                DebugModePopup popup = (DebugModePopup)this.target;
                Intrinsics.checkNotNullParameter(popup, "this$0");
                popup.dismiss();
                break;
            }
            case 14: {
                AuthPinFragment fragment = (AuthPinFragment)this.target;
                AuthPinFragment.Companion companion = AuthPinFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.navigateBack();
                break;
            }
            case 15: {
                PopupWebViewDialogFragment fragment = (PopupWebViewDialogFragment)this.target;
                PopupWebViewDialogFragment.Companion companion = PopupWebViewDialogFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismiss();
                break;
            }
            case 16: {
                IntegrateDescriptionFragment fragment = (IntegrateDescriptionFragment)this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                IntegrateArgs integrateArgs = fragment.getNavArgs().integrateArgs;
                String pathOrLink;
                if (integrateArgs != null) {
                    pathOrLink = integrateArgs.getPathOrLink();
                } else {
                    pathOrLink = null;
                }

                // A null IntegrateArgs, a null link and a link of only whitespace all count as
                // blank; for example "  " returns the user with popBackStack, while any link with
                // a visible character opens AboutDirection.
                boolean isBlank = false;
                if (pathOrLink == null || StringsKt.isBlank(pathOrLink)) {
                    isBlank = true;
                }

                if (!isBlank) {
                    fragment.getMainNavigator().navigate(AppNavigator.NavDirection.AboutDirection.INSTANCE);
                } else {
                    FragmentKt.findNavController(fragment).popBackStack();
                }
                break;
            }
            case 17: {
                NordeVexDescriptionFragment fragment = (NordeVexDescriptionFragment)this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                IntegrateArgs integrateArgs = fragment.getNavArgs().integrateArgs;
                String pathOrLink;
                if (integrateArgs != null) {
                    pathOrLink = integrateArgs.getPathOrLink();
                } else {
                    pathOrLink = null;
                }

                // Same rule as kind 16, applied to NordeVexDescriptionFragment's own navigation
                // arguments.
                boolean isBlank = false;
                if (pathOrLink == null || StringsKt.isBlank(pathOrLink)) {
                    isBlank = true;
                }

                if (!isBlank) {
                    fragment.getMainNavigator()
                        .navigate(AppNavigator.NavDirection.AboutDirection.INSTANCE);
                } else {
                    FragmentKt.findNavController(fragment).popBackStack();
                }
                break;
            }
            case 18: {
                MessageDetailFragment fragment = (MessageDetailFragment)this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                WebView webView = fragment.getBinding().webView.getWebView();
                // Back first walks the WebView's own page history; only when there is no WebView
                // or no earlier page does the click leave the screen and log the disappear event.
                if (webView != null && webView.canGoBack()) {
                    // The WebView is fetched again rather than reused, and a null at this point
                    // just skips goBack.
                    WebView currentWebView = fragment.getBinding()
                        .webView
                        .getWebView();
                    if (currentWebView != null) {
                        currentWebView.goBack();
                    }
                } else {
                    AppNavigator mainNavigator = fragment.mainNavigator;
                    // An unset lateinit property throws UninitializedPropertyAccessException
                    // naming the property, rather than a bare NullPointerException further on.
                    if (mainNavigator == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mainNavigator");
                        throw null;
                    }
                    mainNavigator.popBackStack();
                    // The tracker is checked only after popBackStack, so a missing tracker fails
                    // after the navigation has already happened.
                    FirebaseAnalyticsTracker tracker = fragment.firebaseAnalyticsTracker;
                    if (tracker == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalyticsTracker");
                        throw null;
                    }
                    FirebaseAnalyticsEvent event = FirebaseAnalyticsEvent.MSG_DETAIL_DISAPPEAR;
                    // The message id is turned into text with String.valueOf and sent under the
                    // MESSAGE_ID parameter together with the MSG_DETAIL_DISAPPEAR event.
                    TextHelpers.sendAnalyticsEvent(
                        FirebaseAnalyticsScreenParam.MESSAGE_ID,
                        String.valueOf(fragment.getMessageDetailArgs().getMessageId()),
                        tracker,
                        event
                    );
                }
                break;
            }
            case 19: {
                OfflineErrorFragment fragment = (OfflineErrorFragment)this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getViewModel().dispatch(OfflineErrorEvent.RetryEvent.INSTANCE);
                break;
            }
            case 20: {
                ChangeEmailFragment fragment = (ChangeEmailFragment)this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The submitted value comes from the screen's navigation arguments.
                fragment.getViewModel()
                    .dispatch(new LoginEvent.SubmitEvent(fragment.getNavArgs().args.getValue()));
                break;
            }
            case 21: {
                ChangePhoneNumberFragment fragment = (ChangePhoneNumberFragment)this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getMainNavigator().popBackStack();
                break;
            }
            case 22: {
                WebViewFragment fragment = (WebViewFragment)this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getMainNavigator().popBackStack();
                break;
            }
            case 23: {
                WebViewErrorFragment fragment = (WebViewErrorFragment)this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Without a network the click does nothing and the error screen stays up; with
                // one, the reload event is sent before the screen pops, so the event is queued
                // ahead of the navigation.
                if (NetworkAvailabilityKt.isNetworkAvaible(fragment.requireContext())) {
                    fragment.getViewModel().sendEvent(MainEvent.ReloadContent.INSTANCE);
                    fragment.getMainNavigator().popBackStack();
                }
                break;
            }
            case 24: {
                AdvancedFabMenu fabMenu = (AdvancedFabMenu)this.target;
                int flags = AdvancedFabMenu.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(fabMenu, "this$0");
                // The animation setting is read once, so both branches, including the delayed
                // toggle, use the same value.
                boolean animate = fabMenu.isAnimated();
                // An open menu is toggled at once. A closed one first gets its closed icon and
                // starting rotation, and the toggle runs 20 ms later on uiHandler, after this
                // handler returns.
                if (fabMenu.isOpened()) {
                    fabMenu.toggle(animate);
                } else if (!fabMenu.isOpened()) {
                    AppCompatImageView imageToggle = fabMenu.getImageToggle();
                    Drawable closedIcon = fabMenu.getClosedIcon();
                    Intrinsics.checkNotNull(closedIcon);
                    imageToggle.setImageDrawable(closedIcon);
                    // The first radial angle becomes the toggle icon's starting rotation before
                    // the delayed toggle runs.
                    float targetAngle = ((Number)fabMenu.getRadialAngles().getFirst()).floatValue();
                    fabMenu.getImageToggle().setRotation(targetAngle);
                    fabMenu.getUiHandler().postDelayed(new DelayedToggleRunnable(fabMenu, animate, 2), 20L);
                }
                break;
            }
            // Kinds with no case of their own land here, so a wrong kind paired with some other
            // target type fails with ClassCastException rather than being ignored.
            default: {
                ((ComposerView)this.target).callbacks.onCloseClick();
            }
        }
    }
}
