/*
 * Turns each deeplink message into navigation, view-model events, popups or analytics calls on the
 * main activity. As a FlowCollector it can be passed to a flow's collect, where emit runs once for
 * each value in the collecting coroutine. Before dispatching, emit lets the splash helper claim
 * the message, clears the deeplink and pending mail-fetch flags on the view model, and may start
 * the mail-count fetch. Most destinations check BaseMainActivity.getLoaderContent: with
 * Option.None they go to the Settings direction, and with Option.Some they open the real
 * destination, either inline or through signedIn.
 */
package com.torronor.majica.main

import app.action.Action
import action.Event
import analytics.trackScreen
import android.net.Uri
import com.torronor.majica.R
import com.torronor.majica.deeplink_handler.URLScheme
import com.torronor.majica.domain.model.timeline.TimelineTab
import com.torronor.majica.features.homepopup.authpin.AuthPinWrapperFragment
import com.torronor.majica.features.homepopup.webview.PopupWebViewDialogFragment
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsEvent
import com.torronor.majica.navigator.args.CouponDetailArgs
import com.torronor.majica.navigator.args.DeepLinkArgs
import com.torronor.majica.navigator.args.GiftArgs
import com.torronor.majica.navigator.args.GlobalMessageDetailArgs
import com.torronor.majica.navigator.args.IntegrateArgs
import com.torronor.majica.navigator.args.StoreSearchContainerArgs
import com.torronor.majica.navigator.args.WebViewArgs
import com.torronor.majica.navigator.args.PasswordArgs
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.features.erroralertdialog.showErrorAlertDialog
import app.util2.toSearchStoreArgs
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber
import app.message2.*
import movepage.*
import app.action.Event2
import app.navigation.AppNavigator.NavDirection
import app.shared.Option
import deeplink.DeepLink
import util.messageTabOf
import util.timelineTabOf
import util.trackScreenView

/**
 * Holds no state of its own. Every read and write goes through the wrapped activity, so the
 * view-model flags and the navigator it changes are shared with the rest of the activity. The type
 * parameter is unchecked: emit treats every value as a Message.
 */
