/*
 * Backs a screen where the user picks prefectures grouped by area and then asks for store
 * information about them. Actions enter through dispatch into a shared flow, and separate
 * collectors started in init each handle one action type by updating one MutableStateFlow. Every
 * state change is also written to the SavedStateHandle, so selections and fetched prefectures
 * survive recreation. Prefecture lists for all areas are fetched in parallel only when no restored
 * map exists. One-off outcomes such as loaded store data and errors go out through an effect
 * channel rather than the state.
 */
package com.torronor.majica.features.storesearch.area

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import usecase.AreaUseCase
import areaselection.AreaSelectionAction
import areaselection.AreaSelectionEffect
import com.torronor.majica.core.base.BaseViewModel
import com.torronor.majica.core.extensions.flatMapFlow
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.Area
import com.torronor.majica.domain.model.Prefecture
import com.torronor.majica.features.storesearch.BusinessGroupUi
import com.torronor.majica.features.storesearch.PrefectureUi
import com.torronor.majica.features.storesearch.StoreUi
import com.torronor.majica.features.storesearch.melrorex.StoreInformationUi
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.coroutines.binding.binding
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import loadstate.LoadState
import logging.Logger
import usecase.StoreUseCase

class AreaSelectionSearchViewModel(
    private val areaRepository: AreaUseCase,
    private val storeRepository: StoreUseCase,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    companion object {
        /**
         * The whole UI state is stored under this single key, and the constructor reads it back
         * from the same key.
         */
        private const val STATE_KEY =
            "com.torronor.majica.features.storesearch.area.AreaSelectionSearchViewModel.state"
    }

    /**
     * The extra buffer lets emit return without suspending while collectors lag by up to 64
     * actions. There is no replay, so an action emitted while nothing is collecting is not
     * delivered later.
     */
    private val actionFlow = MutableSharedFlow<AreaSelectionAction>(extraBufferCapacity = 64)
    /**
     * With an unlimited buffer, send never suspends. Effects queue until a receiver takes them,
     * and each effect goes to one receiver.
     */
    val actionChannel = Channel<AreaSelectionEffect>(Channel.UNLIMITED)

    // A restored state never resumes an interrupted store information request.
    private val mutableUiState = MutableStateFlow(
        savedStateHandle.get<AreaSelectionUiState>(STATE_KEY)?.copy(isGettingStoreInformation = false)
            ?: AreaSelectionUiState.EMPTY
    )

    val uiStateFlow = mutableUiState.asStateFlow()

    init {
        channels.add(actionChannel)
        mutableUiState
            .onEach {
                // This runs for the initial value and for every later update. StateFlow conflates,
                // so only the latest state is sure to be saved when updates come quickly.
                savedStateHandle[STATE_KEY] = it
            }
            .launchIn(viewModelScope)

        actionFlow
            .onEach {
                // The tag is set again before each message, so each log line carries this
                // ViewModel's logTag.
                Logger.tag(logTag)
                Logger.d("Dispatch $it")
            }
            .launchIn(viewModelScope)

        // The map is null on a fresh start, or when the restored state was saved before a fetch
        // finished. A restored map is reused as is, with its selections kept.
        if (mutableUiState.value.prefecturesByArea == null) {
            fetchPrefecturesIfNeeded()
        }

        // Changing the area only moves the view. Prefectures selected under other areas stay
        // selected.
        actionFlow
            .filterIsInstance<AreaSelectionAction.AreaChanged>()
            .map { it.area }
            .onEach { area ->
                mutableUiState.update { it.copy(selectedArea = area) }
            }
            .launchIn(viewModelScope)

        actionFlow
            .filterIsInstance<AreaSelectionAction.TogglePrefectureSelection>()
            .map { it.prefectureItem }
            .onEach { toggledPrefecture ->
                mutableUiState.update {
                    // Items are matched by prefecture id across every area, and each match has
                    // isSelected flipped; for example, id 13 goes from false to true. If the map
                    // is still null, it stays null, so toggles made before loading are dropped.
                    it.copy(
                        prefecturesByArea = it.prefecturesByArea?.mapValues { (_, prefectures) ->
                            prefectures.map { prefecture ->
                                if (prefecture.prefectureUi.id == toggledPrefecture.prefectureUi.id) {
                                    prefecture.copy(isSelected = !prefecture.isSelected)
                                } else {
                                    prefecture
                                }
                            }
                        }
                    )
                }
            }
            .launchIn(viewModelScope)

        actionFlow
            .filterIsInstance<AreaSelectionAction.ClearSelection>()
            .onEach {
                mutableUiState.update {
                    // Clearing covers every area, not just the selected one.
                    it.copy(
                        prefecturesByArea = it.prefecturesByArea?.mapValues { (_, prefectures) ->
                            prefectures.map { prefecture ->
                                if (prefecture.isSelected) {
                                    prefecture.copy(isSelected = false)
                                } else {
                                    prefecture
                                }
                            }
                        }
                    )
                }
            }
            .launchIn(viewModelScope)

        actionFlow
            .filterIsInstance<AreaSelectionAction.GetStoreInformation>()
            .flatMapFlow {
                // The selection is read from the current state when the action arrives, gathered
                // area by area in the map's iteration order.
                val selectedPrefectures = mutableUiState.value.prefecturesByArea
                    ?.values
                    ?.flatMap { prefectureItem -> prefectureItem.filter { it.isSelected } }
                    .orEmpty()

                // With nothing selected, nothing is emitted, so no loading flag, error or effect
                // follows.
                if (selectedPrefectures.isEmpty()) {
                    emptyFlow()
                } else {
                    flow<LoadState<Pair<StoreInformationUi, List<PrefectureUiItem>>>> {
                        emit(LoadState.Loading)
                        when (val result =
                            storeRepository.storeRepository.getStoreInformation(
                                0,
                                selectedPrefectures.map {
                                    // UI items are turned back into domain prefectures with the
                                    // same id, areaId and name for the request.
                                    Prefecture(
                                        id = it.prefectureUi.id,
                                        areaId = it.prefectureUi.areaId,
                                        name = it.prefectureUi.name
                                    )
                                }
                            )) {
                            is Err -> emit(LoadState.Error(result.error))
                            is Ok -> {
                                // A null value inside Ok gives empty business group and store
                                // lists, not an error.
                                val storeInformationUi = result.value.let { storeInformation ->
                                    StoreInformationUi(
                                        businessGroups = storeInformation?.businessGroups.orEmpty()
                                            .map { business ->
                                                BusinessGroupUi(
                                                    businessGroupId = business.businessGroupId,
                                                    iconPathH = business.iconPathH,
                                                    iconPathM = business.iconPathM,
                                                    index = business.index,
                                                    title = business.title,
                                                    useLocalImage = business.useLocalImage
                                                )
                                            },
                                        stores = storeInformation?.stores
                                            ?.map { store -> StoreUi.from(store) }
                                            .orEmpty()
                                    )
                                }
                                // The queried prefectures travel with the result, so the effect
                                // reports what was sent even if the selection changes later.
                                emit(LoadState.Content(Pair(storeInformationUi, selectedPrefectures)))
                            }
                        }
                    }
                }
            }
            .onEach { loadState ->
                mutableUiState.update {
                    // Loading sets the flag and clears error. Content clears both. Error clears
                    // the flag and stores the error, so a failure stays in the state until the
                    // next request.
                    it.copy(
                        isGettingStoreInformation = loadState == LoadState.Loading,
                        error = (loadState as? LoadState.Error)?.error
                    )
                }

                when (loadState) {
                    // Loading affects only the state flag and sends no effect.
                    LoadState.Loading -> Unit
                    is LoadState.Content -> actionChannel.send(
                        AreaSelectionEffect.StoreInformationLoaded(
                            storeInformationUi = loadState.value.first,
                            selectedPrefectures = loadState.value.second
                                .map { prefectureItem -> prefectureItem.prefectureUi }
                        )
                    )

                    is LoadState.Error -> actionChannel.send(
                        AreaSelectionEffect.StoreInformationError(
                            appError = loadState.error
                        )
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Each area's prefectures are requested in its own async block. Inside binding, the first
     * failed bind makes the whole result that error. On success, the map holds one entry per area,
     * with every item unselected.
     */
    private suspend fun fetchPrefectures(): Result<Map<Area, List<PrefectureUiItem>>, AppError> =
        binding {
            Area.VALUES
                .map { area ->
                    async {
                        val prefectures = areaRepository.areaRepository.getPrefecturesByArea(area)
                            .bind()
                            .map {
                                PrefectureUiItem(
                                    PrefectureUi(it.id, it.areaId, it.name),
                                    false
                                )
                            }

                        area to prefectures
                    }
                }
                .awaitAll()
                .toMap()
        }

    private fun fetchPrefecturesIfNeeded() {
        viewModelScope.launch {
            // On success, selectedArea falls back to the first of Area.VALUES only when none was
            // chosen, and the fetched map replaces the state's map. On failure, the state is left
            // as it was, so prefecturesByArea stays null, and this method makes no retry.
            when (val result = fetchPrefectures()) {
                is Ok -> {
                    val prefecturesByArea = result.value

                    mutableUiState.update {
                        it.copy(
                            selectedArea = it.selectedArea ?: Area.VALUES.first(),
                            prefecturesByArea = prefecturesByArea
                        )
                    }
                }

                is Err -> actionChannel.send(
                    AreaSelectionEffect.PrefectureError(
                        appError = result.error
                    )
                )
            }
        }
    }

    /**
     * The caller does not wait. The action is emitted from a coroutine in viewModelScope and
     * reaches only the collectors started in init.
     */
    fun dispatch(action: AreaSelectionAction) {
        viewModelScope.launch { actionFlow.emit(action) }
    }
}
