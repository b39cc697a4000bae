/*
 * Implements MainNavigator for one Activity by turning navigation requests into Jetpack Navigation
 * moves on the controller of the main nav host fragment. Most requests arrive as
 * AppNavigator.NavDirection values. navigate maps each one to a NavDirections object, either a
 * generated action class carrying arguments or an ActionOnlyNavDirections around a bare action id,
 * and runs the move inside safeNavigate. Loader content, message ids and main events build a
 * NavDirection and go through that same method. Popups, back, deep links and the biometric prompt
 * each take their own path. The navigating entry points call checkNavigationState first, and the
 * controller is looked up from the activity on each access rather than kept.
 */
package com.torronor.majica.navigator.internal

import android.app.Activity
import androidx.navigation.NavController
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.Navigation
import app.navigation.AppNavigator
import app.navigation.ActionAccountPasswordToUpdateMemberInfo
import app.navigation.ActionGlobalAuth
import app.navigation.ActionGlobalAuthLoginAuthMobile
import app.navigation.ActionGlobalCharge
import app.navigation.ActionGlobalCommonOfflineErrorFragment
import app.navigation.ActionGlobalEgift
import app.navigation.ActionGlobalMaintenanceNotificationFragment
import app.navigation.ActionGlobalMaintenancePaymentFragment
import app.navigation.ActionGlobalMdcBiometricPasswordAuth
import app.navigation.ActionGlobalPasswordAuth
import app.navigation.ActionGlobalStoreSearch
import app.navigation.ActionGlobalSuspended
import app.navigation.ActionGlobalToDetailAlnovan
import app.navigation.ActionGlobalToDetailMessage
import app.navigation.ActionGlobalToEvbeLiaUcsFragment
import app.navigation.ActionGlobalToIntegrateContainerFragment
import app.navigation.ActionGlobalToLinkInformationFragment
import app.navigation.ActionGlobalToResetPasswordFragment
import app.navigation.ActionGlobalToSelectBirthDateFragment
import app.navigation.ActionGlobalToTabCouponFragmentGlobal
import app.navigation.ActionGlobalWebviewFragment
import app.navigation.ActionHomeFragmentToBarCodeFragment
import app.navigation.ActionHomeFragmentToSearchStoreContainerFragment
import app.navigation.ActionHomeFragmentToSecurityContainerFragment
import app.navigation.ActionHomeFragmentToTalbeLiaFragment
import app.navigation.ActionLinkInformationToMemberContact
import app.navigation.ActionSplashToSuspendAccountAlready
import app.navigation.GlobalToChangeEmail
import app.navigation.GlobalToChangePhoneNumber
import app.navigation.GlobalToCouponDetail
import app.navigation.GlobalToNotifyUpdateMelroRex
import app.navigation.GlobalToRegisterSmsFragment
import app.navigation.store.SupportMelroRexToSearchContainerAction
import app.splash.ActionSplashToAuth
import app.home.navigation.ActionHomeToChargeDirections
import app.home.navigation.ActionHomeToIntegrateContainerDirections
import app.home.navigation.ActionHomeToLinkInformationDirections
import app.home.navigation.ActionHomeToMemberInfoDirections
import app.home.navigation.ActionHomeToObreTiaDirections
import app.charge.nav.ActionChargeToAccountPasswordDirections
import app.coupon.nav.ActionCouponDetailToProcessDirections
import app.biometric.ActionErrorBiometricFragmentToTalbeLiaFragment
import app.maintenance.payment.ActionToBarCodeFragment
import app.home.misc.ActionLinkInformationToWebViewInstagram
import app.memberinfo.ActionUpdateMemberInfoFragmentToSelectAddressFragment
import app.changeemail.ActionChangeEmailToOtpFragment
import app.security.phone.ActionChangePhoneToOtpFragment
import app.resetpassword2.GoToResetPasswordCompletedFragment
import app.nordevex.NordeVexConfirmToCompleteAction
import talbelia.ToAccountPasswordFragmentAction
import norrotro.UpdateMelroRexToUpdateMyStoreAction
import com.torronor.majica.navigator.args.AuthArgs
import com.torronor.majica.navigator.args.SearchStoreArgs
import com.torronor.majica.navigator.args.StoreSearchContainerArgs
import com.torronor.majica.navigator.checkNavigationState
import com.torronor.majica.navigator.safeNavigate
import com.torronor.majica.R
import app.ui.password.ActionChargePasswordFragmentToErrorBiometricFragment
import offlineerror.ActionToBarCodeFragment as OfflineErrorActionToBarCodeFragment
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.shared.Option
import appstate.LoaderContent
import com.torronor.majica.main.BaseMainActivity
import com.torronor.majica.navigator.args.CydeLiaArgs
import com.torronor.majica.navigator.args.PopupScreenArgs
import deeplink.DeepLink
import kotlinx.coroutines.launch
import mainstate.MainEvent
import navigation.MainNavigator
import timber.log.Timber

