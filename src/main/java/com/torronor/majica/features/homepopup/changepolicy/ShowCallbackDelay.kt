package com.torronor.majica.features.homepopup.changepolicy

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Waits briefly, then notifies the fragment's show callback if one is set.
internal class ShowCallbackDelay(private val fragment: PopupChangePolicyFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The delay is cancellable, so cancelling the scope within 250 ms skips the callback.
        delay(250L)
        fragment.showCallback?.invoke(fragment)
    }
}
