/*
 * Invoking it suspends until the wrapped Deferred completes, then returns its result.
 */
package com.torronor.majica.main

import kotlinx.coroutines.Deferred

internal class RedirectUrlAwaitAction(
    private val receiver: Deferred<*>
) {
    suspend operator fun invoke() = receiver.await()
}
