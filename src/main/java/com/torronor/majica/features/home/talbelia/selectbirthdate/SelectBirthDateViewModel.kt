/*
 * Turns screen events into state and one-shot results: dispatch pushes each event into a shared
 * flow, and the subscribers started in init react by type. They store the chosen date, check on a
 * focus change that a date is set, and post the date to the remote source. Every state change is
 * written back to the SavedStateHandle, so a restored view model resumes with the same date and
 * errors. Outcomes reach the screen through the actions channel.
 */
package com.torronor.majica.features.home.talbelia.selectbirthdate

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.birthdate.BirthdateEvent
import app.birthdate.BirthdateFailure
import app.birthdate.BirthdateInvalid
import app.birthdate.BirthdateState
import app.birthdate.BirthdateSuccess
import com.torronor.majica.core.base.BaseViewModel
import com.torronor.majica.core.extensions.flatMapFirst
import com.torronor.majica.dataremote2.datasource.MembersInfoRemoteDataSource
import com.torronor.majica.dataremote2.request.auth.QuavoVelRequestBody
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok

/**
 * The birth-date check of the forgotten-password flow from the settings: the member confirms the
 * birth date on record (POST pdl/auth/birthday) and gets the auth token that the password reset
 * needs.
 */
@HiltViewModel
class SelectBirthDateViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val membersInfoRemoteDataSource: MembersInfoRemoteDataSource,
) : BaseViewModel() {

    /**
     * A restored state has isLoading reset to false, since a check that was running before the
     * state was saved is not restarted; with nothing saved, EMPTY is used.
     */
    private val _uiState = MutableStateFlow(
        savedStateHandle.get<SelectBirthDateUiState>(KEY_STATE)?.copy(isLoading = false)
            ?: SelectBirthDateUiState.EMPTY
    )
    val uiState: StateFlow<SelectBirthDateUiState> = _uiState.asStateFlow()

    /** Results for the screen; each is received once. */
    val actions = Channel<BirthdateState>(Channel.UNLIMITED).also { channels.add(it) }

    /**
     * extraBufferCapacity 64 lets emit return without suspending while subscribers lag, up to 64
     * pending events.
     */
    private val events = MutableSharedFlow<BirthdateEvent>(extraBufferCapacity = 64)

    init {
        // A StateFlow hands its current value to a new collector, so the initial state is saved
        // under KEY_STATE along with every later update.
        _uiState.onEach { savedStateHandle[KEY_STATE] = it }.launchIn(viewModelScope)

        events.filterIsInstance<BirthdateEvent.BirthDateChanged>()
            .onEach { event -> _uiState.update { it.copy(birthDate = event.value) } }
            .launchIn(viewModelScope)

        // A missing date is the only invalid input; the error is shown once the field was left.
        events.filterIsInstance<BirthdateEvent.DateFocusChanged>()
            .onEach {
                val errors = if (_uiState.value.birthDate == null) {
                    setOf(SelectBirthDateUiState.SelectBirthDateValidationError.INVALID_BIRTHDATE)
                } else {
                    emptySet()
                }
                _uiState.update { it.copy(validationErrors = errors) }
                // Sent on every focus change, even with an empty set, so the screen can clear an
                // earlier error.
                actions.send(BirthdateInvalid { errors })
            }
            .launchIn(viewModelScope)

        // A second tap while the check runs is dropped.
        events.filterIsInstance<BirthdateEvent.GetPersonalAuth>()
            .flatMapFirst { event ->
                flow {
                    // Set only once a tap gets past flatMapFirst, and cleared in onEach for both
                    // Ok and Err.
                    _uiState.update { it.copy(isLoading = true) }
                    emit(membersInfoRemoteDataSource.loginQuavoVel(QuavoVelRequestBody(event.birthOfDate)))
                }
            }
            .onEach { result ->
                _uiState.update { it.copy(isLoading = false) }
                when (result) {
                    is Ok -> actions.send(BirthdateSuccess(result.value.authToken))
                    is Err -> actions.send(BirthdateFailure(result.error))
                }
            }
            .launchIn(viewModelScope)
    }

    fun dispatch(event: BirthdateEvent) {
        // emit suspends only when the 64-slot buffer is full; launching keeps the caller from
        // waiting.
        viewModelScope.launch { events.emit(event) }
    }

    private companion object {
        /**
         * Fully qualified, so the key cannot clash with other entries in the same
         * SavedStateHandle.
         */
        const val KEY_STATE = "com.torronor.majica.features.home.talbelia.selectbirthdate.SelectBirthDateViewModel.state"
    }
}
