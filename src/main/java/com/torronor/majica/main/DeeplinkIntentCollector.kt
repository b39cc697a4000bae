/*
 * Turns each deeplink page that a flow emits into a screen change, dialog or view-model event in
 * the main activity. The collector's emit method does the work in a fixed order. It logs the page,
 * stops unless the move-page handler check lets it through, resets shared flags, starts a one-time
 * mail count fetch, and then branches on the page type. Many branches go through requireLogin,
 * which treats a Some result from getLoaderContent as logged in and otherwise sends the user to
 * the settings screen. The mainViewModel fields it writes (updateProfilePending, initialMailFetch,
 * storeName, timelineId, timelineTab, reviewRequested) carry state from one emission to the next.
 */
package com.torronor.majica.main

import app.action.Action
import app.action.Event2
import android.net.Uri
import timber.log.Timber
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
import deeplink.AppSettings
import deeplink.AuthPin
import deeplink.AuthPinUpdate
import deeplink.Barcode
import deeplink.Campaign
import deeplink.CardInfoAuthPassword
import deeplink.ChargeCardRegister
import deeplink.ChargeCardSetting
import deeplink.ChargeHistory
import deeplink.CouponDetail
import deeplink.CouponList
import deeplink.DeeplinkPage
import app.message2.Direction
import deeplink.EGift
import deeplink.EcsLink
import app.message2.EcsPassAuthen
import deeplink.Faq
import app.message2.InfoLinkage
import app.message2.IntegraLink
import deeplink.IntegrateInfo
import deeplink.IntegrateMenu
import deeplink.IntegratePassAuthen
import app.message2.LinkInformation
import deeplink.MailBox
import deeplink.Menu
import app.message2.MessageDetail
import app.message2.MessageGet
import deeplink.Notice
import deeplink.PaymentHistory
import deeplink.PointHistory
import app.message2.Popup
import deeplink.Schedule
import app.message2.Shortcut
import app.message2.Start
import deeplink.StoreDetail
import deeplink.StoreHome
import deeplink.StoreSearch
import deeplink.Terms
import deeplink.Timeline
import deeplink.UpdateProfile
import deeplink.UserRegister
import app.message2.WebReceipts
import app.ui.helpers.AnalyticsHelpers
import kotlinx.coroutines.flow.FlowCollector
import app.navigation.AppNavigator.NavDirection
import app.shared.Option
import app.navigation.signup.Navigator
import util.AppUtils

/**
 * Collects DeeplinkPage values for the activity it is given and reaches all navigation, dialogs
 * and view models through that activity; it holds no state of its own.
 */
