/*
 * Base ViewModel that holds a lazily built set of channels and closes each one when the ViewModel
 * is cleared.
 */
package com.torronor.majica.core2.base

import androidx.lifecycle.ViewModel
import logging.Logger2
import kotlinx.coroutines.channels.Channel as b_2

abstract class BaseViewModel : ViewModel() {

    /**
     * channels delegates to this same Lazy, so isInitialized() turns true on the first read of
     * channels. NONE mode does no locking.
     */
    val channelsBagLazy = lazy(LazyThreadSafetyMode.NONE) { HashSet<b_2<*>>(4) }
    val channels: MutableSet<b_2<*>> by channelsBagLazy
    val logTag: String by lazy(LazyThreadSafetyMode.PUBLICATION) { javaClass.simpleName }

    override fun onCleared() {
        Logger2.tag(logTag)
        Logger2.debug("onCleared $this")
        // Only touch the set if some channel was ever registered
        if (channelsBagLazy.isInitialized()) {
            Logger2.tag(logTag)
            Logger2.debug("onCleared close $channels")
            // Closes every channel before clearing the set, so none stays open after onCleared.
            channels.forEach { it.close() }
            channels.clear()
        }
        super.onCleared()
    }
}
