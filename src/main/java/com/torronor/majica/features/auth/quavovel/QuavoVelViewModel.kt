/*
 * Drives a registration step that submits a birthdate. Events sent through dispatch go to
 * actionFlow. BirthdateChanged updates the birthdate state, and Empty starts a registration with
 * the tokens from the navigation args. Each registration emits Loading and then its outcome. The
 * outcome is sent once to effects, and the Loading state feeds the isLoading flag. uiState
 * combines birthdate and isLoading and is started eagerly, so it keeps both upstream flows
 * collected. Each state it produces is also written to SavedStateHandle under the key that
 * initialState reads back.
 */
package com.torronor.majica.features.auth.quavovel

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.auth.birthday.QuavoVelEvent
import app.auth.birthday.QuavoVelResult
import com.torronor.majica.core.base.BaseViewModel
import com.torronor.majica.core.extensions.flatMapFirst
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.AuthToken
import com.torronor.majica.domain.model.MemberInfo
import com.torronor.majica.domain.model.request.QuavoVelRequest
import com.torronor.majica.features.auth.navigator.args.QuavoVelArgs
import java.io.Serializable
import java.time.LocalDate
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.shared.Result2
import kotlinx.coroutines.flow.flow
import result.Failure
import result.Success
import usecase.RegisterUseCase
import usecase.RegisterValidator

class QuavoVelViewModel(
    val authApi: RegisterUseCase,
    val memberRepository: RegisterValidator,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {
    /**
     * Unlimited capacity means send never suspends, so outcomes queue until the UI receives them,
     * and each one is received only once.
     */
    val effects: Channel<QuavoVelResult> = Channel(Channel.UNLIMITED)
    /**
     * A SharedFlow keeps no replay here, so an event emitted while nothing collects actionFlow is
     * dropped; the eager uiState keeps collectors attached.
     */
    val actionFlow = MutableSharedFlow<QuavoVelEvent>(extraBufferCapacity = 1)

    // Reads the navigation argument the same way generated navigation args do.
    private val args: QuavoVelArgs = run {
        // A missing or null "args" entry throws while the ViewModel is being constructed.
        if (!savedStateHandle.contains("args")) {
            throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
        }
        if (!Parcelable::class.java.isAssignableFrom(QuavoVelArgs::class.java) &&
            !Serializable::class.java.isAssignableFrom(QuavoVelArgs::class.java)
        ) {
            throw UnsupportedOperationException(
                QuavoVelArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        savedStateHandle.get<QuavoVelArgs>("args")
            ?: throw IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value")
    }
    /**
     * Only the birthdate is restored. isLoading is forced to false because no request is resumed
     * after restoration, so a saved true would leave the spinner stuck.
     */
    private val initialState =
        savedStateHandle.get<QuavoVelUiState>("com.torronor.majica.features.auth.quavovel.QuavoVelViewModel.state")?.run {
            QuavoVelUiState(birthdate = birthdate, isLoading = false)
        } ?: QuavoVelUiState.EMPTY

    /**
     * Holds the restored birthdate until the first BirthdateChanged arrives, then always the
     * latest one.
     */
    private val birthdate = actionFlow
        .filterIsInstance<QuavoVelEvent.BirthdateChanged>()
        .map { it.birthdate }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = initialState.birthdate
        )

    /**
     * A registration Failure passes through unchanged. Success(null) later becomes
     * QuavoVelResult.Success(null).
     */
    private suspend fun register(birthdate: LocalDate): Result2<*> =
        when (val authResult = authApi.registerRepository.registerQuavoVel(args.accessToken, QuavoVelRequest(args.authToken, birthdate))) {
            is Ok -> {
                val authToken = authResult.value
                // The member lookup uses the token returned by registration, not args.authToken.
                when (val result = memberRepository.registerRepository.getMemberInfo(args.accessToken, authToken.authToken)) {
                    is Ok -> Result2.Content(result.value)
                    // A failed member lookup still counts as a successful authentication.
                    is Err -> Result2.Content<MemberInfo?>(null)
                }
            }
            is Err -> Result2.Error(authResult.error)
        }

    /**
     * Runs only while collected, which happens through isLoading inside uiState.
     */
    private val loadResults: Flow<Result2<*>> =
        actionFlow
            .filterIsInstance<QuavoVelEvent.Empty>()
            .mapNotNull { birthdate.value }
            .flatMapFirst { birthdate ->
                flow {
                    // Loading is emitted before the suspend call so isLoading turns true for the
                    // whole request.
                    emit(Result2.Loading)
                    emit(register(birthdate))
                }
            }.onEach { result ->
                when (result) {
                    is Result2.Content<*> -> effects.send(QuavoVelResult.Success(result.content as MemberInfo?))
                    is Result2.Error -> effects.send(QuavoVelResult.Failure(result.error))
                    else -> Unit
                }
            }

    /**
     * This is true only while Loading is the latest emission, and Content or Error turns it back
     * to false. onStart supplies false so combine can emit before any request runs.
     */
    private val isLoading = loadResults
        .map { it === Result2.Loading }
        .onStart { emit(false) }

    /**
     * If birthdate is null and not loading, the value is QuavoVelUiState(null, false).
     */
    val uiState: StateFlow<QuavoVelUiState> =
        combine(
            birthdate,
            isLoading,
        ) { birthdate, isLoading -> QuavoVelUiState(birthdate, isLoading) }
            .onEach { state ->
                savedStateHandle["com.torronor.majica.features.auth.quavovel.QuavoVelViewModel.state"] = state
            }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = initialState
            )

    fun dispatch(action: QuavoVelEvent) {
        // The emit runs in a coroutine so callers on the main thread never suspend.
        viewModelScope.launch { actionFlow.emit(action) }
    }
}