class DeeplinkIntentCollector(
    private val activity: BaseMainActivity
) : FlowCollector<DeeplinkPage> {

    /**
     * Called once per page the flow emits. Each branch does its work right away through
     * mainNavigator or mainViewModel. Popup and Idle instead hand their work to
     * AnalyticsHelpers.runWhenResumed. Pages that match no branch fall to else and do nothing.
     */
    override suspend fun emit(nameQueryParameter: DeeplinkPage) {
        val viewModel = activity.mainViewModel
        val message = "[observeDeeplinkIntentHandler] nameQueryParameter=$nameQueryParameter, viewModel=$viewModel"
        val logger = Timber
        logger.tag("MainActivity")
        // Putting the activity's identity hash first lets the logs tell apart pages handled by
        // different activity instances.
        logger.d(System.identityHashCode(activity).toString() + " " + message)

        // The double negation means processing goes on only when
        // movePageNameQueryParameterHandler.accepts returns false for this page.
        val accepted = !activity.movePageNameQueryParameterHandler.accepts(nameQueryParameter)
        if (!accepted) return

        // The flag is cleared for every page that passes the check, so it stays true only until
        // the next page arrives after an UpdateProfile branch set it.
        activity.mainViewModel.updateProfilePending = false

        // Fetch the mail count once after a deeplink, only when logged in
        if (activity.mainViewModel.initialMailFetch) {
            when (activity.getLoaderContent()) {
                Option.None -> Unit
                is Option.Some<*> -> {
                    logger.d("mailCountViewModel initiallyFetch deeplink")
                    activity.mailCountViewModel.initiallyFetch()
                }
            }
        }
        // The flag is cleared even when the user is logged out, so the fetch is tried at most
        // once: on the first page that passes the check.
        activity.mainViewModel.initialMailFetch = false

        when (nameQueryParameter) {
            // ChargeCardRegister is matched by equality, not by type. It does its own login check
            // instead of calling requireLogin, because the analytics screen view and Firebase
            // event must be logged only on the logged-in path.
            ChargeCardRegister -> {
                val direction = when (activity.getLoaderContent()) {
                    Option.None -> NavDirection.SettingsDirection
                    is Option.Some<*> -> {
                        AppUtils.sendScreenView(activity, "chargeCard_register")
                        activity.firebaseAnalyticsLogger.logEvent(FirebaseAnalyticsEvent.CHARGECARD_REGISTER, null)
                        NavDirection.ChargeCardRegisterDirection
                    }
                }
                activity.mainNavigator.navigate(direction)
            }

            is MessageDetail -> {
                // The message id goes straight into the detail args without checking it here.
                val target = NavDirection.GlobalToMessageDetailDirection(
                    GlobalMessageDetailArgs(nameQueryParameter.messageId)
                )
                activity.mainNavigator.navigate(target)
            }

            is DeeplinkPage.FlushMessage -> {
                // The message is shown first, then trackFlashMessageCompletion records it, so the
                // record follows the display call.
                activity.flushMessageManager.show("", nameQueryParameter.message)
                activity.trackFlashMessageCompletion(nameQueryParameter.message)
            }

            is Start -> requireLogin {
                // The About screen opens before the GuideStart event is sent. A screen view is
                // also logged, but only when eventName is exactly chargeCard_register.
                activity.mainNavigator.navigate(NavDirection.AboutDirection)
                activity.mainViewModel.sendEvent(Event2.GuideStart)
                if (nameQueryParameter.eventName == "chargeCard_register") {
                    AppUtils.sendScreenView(activity, "chargeCard_register")
                }
            }

            is DeeplinkPage.Idle -> {
                // Nothing happens here; a DeeplinkRecoveryHandler for this activity is passed to
                // AnalyticsHelpers.runWhenResumed with the activity's simple class name.
                AnalyticsHelpers.runWhenResumed(
                    activity,
                    activity::class.java.simpleName,
                    DeeplinkRecoveryHandler(activity)
                )
            }

            is Popup -> {
                // The error handler is deferred in the same way as the Idle case, but the screen
                // view below is sent at once when the page arrives.
                AnalyticsHelpers.runWhenResumed(
                    activity,
                    activity::class.java.simpleName,
                    DeeplinkErrorHandler(nameQueryParameter, activity)
                )
                // The screen view is sent only when the page carries a screenId; when it is null,
                // the page is handled without analytics.
                nameQueryParameter.screenId?.also {
                    AppUtils.sendScreenView(activity, it)
                }
            }

            is Barcode ->
                activity.mainNavigator.navigate(NavDirection.BarcodeDirection)

            is Campaign ->
                activity.mainNavigator.navigate(NavDirection.CampaignDirection)

            is LinkInformation -> {
                // When a named popup is already on screen, the page opens in a dialog on top of it
                // instead of a navigation change. Both paths build the same WebViewArgs, tagged
                // with the MOVE_PAGE host.
                if (activity.hasNamedPopupShowing()) {
                    Navigator.showDialog(
                        activity,
                        PopupWebViewDialogFragment.newInstance(
                            WebViewArgs(
                                nameQueryParameter.uri,
                                nameQueryParameter.title,
                                URLScheme.Host.MOVE_PAGE
                            )
                        )
                    )
                } else {
                    val target = NavDirection.GlobalToWebViewDirection(
                        WebViewArgs(
                            nameQueryParameter.uri,
                            nameQueryParameter.title,
                            URLScheme.Host.MOVE_PAGE
                        )
                    )
                    activity.mainNavigator.navigate(target)
                }
                // These two calls run in both branches, after the web view is requested.
                BaseMainActivity.handleMembercardDeeplink(activity, nameQueryParameter)
                BaseMainActivity.trackUrlParams(activity, nameQueryParameter)
            }

            is Faq -> {
                // The FAQ opens a fixed page address with a title from resources, not an address
                // taken from the deeplink.
                val target = NavDirection.GlobalToWebViewDirection(
                    WebViewArgs(
                        Uri.parse("https://appweb.example/p/webview/faq/faqlist.html"),
                        activity.getString(R.string.faq_list_title),
                        URLScheme.Host.MOVE_PAGE
                    )
                )
                activity.mainNavigator.navigate(target)
            }

            is ChargeCardSetting -> requireLogin {
                activity.mainViewModel.dispatchAction(Action.ShowChargeCardSetting)
            }

            is MailBox -> requireLogin {
                activity.mainNavigator.navigate(NavDirection.MailBoxDirection)
            }

            is WebReceipts -> {
                // Receipts open the URI and title carried by the page, with no login check.
                val target = NavDirection.GlobalToWebViewDirection(
                    WebViewArgs(
                        nameQueryParameter.uri,
                        nameQueryParameter.title,
                        URLScheme.Host.MOVE_PAGE
                    )
                )
                activity.mainNavigator.navigate(target)
            }

            is StoreDetail ->
                activity.mainViewModel.dispatchAction(
                    Action.ShowStoreDetail(
                        nameQueryParameter.first,
                        nameQueryParameter.second,
                        nameQueryParameter.third
                    )
                )

            is MessageGet ->
                activity.mainViewModel.dispatchAction(Action.HandleMessageGet(nameQueryParameter.messageId))

            is PointHistory -> requireLogin {
                activity.mainNavigator.navigate(NavDirection.PointHistoryDirection)
            }

            is ChargeHistory -> requireLogin {
                activity.mainNavigator.navigate(NavDirection.ChargeHistoryDirection)
            }

            is Terms ->
                activity.mainNavigator.navigate(NavDirection.TermsDirection)

            // Shortcut.NEWS and the other Shortcut and Direction constants below are matched by
            // equality, so only those exact values reach their branches.
            Shortcut.NEWS ->
                activity.mainNavigator.navigate(NavDirection.NewsDirection)

            is EGift -> requireLogin {
                val target = NavDirection.GlobalToEGiftDirection(
                    GiftArgs(nameQueryParameter.cardNo)
                )
                activity.mainNavigator.navigate(target)
            }

            is StoreSearch -> requireLogin {
                // The search screen always opens with these same fixed arguments; nothing from the
                // deeplink goes into them.
                val args = StoreSearchContainerArgs(null, 2, 0)
                activity.mainNavigator.navigate(NavDirection.StoreSearchDirection(args))
            }

            is Menu ->
                activity.mainNavigator.navigate(NavDirection.MenuDirection)

            is EcsPassAuthen -> requireLogin {
                // Both ECS and Integrate password pages call dispatchPopupAction with the page's
                // label and pCode. Only the title resource tells the two apart.
                activity.dispatchPopupAction(
                    nameQueryParameter.label,
                    nameQueryParameter.pCode,
                    activity.getString(R.string.title_mdc_auth_password_register)
                )
            }

            is IntegraLink -> requireLogin {
                // IntegraLink and InfoLinkage dispatch the same MdcInformation action with the
                // same fields.
                activity.mainViewModel.dispatchAction(
                    Action.MdcInformation(
                        nameQueryParameter.label,
                        nameQueryParameter.pCode
                    )
                )
            }

            is IntegratePassAuthen -> requireLogin {
                activity.dispatchPopupAction(
                    nameQueryParameter.label,
                    nameQueryParameter.pCode,
                    activity.getString(R.string.title_mdc_auth_password_integrate)
                )
            }

            is InfoLinkage -> requireLogin {
                activity.mainViewModel.dispatchAction(
                    Action.MdcInformation(
                        nameQueryParameter.label,
                        nameQueryParameter.pCode
                    )
                )
            }

            Direction.RECEIPT -> requireLogin {
                activity.mainNavigator.navigate(NavDirection.ReceiptDirection)
            }

            is CouponDetail -> requireLogin {
                // The coupon id and code are wrapped into DeepLinkArgs so the detail screen gets
                // them as deeplink input.
                val deepLinkArgs = DeepLinkArgs(nameQueryParameter.couponId, nameQueryParameter.couponCode)
                val target = NavDirection.CouponDetailDirection(
                    CouponDetailArgs(deepLinkArgs = deepLinkArgs)
                )
                activity.mainNavigator.navigate(target)
            }

            is StoreHome -> requireLogin {
                // The store id is written only when present, so a page with no id keeps the id
                // already stored. storeName below is always overwritten, and set to null when
                // missing.
                nameQueryParameter.storeId?.let {
                    activity.mainViewModel.setStoreId(it)
                }
                nameQueryParameter.storeName?.let {
                    activity.mainViewModel.storeName = it
                } ?: run {
                    activity.mainViewModel.storeName = null
                }
                // The About screen opens first. UpdateStore is then sent before ShowStore, so the
                // store is updated before the view model is asked to show it.
                activity.mainNavigator.navigate(NavDirection.AboutDirection)
                val storeViewModel = activity.mainViewModel
                storeViewModel.sendEvent(
                    Event2.UpdateStore(null, nameQueryParameter.storeName, nameQueryParameter.storeId)
                )
                storeViewModel.sendEvent(
                    Event2.ShowStore(nameQueryParameter.storeName, nameQueryParameter.storeId)
                )
            }

            is Timeline -> {
                // A missing tab falls back to TimelineTab.ALL. For example, a page with tab = null
                // and timelineId = null sets ALL and clears timelineId.
                val tab = nameQueryParameter.tab?.let { AppUtils.toTimelineTab(it) } ?: TimelineTab.ALL
                activity.mainViewModel.timelineTab = tab
                nameQueryParameter.timelineId?.let {
                    // The id is written only when it differs from currentTimelineId(); a null id
                    // always clears the stored one.
                    if (it != activity.mainViewModel.currentTimelineId()) {
                        activity.mainViewModel.timelineId = it
                    }
                } ?: run {
                    activity.mainViewModel.timelineId = null
                }
                activity.mainNavigator.navigate(NavDirection.AboutDirection)
                // Timber's tag applies only to the next log call, so this tag labels just the line
                // that follows.
                logger.tag("[TIMELINE]")
                logger.d("TIMELINE>>>>> Deeplink Timeline " + activity.mainViewModel.timelineId)
                val timelineViewModel = activity.mainViewModel
                // ResetTimeline is sent before ShowTimeline. ShowTimeline gets the page's own
                // timelineId, not the view-model field, which may have been left unchanged above.
                timelineViewModel.sendEvent(Event2.ResetTimeline)
                timelineViewModel.sendEvent(Event2.ShowTimeline(tab, nameQueryParameter.timelineId))
            }

            is CouponList -> {
                // The coupon category is sent before the list screen opens, so the category is
                // chosen before the list is navigated to.
                activity.mainViewModel.sendEvent(
                    Event2.SelectCouponCategory(AppUtils.toCouponCategory(nameQueryParameter.category))
                )
                activity.mainNavigator.navigate(NavDirection.CouponListDirection)
            }

            // The ranking screen opens with no login check.
            Direction.RANKING ->
                activity.mainNavigator.navigate(NavDirection.RankingDirection)

            is AuthPin -> requireLogin {
                activity.showDialogFragment(AuthPinWrapperFragment(), null)
            }

            is AuthPinUpdate -> requireLogin {
                activity.mainViewModel.dispatchAction(Action.UpdateAuthPin)
            }

            is Notice -> requireLogin {
                // The notice screen opens with a null argument, so no particular notice is chosen.
                activity.mainNavigator.navigate(NavDirection.NoticeDirection(null))
            }

            is PaymentHistory -> requireLogin {
                // The About screen opens first and then gets ShowPaymentHistory; the same pattern
                // is used for the two home-popup pages below.
                activity.mainNavigator.navigate(NavDirection.AboutDirection)
                activity.mainViewModel.sendEvent(Event2.ShowPaymentHistory)
            }

            is AppSettings ->
                activity.mainNavigator.navigate(NavDirection.MenuDirection)

            is IntegrateInfo -> requireLogin {
                // IntegrateInfo and IntegrateMenu open the same integrate screen; only the fixed
                // string in IntegrateArgs differs.
                activity.mainNavigator.navigate(NavDirection.IntegrateDirection(IntegrateArgs("inte_info")))
            }

            is IntegrateMenu -> requireLogin {
                activity.mainNavigator.navigate(NavDirection.IntegrateDirection(IntegrateArgs("menu_inte_ucs")))
            }

            is CardInfoAuthPassword -> requireLogin {
                activity.mainNavigator.navigate(NavDirection.AboutDirection)
                activity.mainViewModel.sendEvent(Event2.ShowHomePopup("cardinfo_auth_password_auth"))
            }

            is UserRegister -> requireLogin {
                activity.mainNavigator.navigate(NavDirection.AboutDirection)
                activity.mainViewModel.sendEvent(Event2.ShowHomePopup("conf_user_regist"))
            }

            is EcsLink -> requireLogin {
                // The linkage screen gets a null first argument and the code from the page.
                activity.mainNavigator.navigate(NavDirection.LinkageDirection(null, nameQueryParameter.code))
            }

            is Schedule -> {
                // Year, month, day and hour pass straight through without checks or defaults here.
                val target = NavDirection.ScheduleDirection(
                    nameQueryParameter.year,
                    nameQueryParameter.month,
                    nameQueryParameter.day,
                    nameQueryParameter.hour
                )
                activity.mainNavigator.navigate(target)
            }

            Shortcut.STORE -> {
                val storeViewModel = activity.mainViewModel
                // Sending UpdateStore with all nulls before ShowStoreList means the list is shown
                // without any store chosen.
                storeViewModel.sendEvent(Event2.UpdateStore(null, null, null))
                storeViewModel.sendEvent(Event2.ShowStoreList)
            }

            Shortcut.CHARGE ->
                activity.mainNavigator.navigate(NavDirection.ChargeDirection())

            is UpdateProfile -> {
                // Marks a profile update as pending before the event is sent. The check near the
                // top of emit clears this flag for the next page that passes it.
                activity.mainViewModel.updateProfilePending = true
                activity.mainViewModel.sendEvent(
                    Event2.UpdateProfile(nameQueryParameter.first, nameQueryParameter.second)
                )
            }

            Direction.REVIEW -> {
                // Only the flag is set here; this branch does no navigation.
                activity.mainViewModel.reviewRequested = true
            }

            else -> Unit
        }
    }

    // Runs the block when an access token exists, otherwise opens the login-required screen
    private inline fun requireLogin(onLoggedIn: () -> Unit) {
        // This is the same None/Some test as elsewhere in emit. Because the function is inline,
        // the block runs in emit's own coroutine context.
        when (activity.getLoaderContent()) {
            Option.None -> activity.mainNavigator.navigate(NavDirection.SettingsDirection)
            is Option.Some<*> -> onLoggedIn()
        }
    }
}