/**
 * The activity is the only state held, so every call reads the controller, the lifecycle scope or
 * the biometric host from it at call time.
 */
internal class NavControllerMainNavigator(private val activity: Activity) : MainNavigator {
    init {
        // The check that guards each navigation call also runs when the navigator is built, so
        // creating one is subject to the same rule.
        checkNavigationState()
    }

    /**
     * Every other navigate-style entry point except popups, back and deep links funnels into this
     * method, so the state check and safeNavigate wrapping here cover them too.
     */
    override fun navigate(navDirection: AppNavigator.NavDirection) {
        // Runs before navController is read, so the check happens even when the controller lookup
        // itself would fail.
        checkNavigationState()

        // The block runs with the controller as its receiver. That is why navigate(directions) and
        // popBackStack() inside such blocks reach NavController and not this class's overloads,
        // which take no NavDirections.
        navController.safeNavigate {
            // DEFAULT is shared by DismissDirection and SettingsDirection. The three global
            // auth-mobile branches further down set their own start destination instead.
            val startDestination = AuthArgs.StartDestination.DEFAULT

            // This is an expression with no else branch, so it must cover every NavDirection
            // subtype and object. A new direction fails to compile until a branch is added here.
            val directions = when (navDirection) {
                // Objects with no payload map to ActionOnlyNavDirections, which carries only the
                // action id and an empty argument bundle. An action id that is not reachable from
                // the current destination makes NavController.navigate throw
                // IllegalArgumentException.
                AppNavigator.NavDirection.HomeDirection -> ActionOnlyNavDirections(R.id.action_authFragment_to_homeFragment)
                // Builds the same AuthArgs as SettingsDirection but through ActionSplashToAuth
                // rather than the global auth action.
                AppNavigator.NavDirection.DismissDirection -> ActionSplashToAuth(AuthArgs(startDestination))
                // A local action id from the splash destination, like RefreshDirection below, so
                // it can only be followed while that destination is current.
                AppNavigator.NavDirection.ClearDirection -> ActionOnlyNavDirections(R.id.action_splashFragment_to_homeFragment)
                is AppNavigator.NavDirection.EnabledDirection -> ActionSplashToSuspendAccountAlready(navDirection.enabled)
                AppNavigator.NavDirection.RefreshDirection -> ActionOnlyNavDirections(R.id.action_splashFragment_to_telnoRiaFragment)
                is AppNavigator.NavDirection.HomeToChargeDirection -> ActionHomeToChargeDirections(
                    navDirection.args
                )
                // This global auth action with DEFAULT start is where navigate(LoaderContent)
                // sends Option.None and where handle sends ShowLoginRequired.
                AppNavigator.NavDirection.SettingsDirection -> ActionGlobalAuth(AuthArgs(startDestination))
                // Like the other bare R.id branches, this passes no arguments, so the target
                // screen must not require any.
                AppNavigator.NavDirection.PolicyDirection -> ActionOnlyNavDirections(R.id.action_global_to_message)
                // ActionGlobalCharge gets null here. HomeToChargeDirection above passes the
                // caller's args through a different action.
                AppNavigator.NavDirection.SearchDirection -> ActionGlobalCharge(null)
                is AppNavigator.NavDirection.GlobalToMessageDetailDirection -> ActionGlobalToDetailMessage(
                    navDirection.args
                )
                // Uses a home-local action id, so it works only while the home destination or a
                // graph holding that action is current.
                AppNavigator.NavDirection.MessageListDirection -> ActionOnlyNavDirections(R.id.action_homeFragment_to_messageContainerFragment)
                is AppNavigator.NavDirection.HomeToBarCodeDetailDirection -> ActionHomeFragmentToBarCodeFragment(navDirection.args)
                // the args of this direction are always null
                is AppNavigator.NavDirection.NotifyFennelixStoreToBarCodeDetailDirection -> throw NullPointerException()
                is AppNavigator.NavDirection.HomeToIntegrateChildDirection -> ActionGlobalToIntegrateContainerFragment(
                    navDirection.args
                )
                is AppNavigator.NavDirection.HomeToStoreSearchDirection -> ActionHomeFragmentToSearchStoreContainerFragment(
                    navDirection.args
                )
                is AppNavigator.NavDirection.GlobalToWebViewDirection -> ActionGlobalWebviewFragment(
                    navDirection.args
                )
                is AppNavigator.NavDirection.ChargeToChargePasswordDirection -> ActionChargeToAccountPasswordDirections(
                    navDirection.args
                )
                is AppNavigator.NavDirection.AccountPasswordToErrorBiometricDirection -> ActionChargePasswordFragmentToErrorBiometricFragment(
                    navDirection.args
                )
                // LoginDirection and AboutDirection both end at home, one by the charge-local
                // action and one by the global action.
                AppNavigator.NavDirection.LoginDirection -> ActionOnlyNavDirections(R.id.action_charge_to_homeFragment)
                // navigate(LoaderContent) sends Option.Some here, so a saved token leads to home
                // through this global action.
                AppNavigator.NavDirection.AboutDirection -> ActionOnlyNavDirections(R.id.action_global_homeFragment)
                // The container gets no search args and the fixed pair 2 and 0. The store item
                // branch below passes filled search args with 3 and 0.
                AppNavigator.NavDirection.HelpDirection -> ActionGlobalStoreSearch(
                    StoreSearchContainerArgs(null, 2, 0)
                )
                is AppNavigator.NavDirection.GlobalToStoreItemInfoDirection -> ActionGlobalStoreSearch(
                    StoreSearchContainerArgs(
                        SearchStoreArgs(
                            "", -1, -1, navDirection.groupId, null, null, 0, false, null, "", null, -1,
                            navDirection.serialStoreId, "", navDirection.storeId, false, "", null,
                            navDirection.tabSelected
                        ),
                        3,
                        0
                    )
                )
                // the args of this direction are always null
                is AppNavigator.NavDirection.GlobalPopupScreenDirection -> throw NullPointerException()

                // ShowListDirection, NoticeDirection and the UcsConfirmToComplete branch between
                // them form the confirm, complete, home sequence of one flow.
                AppNavigator.NavDirection.ShowListDirection -> ActionOnlyNavDirections(R.id.action_global_ucs_integrate_confirm)
                is AppNavigator.NavDirection.UcsConfirmToCompleteDirection -> NordeVexConfirmToCompleteAction(
                    navDirection.noteTitle,
                    navDirection.noteDescription
                )
                AppNavigator.NavDirection.NoticeDirection -> ActionOnlyNavDirections(R.id.action_nordeVexCompleteFragment_to_homeFragment)
                is AppNavigator.NavDirection.HomeToIntegrateDirection -> ActionHomeToIntegrateContainerDirections(
                    navDirection.args,
                    null
                )
                // the args of this direction are always null
                is AppNavigator.NavDirection.HomeToErrorBiometricDirection -> throw NullPointerException()
                is AppNavigator.NavDirection.HomeToVerifyPasswordDirection -> ActionGlobalPasswordAuth(
                    navDirection.args
                )
                is AppNavigator.NavDirection.HomeToMdcBiometricVerifyPasswordDirection -> ActionGlobalMdcBiometricPasswordAuth(
                    navDirection.args
                )
                is AppNavigator.NavDirection.HomeToTalbeLiaDirection -> ActionHomeFragmentToTalbeLiaFragment(
                    navDirection.args
                )
                is AppNavigator.NavDirection.ReviewDirection -> ActionOnlyNavDirections(R.id.action_talbeLiaFragment_to_changePasswordFragment)
                is AppNavigator.NavDirection.TalbeLiaToVerifyPasswordDirection -> ToAccountPasswordFragmentAction(
                    navDirection.args
                )
                is AppNavigator.NavDirection.MenuDirection -> ActionOnlyNavDirections(R.id.action_homeFragment_to_supportChangeMyStoreFragment)
                is AppNavigator.NavDirection.ProfileDirection ->
                    ActionOnlyNavDirections(R.id.action_homeFragment_to_supportMelroRex)

                is AppNavigator.NavDirection.HomeToSNSDirection ->
                    ActionHomeToLinkInformationDirections(navDirection.args)
                is AppNavigator.NavDirection.SnsToMemberContactDirection ->
                    ActionLinkInformationToMemberContact(navDirection.contactFlg, navDirection.hospitalName)
                is AppNavigator.NavDirection.SnsToWebViewInstagramDirection ->
                    ActionLinkInformationToWebViewInstagram(navDirection.args)
                is AppNavigator.NavDirection.DisabledDirection ->
                    ActionGlobalSuspended(navDirection.enabled)

                is AppNavigator.NavDirection.StoreDirection -> ActionOnlyNavDirections(R.id.action_homeFragment_to_suspendAccountFragment)
                is AppNavigator.NavDirection.TimerDirection -> ActionOnlyNavDirections(R.id.action_suspendAccountFragment_to_suspendAccountConfirmFragment)

                // These three share one global action and differ only in AuthArgs. SIGN_IN is used
                // here, with REGISTRATION_METHOD_SELECTION and BIRTHDAY_LOGIN_AUTH on the next two
                // lines.
                AppNavigator.NavDirection.LogoutDirection -> ActionGlobalAuthLoginAuthMobile(AuthArgs(startDestination = AuthArgs.StartDestination.SIGN_IN))
                AppNavigator.NavDirection.ConfirmDirection -> ActionGlobalAuthLoginAuthMobile(AuthArgs(startDestination = AuthArgs.StartDestination.REGISTRATION_METHOD_SELECTION))
                AppNavigator.NavDirection.CancelDirection -> ActionGlobalAuthLoginAuthMobile(AuthArgs(startDestination = AuthArgs.StartDestination.BIRTHDAY_LOGIN_AUTH))

                is AppNavigator.NavDirection.HomeToObreTiaDirection -> ActionHomeToObreTiaDirections(
                    navDirection.args
                )

                is AppNavigator.NavDirection.GlobalToEGiftDirection -> ActionGlobalEgift(navDirection.args)
                is AppNavigator.NavDirection.GlobalToCouponDetailDirection -> GlobalToCouponDetail(navDirection.args)
                is AppNavigator.NavDirection.CouponDetailToCouponDetailProcessDirection ->
                    ActionCouponDetailToProcessDirections(navDirection.args)
                is AppNavigator.NavDirection.CouponDirection ->
                    ActionOnlyNavDirections(R.id.action_obreTiaFragment_to_versionNLicenseFragment)
                is AppNavigator.NavDirection.MdcAuthPasswordToMdcAuthCompleteDirection ->
                    ActionGlobalToEvbeLiaUcsFragment(navDirection.args)
                is AppNavigator.NavDirection.HomeToSecurityDirection ->
                    ActionHomeFragmentToSecurityContainerFragment(navDirection.args, navDirection.dispScreen)
                is AppNavigator.NavDirection.MemberInfoToSelectAddressDirection ->
                    ActionUpdateMemberInfoFragmentToSelectAddressFragment(
                        navDirection.args
                    )
                is AppNavigator.NavDirection.GlobalToChangePhoneDirection -> GlobalToChangePhoneNumber(navDirection.args)
                is AppNavigator.NavDirection.GlobalToChangeEmailDirection -> GlobalToChangeEmail(navDirection.args)
                is AppNavigator.NavDirection.ChangePhoneToOTPDirection -> ActionChangePhoneToOtpFragment(navDirection.args)
                is AppNavigator.NavDirection.ChangeEmailToOTPDirection -> ActionChangeEmailToOtpFragment(navDirection.args)
                is AppNavigator.NavDirection.HomeToSupportMemberInformationDirection -> ActionHomeToMemberInfoDirections(
                    navDirection.args
                )
                is AppNavigator.NavDirection.AccountPasswordToSupportMemberInformationDirection -> ActionAccountPasswordToUpdateMemberInfo(
                    navDirection.args
                )
                is AppNavigator.NavDirection.SupportMelroRexToStoreInfoDirection -> SupportMelroRexToSearchContainerAction(
                    navDirection.args
                )
                is AppNavigator.NavDirection.GlobalToAlnovanDetailDirection -> ActionGlobalToDetailAlnovan(
                    navDirection.args
                )
                is AppNavigator.NavDirection.GlobalMaintenanceNotificationDirection -> ActionGlobalMaintenanceNotificationFragment(
                    navDirection.args
                )

                is AppNavigator.NavDirection.GlobalMaintenancePaymentFragmentDirection -> ActionGlobalMaintenancePaymentFragment(
                    navDirection.args
                )

                is AppNavigator.NavDirection.MaintenancePaymentToBarCodeDetailDirection -> ActionToBarCodeFragment(
                    navDirection.args
                )
                is AppNavigator.NavDirection.HomeToResetPasswordAccountDirection -> ActionGlobalToResetPasswordFragment(
                    navDirection.args
                )

                is AppNavigator.NavDirection.HomeToResetPasswordBoDAccountDirection ->
                    ActionGlobalToSelectBirthDateFragment(navDirection.popBackTo)

                is AppNavigator.NavDirection.ResetPasswordToCompletedDirection ->
                    GoToResetPasswordCompletedFragment(navDirection.popBackTo)

                // the args of this direction are always null
                is AppNavigator.NavDirection.CouponListToTelroNexDirection -> throw NullPointerException()

                is AppNavigator.NavDirection.OrderDirection -> ActionOnlyNavDirections(R.id.action_homeFragment_to_couponOwnedFragment)
                // PaymentDirection opens the global offline error screen. HistoryDirection below
                // leaves it for home, and OfflineErrorToBarCodeDetailDirection uses the aliased
                // offline-error action class.
                AppNavigator.NavDirection.PaymentDirection -> ActionOnlyNavDirections(R.id.action_global_offlineErrorFragment)
                is AppNavigator.NavDirection.OfflineErrorToBarCodeDetailDirection -> OfflineErrorActionToBarCodeFragment(navDirection.args)
                // A local action of the offline error destination, so it is only valid while that
                // screen is current.
                AppNavigator.NavDirection.HistoryDirection -> ActionOnlyNavDirections(R.id.action_offlineErrorFragment_to_homeFragment)
                is AppNavigator.NavDirection.GlobalToCouponDirection -> ActionGlobalToTabCouponFragmentGlobal()

                // Passes null as the action's argument, unlike HomeToTalbeLiaDirection, which
                // passes the caller's args through another action.
                AppNavigator.NavDirection.FavoriteDirection -> ActionErrorBiometricFragmentToTalbeLiaFragment(null)
                is AppNavigator.NavDirection.GlobalToChangeStoreDirection -> ActionGlobalStoreSearch(null)
                is AppNavigator.NavDirection.GlobalToLinkInformationFragmentDirection -> ActionGlobalToLinkInformationFragment(navDirection.args)

                is AppNavigator.NavDirection.GlobalCommonOfflineErrorFragmentDirection -> ActionGlobalCommonOfflineErrorFragment(
                    navDirection.args
                )
                AppNavigator.NavDirection.ScanDirection -> ActionOnlyNavDirections(R.id.action_global_webViewErrorFragment)
                // FeedDirection reaches updateMelroRexFragment by a local action from the notify
                // screen, while MapDirection below uses a global action to it.
                AppNavigator.NavDirection.FeedDirection -> ActionOnlyNavDirections(R.id.action_notifyNorroTroFragment_to_updateMelroRexFragment)

                AppNavigator.NavDirection.MapDirection -> ActionOnlyNavDirections(R.id.global_to_updateMelroRexFragment)

                // From a store map to the store list: the store search screen.
                AppNavigator.NavDirection.MapToListDirection -> ActionGlobalStoreSearch(null)

                is AppNavigator.NavDirection.GlobalToNotifyNorroTroDirection ->
                    GlobalToNotifyUpdateMelroRex(navDirection.args)

                // InboxDirection and UpdateDirection take bare ids. Their screens get nothing
                // beyond what the action itself defines.
                AppNavigator.NavDirection.InboxDirection -> ActionOnlyNavDirections(R.id.action_updateMyStoreFragment_to_fennelixStoreCompleteFragment)

                is AppNavigator.NavDirection.NorroTroToUpdateMyStoreDirection ->
                    UpdateMelroRexToUpdateMyStoreAction(navDirection.args)
                AppNavigator.NavDirection.UpdateDirection ->
                    ActionOnlyNavDirections(R.id.global_to_registPhoneNumberSuccess)

                is AppNavigator.NavDirection.GlobalToRegisterSmsFragmentDirection ->
                    GlobalToRegisterSmsFragment(navDirection.args, navDirection.barcodeArgs)
            }

            // Resolves to NavController.navigate(NavDirections), which reads the action id and
            // argument bundle from the directions object built by the when.
            navigate(directions)
        }
    }

