/*
 * Suspends until the flow completes or is cancelled, passing every scroll event to the view model.
 */
package com.torronor.majica.features.home.tabhome.timeline

import com.torronor.majica.features.home.HomeScrollUIEvent
import com.torronor.majica.features.home.HomeViewModel
import kotlinx.coroutines.flow.Flow

internal suspend fun Flow<HomeScrollUIEvent>.collectScrollEvents(model: HomeViewModel) {
    collect(HomeScrollEventForwarder(model))
}
