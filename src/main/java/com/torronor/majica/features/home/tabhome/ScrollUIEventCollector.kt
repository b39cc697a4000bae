/*
 * Turns home scroll events into app bar behaviour for the fragment's container. ENABLE_SCROLL lets
 * it scroll away with the content, DISABLE_SCROLL pins it, and any other event is only logged.
 * Each branch reads the current layout params, changes the flags and writes them back.
 */
package com.torronor.majica.features.home.tabhome

import com.torronor.majica.features.home.HomeScrollUIEvent
import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger2

class ScrollUIEventCollector(private val tabHome: TabHomeFragment) : FlowCollector<HomeScrollUIEvent> {
    override suspend fun emit(value: HomeScrollUIEvent) {
        with(tabHome) {
            val event = value
            Logger2.tag(TAG)
            Logger2.debug("Event=$event")
            when (event) {
                HomeScrollUIEvent.ENABLE_SCROLL -> {
                    // Enable scrolling
                    val appBarContainerParams = binding.appBarContainerLayout.layoutParams as AppBarLayout.LayoutParams
                    // The bar scrolls off with the content, comes back on any downward scroll, and
                    // snaps fully open or closed. The cast needs the container's parent to be an
                    // AppBarLayout.
                    appBarContainerParams.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS or AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
                    // Setting the params again makes the view request a layout, so the new flags
                    // take effect.
                    binding.appBarContainerLayout.layoutParams = appBarContainerParams
                }
                HomeScrollUIEvent.DISABLE_SCROLL -> {
                    // Do not enable scrolling (app bar layout will stay as it is)
                    val appBarContainerParams = binding.appBarContainerLayout.layoutParams as AppBarLayout.LayoutParams
                    // NO_SCROLL keeps the container fixed while the content scrolls.
                    appBarContainerParams.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
                    binding.appBarContainerLayout.layoutParams = appBarContainerParams
                }
                else -> {}
            }
        }
    }
}
