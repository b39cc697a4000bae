/*
 * Drives a phone number change screen in which every dispatched ChangePhoneAction goes into one
 * shared flow, and separate pipelines each pick out their own action type. Typed numbers are
 * validated and combined with loadingState and passwordAuthState into uiState, and each state is
 * written to SavedStateHandle so it survives process recreation. Submit turns the current valid
 * phone into TelAuthParams for AuthTelFlow, while GetLoginPhone lookups run only when dispScreen
 * is not 4. The constructor needs an "args" entry in SavedStateHandle and throws without it.
 */
package com.torronor.majica.features.security.change_phone_number

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import repository.CautionStatementRepository
import androidx.lifecycle.viewModelScope
import app.util2.AppUtils
import com.torronor.majica.core.extensions.skipUntil
import app.security.phone.ChangePhoneAction
import app.security.phone.PhoneValidationResult
import com.torronor.majica.core2.base.BaseViewModel
import com.torronor.majica.domain2.model.auth.PasswordAuth
import com.torronor.majica.features.security.sms.toNoteDetailUI
import com.torronor.majica.navigator.args.UpdatePhoneEmailArgs
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.usecase.MembersInfoUseCase
import app.usecase.TelAuthUseCase
import java.io.Serializable

/**
 * ViewModel for the phone number change flow.
 */
