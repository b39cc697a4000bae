package com.torronor.majica.features.auth.sms

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.s_2
import androidx.lifecycle.viewModelScope
import usecase.LoginPhoneUseCase
import usecase.LoginUseCase
import usecase.RegisterInteractor
import com.torronor.majica.core.base.BaseViewModel
import com.torronor.majica.core.extensions.flattenFirst
import com.torronor.majica.domain.usecase.LoginEmailProcessingUseCase
import com.torronor.majica.domain.usecase.LoginProcessingUseCase
import com.torronor.majica.features.auth.navigator.args.SmsArgs
import instagram.InstagramApi
import java.io.Serializable
import java.time.Duration
import java.time.LocalDateTime
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import result.AuthResult
import app.auth.sms.SmsAction
import app.auth.sms.SmsFragmentArgs
import util.asMutableStateFlow

class SmsViewModel(
    private val authRepository: RegisterInteractor,
    private val smsRepository: LoginPhoneUseCase,
    private val tokenRepository: LoginUseCase,
    private val lifecycleSource: s_2,
    private val loginProcessingUseCase: LoginProcessingUseCase,
    private val loginEmailProcessingUseCase: LoginEmailProcessingUseCase,
    private val sessionStore: InstagramApi,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * Reads the navigation argument under "args" and throws if it is absent or null, so a missing
     * or null argument fails at construction rather than later.
     */
    private val args: SmsFragmentArgs = run {
        if (!savedStateHandle.contains("args")) {
            throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
        }
        // Only a Parcelable or Serializable type can be read back from SavedStateHandle.
        if (!Parcelable::class.java.isAssignableFrom(SmsArgs::class.java) &&
            !Serializable::class.java.isAssignableFrom(SmsArgs::class.java)
        ) {
            throw UnsupportedOperationException(SmsArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        val smsArgs = savedStateHandle.get<SmsArgs>("args")
            ?: throw IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value")
        SmsFragmentArgs(smsArgs)
    }
    /**
     * With replay 0, an action emitted before a collector subscribes is lost. All collectors start
     * in init, before any dispatch. Up to 64 actions are buffered before emit suspends.
     */
    private val eventFlow = MutableSharedFlow<SmsAction>(replay = 0, extraBufferCapacity = 64)
    /**
     * UNLIMITED capacity means send never suspends, so a success result never waits on whoever
     * reads the channel.
     */
    private val actionChannel = Channel<State>(Channel.UNLIMITED).also(channels::add)
    
    /**
     * The expiry is restored from the saved state when present. Otherwise it starts at now plus
     * TOKEN_DURATION, for example 10:00 becomes 11:00.
     */
    private val uiState = MutableStateFlow(
        SmsUiState(
            isConfirming = false,
            isCompleted = false,
            expiredDate = savedStateHandle.get(EXPIRED_DATE_KEY) ?: LocalDateTime.now().plus(TOKEN_DURATION),
            popInfoId = "",
        ),
    ).apply {
        // Persist the code expiry so it survives process recreation.
        onEach { savedStateHandle[EXPIRED_DATE_KEY] = it.expiredDate }
            .launchIn(viewModelScope)
    }
    
    val state: StateFlow<SmsUiState> = uiState.asMutableStateFlow()

    private var destination: String? = null
    private var sessionToken: String? = null

    /**
     * destination and sessionToken stay null for any other argument type. Every use reads them
     * through orEmpty.
     */
    init {
        val smsArgs = args.args
        when (smsArgs) {
            is SmsArgs.SmsSignUpArgs,
            is SmsArgs.SmsSignInArgs,
            is SmsArgs.SmsResetPasswordArgs,
            is SmsArgs.SmsSignInEmailArgs -> {
                destination = smsArgs.destination
                sessionToken = smsArgs.sessionToken
            }
            else -> Unit
        }

        // The pop info id is tracked for every argument type, not only those handled below.
        eventFlow
            .filterIsInstance<SmsAction.GetPopInfoId>()
            .onEach { action -> uiState.update { it.copy(popInfoId = action.popInfoId) } }
            .launchIn(viewModelScope)

        // Only the confirm action that matches the argument type is collected, so a mismatched
        // confirm action does nothing.
        when (smsArgs) {
            is SmsArgs.SmsSignInArgs -> {
                // Blank codes are dropped before the use case runs, so they never produce a
                // Loading result or toggle isConfirming.
                flattenFirst(
                    flow = eventFlow
                        .filterIsInstance<SmsAction.ConfirmSignIn>()
                        .map { it.authCode }
                        .filter { it.isNotBlank() },
                    transform = { authCode ->
                        loginProcessingUseCase(destination.orEmpty(), sessionToken.orEmpty(), authCode)
                    },
                )
                    .onEach { result -> if (result is AuthResult.Success) actionChannel.send(State.SIGN_IN) }
                    .onEach { result -> uiState.update { it.copy(isConfirming = result == AuthResult.Loading) } }
                    .launchIn(viewModelScope)
            }
            is SmsArgs.SmsSignInEmailArgs -> {
                flattenFirst(
                    flow = eventFlow
                        .filterIsInstance<SmsAction.ConfirmSignInEmail>()
                        .map { it.authCode }
                        .filter { it.isNotBlank() },
                    transform = { authCode ->
                        loginEmailProcessingUseCase(destination.orEmpty(), sessionToken.orEmpty(), authCode)
                    },
                )
                    .onEach { result -> if (result is AuthResult.Success) actionChannel.send(State.SIGN_IN) }
                    .onEach { result -> uiState.update { it.copy(isConfirming = result == AuthResult.Loading) } }
                    .launchIn(viewModelScope)
            }
            is SmsArgs.SmsSignUpArgs -> setupConfirmSignUpAction(State.SIGN_UP)
            is SmsArgs.SmsResetPasswordArgs -> setupConfirmSignUpAction(State.RESET_PASSWORD)
            else -> Unit
        }

        // Resending a code restarts the expiry timer on success.
        when (smsArgs) {
            is SmsArgs.SmsSignInArgs -> {
                flattenFirst(
                    flow = eventFlow.filterIsInstance<SmsAction.Resend>(),
                    transform = { smsRepository(destination.orEmpty()) },
                )
                    .onEach { result ->
                        if (result is AuthResult.Success) {
                            // A successful resend restarts the full window. The collector on
                            // uiState then writes the new expiry to the saved state.
                            uiState.update { it.copy(expiredDate = LocalDateTime.now().plus(TOKEN_DURATION)) }
                        }
                    }
                    .onEach { result -> uiState.update { it.copy(isConfirming = result == AuthResult.Loading) } }
                    .launchIn(viewModelScope)
            }
            is SmsArgs.SmsSignInEmailArgs -> {
                flattenFirst(
                    flow = eventFlow.filterIsInstance<SmsAction.Resend>(),
                    transform = { tokenRepository(destination.orEmpty()) },
                )
                    .onEach { result ->
                        if (result is AuthResult.Success) {
                            uiState.update { it.copy(expiredDate = LocalDateTime.now().plus(TOKEN_DURATION)) }
                        }
                    }
                    .onEach { result -> uiState.update { it.copy(isConfirming = result == AuthResult.Loading) } }
                    .launchIn(viewModelScope)
            }
            is SmsArgs.SmsSignUpArgs -> {
                flattenFirst(
                    flow = eventFlow.filterIsInstance<SmsAction.Resend>(),
                    transform = { authRepository.resendSignUp(destination.orEmpty()) },
                )
                    .onEach { result ->
                        if (result is AuthResult.Success) {
                            uiState.update { it.copy(expiredDate = LocalDateTime.now().plus(TOKEN_DURATION)) }
                        }
                    }
                    .onEach { result -> uiState.update { it.copy(isConfirming = result == AuthResult.Loading) } }
                    .launchIn(viewModelScope)
            }
            is SmsArgs.SmsResetPasswordArgs -> {
                flattenFirst(
                    flow = eventFlow.filterIsInstance<SmsAction.Resend>(),
                    transform = { authRepository.resendResetPassword(destination.orEmpty()) },
                )
                    .onEach { result ->
                        if (result is AuthResult.Success) {
                            uiState.update { it.copy(expiredDate = LocalDateTime.now().plus(TOKEN_DURATION)) }
                        }
                    }
                    .onEach { result -> uiState.update { it.copy(isConfirming = result == AuthResult.Loading) } }
                    .launchIn(viewModelScope)
            }
            else -> Unit
        }
    }

    /**
     * Shared by sign-up and password reset. The given state is what is sent to the channel when
     * confirmation succeeds.
     */
    private fun setupConfirmSignUpAction(state: State) {
        val actionFlow = eventFlow
            .filterIsInstance<SmsAction.ConfirmSignUp>()
            .map { it.authCode }
            .filter { it.isNotBlank() }

        flattenFirst(
            flow = actionFlow,
            transform = { authCode ->
                flow { emitAll(authRepository.confirmCode(destination.orEmpty(), sessionToken.orEmpty(), authCode)) }
            },
        )
        .onEach { result -> if (result is AuthResult.Success) actionChannel.send(state) }
        .onEach { result ->
            uiState.update { it.copy(isConfirming = result == AuthResult.Loading) }
        }
        .launchIn(viewModelScope)
    }

    /**
     * Each action is emitted in its own coroutine, so callers need not suspend.
     */
    fun dispatch(action: SmsAction) {
        viewModelScope.launch {
            eventFlow.emit(action)
        }
    }
    
    companion object {
        /**
         * A successful resend resets the expiry to now plus this value, for example 10:15 becomes
         * 11:15.
         */
        private val TOKEN_DURATION = Duration.ofMinutes(60)
        /**
         * The class-qualified key keeps it distinct from other entries in the same
         * SavedStateHandle, such as "args".
         */
        private const val EXPIRED_DATE_KEY: String = "com.torronor.majica.features.auth.sms.SmsViewModel.expired_date"
    }
}
