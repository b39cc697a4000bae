/*
 * Returns the first value of the wrapped event flow, then stops collecting.
 */
package com.torronor.majica.features.auth.store

import kotlinx.coroutines.flow.first

suspend fun awaitLocationPermissionResultDeferred(viewModel: StoreSelectionViewModel): Any? {
    return AwaitLocationPermissionResultFlow(viewModel.eventFlow).first()
}
