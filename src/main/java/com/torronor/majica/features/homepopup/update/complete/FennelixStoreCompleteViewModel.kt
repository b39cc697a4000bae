/*
 * Keeps this screen's UI state in one MutableStateFlow, restoring it from SavedStateHandle at
 * creation and writing every later state back there. Title and description come from the locally
 * stored caution statement, merged into the same flow with update so that other fields keep their
 * values. Both collectors run in viewModelScope and end when the view model is cleared.
 */
package com.torronor.majica.features.homepopup.update.complete

import androidx.lifecycle.SavedStateHandle
import repository.CautionStatementRepository
import androidx.lifecycle.viewModelScope

import com.torronor.majica.core.base.BaseViewModel

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class FennelixStoreCompleteViewModel(
    localStorage: CautionStatementRepository,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel() {
    private val mutableState: MutableStateFlow<FennelixStoreCompleteUiState>
    val uiState: StateFlow<FennelixStoreCompleteUiState>

    init {
        // A state saved before process death wins; EMPTY is used only when none is stored under
        // KEY_STATE.
        val initialState = savedStateHandle.get<FennelixStoreCompleteUiState>(KEY_STATE)
            ?: FennelixStoreCompleteUiState.EMPTY
        mutableState = MutableStateFlow(initialState)
        // A StateFlow hands its current value to each new collector, so the initial state is saved
        // too, then each change.
        mutableState
            .onEach {
                savedStateHandle[KEY_STATE] = it
            }
            .launchIn(viewModelScope)
        uiState = mutableState.asStateFlow()

        localStorage
            .getCautionStatementLocal()
            .map { cautionStatementResult ->
                when (cautionStatementResult) {
                    is Ok -> {
                        // A null result, notes or reregConfUserStoreComp leaves the state
                        // untouched, as does an Err result below.
                        cautionStatementResult.value?.notes?.reregConfUserStoreComp?.let { data ->
                            mutableState.update {
                                it.copy(
                                    description = data.description,
                                    title = data.title
                                )
                            }
                        }
                    }

                    is Err -> Unit
                }
            }.launchIn(viewModelScope)
    }

    companion object {
        /**
         * Single key used both to read the saved state in init and to store each new state.
         */
        private const val KEY_STATE =
            "com.torronor.majica.features.homepopup.update.complete.FennelixStoreCompleteViewModel.state"
    }
}
