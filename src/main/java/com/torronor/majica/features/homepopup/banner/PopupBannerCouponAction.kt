/*
 * Runs when the banner popup's coupon button is tapped. It closes the popup, passes the banner url
 * to the fragment's coupon listener, then logs the tap to AppsFlyer and as a Firebase banner tap.
 */
package com.torronor.majica.features.homepopup.banner

import com.torronor.majica.features.homepopup.args.BannerArgs
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsEvent
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenParam
import app.ui.helpers.AppsFlyerTracker
import app.util.TextHelpers

internal class PopupBannerCouponAction(
    private val fragment: PopupBannerFragment,
    private val args: BannerArgs?,
) : () -> Unit {

    override fun invoke() {
        // Closing first also fires the fragment's dismiss listener, before the coupon listener.
        fragment.dismiss()
        fragment.couponListener?.invoke(args?.url.orEmpty())
        AppsFlyerTracker.trackEvent(fragment, "pickuppopup.do")
        TextHelpers.sendAnalyticsEvent(
            FirebaseAnalyticsScreenParam.CAMPAIGN_INFO,
                args?.analyticsTag.orEmpty(),
            fragment.firebaseAnalyticsTracker,
            FirebaseAnalyticsEvent.TAP_BANNER,
        )
    }
}
