/*
 * Handles an SNS banner tap by opening the banner URL, if there is one, through the fragment's
 * uriHandler and logging a tracking event for the tap.
 */
package com.torronor.majica.features.home.linkinformation

import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import app.ui.helpers.AppsFlyerTracker
import com.torronor.majica.textwebview.decodeUrl
import kotlinx.coroutines.launch

internal class SnsBannerClickHandler(
    private val fragment: LinkInformationFragment,
    private val snsData: SnsDataContentUI,
) : Function0<Unit> {

    override fun invoke() {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            // A null bannerUrl skips navigation only, and the event below is still tracked.
            snsData.bannerUrl?.let {
                val uri = it.decodeUrl().toUri()
                fragment.uriHandler.resolve(uri)
            }
        }
        // Runs as soon as launch returns, without waiting for the URL to resolve; a null tag is
        // sent as an empty string.
        AppsFlyerTracker.trackEvent(
            fragment,
            "campaign.snsbanner",
            mapOf(
                "campaign_info" to (snsData.bannerAnalyticsTag.orEmpty())
            )
        )
    }
}
