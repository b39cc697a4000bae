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
import dialogs.showDialogFragment
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import app.message2.*
import app.navigation.AppNavigator.NavDirection
import app.shared.Option
import util.messageTabOf
import util.timelineTabOf
import util.trackScreenView

class DeeplinkIntentEmitter<T>(private val activity: BaseMainActivity) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val parameter = value as Message
        val message = "[observeDeeplinkIntentHandler] nameQueryParameter=$parameter, viewModel=${activity.mainViewModel}"
        Logger.tag("MainActivity")
        Logger.debug("${System.identityHashCode(activity)} $message")
        if (activity.splashScreenHelper.accepts(parameter)) {
            return
        }
        activity.mainViewModel.isNavigating = false
        if (activity.mainViewModel.isMailFetchPending) {
            when (val option = BaseMainActivity.getLoaderContent(activity)) {
                Option.None -> Unit
                is Option.Some<*> -> {
                    val accessToken = option.value
                    Logger.debug("mailCountViewModel initiallyFetch deeplink")
                    activity.mailCountViewModel.fetchInitially()
                }
            }
        }
        activity.mainViewModel.isMailFetchPending = false

        // Destinations that need a signed-in user fall back to the login screen
        when (parameter) {
            Login -> {
                val direction: NavDirection = when (val option = BaseMainActivity.getLoaderContent(activity)) {
                    Option.None -> NavDirection.LoginDirection
                    is Option.Some<*> -> {
                        val accessToken = option.value
                        trackScreenView(activity, "chargeCard_register")
                        activity.firebaseAnalyticsTracker.logEvent(FirebaseAnalyticsEvent.CHARGECARD_REGISTER, null)
                        NavDirection.ChargeCardDirection
                    }
                }
                activity.mainNavigator.navigate(direction)
            }
            is MessageDetail -> {
                activity.mainNavigator.navigate(NavDirection.GlobalToMessageDetailDirection(GlobalMessageDetailArgs(parameter.messageId)))
            }
            is Message.FlushMessage2 -> {
                activity.flushMessageManager.showMessage("", parameter.msg)
                activity.trackFlashMessageCompletion(parameter.msg)
            }
            is HomeEvent -> {
                when (val option = BaseMainActivity.getLoaderContent(activity)) {
                    Option.None -> {
                        activity.mainNavigator.navigate(NavDirection.LoginDirection)
                    }
                    is Option.Some<*> -> {
                        val accessToken = option.value
                        activity.mainNavigator.navigate(NavDirection.HomeDirection)
                        activity.mainViewModel.sendEvent(Event.HomeDeeplink)
                        if (parameter.eventName == "chargeCard_register") {
                            trackScreenView(activity, "chargeCard_register")
                        }
                    }
                }
            }
            is Message.Idle -> {
                trackScreen(activity, activity.javaClass.simpleName, DeeplinkTrackingCallback(activity))
            }
            is Popup -> {
                trackScreen(activity, activity.javaClass.simpleName, DeeplinkErrorCallback(parameter, activity))
                parameter.screenId?.let {
                    trackScreenView(activity, it)
                }
            }
            is RefreshEvent -> {
                activity.mainNavigator.navigate(NavDirection.StoreDirection)
            }
            is Close -> {
                activity.mainNavigator.navigate(NavDirection.CancelDirection)
            }
            is LinkInformation -> {
                val isPopupShowing = activity.hasNamedPopupShowing()
                if (isPopupShowing) {
                    val webViewArgs = WebViewArgs(
                            parameter.uri,
                            parameter.title,
                            URLScheme.Host.MOVE_PAGE
                    )
                    activity.showDialogFragment(PopupWebViewDialogFragment.newInstance(webViewArgs))
                } else {
                    val args = WebViewArgs(
                            parameter.uri,
                            parameter.title,
                            URLScheme.Host.MOVE_PAGE
                    )
                    activity.mainNavigator.navigate(NavDirection.GlobalToWebViewDirection(args))
                }
                activity.handleMembercardDeeplink(parameter)
                activity.trackUrlParams(parameter)
            }
            is Help -> {
                val uri = Uri.parse("https://appweb.example/p/webview/faq/faqlist.html")
                activity.mainNavigator.navigate(NavDirection.GlobalToWebViewDirection(WebViewArgs(uri, activity.getString(R.string.faq_list_title), URLScheme.Host.MOVE_PAGE)))
            }
            is Point -> {
                when (val option = BaseMainActivity.getLoaderContent(activity)) {
                    Option.None -> {
                        activity.mainNavigator.navigate(NavDirection.LoginDirection)
                    }
                    is Option.Some<*> -> {
                        val accessToken = option.value
                        activity.mainViewModel.dispatch(Action.ShowPoint)
                    }
                }
            }
            is Confirm -> {
                when (val option = BaseMainActivity.getLoaderContent(activity)) {
                    Option.None -> {
                        activity.mainNavigator.navigate(NavDirection.LoginDirection)
                    }
                    is Option.Some<*> -> {
                        val accessToken = option.value
                        activity.mainNavigator.navigate(NavDirection.MenuDirection)
                    }
                }
            }
            is BackEvent -> {
                activity.mainNavigator.navigate(NavDirection.GlobalToWebViewDirection(WebViewArgs(parameter.uri, parameter.title, URLScheme.Host.MOVE_PAGE)))
            }
            is ExternalConnect -> {
                activity.mainViewModel.dispatch(Action.HandleExternalConnect(parameter.label, parameter.rd, parameter.title))
            }
            is MessageGet -> {
                activity.mainViewModel.dispatch(Action.HandleMessageGet(parameter.messageId))
            }
            is Home -> {
                when (val option = BaseMainActivity.getLoaderContent(activity)) {
                    Option.None -> {
                        activity.mainNavigator.navigate(NavDirection.LoginDirection)
                    }
                    is Option.Some<*> -> {
                        val accessToken = option.value
                        activity.mainNavigator.navigate(NavDirection.ProfileDirection)
                    }
                }
            }
            is Start -> {
                when (val option = BaseMainActivity.getLoaderContent(activity)) {
                    Option.None -> {
                        activity.mainNavigator.navigate(NavDirection.LoginDirection)
                    }
                    is Option.Some<*> -> {
                        val accessToken = option.value
                        activity.mainNavigator.navigate(NavDirection.StoreSelectDirection)
                    }
                }
            }
            is WebReceipts -> {
                activity.mainNavigator.navigate(NavDirection.WebReceiptsDirection)
            }
            Shortcut.THIRD -> {
                activity.mainNavigator.navigate(NavDirection.TopDirection)
            }
            is EGift -> {
                when (val option = BaseMainActivity.getLoaderContent(activity)) {
                    Option.None -> {
                        activity.mainNavigator.navigate(NavDirection.LoginDirection)
                    }
                    is Option.Some<*> -> {
                        val accessToken = option.value
                        activity.mainNavigator.navigate(NavDirection.GlobalToEGiftDirection(GiftArgs(parameter.cardNo)))
                    }
                }
            }
            is StoreSearch -> {
                when (val option = BaseMainActivity.getLoaderContent(activity)) {
                    Option.None -> {
                        activity.mainNavigator.navigate(NavDirection.LoginDirection)
                    }
                    is Option.Some<*> -> {
                        val accessToken = option.value
                        val args = StoreSearchContainerArgs(null)
                        activity.mainNavigator.navigate(NavDirection.HomeToStoreSearchDirection(args))
                    }
                }
            }
            is Coupon -> {
                activity.mainNavigator.navigate(NavDirection.CouponDirection)
            }
            is EcsPassAuthen -> {
                when (val option = BaseMainActivity.getLoaderContent(activity)) {
                    Option.None -> {
                        activity.mainNavigator.navigate(NavDirection.LoginDirection)
                    }
                    is Option.Some<*> -> {
                        val accessToken = option.value
                        activity.dispatchPopupAction(parameter.label, parameter.pCode, activity.getString(R.string.title_mdc_auth_password_register))
                    }
                }
            }
            is InfoLinkage -> {
                when (val option = BaseMainActivity.getLoaderContent(activity)) {
                    Option.None -> {
                        activity.mainNavigator.navigate(NavDirection.LoginDirection)
                    }
                    is Option.Some<*> -> {
                        val accessToken = option.value
                        activity.mainViewModel.dispatch(Action.MdcInformation(parameter.label, parameter.pCode))
                    }
                }
            }
            is IntegraPasswordAuth -> {
                when (val option = BaseMainActivity.getLoaderContent(activity)) {
                    Option.None -> {
                        activity.mainNavigator.navigate(NavDirection.LoginDirection)
                    }
                    is Option.Some<*> -> {
                        val accessToken = option.value
                        activity.dispatchPopupAction(parameter.label, parameter.pCode, activity.getString(R.string.title_mdc_auth_password_integrate))
                    }
                }
            }
            is IntegraLink -> {
                when (val option = BaseMainActivity.getLoaderContent(activity)) {
                    Option.None -> {
                        activity.mainNavigator.navigate(NavDirection.LoginDirection)
                    }
                    is Option.Some<*> -> {
                        val accessToken = option.value
                        activity.mainViewModel.dispatch(Action.MdcInformation(parameter.label, parameter.pCode))
                    }
                }
            }
            Direction.FIRST -> {
                when (val option = BaseMainActivity.getLoaderContent(activity)) {
                    Option.None -> {
                        activity.mainNavigator.navigate(NavDirection.LoginDirection)
                    }
                    is Option.Some<*> -> {
                        val accessToken = option.value
                        activity.mainNavigator.navigate(NavDirection.MyPageDirection)
                    }
                }
            }
            is CouponDetail -> {
                when (val option = BaseMainActivity.getLoaderContent(activity)) {
                    Option.None -> {
                        activity.mainNavigator.navigate(NavDirection.LoginDirection)
                    }
                    is Option.Some<*> -> {
                        val accessToken = option.value
                        val args = CouponDetailArgs(deepLinkArgs = DeepLinkArgs(parameter.couponId, parameter.couponCode))
                        activity.mainNavigator.navigate(NavDirection.CouponDetailDirection(args))
                    }
                }
            }
            is StoreItem -> {
                when (val option = BaseMainActivity.getLoaderContent(activity)) {
                    Option.None -> {
                        activity.mainNavigator.navigate(NavDirection.LoginDirection)
                    }
                    is Option.Some<*> -> {
                        val accessToken = option.value
                        parameter.itemId?.let { activity.mainViewModel.setSelectedItemId(it) }
                        parameter.itemCode?.let { activity.mainViewModel.selectedItemCode = it }
                                ?: run { activity.mainViewModel.selectedItemCode = null }
                        activity.mainNavigator.navigate(NavDirection.HomeDirection)
                        val viewModel = activity.mainViewModel
                        viewModel.sendEvent(Event.SetStoreItem(null, parameter.itemCode, parameter.itemId))
                        viewModel.sendEvent(Event.ShowStoreItem(parameter.itemCode, parameter.itemId))
                    }
                }
            }
            is Timeline -> {
                val tab = parameter.tab?.let { timelineTabOf(it) } ?: TimelineTab.ALL
                activity.mainViewModel.timelineTab = tab
                parameter.messageId?.let {
                    if (it != activity.mainViewModel.currentTimelineId()) {
                        activity.mainViewModel.pendingTimelineId = it
                    }
                } ?: run { activity.mainViewModel.pendingTimelineId = null }
                activity.mainNavigator.navigate(NavDirection.HomeDirection)
                Logger.tag("[TIMELINE]")
                Logger.debug("TIMELINE>>>>> Deeplink Timeline ${activity.mainViewModel.pendingTimelineId}")
                val viewModel = activity.mainViewModel
                viewModel.sendEvent(Event.ResetTimeline)
                viewModel.sendEvent(Event.ShowTimeline(tab, parameter.messageId))
            }
            is TabMessage -> {
                activity.mainViewModel.sendEvent(Event.UpdateMessageInfo(messageTabOf(parameter.tab)))
                activity.mainNavigator.navigate(NavDirection.MessageDetailDirection)
            }
            Direction.THIRD -> {
                activity.mainNavigator.navigate(NavDirection.SettingsDirection)
            }
            is AuthPin -> {
                when (val option = BaseMainActivity.getLoaderContent(activity)) {
                    Option.None -> {
                        activity.mainNavigator.navigate(NavDirection.LoginDirection)
                    }
                    is Option.Some<*> -> {
                        val accessToken = option.value
                        activity.showPopupFragment(AuthPinWrapperFragment(), null)
                    }
                }
            }
            is MemberCode -> {
                when (val option = BaseMainActivity.getLoaderContent(activity)) {
                    Option.None -> {
                        activity.mainNavigator.navigate(NavDirection.LoginDirection)
                    }
                    is Option.Some<*> -> {
                        val accessToken = option.value
                        activity.mainViewModel.dispatch(Action.ShowMemberCode)
                    }
                }
            }
            is Receipt -> {
                when (val option = BaseMainActivity.getLoaderContent(activity)) {
                    Option.None -> {
                        activity.mainNavigator.navigate(NavDirection.LoginDirection)
                    }
                    is Option.Some<*> -> {
                        val accessToken = option.value
                        activity.mainNavigator.navigate(NavDirection.ReceiptDirection(null))
                    }
                }
            }
            is Settings -> {
                when (val option = BaseMainActivity.getLoaderContent(activity)) {
                    Option.None -> {
                        activity.mainNavigator.navigate(NavDirection.LoginDirection)
                    }
                    is Option.Some<*> -> {
                        val accessToken = option.value
                        activity.mainNavigator.navigate(NavDirection.HomeDirection)
                        activity.mainViewModel.sendEvent(Event.OpenSettings)
                    }
                }
            }
            is CouponTab -> {
                activity.mainNavigator.navigate(NavDirection.CouponDirection)
            }
            is IntegrateInfo -> {
                when (val option = BaseMainActivity.getLoaderContent(activity)) {
                    Option.None -> {
                        activity.mainNavigator.navigate(NavDirection.LoginDirection)
                    }
                    is Option.Some<*> -> {
                        val accessToken = option.value
                        activity.mainNavigator.navigate(NavDirection.IntegrateDirection(IntegrateArgs("inte_info")))
                    }
                }
            }
            is IntegrateUcs -> {
                when (val option = BaseMainActivity.getLoaderContent(activity)) {
                    Option.None -> {
                        activity.mainNavigator.navigate(NavDirection.LoginDirection)
                    }
                    is Option.Some<*> -> {
                        val accessToken = option.value
                        activity.mainNavigator.navigate(NavDirection.IntegrateDirection(IntegrateArgs("menu_inte_ucs")))
                    }
                }
            }
            is CardInfoPasswordAuth -> {
                when (val option = BaseMainActivity.getLoaderContent(activity)) {
                    Option.None -> {
                        activity.mainNavigator.navigate(NavDirection.LoginDirection)
                    }
                    is Option.Some<*> -> {
                        val accessToken = option.value
                        activity.mainNavigator.navigate(NavDirection.HomeDirection)
                        activity.mainViewModel.sendEvent(Event.OpenPopup("cardinfo_auth_password_auth"))
                    }
                }
            }
            is UserRegisterConfirmation -> {
                when (val option = BaseMainActivity.getLoaderContent(activity)) {
                    Option.None -> {
                        activity.mainNavigator.navigate(NavDirection.LoginDirection)
                    }
                    is Option.Some<*> -> {
                        val accessToken = option.value
                        activity.mainNavigator.navigate(NavDirection.HomeDirection)
                        activity.mainViewModel.sendEvent(Event.OpenPopup("conf_user_regist"))
                    }
                }
            }
            is StoreDetail -> {
                when (val option = BaseMainActivity.getLoaderContent(activity)) {
                    Option.None -> {
                        activity.mainNavigator.navigate(NavDirection.LoginDirection)
                    }
                    is Option.Some<*> -> {
                        val accessToken = option.value
                        activity.mainNavigator.navigate(NavDirection.StoreDetailDirection(null, parameter.storeCode))
                    }
                }
            }
            is DateSelection -> {
                activity.mainNavigator.navigate(NavDirection.DateSelectionDirection(parameter.year, parameter.month, parameter.day, parameter.hour))
            }
            Shortcut.SECOND -> {
                val viewModel = activity.mainViewModel
                viewModel.sendEvent(Event.SetStoreItem(null, null, null))
                viewModel.sendEvent(Event.ClearStoreItem)
            }
            Shortcut.FIRST -> {
                activity.mainNavigator.navigate(NavDirection.ScanDirection())
            }
            is PushNotification -> {
                activity.mainViewModel.isNavigating = true
                activity.mainViewModel.sendEvent(Event.ShowNotification(parameter.id, parameter.type))
            }
            Direction.SECOND -> {
                activity.mainViewModel.directionRequested = true
            }
            else -> Unit
        }
    }
}
