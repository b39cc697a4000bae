package com.torronor.majica.features.auth.store

import com.torronor.majica.core.extensions.safeFlow
import com.torronor.majica.features.map.LatLngType
import flowutils.flatMapConcat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapNotNull
import app.storeselection2.LocationChange
import app.storeselection2.StoreSelectionEvent

internal class RefreshStateHandler(private val viewModel: StoreSelectionViewModel) {
    suspend operator fun invoke(event: StoreSelectionEvent.ReloadStores): Flow<*> {
        val latLng = event.latLng
        // One state snapshot, so each event triggers at most one reload.
        val state = safeFlow { flowOf(viewModel.stateFlow.value) }
        // Nothing is reloaded while the state is still loading
        val loadingFlow = state.mapNotNull {
            // The event's position is always treated as the map center.
            if (!it.isLoading) LocationChange.LatLngChange(latLng, LatLngType.CENTER) else null
        }
        return  loadingFlow.flatMapConcat {
            viewModel.storeRepository.executeAsStateChangeFlow(
                it,
                viewModel.storeArgs.selection.storeId
            )
        }
    }
}