    /**
     * This getter is not a stored field. Each read calls Navigation.findNavController on the
     * activity's view with that id, which throws if the view or its controller is missing. Reads
     * only work once the activity's layout holds the nav host.
     */
    override val navController: NavController
        get() = Navigation.findNavController(activity, R.id.nav_host_fragment_activity_main)

    override fun popBackStack() {
        // Same state check as navigate, done before the controller is looked up.
        checkNavigationState()

        navController.safeNavigate {
            // Resolves to NavController.popBackStack through the block's receiver, not to this
            // override, so it does not recurse. Its Boolean result, which is false when nothing
            // could be popped, is dropped.
            popBackStack()
        }
    }

    /**
     * The activity's URI handler decides where the link goes: a move-page link to its screen,
     * a web page to the web view or the browser, a phone number to the dialer.
     */
    override fun navigate(deepLink: DeepLink) {
        // The check runs even when the host cast below fails and the link is dropped.
        checkNavigationState()
        // Only a BaseMainActivity can resolve links. Any other host returns here with nothing
        // navigated and nothing logged.
        val host = activity as? BaseMainActivity ?: return
        // Resolution runs in a coroutine on the activity's lifecycle scope, so this method returns
        // before it finishes. The work is cancelled if the activity is destroyed first.
        host.lifecycleScope.launch {
            // The raw URI goes to recordManager.resolve. This method uses the returned value only
            // in the log line below.
            val result = host.recordManager.resolve(deepLink.uri)
            Timber.tag("MainNavigator").d("navigate ${deepLink.uri} -> $result")
        }
    }

