/*
 * Holds the UI state for choosing prefectures by area and survives process death by mirroring
 * every state value into SavedStateHandle. Callers push AreaSelectionEvent values through dispatch
 * into one shared flow, and init starts one collector per event type, each updating the state or
 * asking for store information. Prefectures for every area load once at startup, in parallel,
 * unless a restored state already holds them. Failures and store results reach the UI as one-off
 * StoreInformationEvent values on effectChannel.
 */
package com.torronor.majica.features.auth.area

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torronor.majica.core.base.BaseViewModel
import com.torronor.majica.core.extensions.flatMapFirst
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.Area
import com.torronor.majica.features.auth.PrefectureUi
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.coroutines.binding.binding
import app.auth.areaselection.AreaSelectionEvent
import app.auth.areaselection.StoreInformationEvent
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import usecase.StoreUseCase
import timber.log.Timber
import usecase.AreaUseCase

class AreaSelectionViewModel(
    private val areaUseCase: AreaUseCase,
    internal val storeRepository: StoreUseCase,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Without replay, any event emitted while no collector is subscribed is lost. The extra buffer
     * lets up to 64 pending events sit ahead of slow collectors before emit suspends.
     */
    private val actionFlow = MutableSharedFlow<AreaSelectionEvent>(extraBufferCapacity = 64)

    /**
     * The channel is unlimited, so send never suspends, even when the UI is not collecting.
     */
    val effectChannel = Channel<StoreInformationEvent>(Channel.UNLIMITED).also { channels.add(it) }

    /**
     * A restored state always starts with isGettingStoreInformation false, because the request
     * that set it is not resumed here.
     */
    internal val stateFlow = MutableStateFlow(
        savedStateHandle.get<AreaSelectionUiState>(KEY_STATE)
            ?.copy(isGettingStoreInformation = false)
            ?: AreaSelectionUiState.EMPTY
    ).also {
        // This collector writes the initial value and every later update back under KEY_STATE. The
        // state type must therefore be storable by SavedStateHandle.
        it.onEach { value ->
            savedStateHandle[KEY_STATE] = value
        }.launchIn(viewModelScope)
    }

    val state: StateFlow<AreaSelectionUiState> = stateFlow.asStateFlow()

    init {
        // Log every dispatched action
        actionFlow.onEach { event ->
            Timber.tag(logTag).d("Dispatch $event")
        }.launchIn(viewModelScope)

        // Fetch prefectures at startup unless they were restored
        fetchPrefecturesIfNeeded()

        // Each handler collects actionFlow on its own, so every dispatched event reaches all of
        // them, and each keeps only its own event type.
        handleAreaChangedAction()
        handleTogglePrefectureSelectionAction()
        handleClearAction()
        handleGetStoreInformationAction()
        handleAreaSelectedAction()
    }

    private fun fetchPrefecturesIfNeeded() {
        // Restored prefectures, and the selections inside them, are kept as they are.
        if (stateFlow.value.prefecturesByArea != null) return
        viewModelScope.launch {
            // On failure the state is left unchanged and only the effect is sent.
            when (val result = fetchPrefectures()) {
                is Ok -> stateFlow.update {
                    it.copy(
                        // Default to the first area when none is selected
                        selectedArea = it.selectedArea ?: Area.VALUES.first(),
                        prefecturesByArea = result.value
                    )
                }
                is Err -> effectChannel.send(StoreInformationEvent.FetchFailure(result.error))
            }
        }
    }

    private fun handleAreaChangedAction() {
        actionFlow
            .filterIsInstance<AreaSelectionEvent.AreaChanged>()
            .map { it.area }
            .onEach { area -> SelectedAreaUpdater(this)(area) }
            .launchIn(viewModelScope)
    }

    private fun handleTogglePrefectureSelectionAction() {
        // Every item with the toggled id is toggled in every area's list.
        actionFlow
            .filterIsInstance<AreaSelectionEvent.TogglePrefectureSelection>()
            .map { it.prefectureUiItem }
            .onEach { item -> togglePrefectureSelectionState(item) }
            .launchIn(viewModelScope)
    }

    private fun handleClearAction() {
        actionFlow
            .filterIsInstance<AreaSelectionEvent.ClearSelection>()
            .onEach { deselectAllPrefectures() }
            .launchIn(viewModelScope)
    }

    private fun handleGetStoreInformationAction() {
        // The stores of the prefectures selected across every area; a second request while one
        // runs is ignored.
        actionFlow
            .filterIsInstance<AreaSelectionEvent.Dismiss>()
            .flatMapFirst { selectedPrefecturesStoreInformation() }
            .onEach { result -> handleGetStoreInformationResult(result) }
            .launchIn(viewModelScope)
    }

    private fun handleAreaSelectedAction() {
        // Because of take(1), only the first AreaSelected event is ever handled: it selects the
        // prefectures of the stores already followed. If its list is empty, nothing changes.
        actionFlow
            .filterIsInstance<AreaSelectionEvent.AreaSelected>()
            .map { it.prefIds }
            .take(1)
            .filter { it.isNotEmpty() }
            .onEach { prefectureIds -> togglePrefecturesByIds(prefectureIds) }
            .launchIn(viewModelScope)
    }

    /**
     * Starts one async load per area so that all areas load at the same time. The first Err met by
     * bind() becomes the result of the whole call. On success, the map has one entry per area, and
     * every item in it starts unselected.
     */
    private suspend fun fetchPrefectures(): Result<Map<Area, List<PrefectureUiItem>>, AppError> {
        return binding {
            Area.VALUES.map { area ->
                async {
                    val prefectures = areaUseCase.areaRepository.getPrefecturesByArea(area).bind()
                    area to prefectures.map { prefecture ->
                        PrefectureUiItem(
                            prefectureUi = PrefectureUi(
                                id = prefecture.id,
                                areaId = prefecture.areaId,
                                name = prefecture.name
                            ),
                            isSelected = false
                        )
                    }
                }
            }.awaitAll().toMap()
        }
    }

    /**
     * Emitting inside a launched coroutine means the caller never suspends, even when the shared
     * flow's buffer is full.
     */
    fun dispatch(action: AreaSelectionEvent) {
        viewModelScope.launch {
            actionFlow.emit(action)
        }
    }

    companion object {
        /**
         * The key is the fully qualified class name, so it does not clash with other keys in the
         * same handle.
         */
        private const val KEY_STATE = "com.torronor.majica.features.auth.area.AreaSelectionViewModel.state"
    }
}
