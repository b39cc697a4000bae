/*
 * ViewModel for the screen that checks a six-digit code emailed during password reset. It reads
 * its navigation arguments from the SavedStateHandle and keeps UI state in a StateFlow. The code's
 * expiry time is written back to that handle on every change. Events passed to dispatch go into a
 * shared flow that feeds two pipelines. Dismiss requests a new code, which replaces the tokens and
 * restarts the deadline. Confirm sends a well-formed code with the current tokens and reports
 * Success or Failure through the effects channel.
 */
package com.torronor.majica.features.auth.password.reset.by.email.verifyotp

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torronor.majica.core.base.BaseViewModel
import com.torronor.majica.core.extensions.flatMapFirst
import com.torronor.majica.domain.model.request.AuthEmailRequest
import com.torronor.majica.features.auth.navigator.args.VerifyOtpArgs
import java.io.Serializable
import java.time.Duration
import java.time.LocalDateTime
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.verifyotp.VerifyOtpEvent
import app.shared.Result2
import app.verifyotp.VerifyOtpState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import repository.RegisterRepository
import telauth.TelAuthRepository

internal class VerifyOtpViewModel(
    private val authRepository: RegisterRepository,
    private val telAuthService: TelAuthRepository,
    private val savedStateHandle: SavedStateHandle,
) : BaseViewModel() {
    /**
     * The pipelines in init subscribe before any dispatch can run. A shared flow with no
     * subscribers drops emissions, so that order matters. The 64 extra slots let emit return while
     * collectors are still busy.
     */
    private val events = MutableSharedFlow<VerifyOtpEvent>(extraBufferCapacity = 64)
    /**
     * Unlimited capacity means send never suspends. Through receiveAsFlow each effect reaches one
     * collector only, and effects sent while nothing collects wait in the channel until the screen
     * collects again.
     */
    private val effects = Channel<VerifyOtpState>(capacity = Channel.UNLIMITED)
    val effectFlow: Flow<VerifyOtpState> = effects.receiveAsFlow()

    // Reads the required navigation argument "args" from the saved state
    private val args: VerifyOtpArgs =
        run {
            // Fails fast at construction if the screen was opened without its argument bundle.
            if (!savedStateHandle.contains("args")) {
                throw IllegalArgumentException(
                    "Required argument \"args\" is missing and does not have an android:defaultValue",
                )
            }
            // SavedStateHandle can only keep Parcelable or Serializable values, so the argument
            // type must be one of them.
            if (!Parcelable::class.java.isAssignableFrom(VerifyOtpArgs::class.java) &&
                !Serializable::class.java.isAssignableFrom(VerifyOtpArgs::class.java)
            ) {
                throw UnsupportedOperationException(
                    VerifyOtpArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.",
                )
            }
            savedStateHandle.get<VerifyOtpArgs>("args")
                ?: throw IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value")
        }
    /**
     * The tokens of the code being confirmed; a resent code replaces them. The screen hands them
     * on to the new-password step.
     */
    internal var authToken = args.authToken
    /**
     * Both tokens are vars because resendConfirmationCode overwrites them. confirmCode reads them
     * each time it runs, so a confirm after a resend uses the newer pair.
     */
    internal var accessToken = args.accessToken
    /**
     * expiredDate comes from the saved state when present, so a recreated ViewModel keeps the old
     * deadline. Otherwise it starts at now plus 60 minutes, for example 10:00 gives 11:00.
     */
    private val _state =
        MutableStateFlow(
            VerifyOtpUiState(
                isConfirming = false,
                isResending = false,
                expiredDate = savedStateHandle.get<LocalDateTime>(EXPIRED_DATE) ?: (LocalDateTime.now() + TOKEN_DURATION),
            ),
        )
    val state = _state.asStateFlow()

    init {
        channels.add(effects)
        _state
            .onEach {
                // Every state emission persists the deadline, so it survives process death along
                // with args.
                savedStateHandle[EXPIRED_DATE] = it.expiredDate
            }.launchIn(viewModelScope)

        events
            .filterIsInstance<VerifyOtpEvent.Dismiss>()
            .flatMapFirst {
                resendConfirmationCode()
            }.onEach { result ->
                when (result) {
                    // Marks the resend as running until a Content or Error result arrives.
                    Result2.Loading ->
                        _state.update {
                            it.copy(isResending = true)
                        }

                    is Result2.Content<*> ->
                        _state.update {
                            // A successful resend restarts the countdown from now, not from the
                            // old deadline.
                            it.copy(
                                isResending = false,
                                expiredDate = LocalDateTime.now() + TOKEN_DURATION,
                            )
                        }

                    is Result2.Error ->
                        _state.update {
                            // A failed resend keeps the previous deadline and tokens.
                            it.copy(isResending = false)
                        }
                }
            }.launchIn(viewModelScope)

        events
            .filterIsInstance<VerifyOtpEvent.Confirm>()
            .map {
                it.confirmationCode
            }.filter {
                // Only exactly six ASCII digits pass. Input like "12345" or "12a456" is dropped
                // with no effect and no state change.
                it.matches("^\\d{6}$".toRegex())
            }.flatMapFirst {
                confirmCode(it)
            }.onEach { result ->
                when (result) {
                    is Result2.Content<*> -> effects.send(app.verifyotp.Success.INSTANCE)
                    is Result2.Error -> effects.send(app.verifyotp.Failure(result.error))
                    else -> {}
                }
            }.onEach { result -> _state.update { it.copy(isConfirming = result === Result2.Loading) } }
            .launchIn(viewModelScope)
    }

    private fun resendConfirmationCode() =
        flow<Result2<*>> {
            emit(Result2.Loading)
            val result =
                authRepository
                    .authEmail(
                        AuthEmailRequest(args.email, 0, password = null, birthday = args.birthdate),
                    )
            emit(
                when (result) {
                    is Ok -> {
                        // Tokens change only on Ok, so an Err leaves the code in use unchanged.
                        authToken = result.value.authToken
                        accessToken = result.value.accessToken
                        Result2.Content(Unit)
                    }

                    is Err -> Result2.Error(result.error)
                },
            )
        }

    private fun confirmCode(confirmationCode: String) =
        flow<Result2<*>> {
            emit(Result2.Loading)
            val result =
                telAuthService
                    .confirmResetPasswordByEmail(
                        accessToken,
                        confirmationCode,
                        authToken,
                    )
            emit(
                when (result) {
                    is Ok -> Result2.Content(Unit)
                    is Err -> Result2.Error(result.error)
                },
            )
        }

    fun dispatch(event: VerifyOtpEvent) {
        // Emitting in a new coroutine means callers never suspend, even if the buffer is full.
        viewModelScope.launch {
            events.emit(event)
        }
    }

    companion object {
        private val TOKEN_DURATION: Duration = Duration.ofMinutes(60)
        /**
         * A fully qualified key keeps this entry apart from "args" in the same handle.
         */
        private const val EXPIRED_DATE = "com.torronor.majica.features.auth.password.reset.by.email.verifyotp.expired_date"
    }
}