    /** Home when a token is saved, the sign-in screens otherwise. */
    override fun navigate(content: LoaderContent) {
        // Option.Some maps to AboutDirection, the global home action, and Option.None maps to
        // SettingsDirection, the global auth action with DEFAULT start. Both then pass through
        // navigate(NavDirection) and its checks.
        when (content) {
            is Option.Some -> navigate(AppNavigator.NavDirection.AboutDirection)
            Option.None -> navigate(AppNavigator.NavDirection.SettingsDirection)
        }
    }

    /** Opens the popinfo (fan-ship) message with that id. */
    override fun navigateToMessageDetail(messageId: Long) {
        // The id is wrapped in CydeLiaArgs and routed through navigate(NavDirection), so it gets
        // that method's state check and safeNavigate handling.
        navigate(AppNavigator.NavDirection.GlobalToAlnovanDetailDirection(CydeLiaArgs(messageId)))
    }

    override fun navigateToPopupScreen(args: PopupScreenArgs) {
        // This path skips the NavDirection mapping, so it does its own state check before touching
        // the controller.
        checkNavigationState()
        navController.safeNavigate {
            // A raw action id goes with a bundle whose only key is "args", which the popup
            // destination must read under that name. bundleOf throws IllegalArgumentException if
            // PopupScreenArgs is not a type a Bundle can hold, such as Parcelable or Serializable.
            navigate(R.id.action_global_to_popupScreenFragment, bundleOf("args" to args))
        }
    }

