/*
 * Turns screen events into store-search UI state and one-off effects. dispatch pushes each event
 * into actionFlow. init splits that stream by event type, turns permission clicks into permission
 * and GPS checks and then the device position, and feeds positions into storeLookupUseCase. It
 * merges all the outcomes into partial states. A single runningFold over those partial states
 * produces every StoreSearchUiState written to _stateFlow, and the step before it sends search
 * successes and failures through effectChannel. Permission and GPS prompts are round trips: an
 * effect goes out on effectChannel, and the code suspends until the matching result event comes
 * back on actionFlow.
 */
package com.torronor.majica.features.storesearch.storesearch

import androidx.lifecycle.viewModelScope
import com.torronor.majica.core.base.BaseViewModel
import com.torronor.majica.core.extensions.buildFlow
import com.torronor.majica.features.map.LatLngType
import app.storesearch2.LocationAction
import app.storesearch2.StoreSearchEvent
import app.storesearch2.StoreSearchPartialState
import app.storesearch2.StoreSearchResult
import app.storesearch2.StoreSearchUiState
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import app.shared.Result2 as Lce
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.google.android.gms.maps.model.LatLng
import timber.log.Timber
import usecase.StoreLookupUseCase

class StoreSearchViewModel(
    private val storeLookupUseCase: StoreLookupUseCase,
    private val storeSearchLocationManager: StoreSearchLocationManager
) : BaseViewModel() {

    /**
     * actionFlow has no replay, so an event emitted while nothing collects it is lost. The one
     * buffer slot lets a single emit pass without waiting for collectors, and a further emit
     * suspends until they catch up.
     */
    val actionFlow: MutableSharedFlow<StoreSearchEvent> =
        MutableSharedFlow(extraBufferCapacity = 1)

    /**
     * With unlimited capacity, send never suspends, so the pipeline and both prompt round trips
     * can post effects while nobody is receiving, and the effects queue until they are received.
     */
    val effectChannel: Channel<StoreSearchResult> = Channel(capacity = Channel.UNLIMITED)

    private val _stateFlow = MutableStateFlow(StoreSearchUiState.initial)
    val stateFlow = _stateFlow.asStateFlow()
    val state: StateFlow<StoreSearchUiState> get() = stateFlow

    /** The latest search success; the screen scrolls its list back to the top on each one. */
    val searchStoreResult = MutableStateFlow<StoreSearchResult.SearchStoreSuccess?>(null)

    init {
        channels.add(effectChannel)

        // Each TakeAllStoresClick becomes a ToggleStoreList, which the fold turns into flipping
        // isExpandedStore.
        val storeListToggleChanges = actionFlow.filterIsInstance<StoreSearchEvent.TakeAllStoresClick>()
            .map { StoreSearchPartialState.ToggleStoreList.INSTANCE }

        val backChanges = actionFlow.filterIsInstance<StoreSearchEvent.OnBackPressed>()
            .map { StoreSearchPartialState.MapContainerBack.INSTANCE }

        // ReloadStores positions are tagged CENTER, so their results refresh sortedStores but
        // leave currentLatLng unchanged.
        val mapCenterChanges = actionFlow.filterIsInstance<StoreSearchEvent.ReloadStores>()
            .map { LocationAction.LatLngChange(it.latLng, LatLngType.CENTER) }

        // Location changes: request permission and GPS settings, then report the location state
        val locationChangeFlow = buildFlow(
            actionFlow.filterIsInstance<StoreSearchEvent.LocationPermissionClick>()
        ) {
            // The checks run in order and stop at the first failure. Without a granted permission,
            // the GPS check is skipped and the result is LocationUnavailable. A granted permission
            // with GPS off gives LocationIdle, and isGpsSettingsEnabled may prompt before
            // deciding.
            when {
                awaitLocationPermissionResult() !is StoreSearchEvent.StoreSearchPermissionResult.PermissionGranted -> LocationAction.LocationUnavailable.INSTANCE
                !isGpsSettingsEnabled() -> LocationAction.LocationIdle.INSTANCE
                else -> LocationAction.LocationReady.INSTANCE
            }
        }
            .onEach { locationChange ->
                Timber.tag(logTag)
                // Timber.tag applies only to the next log call, so it has to sit directly before
                // Timber.d.
                Timber.d("[1] locationChange=$locationChange")
            }
            // Once the location is ready, the device's position starts a search around it.
            .transform<LocationAction, LocationAction> { locationChange ->
                emit(locationChange)
                // LocationReady is emitted first, so the fold sets isLoading before the position
                // lookup. An Err from getCurrentLocation becomes LocationFailure, which clears
                // isLoading again.
                if (locationChange is LocationAction.LocationReady) {
                    emit(
                        when (val location = storeSearchLocationManager.getCurrentLocation()) {
                            // With no fix the search runs without a position, as StoreSearchLocationMapCollector maps it.
                            is Ok -> LocationAction.LatLngChange(
                                location.value?.let { LatLng(it.latitude, it.longitude) },
                                LatLngType.CURRENT_LOCATION
                            )
                            is Err -> LocationAction.LocationFailure(location.error)
                        }
                    )
                }
            }

        // shareIn gives both branches below one upstream collection. Without it, merge would
        // collect locationChangeFlow twice, and each permission click would request permission
        // twice. With replay = 0, a branch that subscribes late misses earlier actions.
        val locationActions = merge<LocationAction>(locationChangeFlow, mapCenterChanges)
            .shareIn(viewModelScope, SharingStarted.WhileSubscribed(), replay = 0)

        // A new LatLng starts a store search, every other location action updates the state directly
        val loadStoresStateChangeFlow = locationActions.let { actions ->
            merge<StoreSearchPartialState>(
                actions.filterIsInstance<LocationAction.LatLngChange>()
                    .onEach { latLngChange ->
                        Timber.tag(logTag)
                        // flatMapLatest below cancels a lookup still running when the next
                        // LatLngChange arrives, so only the newest position's results reach the
                        // state.
                        Timber.d("[2] latLngChange=$latLngChange")
                    }
                    .flatMapLatest { latLngChange ->
                        storeLookupUseCase(latLngChange)
                    },
                actions.filterNot { it is LocationAction.LatLngChange }
                    .map { StoreSearchPartialState.LocationPartialStateChange(it) }
            )
        }

        // Refresh flow
        val refreshStateChangeFlow = buildFlow(
            actionFlow.filterIsInstance<StoreSearchEvent.OnAppPermissionSettings>()
        ) {
            // This path bypasses locationActions, so a LocationReady here changes the state but
            // does not fetch the current position or start a search.
            StoreSearchPartialState.LocationPartialStateChange(
                if (isGpsSettingsEnabled()) LocationAction.LocationReady.INSTANCE else LocationAction.LocationIdle.INSTANCE
            )
        }

        // All four sources run concurrently, and the steps below handle their partial states one
        // at a time in arrival order.
        merge<StoreSearchPartialState>(
            loadStoresStateChangeFlow,
            refreshStateChangeFlow,
            storeListToggleChanges,
            backChanges
        )
            .onEach { partialState ->
                Timber.tag(logTag)
                Timber.d("[3] stateChange=$partialState")
                // Effects are sent here, before the fold, so each search outcome reaches
                // effectChannel whatever the state becomes. Loading sends nothing.
                if (partialState is StoreSearchPartialState.StoreInformationAndLatLng) {
                    when (val lce = partialState.lce) {
                        is Lce.Error -> {
                            effectChannel.send(StoreSearchResult.Failure(lce.error))
                        }

                        is Lce.Content -> {
                            // The success carries lce.content.second, which is the full store
                            // list, not the nearby one.
                            val success = StoreSearchResult.SearchStoreSuccess(
                                    partialState.latLngType,
                                    lce.content.second,
                                    partialState.latLng,
                                )
                            effectChannel.send(success)
                            searchStoreResult.value = success
                        }

                        Lce.Loading -> {}
                    }
                }
            }
            .runningFold(StoreSearchUiState.initial) { state, partialState ->
                when (partialState) {
                    is StoreSearchPartialState.StoreInformationAndLatLng -> {
                        val latLngType = partialState.latLngType
                        // Only a search around the current location moves the user's position
                        val currentLatLng = if (latLngType == LatLngType.CURRENT_LOCATION) {
                            partialState.latLng
                        } else {
                            state.currentLatLng
                        }
                        // Worked case: a CENTER result with content keeps currentLatLng, sets
                        // latLng to the searched point and sets sortedStores to the nearby list. A
                        // CURRENT_LOCATION result also moves currentLatLng. Error and Loading keep
                        // both store lists and isExpandedStore: Error sets isLoading false and
                        // Loading sets it true. All three mark the map visible.
                        when (val lce = partialState.lce) {
                            is Lce.Content -> {
                                // The content is a pair: nearby stores first, all stores second.
                                val (nearbyStores, stores) = lce.content
                                // (isLoading, stores, nearby stores sorted by distance, current
                                // position, searched position, its type, map shown, list shown)
                                state.copy(
                                    false,
                                    stores,
                                    if (latLngType != LatLngType.CURRENT_LOCATION && latLngType != LatLngType.CENTER) {
                                        // Any type besides CURRENT_LOCATION and CENTER keeps the
                                        // previous sorted list, so only those two types refresh
                                        // it.
                                        state.sortedStores
                                    } else {
                                        nearbyStores
                                    },
                                    currentLatLng,
                                    partialState.latLng,
                                    latLngType,
                                    true,
                                    true
                                )
                            }

                            is Lce.Error -> state.copy(
                                false, state.stores, state.sortedStores,
                                currentLatLng,
                                partialState.latLng,
                                latLngType,
                                true, state.isExpandedStore
                            )

                            // Loading also marks the map visible, so the map shows while the
                            // lookup runs.
                            Lce.Loading -> state.copy(
                                true, state.stores, state.sortedStores,
                                currentLatLng,
                                partialState.latLng,
                                latLngType,
                                true, state.isExpandedStore
                            )
                        }
                    }

                    is StoreSearchPartialState.LocationPartialStateChange -> {
                        // LatLngChange never reaches this point, because the split above routes it
                        // to the lookup, so that branch and else leave the state as it is.
                        // Unavailable and Idle hide the map. Ready shows it and sets isLoading,
                        // which a Content or Error result or a LocationFailure clears.
                        when (partialState.locationChange) {
                            is LocationAction.LocationUnavailable,
                            is LocationAction.LocationIdle -> state.copy(
                                state.isLoading, state.stores, state.sortedStores, state.currentLatLng, state.latLng, state.latLngType,
                                false, state.isExpandedStore
                            )

                            is LocationAction.LocationReady -> state.copy(
                                true, state.stores, state.sortedStores, state.currentLatLng, state.latLng, state.latLngType,
                                true, state.isExpandedStore
                            )

                            is LocationAction.LatLngChange -> state

                            is LocationAction.LocationFailure -> state.copy(
                                false, state.stores, state.sortedStores, state.currentLatLng, state.latLng, state.latLngType,
                                true, state.isExpandedStore
                            )

                            else -> state
                        }
                    }

                    is StoreSearchPartialState.ToggleStoreList -> state.copy(
                        state.isLoading, state.stores, state.sortedStores, state.currentLatLng, state.latLng, state.latLngType, state.isMapVisible,
                        !state.isExpandedStore
                    )

                    is StoreSearchPartialState.MapContainerBack -> state.copy(
                        state.isLoading, state.stores, state.sortedStores, state.currentLatLng, state.latLng, state.latLngType, state.isMapVisible,
                        false
                    )

                    else -> state
                }
            }
            .onEach {
                // runningFold emits its seed first, so this collection writes
                // StoreSearchUiState.initial before any partial state is folded.
                _stateFlow.value = it
            }
            .launchIn(viewModelScope)
    }

    /**
     * Suspends its caller until a StoreSearchPermissionResult arrives on actionFlow. There is no
     * timeout, so if no such event is ever dispatched, the permission branch waits until
     * viewModelScope is cancelled.
     */
    private suspend fun awaitLocationPermissionResult(): StoreSearchEvent.StoreSearchPermissionResult =
        coroutineScope {
            // Subscribe before asking so the result cannot be missed
            val result = async(start = CoroutineStart.UNDISPATCHED) {
                actionFlow.filterIsInstance<StoreSearchEvent.StoreSearchPermissionResult>().first()
            }
            // Because effectChannel is unlimited, this send returns at once and result.await() is
            // reached immediately.
            effectChannel.send(StoreSearchResult.RequestLocationPermission.INSTANCE)
            result.await()
        }

    /**
     * An Ok check returns true. ApiException returns false without prompting.
     * LocationSettingsDisabled sends its resolvable exception as an effect and returns the
     * isEnabled of the next GpsSettingsResult. The refresh path also calls this, so it can show
     * the GPS prompt as well.
     */
    suspend fun isGpsSettingsEnabled(): Boolean {
        val checkResult = storeSearchLocationManager.checkLocationSettings()
        // Every failure is logged, including the disabled-settings case that is then resolved by
        // prompting.
        if (checkResult is Err) {
            val error = checkResult.error
            Timber.tag(logTag)
            Timber.e("checkLocationSettings failed: $error")
        }

        return when (checkResult) {
            is Ok -> true

            is Err -> {
                when (val error = checkResult.error) {
                    is StoreSearchLocationManager.SettingsCheckError.ApiException -> false
                    is StoreSearchLocationManager.SettingsCheckError.LocationSettingsDisabled -> {
                        coroutineScope {
                            // Subscribe before asking so the result cannot be missed
                            val result = async(start = CoroutineStart.UNDISPATCHED) {
                                actionFlow.filterIsInstance<StoreSearchEvent.GpsSettingsResult>().first()
                            }
                            effectChannel.send(StoreSearchResult.LocationSettingsDisabled(error.resolvableApiException))
                            result.await()
                        }.isEnabled
                    }
                }
            }
        }
    }

    /**
     * Launching lets callers fire events without suspending. If actionFlow has no collector when
     * emit runs, the event is dropped.
     */
    fun dispatch(event: StoreSearchEvent) {
        viewModelScope.launch {
            actionFlow.emit(event)
        }
    }
}
