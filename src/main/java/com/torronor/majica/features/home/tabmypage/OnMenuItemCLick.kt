/*
 * Handles a tap on a My Page menu item in three stages. It first routes by menu id: refresh,
 * in-app navigation, or resolving the item's link. It then sends AppsFlyer events for two ids.
 * Finally it logs Firebase TAP_SUPPORTMENU events, one chosen by id and another by keywords in the
 * link. An unlisted id with no link does nothing beyond the selection reset.
 */
package com.torronor.majica.features.home.tabmypage

import androidx.core.net.toUri
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsEvent
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenParam
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenValue
import app.mypage2.MyPageAction
import app.navigation.AppNavigator
import app.ui.helpers.AppsFlyerTracker

suspend fun TabMyPageFragment.onMenuItemCLick(menu: MyPageUiItem.Menu) {
    // Runs first, so only menuid_006 sets a selection again, and every other tap leaves it null.
    tabMyPageViewModel.dispatch(MyPageAction.SetCurrentMenuSelected(null))
    when (menu.id) {
        "menuid_006" -> {
            tabMyPageViewModel.dispatch(MyPageAction.SetCurrentMenuSelected("menuid_006"))
            tabMyPageViewModel.dispatch(MyPageAction.Refresh.INSTANCE)
        }
        "menuid_019" -> {
            mainNavigator.navigate(
                AppNavigator.NavDirection.HomeToIntegrateDirection(tabMyPageViewModel.args)
            )
        }
        "menuid_008" -> {
            mainNavigator.navigate(
                AppNavigator.NavDirection.HomeToSNSDirection(tabMyPageViewModel.args)
            )
        }
        "menuid_009" -> {
            mainNavigator.navigate(
                AppNavigator.NavDirection.HomeToTalbeLiaDirection(tabMyPageViewModel.args)
            )
        }
        "menuid_022" -> {
            mainNavigator.navigate(
                AppNavigator.NavDirection.HomeToObreTiaDirection(tabMyPageViewModel.args)
            )
        }
        "menuid_007" -> {
            mainNavigator.navigate(
                AppNavigator.NavDirection.HomeToSecurityDirection(tabMyPageViewModel.args, null)
            )
        }
        else -> {
            // Menus without an in-app destination open their link instead
            menu.pathOrLink?.let {
                // This branch also receives ids handled only by tracking below, such as menuid_017
                // and menuid_013.
                uriHandler.resolve(it.toUri())
            }
        }
    }
    // Runs after routing returns and does not depend on which branch was taken.
    if (menu.id == "menuid_017") {
        AppsFlyerTracker.trackEvent(this, "menu.parttimejob", null, 2)
    } else if (menu.id == "menuid_013") {
        AppsFlyerTracker.trackEvent(this, "mypage.introducefriend", null, 2)
    }

    val targetEvent = FirebaseAnalyticsEvent.TAP_SUPPORTMENU
    val targetParamName = FirebaseAnalyticsScreenParam.CONTENT
    // Serves both as menuid_019's value and as the marker that picks the parameter name below.
    val targetParamValue = FirebaseAnalyticsScreenValue.SUPPORT_MENU_INTE_LIST
    // Some ids, such as menuid_023, are logged here even though routing has no branch of their
    // own. An unknown id yields null and logs nothing.
    val value =
        when (menu.id) {
            "menuid_001" -> FirebaseAnalyticsScreenValue.SUPPORT_MENU_RECEIPT
            "menuid_006" -> FirebaseAnalyticsScreenValue.SUPPORT_MENU_CONF_USER
            "menuid_007" -> FirebaseAnalyticsScreenValue.SUPPORT_MENU_CONF_SECURITY
            "menuid_008" -> FirebaseAnalyticsScreenValue.SUPPORT_MENU_ACCOUNT_LINK
            "menuid_009" -> FirebaseAnalyticsScreenValue.SUPPORT_MENU_CONF_APP
            "menuid_010" -> FirebaseAnalyticsScreenValue.SUPPORT_MENU_MAIN_LP_PAGE
            "menuid_011" -> FirebaseAnalyticsScreenValue.SUPPORT_MENU_CLUB_OFF
            "menuid_012" -> FirebaseAnalyticsScreenValue.SUPPORT_MENU_MDC_ENTRY
            "menuid_013" -> FirebaseAnalyticsScreenValue.SUPPORT_MENU_INVITATION_FRIEND
            "menuid_014" -> FirebaseAnalyticsScreenValue.SUPPORT_MENU_COUPON_CODE
            "menuid_015" -> FirebaseAnalyticsScreenValue.SUPPORT_MENU_KAIZEN_LP
            "menuid_019" -> targetParamValue
            "menuid_022" -> FirebaseAnalyticsScreenValue.SUPPORT_MENU_POLICY_LIST
            "menuid_020" -> FirebaseAnalyticsScreenValue.SUPPORT_MENU_FAQ
            "menuid_016" -> FirebaseAnalyticsScreenValue.SUPPORT_MENU_SNS_OFFICIAL
            "menuid_023" -> FirebaseAnalyticsScreenValue.SUPPORT_MENU_ACCOUNT_DELETE
            "menuid_017" -> FirebaseAnalyticsScreenValue.SUPPORT_MENU_RECRUIT
            else -> null
        }

    value?.let {
        // Example: menuid_019 yields targetParamValue, so the event uses TAP_SUPPORTINFO, while
        // menuid_020 uses CONTENT.
        val paramName = if (it == targetParamValue) FirebaseAnalyticsScreenParam.TAP_SUPPORTINFO else targetParamName
        firebaseAnalyticsTracker.logEvent(targetEvent, mapOf(paramName to it.value))
    }

    menu.pathOrLink?.let {
        // Checked top to bottom and the first match wins. For example, a link containing both
        // conf_search and stores gives STORE_SEARCH.
        val supportMenuValue = when {
            it.contains("conf_search") -> FirebaseAnalyticsScreenValue.SUPPORT_MENU_STORE_SEARCH
            it.contains("stores") -> FirebaseAnalyticsScreenValue.SUPPORT_MENU_STORES
            it.contains("conf_user_store") -> FirebaseAnalyticsScreenValue.SUPPORT_MENU_CONF_USER_STORE
            it.contains("conf_user_stop") -> FirebaseAnalyticsScreenValue.SUPPORT_MENU_USER_STOP
            else -> null
        }
        // This event is separate from the id-based one, so a single tap can log TAP_SUPPORTMENU
        // twice, and this one always uses CONTENT.
        supportMenuValue?.let { firebaseAnalyticsTracker.logEvent(targetEvent, mapOf(targetParamName to it.value)) }
    }
}