class ChangePhoneNumberViewModel(
    val repository: MembersInfoUseCase,
    storage: CautionStatementRepository,
    val dataSource: TelAuthUseCase,
    localStorage: CautionStatementRepository,
    private val savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * Unlimited capacity means a send to this channel never suspends; it is also registered in
     * BaseViewModel's channels.
     */
    val actionChannel = Channel<Any>(Channel.UNLIMITED).also { channels.add(it) }

    /**
     * There is no replay, so an action reaches only the collectors active when it is emitted. The
     * 64 extra slots let emit return without suspending while collectors lag.
     */
    private val actionFlow = MutableSharedFlow<ChangePhoneAction>(extraBufferCapacity = 64)

    // Simple loading state flow
    val loadingState = MutableStateFlow(false)

    // Store note details and password auth to prevent double API calls
    val passwordAuthState = MutableStateFlow(PasswordAuth(null, null, null, null))

    /**
     * Assigned once in init, from the combine pipeline below.
     */
    val uiState: StateFlow<ChangePhoneNumberUIState>

    /**
     * The argument checks run first so that a missing or null "args" fails before any pipeline
     * starts.
     */
    init {
        if (!savedStateHandle.contains("args")) {
            throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
        }
        // This depends only on the declared type, so it either always throws or never does.
        if (!Parcelable::class.java.isAssignableFrom(UpdatePhoneEmailArgs::class.java) &&
            !Serializable::class.java.isAssignableFrom(UpdatePhoneEmailArgs::class.java)
        ) {
            throw UnsupportedOperationException(
                UpdatePhoneEmailArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // An "args" key that is present but holds null is rejected here.
        val args = savedStateHandle.get<UpdatePhoneEmailArgs>("args")
            ?: throw IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value")

        // Restore the saved state without its loading flag
        val initialState = savedStateHandle.get<ChangePhoneNumberUIState>(
            "com.torronor.majica.features.security.change_phone_number.ChangePhoneNumberViewModel.state"
        )?.copy(isLoading = false) ?: ChangePhoneNumberUIState.DEFAULT_STATE

        // onStart seeds the restored phone because combine emits only after every source has
        // produced a value. For example, a null phone becomes value "" with no error, so an empty
        // field shows no format error.
        val phoneValidationResultFlow = actionFlow.filterIsInstance<ChangePhoneAction.PhoneNumberChanged>()
            .map { it.value }
            .onStart { emit(initialState.phone) }
            .map { phone ->
                when {
                    // A blank number is never flagged; only non-blank text goes through
                    // AppUtils.isValidPhoneNumber.
                    phone.isNullOrBlank() -> PhoneValidationResult(
                        phone.orEmpty(), null
                    )
                    !AppUtils.isValidPhoneNumber(phone) -> PhoneValidationResult(
                        phone,
                        ChangePhoneNumberUIState.ChangePhoneNumberValidationError.INVALID_FORMAT_PHONE_NUMBER
                    )
                    else -> PhoneValidationResult(
                        phone, null
                    )
                }
            }

        // Combine validation results with loading state and password auth
        uiState = combine(
            phoneValidationResultFlow.distinctUntilChanged(), loadingState, passwordAuthState,
            ::buildChangePhoneNumberUIState
        ).onEach {
            savedStateHandle["com.torronor.majica.features.security.change_phone_number.ChangePhoneNumberViewModel.state"] = it
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = initialState
        )

        // Load the stored notes into the password auth state
        notesFromLocal(localStorage.getCautionStatementLocal())
            .launchIn(viewModelScope)

        // With dispScreen 4 this pipeline is never built, so GetLoginPhone actions have no effect.
        if (args.dispScreen != 4) {
            // Get login phone number for phone update
            actionFlow.filterIsInstance<ChangePhoneAction.GetLoginPhone>()
                .mapNotNull { it.authToken }
                // flatMapLatest cancels an unfinished lookup when a newer GetLoginPhone arrives,
                // and loading stays true until the newer one ends.
                .flatMapLatest { authToken -> loginPhoneFlow(authToken) }
                // The member's login tel goes into the state
                .onEach { result -> handleLoginPhoneResult(result) }
                .launchIn(viewModelScope)
        }

        // uiState.value is read at the moment of each Submit. A submit with a null phone is
        // dropped.
        actionFlow.filterIsInstance<ChangePhoneAction.Submit>()
            .mapNotNull { submit ->
                val phone = uiState.value.phone ?: return@mapNotNull null

                // The args are read again from SavedStateHandle; if they are absent, dispScreen is
                // null and the else branch applies.
                val dispScreen = savedStateHandle.get<UpdatePhoneEmailArgs>("args")?.dispScreen

                // For every dispScreen, mbTel is the typed phone when uiState holds no validation
                // errors and null otherwise, so an invalid number sends nothing.
                val mbTel = when (dispScreen) {
                    4 -> phone.takeIf { uiState.value.validationErrors.isEmpty() }
                    // The code goes to the new number the screen asks for (its description says so);
                    // a member with no number yet (0, register) has no login number to send it to.
                    else -> phone.takeIf { uiState.value.validationErrors.isEmpty() }
                }

                // A blank number sends no code.
                if (mbTel.isNullOrBlank()) return@mapNotNull null
                // The params pair the validated number with the token carried by this Submit.
                TelAuthUseCase.TelAuthParams(mbTel, submit.authToken)
            }
            // The code is sent to the number (pdl/auth/tel), with loading shown meanwhile
            .flatMapLatest { params -> AuthTelFlow(this)(params) }
            // The result is delivered once through the channel rather than kept in uiState.
            .onEach { result -> HandleAuthTelResult(this)(result) }
            .launchIn(viewModelScope)

        // Validate forgotten input fields
        val validationErrorsAccessor = { uiState.value.validationErrors }

        // Forced focus events are shared so that merge and skipUntil read the same upstream
        // events; replay 0 means neither receives earlier ones.
        val focusGained = actionFlow.filterIsInstance<ChangePhoneAction.PhoneFocusChanged>()
            .filter { action -> action.force }
            .shareIn(viewModelScope, SharingStarted.WhileSubscribed(), 0)

        val dispatchFocus = actionFlow.filterIsInstance<ChangePhoneAction.PhoneFocusChanged>()
            .filterNot { action -> action.force }

        // Forced events always pass, while unforced ones go through skipUntil(focusGained).
        merge(focusGained, dispatchFocus.skipUntil(focusGained))
            .map { action ->
                val errors = validationErrorsAccessor()

                // An error is selected only when it is the format error and the action equals
                // PhoneFocusChanged(true).
                val emailError = errors.firstOrNull {
                    when (it) {
                        ChangePhoneNumberUIState.ChangePhoneNumberValidationError.INVALID_FORMAT_PHONE_NUMBER -> true
                        else -> false
                    } && action == ChangePhoneAction.PhoneFocusChanged(true)
                }

                // find errors and clear
                errors.toMutableSet().apply {
                    // Only the selected format error is removed; any other errors stay in the copy
                    // saved below.
                    if (emailError != null) remove(emailError)
                }
            }
            .onEach { errors ->
                savedStateHandle["com.torronor.majica.features.security.change_phone_number.ChangePhoneNumberViewModel.state"] =
                    uiState.value.copy(validationErrors = errors)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Each call launches its own coroutine, so the caller never waits on the buffer.
     */
    fun dispatch(action: ChangePhoneAction) {
        viewModelScope.launch {
            actionFlow.emit(action)
        }
    }
}

/**
 * Maps one validation result plus loading and auth data into a screen state.
 */
private fun buildChangePhoneNumberUIState(
    phone: PhoneValidationResult,
    isLoading: Boolean,
    passwordAuth: PasswordAuth,
): ChangePhoneNumberUIState {
    // Convert validation result to UI state
    val validationErrors = buildSet {
        // The set holds at most one error, the one from phone validation.
        phone.error?.let { add(it) }
    }

    // loginPhone, notes and notesSms stay null until passwordAuthState holds the matching member
    // or note data.
    return ChangePhoneNumberUIState(
        isLoading = isLoading,
        validationErrors = validationErrors,
        phone = phone.value,
        loginPhone = passwordAuth.member?.loginTel,
        notes = passwordAuth.noteDetail?.toNoteDetailUI(),
        notesSms = passwordAuth.noteSms?.toNoteDetailUI()
    )
}
