/*
 * Holds the birthdate step's state and turns screen events into one sign-in request. dispatch
 * pushes events onto a shared flow, and init starts three collectors in viewModelScope. Two of
 * them copy the birthdate and popInfoId into the state. The third turns a Dismissed event into a
 * call to loginQuavoVelUseCase. The state is written to SavedStateHandle on every change. Success
 * and Failure are sent to the effects channel for the screen to read, while Loading only switches
 * isLoading on. The navigation args supply the tokens and card numbers, and they must be present
 * when the view model is built.
 */
package com.torronor.majica.features.auth.birthdayauthlogin

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torronor.majica.core.base.BaseViewModel
import com.torronor.majica.core.extensions.flatMapFirst
import com.torronor.majica.domain.model.AuthToken
import com.torronor.majica.domain.usecase.LoginQuavoVelUseCase
import com.torronor.majica.features.auth.navigator.args.QuavoVelLoginArgs
import java.io.Serializable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import quavovel.QuavoVelEvent
import quavovel.QuavoVelState
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok

/**
 * The birthdate step of the card sign-in: the card found on the previous screen is signed in once
 * the member's birthdate matches.
 */
class QuavoVelLoginViewModel(
    private val loginQuavoVelUseCase: LoginQuavoVelUseCase,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    // Reads the navigation argument the same way generated navigation args do.
    private val args: QuavoVelLoginArgs = run {
        // A missing key makes construction itself fail, so no login can ever run without args.
        if (!savedStateHandle.contains("args")) {
            throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
        }
        // This depends only on the class of QuavoVelLoginArgs, not on the stored value, so it
        // gives the same answer every time.
        if (!Parcelable::class.java.isAssignableFrom(QuavoVelLoginArgs::class.java) &&
            !Serializable::class.java.isAssignableFrom(QuavoVelLoginArgs::class.java)
        ) {
            throw UnsupportedOperationException(
                QuavoVelLoginArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // A key that is present but holds null also throws, so args is never null after
        // construction.
        savedStateHandle.get<QuavoVelLoginArgs>("args")
            ?: throw IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value")
    }

    /**
     * UNLIMITED keeps send from suspending the login pipeline; results wait here until the screen
     * reads them.
     */
    private val effectChannel = Channel<QuavoVelState>(Channel.UNLIMITED).also { channels.add(it) }
    /**
     * With receiveAsFlow, each effect goes to exactly one collector, so a second collector would
     * split the results rather than repeat them.
     */
    val effects: Flow<QuavoVelState> = effectChannel.receiveAsFlow()

    /**
     * There is no replay, so an event emitted while nothing is subscribed is lost. The 64 extra
     * slots let events queue before emit suspends.
     */
    private val events = MutableSharedFlow<QuavoVelEvent>(extraBufferCapacity = 64)

    /**
     * Only the birthdate is restored; a request in flight does not survive recreation.
     */
    private val state = MutableStateFlow(
        savedStateHandle.get<QuavoVelLoginUiState>(STATE_KEY)?.copy(isLoading = false)
            ?: QuavoVelLoginUiState.EMPTY
    ).apply {
        // The initial value is written too. The collector lives as long as viewModelScope.
        onEach { savedStateHandle[STATE_KEY] = it }.launchIn(viewModelScope)
    }
    /**
     * Read-only view of state; only the collectors in init change it.
     */
    val uiState: StateFlow<QuavoVelLoginUiState> = state.asStateFlow()

    init {
        // Each change replaces only the birthdate, keeping popInfoId and isLoading.
        events
            .filterIsInstance<QuavoVelEvent.BirthdateChanged>()
            .onEach { event -> state.update { it.copy(birthdate = event.birthdate) } }
            .launchIn(viewModelScope)

        // The stored popInfoId is read when the request is built, not when the submit arrives.
        events
            .filterIsInstance<QuavoVelEvent.GetPopInfoId>()
            .onEach { event -> state.update { it.copy(popInfoId = event.popInfoId) } }
            .launchIn(viewModelScope)

        // Dismissed is the submit trigger; a submit before a birthdate is chosen is dropped.
        events
            .filterIsInstance<QuavoVelEvent.Dismissed>()
            .mapNotNull { uiState.value.birthdate }
            .flatMapFirst { birthdate ->
                flow<QuavoVelState> {
                    // Loading comes first, so onEach sets isLoading to true before the use case
                    // suspends.
                    emit(QuavoVelState.Loading.INSTANCE)
                    // birthdate is the value captured when Dismissed arrived, while popInfoId is
                    // read from the current state. The rest comes from args.
                    val result = loginQuavoVelUseCase(
                        LoginQuavoVelUseCase.Params(
                            authToken = AuthToken(args.authToken),
                            birthday = birthdate,
                            accessToken = args.accessToken,
                            pinno = args.pinno,
                            cardno = args.cardno,
                            popInfoId = uiState.value.popInfoId,
                        )
                    )
                    // Either branch ends the request: Ok becomes the Success singleton and Err
                    // becomes Failure carrying the error.
                    emit(
                        when (result) {
                            is Ok -> QuavoVelState.Success.INSTANCE
                            is Err -> QuavoVelState.Failure(result.error)
                        }
                    )
                }
            }
            .onEach { result ->
                state.update { it.copy(isLoading = result === QuavoVelState.Loading.INSTANCE) }
                // The identity check against the Loading singleton splits the results. For
                // Loading, isLoading becomes true and nothing is sent. For Success or Failure,
                // isLoading becomes false first, then the result is queued for the screen.
                if (result !== QuavoVelState.Loading.INSTANCE) effectChannel.send(result)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Emitting in a coroutine keeps the caller from suspending when the buffer is full.
     */
    fun dispatch(event: QuavoVelEvent) {
        viewModelScope.launch { events.emit(event) }
    }

    companion object {
        /**
         * The key is the full class name plus a suffix, so it does not clash with other saved
         * entries.
         */
        private const val STATE_KEY = "com.torronor.majica.features.auth.birthdayauthlogin.QuavoVelLoginViewModel.state"
    }
}
