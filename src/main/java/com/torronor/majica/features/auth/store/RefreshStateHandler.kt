/*
 * Turns a ReloadStores event into a store reload. It reads the current UI state and skips the
 * reload while that state is loading. Otherwise it runs the repository's state-change flow for the
 * event's coordinates with the stored access token.
 */
package com.torronor.majica.features.auth.store

import com.torronor.majica.core.extensions.deferFlow
import com.torronor.majica.features.map.LatLngType
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapNotNull
import app.storeselection2.LocationChange
import app.storeselection2.StoreSelectionEvent

internal class RefreshStateHandler(private val viewModel: StoreSelectionViewModel) {
    suspend operator fun invoke(event: StoreSelectionEvent.ReloadStores): Flow<*> {
        val latLng = event.latLng
        val state = deferFlow { flowOf(viewModel.uiState.value) }
        // Nothing is reloaded while the state is still loading
        val loadingFlow = state.mapNotNull {
            // The event's coordinates are passed on as a CENTER change.
            if (!it.isLoading) LocationChange.LatLngChange(latLng, LatLngType.CENTER) else null
        }
        return  loadingFlow.flatMapConcat {
            viewModel.storeRepository.executeAsStateChangeFlow(
                it,
                viewModel.storeArgs.args.accessToken
            )
        }
    }
}
