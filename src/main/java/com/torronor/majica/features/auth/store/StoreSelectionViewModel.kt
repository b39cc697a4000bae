package com.torronor.majica.features.auth.store

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torronor.majica.core.base.BaseViewModel
import com.torronor.majica.core.extensions.action
import com.torronor.majica.core.extensions.flatMapFirst
import com.torronor.majica.features.auth.navigator.args.StoreSelectionArgs
import com.torronor.majica.features.auth.store.StoreSelectionLocationManager.LocationSettingsResult
import java.io.Serializable
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import resource.Resource
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import storeselection.LocationState
import storeselection.StoreSelectionEffect
import app.storeselection2.StoreSelectionEvent
import app.storeselection2.StoreSelectionFragmentArgs
import app.storeselection2.StoreSelectionState
import app.storeselection2.StoreSelectionUiState
import timber.log.Timber
import usecase.StoreQueryUseCase

@OptIn(ExperimentalCoroutinesApi::class)
class StoreSelectionViewModel(
    savedStateHandle: SavedStateHandle,
    private val storeRepository: StoreQueryUseCase,
    private val storeSelectionLocationManager: StoreSelectionLocationManager
) : BaseViewModel() {

    /**
     * One extra buffer slot lets emit return without waiting for a slow collector. With no
     * collector at all, a SharedFlow drops the event.
     */
    private val eventFlow = MutableSharedFlow<StoreSelectionEvent>(extraBufferCapacity = 1)

    /**
     * UNLIMITED capacity means send never suspends, so state collection and the permission or
     * settings requests never wait on the UI to read an effect.
     */
    val actionChannel =
        Channel<StoreSelectionEffect>(Channel.UNLIMITED).also {
            // Registered with the base class's channels list instead of only being held here.
            channels.add(it)
        }

    private val uiState = MutableStateFlow(StoreSelectionUiState.Initial)

    val stateFlowRef: StateFlow<StoreSelectionUiState> = uiState.asStateFlow()

    val storeArgs: StoreSelectionFragmentArgs = run {
        // The key "ars" must be set; a missing key fails construction immediately.
        if (!savedStateHandle.contains("ars")) {
            throw IllegalArgumentException("Required argument \"ars\" is missing and does not have an android:defaultValue")
        }
        if (!Parcelable::class.java.isAssignableFrom(StoreSelectionArgs::class.java) &&
            !Serializable::class.java.isAssignableFrom(StoreSelectionArgs::class.java)
        ) {
            throw UnsupportedOperationException(
                StoreSelectionArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // The key being present is not enough: a stored null is also rejected.
        val args = savedStateHandle.get<StoreSelectionArgs>("ars")
            ?: throw IllegalArgumentException("Argument \"ars\" is marked as non-null but was passed a null value")
        StoreSelectionFragmentArgs(args)
    }

    private val toggleStoreListChangeFlow = eventFlow.action<StoreSelectionEvent.ToggleStoreList>()
        .map { StoreSelectionState.ToggleStoreList }

    private val hideStoreListChangeFlow = eventFlow.action<StoreSelectionEvent.HideStoreList>()
        .map { StoreSelectionState.HideStoreList }

    private val selectedLocationFlow = eventFlow.action<StoreSelectionEvent.SelectLocation>()
        .map { LocationState.Found(it.latLng, it.latLngType) }

    // Shared so that both store flows below observe the same location updates
    private val locationChangeFlow = merge(
        eventFlow.action<StoreSelectionEvent.RequestCurrentLocation>()
            .flatMapFirst {
                // Loading is emitted before the permission and settings checks, which may suspend
                // on user dialogs.
                flow<LocationState> {
                    emit(LocationState.Loading)
                    emit(
                        when {
                            // Permission is checked first; the GPS check and the location lookup
                            // run only when permission was granted.
                            !awaitLocationPermissionResult() -> LocationState.PermissionDenied
                            !isGpsSettingsEnabled() -> LocationState.GpsDisabled
                            else -> storeSelectionLocationManager.getCurrentLocation()
                        }
                    )
                }
            }
            .onEach { Timber.tag(logTag).d("[1] locationState=$it") },
        selectedLocationFlow
    ).shareIn(viewModelScope, SharingStarted.WhileSubscribed())

    /**
     * Both branches collect the shared locationChangeFlow, so one RequestCurrentLocation runs the
     * permission and location steps once, not once per branch.
     */
    private val loadStoresStateChangeFlow = locationChangeFlow.let { locationFlow ->
        merge(
            locationFlow.filterIsInstance<LocationState.Found>()
                .onEach { Timber.tag(logTag).d("[2] location=$it") }
                .flatMapLatest { location ->
                    storeRepository(location.latLng, location.latLngType).map { stores ->
                        StoreSelectionState.LoadStores(stores, location.latLng, location.latLngType)
                    }
                },
            locationFlow.filterNot { it is LocationState.Found }
                .map { StoreSelectionState.LocationChanged(it) }
        )
    }

    private val refreshStateChangeFlow = eventFlow.action<StoreSelectionEvent.Refresh>()
        .flatMapFirst {
            // Refresh repeats the query for the last location recorded in uiState.
            val state = uiState.value
            storeRepository(state.latLng, state.latLngType).map { stores ->
                StoreSelectionState.LoadStores(stores, state.latLng, state.latLngType)
            }
        }

    init {
        merge(
            loadStoresStateChangeFlow,
            refreshStateChangeFlow,
            toggleStoreListChangeFlow,
            hideStoreListChangeFlow
        ).onEach { stateChange ->
            Timber.tag(logTag).d("[3] stateChange=$stateChange")
            // Effects are sent before the change is folded, so the UI may get ShowStores or
            // ShowError just before uiState reflects the same load.
            if (stateChange is StoreSelectionState.LoadStores) {
                when (val stores = stateChange.stores) {
                    is Resource.Error -> actionChannel.send(StoreSelectionEffect.ShowError(stores.error))
                    is Resource.Success -> actionChannel.send(
                        StoreSelectionEffect.ShowStores(
                            stateChange.latLngType,
                            stores.data.third,
                            stateChange.latLng
                        )
                    )
                    // Loading produces no effect; only the reducer's isLoading flag changes.
                    Resource.Loading -> Unit
                }
            }
        }.runningFold(StoreSelectionUiState.Initial) { state, stateChange ->
            stateChange.reduce(state)
        }.onEach {
            // runningFold emits its initial value first, so uiState is reset to Initial when
            // collection starts.
            uiState.value = it
        }.launchIn(viewModelScope)
    }

    fun dispatch(event: StoreSelectionEvent) {
        // Emitting in a coroutine keeps dispatch non-suspending for callers.
        viewModelScope.launch {
            eventFlow.emit(event)
        }
    }

    /**
     * Subscribes for the first event of type [T] before running [onStart],
     * so that the answer to whatever [onStart] triggers is not missed.
     */
    private suspend inline fun <reified T : StoreSelectionEvent> awaitAnAction(
        crossinline onStart: suspend () -> Unit
    ): T = coroutineScope {
        // UNDISPATCHED starts collecting eventFlow before onStart runs. eventFlow has no replay,
        // so a result dispatched before subscribing would be lost and await would hang.
        val action = async(start = CoroutineStart.UNDISPATCHED) {
            eventFlow.filterIsInstance<T>().first()
        }
        onStart()
        action.await()
    }

    private suspend fun awaitLocationPermissionResult(): Boolean =
        awaitAnAction<StoreSelectionEvent.PermissionResult> {
            // Returns at once because actionChannel is unlimited; the suspension is in awaiting
            // PermissionResult.
            actionChannel.send(StoreSelectionEffect.RequestLocationPermission)
        }.isGranted

    private suspend fun isGpsSettingsEnabled(): Boolean {
        val result = storeSelectionLocationManager.checkLocationSettings()
        if (result is Err) {
            Timber.tag(logTag).e("checkLocationSettings failed: ${result.error}")
        }
        return when (result) {
            is Ok -> true

            is Err -> {
                when (val error = result.error) {
                    is LocationSettingsResult.ApiExceptionResult -> false

                    is LocationSettingsResult.LocationSettingsDisabled -> {
                        // The user may enable location settings from the resolution dialog
                        awaitAnAction<StoreSelectionEvent.GpsSettingsResult> {
                            actionChannel.send(StoreSelectionEffect.ResolveLocationSettings(error))
                        }.isEnabled
                    }
                }
            }
        }
    }
}
