/*
 * Returns the event flow's first GpsSettingsResult, then stops collecting.
 */
package com.torronor.majica.features.auth.store

import kotlinx.coroutines.flow.first

suspend fun isGpsSettingsEnabledDeferred(viewModel: StoreSelectionViewModel): Any? {
    return IsGpsSettingsEnabledFlow(viewModel.eventFlow).first()
}
