/*
 * Loads one store's details for a store-info screen and tracks whether the user follows that
 * store. The store comes from the navigation arguments in SavedStateHandle. On creation, init
 * starts collectors in the ViewModel scope. One runs the store request and maps its result into
 * uiState. Another turns each dispatched toggle event into a follow or unfollow request and flips
 * isFollowing when the request succeeds. Errors go to effectChannel as one-off effects, and every
 * state change is also written back to SavedStateHandle so it can be restored later.
 */
package com.torronor.majica.features.storesearch.storeinfo

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.security.phone.AppHelpers
import app.shared.Result2
import app.storeinfo.ui.FragmentBindings
import app.storeinfo.ui.StoreInfoState
import com.torronor.majica.core.base.BaseViewModel
import com.torronor.majica.core.extensions.action
import com.torronor.majica.core.extensions.flatMapFlow
import com.torronor.majica.domain.model.storeinfo.StoreInfo
import com.torronor.majica.features.storesearch.StoreUi
import com.torronor.majica.features.storesearch.navigator.args.StoreDetailArgs
import java.io.Serializable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger2
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import usecase.DataUseCase
import usecase.StoreQueryUseCase

internal class StoreInfoViewModel constructor(
        private val savedStateHandle: SavedStateHandle,
        private val storeInfoUseCase: StoreQueryUseCase,
        private val storeRepository: DataUseCase,
        private val unfollowStoreUseCase: StoreQueryUseCase
) : BaseViewModel() {
    /**
     * Store passed through the navigation arguments
     * */
    private val storeUi: StoreUi = run {
        // The ViewModel cannot be built without a store: a missing key, an argument type that is
        // neither Parcelable nor Serializable, or a null value each throw during construction.
        if (!savedStateHandle.contains("args")) {
            throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
        }
        if (!Parcelable::class.java.isAssignableFrom(StoreDetailArgs::class.java)
                && !Serializable::class.java.isAssignableFrom(StoreDetailArgs::class.java)) {
            throw UnsupportedOperationException(StoreDetailArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        val args = savedStateHandle.get<StoreDetailArgs>("args")
                ?: throw IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value")
        args.storeItem.storeUi
    }


    /******************************************
     *           PRIVATE VARIABLES
     * *****************************************/

    val effectChannel = Channel<StoreInfoState>(Channel.UNLIMITED)
    /**
     * The buffer of one lets a single event wait when the collectors are busy; with the default
     * overflow policy, a further emit suspends instead of dropping the event.
     */
    private val eventFlow = MutableSharedFlow<FragmentBindings>(extraBufferCapacity = 1)
    /**
     * Restores the state that the init collector saved under this same key, so the two keys must
     * stay identical. isLoading is cleared so a restored state does not start with a spinner, and
     * DEFAULT is used when nothing was saved.
     */
    private val mutableUiState: MutableStateFlow<StoreInfoUiState> =
            savedStateHandle.get<StoreInfoUiState>("com.torronor.majica.features.storesearch.storeinfo.StoreInfoViewModel.state")
                    ?.copy(isLoading = false)
                    .run { MutableStateFlow(this ?: StoreInfoUiState.DEFAULT) }


    /******************************************
     *           PUBLIC VARIABLES
     * *****************************************/

    val uiState: StateFlow<StoreInfoUiState> = mutableUiState.asStateFlow()


    /******************************************
     *           INITIALIZATION
     * *****************************************/

    init {
        // Every collector below uses launchIn(this), so all of them share this scope and stop
        // together with it.
        with(AppHelpers.getViewModelCoroutineScope(this)) {
            mutableUiState.onEach {
                // Writes each emitted state, including the initial one, so the restore in the
                // mutableUiState initializer finds the latest value.
                savedStateHandle["com.torronor.majica.features.storesearch.storeinfo.StoreInfoViewModel.state"] = it
            }.launchIn(this)

            /** Log every dispatched event */
            eventFlow
                    .onEach {
                        // The tag is set before the debug call so that the message is logged under
                        // this ViewModel's tag.
                        Logger2.tag(this@StoreInfoViewModel.logTag)
                        Logger2.debug("Dispatch $it")
                    }.launchIn(this)

            /** Load the store info once */
            defaultFlow(storeUi)
                    .onStart { emit(Result2.Loading) }
                    .onEach { result: Result2<StoreInfo> ->
                        when (result) {
                            is Result2.Content -> mutableUiState.update { currentUiState ->
                                when {
                                    // Stores with myStoreFlg set count as followed and normally
                                    // hide the button. Otherwise the store is not followed, and
                                    // the button shows only if myStoreAddFlg is true. For example,
                                    // myStoreFlg=false and myStoreAddFlg=true give
                                    // isFollowing=false and isHideFollow=false.
                                    result.content.myStoreFlg -> {
                                        val storeInfoUI = result.content.toStoreInfoUI()

                                        /** Check if personal store is deleted */
                                        if (result.content.myStoreDeleteFlg == true)
                                            // myStoreDeleteFlg is nullable, and only an explicit
                                            // true shows the button; null is handled like false.
                                            StoreInfoUiState(isFollowing = true, isHideFollow = false, isLoading = false, storeInfoUI = storeInfoUI)
                                        else StoreInfoUiState(isFollowing = true, isHideFollow = true, isLoading = false, storeInfoUI = storeInfoUI)
                                    }

                                    else -> {
                                        val storeInfoUI = result.content.toStoreInfoUI()

                                        if (result.content.myStoreAddFlg)
                                            StoreInfoUiState(isFollowing = false, isHideFollow = false, isLoading = false, storeInfoUI = storeInfoUI)
                                        else StoreInfoUiState(isFollowing = false, isHideFollow = true, isLoading = false, storeInfoUI = storeInfoUI)
                                    }
                                }
                            }
                            is Result2.Error -> {
                                // The channel is UNLIMITED, so send does not wait for a reader.
                                // The stored storeInfoUI stays as it was, and only the loading
                                // flag is cleared.
                                effectChannel.send(StoreInfoState.Failure(result.error))
                                storeInfoEvents(isLoading = false)
                            }
                            // This comes from onStart, so the spinner is shown before the request
                            // begins.
                            Result2.Loading -> storeInfoEvents(isLoading = true)
                        }
                    }.launchIn(this)

            /** Follow or unfollow the store on each toggle event */
            eventFlow
                    .action<FragmentBindings.DefaultBindings>().flatMapFlow { defaultMelroRexFlow(storeUi, uiState.value.isFollowing) }
                    .onEach { result: Result2<Unit> ->
                        when (result) {
                            is Result2.Content -> {
                                effectChannel.send(StoreInfoState.Loading.INSTANCE)
                                // Success flips the flag in place instead of reloading the store.
                                // For example, isFollowing=true sends unfollowStore, and success
                                // sets it to false.
                                mutableUiState.update { currentUiState ->
                                    currentUiState.copy(isLoading = false, isFollowing = !currentUiState.isFollowing)
                                }
                            }
                            is Result2.Error -> {
                                effectChannel.send(StoreInfoState.Failure(result.error))
                                storeInfoEvents(isLoading = false)
                            }
                            Result2.Loading -> storeInfoEvents(isLoading = true)
                        }
                    }.launchIn(this)
        }
    }

    /* Flow data fetcher */
    private fun defaultFlow(itemUi: StoreUi) =
            flow<Result2<StoreInfo>> {
                // The request runs once for each collection; init collects this flow only once.
                val result = storeInfoUseCase.storeRepository.getStoreInfoTab(itemUi.businessGroupId, itemUi.storeId, itemUi.serialStoreId)
                when (result) {
                    is Ok -> {
                        // An Ok result holding null emits nothing, so no Content reaches the state
                        // mapping.
                        result.value?.let { emit(Result2.Content(it)) }
                    }
                    is Err -> {
                        emit(Result2.Error(result.error))
                    }
                }
            }

    /* Follow Store data fetcher */
    private suspend fun defaultMelroRexFlow(itemUi: StoreUi, isFollowing: Boolean) =
        flow<Result2<Unit>> {
            // A store that is not followed goes to melroRex through storeRepository. A followed
            // store goes to unfollowStore through unfollowStoreUseCase.
            val data = if (isFollowing.not())
                storeRepository.storeRepository.melroRex(itemUi.businessGroupId, itemUi.storeId, itemUi.serialStoreId)
            else unfollowStoreUseCase.storeRepository.unfollowStore(itemUi.businessGroupId, itemUi.storeId, itemUi.serialStoreId)
            when (data) {
                is Ok -> {
                    // Only success is reported here; the caller's collector is what toggles
                    // isFollowing.
                    emit(Result2.Content(Unit))
                }
                is Err -> emit(Result2.Error(data.error))
            }
        }.onStart { emit(Result2.Loading) }

    /**
     * update applies copy atomically, so only isLoading changes and the other fields keep their
     * current values.
     */
    private fun storeInfoEvents(isLoading: Boolean) {
        mutableUiState.update { currentUiState ->
            currentUiState.copy(isLoading = isLoading)
        }
    }


    /******************************************
     *            PUBLIC OPERATORS
     * *****************************************/

    fun dispatch(event: FragmentBindings) {
        // The emit runs inside a coroutine so that callers without a coroutine can dispatch
        // events. Each event reaches both the logging collector and the follow collector.
        AppHelpers.getViewModelCoroutineScope(this).launch {
            eventFlow.emit(event)
        }
    }

}
