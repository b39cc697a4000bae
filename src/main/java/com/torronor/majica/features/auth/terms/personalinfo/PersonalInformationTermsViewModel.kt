/*
 * Turns dispatched navigation events into a UI state carrying the action's isNextRegister flag,
 * saving each new state in the SavedStateHandle. dispatch emits into a shared flow, and stateFlow
 * filters it to TermNavigationAction, maps, stores, and exposes the latest value, starting from
 * the saved state or the default.
 */
package com.torronor.majica.features.auth.terms.personalinfo

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torronor.majica.core.base.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.navigation.terms.TermNavigation

internal class PersonalInformationTermsViewModel(
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {
    /**
     * With no replay, events emitted while nothing collects are dropped, and the buffer lets emit
     * return without waiting on slow collectors.
     */
    private val events =
        MutableSharedFlow<TermNavigation>(extraBufferCapacity = 64)
    /**
     * The upstream runs only while subscribed, so the onEach save happens only then.
     */
    val stateFlow =
        events
            .filterIsInstance<TermNavigation.TermNavigationAction>()
            .map { event ->
                PersonalInformationTermsUiState(event.isNextRegister)
            }
            .onEach { authenticationState ->
                // Persist the latest state so it survives process death
                savedStateHandle["com.torronor.majica.features.auth.terms.personalinfo.PersonalInformationTermsViewModel.state"] = authenticationState
            }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(),
                initialValue = savedStateHandle.get<PersonalInformationTermsUiState>("com.torronor.majica.features.auth.terms.personalinfo.PersonalInformationTermsViewModel.state")
                    ?: PersonalInformationTermsUiState.DEFAULT,
            )

    fun dispatch(event: TermNavigation) {
        viewModelScope.launch {
            events.emit(event)
        }
    }
}
