package com.torronor.majica.features.home.tabhome

class RemovePageCallbackAction(
    private val fragment: TabHomeFragment,
    private val callback: PageScrollCallback
) : () -> Unit {

    /**
     * Runs when the producer closes, detaching the callback from viewPager.
     */
    override fun invoke() {
        fragment.binding.viewPager.unregisterOnPageChangeCallback(callback)
    }
}
