/*
 * Wraps a Deferred as a suspend function whose call awaits and returns its result.
 */
package com.torronor.majica.features.home.tabcoupon

import kotlinx.coroutines.Deferred

private class DeferredAwait16(private val deferred: Deferred<Any?>) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return deferred.await()
    }
}