class DeeplinkIntentEmitter<T>(private val activity: BaseMainActivity) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // An unchecked cast: a value that is not a Message throws ClassCastException here, before
        // any logging or flag change.
        val parameter = value as Message
        val message = "[observeDeeplinkIntentHandler] nameQueryParameter=$parameter, viewModel=${activity.mainViewModel}"
        // The activity's identity hash code is logged so entries from different activity instances
        // can be told apart.
        Timber.tag("MainActivity").d("${System.identityHashCode(activity)} $message")
        // When the splash helper takes the message, emit stops here. Neither view-model flag below
        // is reset and no branch runs for it.
        if (activity.splashScreenHelper.accepts(parameter)) {
            return
        }
        // Cleared for every message that gets past the splash check; within emit, only the
        // PushNotification branch sets it back to true.
        activity.mainViewModel.isOpenedFromDeeplink = false
        // A pending mail fetch is started only when loader content is present; with Option.None
        // nothing is started.
        if (activity.mainViewModel.isMailFetchPending) {
            when (BaseMainActivity.getLoaderContent(activity)) {
                Option.None -> Unit
                is Option.Some<*> -> {
                    Timber.d("mailCountViewModel initiallyFetch deeplink")
                    activity.mailCountViewModel.start()
                }
            }
        }
        // Cleared whatever the loader content was, so with Option.None the pending fetch is
        // dropped rather than kept for the next message.
        activity.mainViewModel.isMailFetchPending = false

        // Destinations that need a signed-in user fall back to the login screen
        when (parameter) {
            // Login.INSTANCE is matched by equality, not by type. With loader content, the screen
            // view and the Firebase event are logged before the charge screen opens; with
            // Option.None no analytics are sent.
            Login.INSTANCE -> {
                val direction: NavDirection = when (BaseMainActivity.getLoaderContent(activity)) {
                    Option.None -> NavDirection.SettingsDirection
                    is Option.Some<*> -> {
                        trackScreenView(activity, "chargeCard_register")
                        activity.firebaseAnalyticsTracker.logEvent(FirebaseAnalyticsEvent.CHARGECARD_REGISTER, null)
                        NavDirection.HomeToChargeDirection(null)
                    }
                }
                activity.mainNavigator.navigate(direction)
            }
            is MessageDetail -> {
                // No loader check here: the message id goes straight into the detail arguments.
                activity.mainNavigator.navigate(NavDirection.GlobalToMessageDetailDirection(GlobalMessageDetailArgs(parameter.messageId)))
            }
            is Message.FlushMessage2 -> {
                // The first argument is an empty string and the shown text comes from the message.
                // The same text is then handed to the completion tracking.
                activity.flushMessageManager.showFlushMessage("", parameter.msg)
                activity.trackFlashMessageCompletion(parameter.msg)
            }
            is HomeEvent -> {
                when (BaseMainActivity.getLoaderContent(activity)) {
                    Option.None -> {
                        activity.mainNavigator.navigate(NavDirection.SettingsDirection)
                    }
                    is Option.Some<*> -> {
                        // Navigates first, then sends HomeDeeplink to the view model. The screen
                        // view is logged only when the event name is exactly chargeCard_register;
                        // any other name only navigates and sends the event.
                        activity.mainNavigator.navigate(NavDirection.AboutDirection)
                        activity.mainViewModel.sendEvent(Event.HomeDeeplink)
                        if (parameter.eventName == "chargeCard_register") {
                            trackScreenView(activity, "chargeCard_register")
                        }
                    }
                }
            }
            is Message.Idle -> {
                // Tracks a screen named after the activity's class, and the callback handles the
                // tracking result. Idle does not navigate.
                trackScreen(activity, activity.javaClass.simpleName, DeeplinkTrackingCallback(activity))
            }
            is Popup -> {
                // The error callback gets the whole Popup message. A separate screen view is
                // logged only when the popup carries a screenId; a null screenId skips it.
                trackScreen(activity, activity.javaClass.simpleName, DeeplinkErrorCallback(parameter, activity))
                parameter.screenId?.let {
                    trackScreenView(activity, it)
                }
            }
            is RefreshEvent -> {
                // RefreshEvent and Close navigate without any loader check.
                activity.mainNavigator.navigate(NavDirection.StoreDirection)
            }
            is Close -> {
                activity.mainNavigator.navigate(NavDirection.CancelDirection)
            }
            is LinkInformation -> {
                // With a named popup open, the page is shown as a popup instead of a navigation;
                // otherwise it becomes a WebView destination. Both branches build the same
                // arguments.
                val isPopupShowing = activity.hasNamedPopupShowing()
                if (isPopupShowing) {
                    val webViewArgs = WebViewArgs(
                            parameter.uri,
                            parameter.title,
                            URLScheme.Host.MOVE_PAGE
                    )
                    activity.addAndShowBasePopup(PopupWebViewDialogFragment.newInstance(webViewArgs))
                } else {
                    val args = WebViewArgs(
                            parameter.uri,
                            parameter.title,
                            URLScheme.Host.MOVE_PAGE
                    )
                    activity.mainNavigator.navigate(NavDirection.GlobalToWebViewDirection(args))
                }
                // Runs after either branch. The same URI is wrapped twice: once for the
                // member-card handling and once for tracking its URL parameters.
                BaseMainActivity.handleMembercardDeeplink(activity, DeepLink(parameter.uri))
                BaseMainActivity.trackUrlParams(activity, DeepLink(parameter.uri))
            }
            is Help -> {
                // A fixed FAQ address with a localized title from resources; the ConfFaq branch
                // near the end builds the same arguments.
                val uri = Uri.parse("https://appweb.example/p/webview/faq/faqlist.html")
                activity.mainNavigator.navigate(NavDirection.GlobalToWebViewDirection(WebViewArgs(uri, activity.getString(R.string.faq_list_title), URLScheme.Host.MOVE_PAGE)))
            }
            is Point -> {
                when (BaseMainActivity.getLoaderContent(activity)) {
                    Option.None -> {
                        activity.mainNavigator.navigate(NavDirection.SettingsDirection)
                    }
                    is Option.Some<*> -> {
                        // When signed in, the points screen is requested through a view-model
                        // action rather than through the navigator.
                        activity.mainViewModel.dispatch(Action.ShowPoint.INSTANCE)
                    }
                }
            }
            is Confirm -> {
                when (BaseMainActivity.getLoaderContent(activity)) {
                    Option.None -> {
                        activity.mainNavigator.navigate(NavDirection.SettingsDirection)
                    }
                    is Option.Some<*> -> {
                        activity.mainNavigator.navigate(NavDirection.MenuDirection)
                    }
                }
            }
            is WebReceipts -> {
                // Receipt pages open in the WebView with the link's own URI and title, without a
                // loader check.
                activity.mainNavigator.navigate(NavDirection.GlobalToWebViewDirection(WebViewArgs(parameter.uri, parameter.title, URLScheme.Host.MOVE_PAGE)))
            }
            is ExternalConnect -> {
                // Label, rd and title are handed over unchanged as an action, and there is no
                // loader check.
                activity.mainViewModel.dispatch(Action.HandleExternalConnect(parameter.label, parameter.rd, parameter.title))
            }
            is MessageGet -> {
                // As with ExternalConnect, there is no loader check: the message id goes to the
                // view model as an action.
                activity.mainViewModel.dispatch(Action.HandleMessageGet(parameter.messageId))
            }
            is Home -> {
                when (BaseMainActivity.getLoaderContent(activity)) {
                    Option.None -> {
                        activity.mainNavigator.navigate(NavDirection.SettingsDirection)
                    }
                    is Option.Some<*> -> {
                        activity.mainNavigator.navigate(NavDirection.ProfileDirection)
                    }
                }
            }
            is Start -> {
                when (BaseMainActivity.getLoaderContent(activity)) {
                    Option.None -> {
                        activity.mainNavigator.navigate(NavDirection.SettingsDirection)
                    }
                    is Option.Some<*> -> {
                        activity.mainNavigator.navigate(NavDirection.AboutDirection)
                    }
                }
            }
            is WebReceipts -> {
                activity.mainNavigator.navigate(NavDirection.GlobalToWebViewDirection(WebViewArgs(parameter.uri, parameter.title, URLScheme.Host.MOVE_PAGE)))
            }
            // Shortcut entries are matched by equality, and all three skip the loader check.
            Shortcut.THIRD -> {
                activity.mainNavigator.navigate(NavDirection.AboutDirection)
            }
            is EGift2 -> {
                when (BaseMainActivity.getLoaderContent(activity)) {
                    Option.None -> {
                        activity.mainNavigator.navigate(NavDirection.SettingsDirection)
                    }
                    is Option.Some<*> -> {
                        // The card number from the link is the only argument the e-gift screen
                        // gets.
                        activity.mainNavigator.navigate(NavDirection.GlobalToEGiftDirection(GiftArgs(parameter.cardNo)))
                    }
                }
            }
            Navigation.STORE_SEARCH -> {
                when (BaseMainActivity.getLoaderContent(activity)) {
                    Option.None -> {
                        activity.mainNavigator.navigate(NavDirection.SettingsDirection)
                    }
                    is Option.Some<*> -> {
                        // StoreSearchContainerArgs gets null here, whereas COUPON_STORE_SELECT
                        // below passes the selected store and two numbers.
                        val args = StoreSearchContainerArgs(null)
                        activity.mainNavigator.navigate(NavDirection.HomeToStoreSearchDirection(args))
                    }
                }
            }
            is Coupon2 -> {
                // Coupon links open the coupon destination without a loader check; CouponTab below
                // does the same.
                activity.mainNavigator.navigate(NavDirection.GlobalToCouponDirection())
            }
            is EcsPassAuthen -> {
                when (BaseMainActivity.getLoaderContent(activity)) {
                    Option.None -> {
                        activity.mainNavigator.navigate(NavDirection.SettingsDirection)
                    }
                    is Option.Some<*> -> {
                        // The link's label and pcode are kept for the MDC check after the password.
                        activity.mainViewModel.dispatch(Action.ValidateBiometric(parameter.label, parameter.pCode, null))
                        // The navigation follows the dispatch, so the view model already has the
                        // label and pcode when the password screen opens. IntegraPasswordAuth
                        // below does the same, changing only the analytics screen IDs.
                        activity.mainNavigator.navigate(NavDirection.HomeToMdcBiometricVerifyPasswordDirection(PasswordArgs(false, from = null, firebaseAnalyticsScreenId = FirebaseAnalyticsScreenId.UCSMDC_INFOLINKAGE_PASSWORD_AUTH, firebaseAnalyticsErrorPopupScreenId = FirebaseAnalyticsScreenId.UCSMDC_INFOLINKAGE_PASSWORD_AUTH_ERROR_POPUP)))
                    }
                }
            }
            is InfoLinkage -> {
                when (BaseMainActivity.getLoaderContent(activity)) {
                    Option.None -> {
                        activity.mainNavigator.navigate(NavDirection.SettingsDirection)
                    }
                    is Option.Some<*> -> {
                        // Nothing is navigated here. InfoLinkage and IntegraLink dispatch the same
                        // action with the link's label and pcode.
                        activity.mainViewModel.dispatch(Action.MdcInformation(parameter.label, parameter.pCode))
                    }
                }
            }
            is IntegraPasswordAuth -> {
                when (BaseMainActivity.getLoaderContent(activity)) {
                    Option.None -> {
                        activity.mainNavigator.navigate(NavDirection.SettingsDirection)
                    }
                    is Option.Some<*> -> {
                        // The link's label and pcode are kept for the MDC check after the password.
                        activity.mainViewModel.dispatch(Action.ValidateBiometric(parameter.label, parameter.pCode, null))
                        activity.mainNavigator.navigate(NavDirection.HomeToMdcBiometricVerifyPasswordDirection(PasswordArgs(false, from = null, firebaseAnalyticsScreenId = FirebaseAnalyticsScreenId.UCSMDC_INTE_PASSWORD_AUTH, firebaseAnalyticsErrorPopupScreenId = FirebaseAnalyticsScreenId.UCSMDC_INTE_PASSWORD_AUTH_ERROR_POPUP)))
                    }
                }
            }
            is IntegraLink -> {
                when (BaseMainActivity.getLoaderContent(activity)) {
                    Option.None -> {
                        activity.mainNavigator.navigate(NavDirection.SettingsDirection)
                    }
                    is Option.Some<*> -> {
                        activity.mainViewModel.dispatch(Action.MdcInformation(parameter.label, parameter.pCode))
                    }
                }
            }
            // Direction.FIRST, Start, Receipt and DateSelection all end on the About direction. Of
            // these, only DateSelection skips the loader check.
            Direction.FIRST -> {
                when (BaseMainActivity.getLoaderContent(activity)) {
                    Option.None -> {
                        activity.mainNavigator.navigate(NavDirection.SettingsDirection)
                    }
                    is Option.Some<*> -> {
                        activity.mainNavigator.navigate(NavDirection.AboutDirection)
                    }
                }
            }
            is CouponDetail2 -> {
                when (BaseMainActivity.getLoaderContent(activity)) {
                    Option.None -> {
                        activity.mainNavigator.navigate(NavDirection.SettingsDirection)
                    }
                    is Option.Some<*> -> {
                        // The serial store id and the coupon id travel as DeepLinkArgs inside the
                        // detail arguments.
                        val args = CouponDetailArgs(deepLinkArgs = DeepLinkArgs(parameter.serialStoreId, parameter.couponId))
                        activity.mainNavigator.navigate(NavDirection.GlobalToCouponDetailDirection(args))
                    }
                }
            }
            is StoreItem -> {
                when (BaseMainActivity.getLoaderContent(activity)) {
                    Option.None -> {
                        activity.mainNavigator.navigate(NavDirection.SettingsDirection)
                    }
                    is Option.Some<*> -> {
                        // All four fields pass straight through from the link, including the tab
                        // to select.
                        activity.mainNavigator.navigate(NavDirection.GlobalToStoreItemInfoDirection(parameter.groupId, parameter.storeId, parameter.serialStoreId, parameter.tabSelected))
                    }
                }
            }
            is Timeline2 -> {
                // A missing tab falls back to TimelineTab.ALL. The choice is stored on the view
                // model before navigating.
                val tab = parameter.tab?.let { timelineTabOf(it) } ?: TimelineTab.ALL
                activity.mainViewModel.selectedTimelineTab = tab
                // Example: link store 12 with 12 already selected leaves the field alone, link
                // store 12 with 7 selected sets 12, and no store id clears the selection to null.
                // The let block yields Unit, so the run block fires only on a null id.
                parameter.serialStoreId?.let {
                    if (it != activity.mainViewModel.getSelectedStoreId()) {
                        activity.mainViewModel.selectedStoreId = it
                    }
                } ?: run { activity.mainViewModel.selectedStoreId = null }
                // Navigation comes after the tab and store are stored on the view model.
                activity.mainNavigator.navigate(NavDirection.AboutDirection)
                Timber.tag("[TIMELINE]").d("TIMELINE>>>>> Deeplink Timeline ${activity.mainViewModel.selectedStoreId}")
                // The posted lambda below captures this local, along with this message's tab and
                // store id.
                val viewModel = activity.mainViewModel
                // Posted, so the home the navigation makes takes it: sent at once, the home it replaces would.
                activity.window.decorView.post { viewModel.sendEvent(Event2.UpdateTimelineStore(tab, parameter.serialStoreId)) }
            }
            is TabMessage -> when (BaseMainActivity.getLoaderContent(activity)) {
                // Without loader content, the tab event is not sent at all.
                Option.None -> activity.mainNavigator.navigate(NavDirection.SettingsDirection)
                is Option.Some<*> -> {
                    // The message tab is sent as an event first, so it is delivered whether or not
                    // the navigation below runs.
                    activity.mainViewModel.sendEvent(Event2.UpdateMessageInfo(messageTabOf(parameter.tab)))
                    // メッセージ already shown takes the tab itself: no second one is stacked on it.
                    if (activity.mainNavigator.navController.currentDestination?.id != R.id.messageContainerFragment) activity.mainNavigator.navigate(NavDirection.PolicyDirection)
                }
            }
            Direction.THIRD -> {
                // Direction.THIRD goes to the Settings direction without a loader check.
                activity.mainNavigator.navigate(NavDirection.SettingsDirection)
            }
            is AuthPin -> {
                when (BaseMainActivity.getLoaderContent(activity)) {
                    Option.None -> {
                        activity.mainNavigator.navigate(NavDirection.SettingsDirection)
                    }
                    is Option.Some<*> -> {
                        // The PIN screen is added as a popup over the current screen, not as a
                        // navigator destination; the second argument is null.
                        activity.addAndShowBasePopup(AuthPinWrapperFragment(), null)
                    }
                }
            }
            is MemberCode -> {
                when (BaseMainActivity.getLoaderContent(activity)) {
                    Option.None -> {
                        activity.mainNavigator.navigate(NavDirection.SettingsDirection)
                    }
                    is Option.Some<*> -> {
                        activity.mainViewModel.dispatch(Action.ShowMemberCode.INSTANCE)
                    }
                }
            }
            is Receipt -> {
                when (BaseMainActivity.getLoaderContent(activity)) {
                    Option.None -> {
                        activity.mainNavigator.navigate(NavDirection.SettingsDirection)
                    }
                    is Option.Some<*> -> {
                        activity.mainNavigator.navigate(NavDirection.AboutDirection)
                    }
                }
            }
            is Settings -> {
                when (BaseMainActivity.getLoaderContent(activity)) {
                    Option.None -> {
                        activity.mainNavigator.navigate(NavDirection.SettingsDirection)
                    }
                    is Option.Some<*> -> {
                        activity.mainNavigator.navigate(NavDirection.AboutDirection)
                        // OpenSettings is sent after the navigation to the About direction.
                        activity.mainViewModel.sendEvent(Event.OpenSettings)
                    }
                }
            }
            is CouponTab -> {
                activity.mainNavigator.navigate(NavDirection.GlobalToCouponDirection())
            }
            is InteInfo -> {
                when (BaseMainActivity.getLoaderContent(activity)) {
                    Option.None -> {
                        activity.mainNavigator.navigate(NavDirection.SettingsDirection)
                    }
                    is Option.Some<*> -> {
                        // The two integrate links differ only in the string key passed in
                        // IntegrateArgs.
                        activity.mainNavigator.navigate(NavDirection.HomeToIntegrateChildDirection(IntegrateArgs("inte_info")))
                    }
                }
            }
            is MenuInteUcs -> {
                when (BaseMainActivity.getLoaderContent(activity)) {
                    Option.None -> {
                        activity.mainNavigator.navigate(NavDirection.SettingsDirection)
                    }
                    is Option.Some<*> -> {
                        activity.mainNavigator.navigate(NavDirection.HomeToIntegrateChildDirection(IntegrateArgs("menu_inte_ucs")))
                    }
                }
            }
            is CardInfoAuthPasswordAuth -> {
                when (BaseMainActivity.getLoaderContent(activity)) {
                    Option.None -> {
                        activity.mainNavigator.navigate(NavDirection.SettingsDirection)
                    }
                    is Option.Some<*> -> {
                        // Two navigations in a row: the About direction first, then the password
                        // screen on top of it. ConfUserRegist below follows the same pattern with
                        // from = 3 and its own analytics screen IDs.
                        activity.mainNavigator.navigate(NavDirection.AboutDirection)
                        activity.mainNavigator.navigate(NavDirection.HomeToVerifyPasswordDirection(PasswordArgs(false, from = 2, firebaseAnalyticsScreenId = FirebaseAnalyticsScreenId.CARDINFO_AUTH_PASSWORD_AUTH, firebaseAnalyticsErrorPopupScreenId = FirebaseAnalyticsScreenId.CARDINFO_AUTH_PASSWORD_AUTH_ERROR_POPUP)))
                    }
                }
            }
            is ConfUserRegist -> {
                when (BaseMainActivity.getLoaderContent(activity)) {
                    Option.None -> {
                        activity.mainNavigator.navigate(NavDirection.SettingsDirection)
                    }
                    is Option.Some<*> -> {
                        activity.mainNavigator.navigate(NavDirection.AboutDirection)
                        activity.mainNavigator.navigate(NavDirection.HomeToVerifyPasswordDirection(PasswordArgs(false, from = 3, firebaseAnalyticsScreenId = FirebaseAnalyticsScreenId.CONF_USER_REGIST_PASSWORD_AUTH, firebaseAnalyticsErrorPopupScreenId = FirebaseAnalyticsScreenId.CONF_USER_REGIST_PASSWORD_AUTH_ERROR_POPUP)))
                    }
                }
            }
            is StoreDetail -> {
                when (BaseMainActivity.getLoaderContent(activity)) {
                    Option.None -> {
                        activity.mainNavigator.navigate(NavDirection.SettingsDirection)
                    }
                    is Option.Some<*> -> {
                        // StoreDetail opens store search with null arguments; no field of the
                        // message is used.
                        activity.mainNavigator.navigate(NavDirection.HomeToStoreSearchDirection(StoreSearchContainerArgs(null)))
                    }
                }
            }
            is DateSelection -> {
                activity.mainNavigator.navigate(NavDirection.AboutDirection)
            }
            Shortcut.SECOND -> {
                val viewModel = activity.mainViewModel
                // View-model events only, with no navigation: the store item is first set to all
                // nulls, then ClearStoreItem is sent.
                viewModel.sendEvent(Event.SetStoreItem(null, null, null))
                viewModel.sendEvent(Event.ClearStoreItem)
            }
            Shortcut.FIRST -> {
                // Opens the scan destination without a loader check.
                activity.mainNavigator.navigate(NavDirection.ScanDirection)
            }
            is PushNotification -> {
                // The only branch that sets isOpenedFromDeeplink back to true after emit cleared
                // it. It does so before asking the view model to show the notification by id and
                // type.
                activity.mainViewModel.isOpenedFromDeeplink = true
                activity.mainViewModel.sendEvent(Event.ShowNotification(parameter.id, parameter.type))
            }
            Direction.SECOND -> {
                // Only raises the view-model flag; nothing is navigated or sent here.
                activity.mainViewModel.directionRequested = true
            }
            // The page names the handler parses whose screens the navigator reaches; support,
            // cardinfo and menu_inte_donpen_info have no screen here (README).
            ConfUserStop -> signedIn(NavDirection.StoreDirection)
            // Each signedIn call lists its screens in the order they are pushed. ConfUserContact
            // opens link information, then member contact with false and an empty string.
            ConfUserContact -> signedIn(NavDirection.GlobalToLinkInformationFragmentDirection(null), NavDirection.SnsToMemberContactDirection(false, ""))
            // If the talbeLia screen is already current, only the review screen is pushed onto it.
            // Otherwise talbeLia opens first and review second, so a second talbeLia is not
            // stacked.
            Navigation.CONF_APP_PASSWORD -> if (activity.mainNavigator.navController.currentDestination?.id == R.id.talbeLiaFragment) {
                signedIn(NavDirection.ReviewDirection)
            } else {
                signedIn(NavDirection.HomeToTalbeLiaDirection(null), NavDirection.ReviewDirection)
            }
            ConfApp -> signedIn(NavDirection.HomeToTalbeLiaDirection(null))
            ChargeIndex -> signedIn(NavDirection.AboutDirection, NavDirection.HomeToChargeDirection(null))
            ConfUserStore -> signedIn(NavDirection.MenuDirection)
            Stores -> signedIn(NavDirection.ProfileDirection)
            ConfSearch -> signedIn(NavDirection.HomeToStoreSearchDirection(StoreSearchContainerArgs(null)))
            ConfTermsVersion -> signedIn(NavDirection.HomeToObreTiaDirection(null))
            // ConfVersion pushes the ObreTia screen and then the coupon screen, while
            // ConfTermsVersion stops at ObreTia.
            ConfVersion -> signedIn(NavDirection.HomeToObreTiaDirection(null), NavDirection.CouponDirection)
            UcsShiftConf -> signedIn(NavDirection.ShowListDirection)
            // Opens the same FAQ page as Help, without a loader check.
            ConfFaq -> activity.mainNavigator.navigate(NavDirection.GlobalToWebViewDirection(WebViewArgs(Uri.parse("https://appweb.example/p/webview/faq/faqlist.html"), activity.getString(R.string.faq_list_title), URLScheme.Host.MOVE_PAGE)))
            // These three login and registration links act only when there is no loader content;
            // when content is present, nothing happens.
            LoginAuthMobile -> if (BaseMainActivity.getLoaderContent(activity) == Option.None) activity.mainNavigator.navigate(NavDirection.LogoutDirection)
            LoginAuthBirth -> if (BaseMainActivity.getLoaderContent(activity) == Option.None) activity.mainNavigator.navigate(NavDirection.CancelDirection)
            Registration.REG_CARDTYPE_SELECT -> if (BaseMainActivity.getLoaderContent(activity) == Option.None) activity.mainNavigator.navigate(NavDirection.ConfirmDirection)
            // The coupon tab's store choice (come 2), the account-link screen (whose PCR/antigen rows
            // show the profile flags, read again from the server), the security screen on disp_screen.
            Registration.COUPON_STORE_SELECT -> signedIn(NavDirection.AboutDirection, NavDirection.HomeToStoreSearchDirection(StoreSearchContainerArgs(activity.mainViewModel.selectedStore?.toSearchStoreArgs, 1, 2)))
            // An equality match and a type match share this branch; both open link information
            // with null arguments.
            Registration.ACCOUNT_LINK, is UpdateProfileFlag -> signedIn(NavDirection.GlobalToLinkInformationFragmentDirection(null))
            is ConfAuthenUpdate -> signedIn(NavDirection.AboutDirection, NavDirection.HomeToSecurityDirection(null, parameter.dispScreen))
            // Shows the invitation-code dialog under the tag InvitationCodePopup, without a loader
            // check.
            Message.InvitationCodePopup.INSTANCE -> activity.showErrorAlertDialog("InvitationCodePopup", InvitationCodeDialog(activity))
            else -> Unit
        }
    }

    /** The screens in turn for a signed-in member; without a saved token, the sign-in entry. */
    private fun signedIn(vararg directions: NavDirection) {
        // With Option.None only the Settings direction is navigated, however many directions were
        // passed. With Option.Some each direction is navigated in argument order, and an empty
        // list navigates nothing. Example: ChargeIndex passes About then charge, so the charge
        // screen lands on top of About.
        when (BaseMainActivity.getLoaderContent(activity)) {
            Option.None -> activity.mainNavigator.navigate(NavDirection.SettingsDirection)
            is Option.Some<*> -> directions.forEach { activity.mainNavigator.navigate(it) }
        }
    }
}
