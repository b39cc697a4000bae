/*
 * Wraps a Deferred as a suspend function that returns its awaited result.
 */
package com.torronor.majica.features.home.tabpayment

import kotlinx.coroutines.Deferred

private class DeferredAwait<T>(private val receiver: Deferred<T>) : suspend () -> T {
    override suspend fun invoke(): T =
        receiver.await()
}
