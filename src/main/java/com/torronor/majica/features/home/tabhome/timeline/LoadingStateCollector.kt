/*
 * Collects the loading flow into a LoadingEmitter, suspending while the flow runs.
 */
package com.torronor.majica.features.home.tabhome.timeline

import kotlinx.coroutines.flow.Flow

internal suspend fun collectLoadingState(flow: Flow<Boolean>, fragment: TimeLineFragment) {
    flow.collect(LoadingEmitter(fragment))
}
