/*
 * Reacts to a flipped menu toggle by telling the fragment's view model to switch the matching
 * setting, then logging the new state to analytics. The setting is chosen from the item's menu id
 * or link. Only the biometric and direct-mail items are handled, and any other item falls through
 * the when and does nothing.
 */
package com.torronor.majica.features.home.talbelia

import app.ui.helpers.AppsFlyerTracker
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsEvent
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenParam
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenValue
import talbelia.TalbeLiaAction

class TalbeLiaToggleClick(
    private val fragment: TalbeLiaFragment
) : Function3<SubCategoryItemUI, Boolean, Int, Unit> {
    override fun invoke(menu: SubCategoryItemUI, checked: Boolean, position: Int) {
        val toggleParam = FirebaseAnalyticsScreenParam.TOGGLE_STATE
        val toggleOn = FirebaseAnalyticsScreenValue.TOGGLE_STATE_ON
        val toggleOff = FirebaseAnalyticsScreenValue.TOGGLE_STATE_OFF
        // Branches are tried in order, so an item with id menuid_304 counts as biometric even if
        // its link contains conf_app_directmail.
        when {
            // Biometric toggle
            menu.menuId == "menuid_304" -> {
                fragment.talbeLiaViewModel.dispatch(
                    TalbeLiaAction.SwitchBiometricAction(
                    checked)
                )
                // Firebase gets the shared on/off values from the screen value enum, keyed by the
                // toggle-state parameter.
                val value = if (checked) toggleOn.value else toggleOff.value
                val params =
                    mapOf(toggleParam to value)
                fragment.firebaseAnalyticsTracker.track(
                    FirebaseAnalyticsEvent.TAP_BIOMETRICS,
                    params
                )
            }
            // DM on / off
            menu.menuId == "menuid_303" ||
                    menu.menuId == "menuid_conf_app_directmail" ||
                    menu.pathOrLink.contains("conf_app_directmail") -> {
                // The direct-mail item matches either of two ids or a link containing
                // conf_app_directmail, and the action is dispatched before any tracking.
                fragment.talbeLiaViewModel.dispatch(TalbeLiaAction.SwitchDirectMailAction(checked))
                // AppsFlyer receives literal ON/OFF strings rather than the Firebase enum values.
                val toggleStateDm = if (checked) "ON" else "OFF"

                AppsFlyerTracker.trackEvent(fragment, "dmsetting.toggle",
                    mapOf("toggle_state" to toggleStateDm),
                )

                val value = if (checked) toggleOn.value else toggleOff.value
                val params =
                    mapOf(toggleParam to value)
                fragment.firebaseAnalyticsTracker.track(FirebaseAnalyticsEvent.TAP_DM, params)
            }
        }

    }
}
