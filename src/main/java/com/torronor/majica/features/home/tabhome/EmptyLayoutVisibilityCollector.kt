/*
 * Drives the empty layout's visibility by collecting a float flow with a VisibilityCollector.
 */
package com.torronor.majica.features.home.tabhome

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow

@OptIn(ExperimentalCoroutinesApi::class)
internal suspend fun collectEmptyLayoutVisibility(
    flow: Flow<Float>,
    fragment: TabHomeFragment,
) {
    // Suspends until the flow completes or the caller is cancelled.
    flow.collect(VisibilityCollector(fragment))
}
