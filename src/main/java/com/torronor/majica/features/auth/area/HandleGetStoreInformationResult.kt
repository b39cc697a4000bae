/*
 * Updates the view model's state from a store-information result, then sends Error and Content
 * results to effectChannel as events. For Loading it returns after the state update.
 */
package com.torronor.majica.features.auth.area

import app.auth.areaselection.StoreInformationEvent
import com.torronor.majica.features.auth.store.follow.StoreInformationUi
import kotlinx.coroutines.flow.update
import app.shared.Result2

internal suspend fun AreaSelectionViewModel.handleGetStoreInformationResult(
    result: Result2<Pair<StoreInformationUi, Iterable<PrefectureUiItem>>>,
) {
    // isGettingStoreInformation is true only for Loading, and any non-Error result sets error to
    // null, so a success clears an earlier failure.
    stateFlow.update { state ->
        state.copy(
            isGettingStoreInformation = result == Result2.Loading,
            error = (result as? Result2.Error)?.error,
        )
    }

    // Only finished results are passed on as an event.
    val event = when (result) {
        is Result2.Error -> StoreInformationEvent.GetStoreInformationFailure(result.error)
        is Result2.Content -> StoreInformationEvent.GetStoreInformationSuccess(
            result.content.first,
            ArrayList(result.content.second.map { it.prefectureUi })
        )

        Result2.Loading -> return
    }
    effectChannel.send(event)
}
