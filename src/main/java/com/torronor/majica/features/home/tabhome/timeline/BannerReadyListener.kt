/*
 * Stores on the fragment whether the banner is ready, then calls slide-banner tracking with false.
 */
package com.torronor.majica.features.home.tabhome.timeline

internal class BannerReadyListener(
    private val fragment: TimeLineFragment
) : (Boolean) -> Unit {
    override fun invoke(booleanValue: Boolean) {
        fragment.isBannerReady = booleanValue
        fragment.trackSlideBannerGa(false)
    }

}
