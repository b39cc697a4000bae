/*
 * Turns viewPager scrolling into a flow producer: it registers a PageScrollCallback, then suspends
 * in awaitClose until closing unregisters it.
 */
package com.torronor.majica.features.home.tabhome

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<Float>.producePageScroll(fragment: TabHomeFragment) {
    val callback = PageScrollCallback(this)
    fragment.binding.viewPager.registerOnPageChangeCallback(callback)
    awaitClose(RemovePageCallbackAction(fragment, callback))
}