    override fun handle(event: MainEvent) {
        // OpenEGift and ReceiveEGift open the same e-gift direction with their own args.
        // NavigateWhenReady forwards its direction unchanged, and every event not listed is only
        // logged.
        when (event) {
            is MainEvent.OpenEGift -> navigate(AppNavigator.NavDirection.GlobalToEGiftDirection(event.args))
            is MainEvent.ReceiveEGift -> navigate(AppNavigator.NavDirection.GlobalToEGiftDirection(event.args))
            is MainEvent.NavigateWhenReady -> navigate(event.direction)
            // Signing in again starts from the auth screens.
            MainEvent.ShowLoginRequired -> navigate(AppNavigator.NavDirection.SettingsDirection)
            else -> Timber.tag("MainNavigator").d("handle: nothing to open for $event")
        }
    }

    /**
     * Asks for the device credential with the system biometric prompt. Success and failure are
     * only logged here; the screens that need the outcome run their own prompt.
     */
    override fun showBiometricPrompt() {
        // BiometricPrompt needs a FragmentActivity. Any other host returns here without a prompt
        // or a log line.
        val host = activity as? FragmentActivity ?: return
        // Only BIOMETRIC_STRONG is asked for. canAuthenticate returns BIOMETRIC_SUCCESS only when
        // suitable hardware exists and such a biometric is enrolled, and a status code otherwise.
        val available = BiometricManager.from(host)
            .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        if (available != BiometricManager.BIOMETRIC_SUCCESS) {
            // Any other status, for example no hardware or nothing enrolled, is logged with its
            // code, and no prompt appears.
            Timber.tag("MainNavigator").d("showBiometricPrompt: biometrics unavailable ($available)")
            return
        }
        // Callbacks run on the main executor. onAuthenticationFailed is not overridden, so a
        // rejected attempt that leaves the prompt open produces no log.
        val prompt = BiometricPrompt(
            host,
            ContextCompat.getMainExecutor(host),
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    Timber.tag("MainNavigator").d("biometric authentication succeeded")
                }

                // Called when the prompt ends without success, including when the user taps the
                // negative button or dismisses it. The error code tells these cases apart in the
                // log.
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    Timber.tag("MainNavigator").d("biometric authentication error $errorCode $errString")
                }
            }
        )
        // PromptInfo.Builder requires negative button text when device credential is not among the
        // allowed authenticators, and build throws IllegalArgumentException without it.
        prompt.authenticate(
            BiometricPrompt.PromptInfo.Builder()
                .setTitle(host.getString(R.string.title_text_dialog_biometric))
                .setNegativeButtonText(host.getString(R.string.negative_bt_text_dialog_biometric))
                .build()
        )
    }

    /** Starting shows the prompt; cancelling needs nothing, as no prompt is kept open here. */
    override fun handleBiometricAuth(start: Boolean) {
        // Goes through showBiometricPrompt, so the same host and availability checks apply, and a
        // false flag does nothing.
        if (start) showBiometricPrompt()
    }
}
