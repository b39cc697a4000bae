/*
 * Adapts a Deferred into a suspend lambda that awaits and returns its value.
 */
package com.torronor.majica.features.home.tabcoupon

import kotlinx.coroutines.Deferred

private class DeferredAwait7(private val deferred: Deferred<Any?>) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return deferred.await()
    }
}
