/*
 * Adapts a Deferred into a suspend lambda that awaits and returns its value.
 */
package com.torronor.majica.features.home.tabhome

import kotlinx.coroutines.Deferred

private class DeferredAwait(
    private val receiver: Deferred<*>,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? =
        receiver.await()
}
