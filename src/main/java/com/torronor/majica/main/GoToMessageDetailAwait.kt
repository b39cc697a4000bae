/*
 * Suspends until the given Deferred completes, rethrowing its failure if any.
 */
package com.torronor.majica.main

import kotlinx.coroutines.Deferred

class GoToMessageDetailAwait(
    private val receiver: Deferred<Unit>
) {
    suspend operator fun invoke() = receiver.await()
}
