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
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import app.shared.Result2
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import app.storeselection2.LocationChange
import app.storeselection2.SearchStoreResult
import app.storeselection2.StoreSelectionEvent
import app.storeselection2.StoreSelectionFragmentArgs
import app.storeselection2.StoreSelectionState
import app.storeselection2.StoreSelectionUiState
import timber.log.Timber
import usecase.StoreQueryUseCase

@OptIn(ExperimentalCoroutinesApi::class)
class StoreSelectionViewModel(
    savedStateHandle: SavedStateHandle,
    internal val storeRepository: StoreQueryUseCase,
    internal val storeSelectionLocationManager: StoreSelectionLocationManager
) : BaseViewModel() {

    public override val logTag: String = "StoreSelectionViewModel"

    /**
     * One extra buffer slot lets emit return without waiting for a slow collector. With no
     * collector at all, a SharedFlow drops the event.
     */
    internal val eventFlow = MutableSharedFlow<StoreSelectionEvent>(extraBufferCapacity = 1)

    /**
     * UNLIMITED capacity means send never suspends, so state collection and the permission or
     * settings requests never wait on the UI to read a result.
     */
    val actionChannel =
        Channel<SearchStoreResult>(Channel.UNLIMITED).also {
            // Registered with the base class's channels list instead of only being held here.
            channels.add(it)
        }

    private val mutableUiState = MutableStateFlow(StoreSelectionUiState.Initial)

    val uiState: StateFlow<StoreSelectionUiState> = mutableUiState.asStateFlow()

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

    /**
     * The location changes that follow each AppSettingsReturned (the screen's start, the map's
     * load and the return from the app settings). Shared so that the store loads and the other
     * location states observe the same updates.
     */
    private val locationChangeFlow = AppSettingsReturnedFlow(eventFlow)
        .flatMapLatest { LocationChangeStarter(this)(it as StoreSelectionEvent.AppSettingsReturned) }
        .onEach { LocationChangeLogger(this)(it) }
        .shareIn(viewModelScope, SharingStarted.WhileSubscribed())

    /**
     * A found location or a selected store loads the stores around it; a newer one cancels the
     * load still running.
     */
    private val latLngStateChangeFlow: Flow<Any?> = merge(
        FilterIsInstanceFlow(locationChangeFlow),
        SelectedStoreLatLngFlow(SelectStoreEventFlow(eventFlow))
    ).transformLatest(LatLngChangeFlatMapLatest(this))

    init {
        merge(
            latLngStateChangeFlow,
            LocationPartialStateFlow(NonLatLngChangeFlow(locationChangeFlow)),
            RefreshLoadingStateFlow(eventFlow.action<StoreSelectionEvent.Refresh>()),
            CameraMovedIdleStateFlow(CameraMovedEventFlow(eventFlow)),
            RefreshStateEvents(eventFlow).flatMapFirst {
                RefreshStateHandler(this)(it as StoreSelectionEvent.ReloadStores)
            }
        ).onEach { stateChange ->
            Timber.tag(logTag).d("[3] stateChange=$stateChange")
            // Results are sent before the change is folded, so the UI may get the search result
            // just before uiState reflects the same load.
            if (stateChange is StoreSelectionState.StoreInformationAndLatLng) {
                when (val lce = stateChange.lce) {
                    is Result2.Error -> actionChannel.send(SearchStoreResult.SearchStoreFailure(lce.error))
                    is Result2.Content -> actionChannel.send(
                        SearchStoreResult.SearchStoreSuccess(
                            stateChange.latLngType,
                            lce.content.third,
                            stateChange.latLng
                        )
                    )
                    // Loading produces no result; only the reducer's isLoading flag changes.
                    Result2.Loading -> Unit
                }
            }
        }.runningFold(StoreSelectionUiState.Initial) { state, stateChange ->
            (stateChange as StoreSelectionState).reduce(state)
        }.onEach {
            // runningFold emits its initial value first, so uiState is reset to Initial when
            // collection starts.
            mutableUiState.value = it
        }.launchIn(viewModelScope)
    }

    fun dispatch(event: StoreSelectionEvent) {
        // Emitting in a coroutine keeps dispatch non-suspending for callers.
        viewModelScope.launch {
            eventFlow.emit(event)
        }
    }

    /**
     * Asks the screen for the location permission and waits for its answer.
     */
    internal suspend fun awaitLocationPermissionResult(): StoreSelectionEvent.PermissionResult =
        awaitLocationPermissionResultAction(this) as StoreSelectionEvent.PermissionResult

    /**
     * True when the location settings allow a fix. When they can be resolved, the screen is asked
     * to show the resolution and its answer decides.
     */
    internal suspend fun isGpsSettingsEnabled(): Boolean {
        val result = storeSelectionLocationManager.checkLocationSettings()
        if (result is Err) {
            Timber.tag(logTag).e("checkLocationSettings failed: ${result.error}")
        }
        return when (result) {
            is Ok -> true

            is Err -> {
                when (result.error) {
                    is LocationSettingsResult.ApiException -> false

                    // The user may enable location settings from the resolution dialog
                    is LocationSettingsResult.LocationSettingsDisabled ->
                        (isGpsSettingsEnabledAction(this, result.error) as StoreSelectionEvent.GpsSettingsResult).isEnabled
                }
            }
        }
    }
}
