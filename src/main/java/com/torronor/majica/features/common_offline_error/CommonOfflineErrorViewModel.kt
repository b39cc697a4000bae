package com.torronor.majica.features.common_offline_error

import androidx.lifecycle.viewModelScope
import app.offline.CommonOfflineUIState
import app.offline.FailureState
import app.offline.OfflineDestination
import app.offline.OfflineState
import app.offline.ReadyState
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.torronor.majica.core.extensions.flatMapFirst
import com.torronor.majica.core2.base.BaseViewModel
import com.torronor.majica.domain.usecase.CautionStatementSaveUseCase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The common offline error screen: the reload button asks the server again (the caution
 * statement, the first request of the app) and the back button leaves the screen.
 */
class CommonOfflineErrorViewModel(
    private val cautionStatementSaveUseCase: CautionStatementSaveUseCase,
) : BaseViewModel() {

    /** With no replay, a destination dispatched while nothing collects is dropped. */
    private val destinations = MutableSharedFlow<OfflineDestination>(extraBufferCapacity = 1)

    private val mutableUiState = MutableStateFlow(CommonOfflineUIState.defaultState)

    val uiState: StateFlow<CommonOfflineUIState> = mutableUiState.asStateFlow()

    /** Each outcome is handled once, by the screen's collector. */
    val offlineState = Channel<OfflineState>(Channel.UNLIMITED).also { channels.add(it) }

    init {
        // A reload tapped again while one runs is ignored.
        destinations.filterIsInstance<OfflineDestination.OfflineDestinationDefault>()
            .flatMapFirst {
                flow {
                    mutableUiState.value = CommonOfflineUIState(true)
                    emit(cautionStatementSaveUseCase())
                }
            }
            .onEach { result ->
                mutableUiState.value = CommonOfflineUIState(false)
                offlineState.send(
                    when (result) {
                        is Ok -> ReadyState.instance
                        is Err -> FailureState(result.error)
                    }
                )
            }
            .launchIn(viewModelScope)

        destinations.filterIsInstance<OfflineDestination.OfflineDestinationAlt>()
            .onEach { offlineState.send(OfflineState.IdleState.instance) }
            .launchIn(viewModelScope)
    }

    fun dispatch(destination: OfflineDestination) {
        viewModelScope.launch { destinations.emit(destination) }
    }
}
