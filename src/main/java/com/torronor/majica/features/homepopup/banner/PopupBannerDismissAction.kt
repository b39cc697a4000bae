/*
 * Closes the banner popup, and the fragment's dismiss then notifies its dismiss listener.
 */
package com.torronor.majica.features.homepopup.banner

internal class PopupBannerDismissAction(
    private val fragment: PopupBannerFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.dismiss()
    }
}
