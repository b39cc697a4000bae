/*
 * Turns dispatched terms events into a stream of MajicaTermsUiState and writes every emitted state
 * into the SavedStateHandle. Events travel from dispatch into a shared flow and are split by type
 * into two StateFlows seeded from the restored state. They are then combined back into one state.
 * Agreement-changed events set the first flag, and agreement-toggled events set the second.
 */
package com.torronor.majica.features.auth.terms.majica

import androidx.lifecycle.SavedStateHandle
import com.torronor.majica.core.base.BaseViewModel
import auth.terms.ui.MajicaTermsEvent
import auth.terms.ui.MajicaTermsEvent.TermsAgreementChanged
import auth.terms.ui.MajicaTermsEvent.TermsAgreementToggled
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class MajicaTermsViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * With no replay, an event reaches only the filters collecting at that moment. The 64-slot
     * buffer lets emit return without waiting on slow collectors.
     */
    private val actionFlow: MutableSharedFlow<MajicaTermsEvent> = MutableSharedFlow(
        replay = 0,
        extraBufferCapacity = 64
    )

    val stateFlow: Flow<MajicaTermsUiState>

    init {
        // Restore the last saved state, falling back to nothing agreed
        val initialState = savedStateHandle.get<MajicaTermsUiState>(
            "com.torronor.majica.features.auth.terms.majica.MajicaTermsViewModel.state"
        ) ?: MajicaTermsUiState.DEFAULT

        val firstAgreedFlow: Flow<TermsAgreementChanged> = actionFlow
            .filterIsInstance<TermsAgreementChanged>()
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(0L, Long.MAX_VALUE), TermsAgreementChanged(initialState.firstAgreed))

        val secondAgreedFlow: Flow<TermsAgreementToggled> = actionFlow
            .filterIsInstance<TermsAgreementToggled>()
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(0L, Long.MAX_VALUE), TermsAgreementToggled(initialState.secondAgreed))

        // Example: a restored state of (false, true) is emitted first; dispatching
        // TermsAgreementChanged(true) then yields (true, true), saved under the key init reads.
        stateFlow = combine(
            firstAgreedFlow,
            secondAgreedFlow
        ) { firstAgreed: TermsAgreementChanged, secondAgreed: TermsAgreementToggled ->
            MajicaTermsUiState(firstAgreed.checked, secondAgreed.checked)
        }.onEach { state: MajicaTermsUiState ->
            savedStateHandle["com.torronor.majica.features.auth.terms.majica.MajicaTermsViewModel.state"] = state
        }
    }

    fun dispatch(event: MajicaTermsEvent) {
        viewModelScope.launch {
            actionFlow.emit(event)
        }
    }
}
