/*
 * Runs the screen where a one-time code is confirmed or resent for sign-in by SMS or email,
 * sign-up or password reset, choosing the pipelines from the type of the navigation arguments. The
 * UI calls onAction, which feeds a shared flow; pipelines set up in init filter it for Confirm,
 * Retry and GetPopInfoId actions. Their results update uiState, exposed as state, and send one-off
 * events through actionChannel, exposed as events. The code's tokens live in destination and
 * sessionToken, and its expiry is kept in the SavedStateHandle so it outlives process recreation.
 */
package com.torronor.majica.features.auth.sms

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import usecase.LoginUseCase
import usecase.RegisterInteractor
import com.torronor.majica.core.base.BaseViewModel
import com.torronor.majica.core.extensions.flatMapFirst
import com.torronor.majica.domain.usecase.LoginEmailProcessingUseCase
import com.torronor.majica.domain.usecase.LoginProcessingUseCase
import com.torronor.majica.features.auth.navigator.args.SmsArgs
import java.io.Serializable
import java.time.Duration
import java.time.LocalDateTime
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.auth.sms.AppsflyerSuccess
import app.auth.sms.SmsAction
import app.auth.sms.SmsFragmentArgs
import app.auth.sms.SmsStateError
import app.shared.Result2
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok

class SmsViewModel(
    internal val registerInteractor: RegisterInteractor,
    internal val tokenRepository: LoginUseCase,
    internal val loginProcessingUseCase: LoginProcessingUseCase,
    internal val loginEmailProcessingUseCase: LoginEmailProcessingUseCase,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * Reads the arguments under the "args" key and fails at construction if they are absent or
     * null, so every later use of args.args has a value.
     */
    internal val args: SmsFragmentArgs = run {
        if (!savedStateHandle.contains("args")) {
            throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
        }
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
     * With no replay, an action is seen only by collectors already running; those are all started
     * in init, so actions sent through onAction after construction reach them. The extra buffer
     * lets emit return without waiting for collectors until 64 actions are pending.
     */
    private val eventFlow = MutableSharedFlow<SmsAction>(replay = 0, extraBufferCapacity = 64)
    /**
     * UNLIMITED capacity means send never suspends. receiveAsFlow hands each event to a single
     * collector, so a second collector of events would split the events rather than receive
     * copies.
     */
    internal val actionChannel = Channel<SmsEvent>(Channel.UNLIMITED).also { channels.add(it) }

    val events: Flow<SmsEvent> = actionChannel.receiveAsFlow()

    /**
     * The expiry is restored if saved, otherwise set from now. A screen opened at 10:00 gets
     * 11:00, and after recreation it keeps 11:00 instead of recomputing it. Since a StateFlow
     * emits its current value first, the onEach below saves the initial expiry right away.
     */
    internal val uiState = MutableStateFlow(
        SmsUiState(
            isConfirming = false,
            isResending = false,
            expiredDate = savedStateHandle.get(EXPIRED_DATE_KEY) ?: LocalDateTime.now().plus(TOKEN_DURATION),
            popInfoId = "",
        ),
    ).apply {
        // Persist the code expiry so it survives process recreation.
        onEach { savedStateHandle[EXPIRED_DATE_KEY] = it.expiredDate }
            .launchIn(viewModelScope)
    }

    val state: StateFlow<SmsUiState> = uiState.asStateFlow()

    /**
     * The auth token and the access token of the code that is waiting for confirmation. They start
     * as the ones in the arguments, and a resent code replaces them.
     */
    internal var destination: String? = null
    internal var sessionToken: String? = null

    /**
     * The tokens are copied from the arguments before any pipeline starts, so the first confirm or
     * resend uses them.
     */
    init {
        val smsArgs = args.args
        destination = smsArgs.authToken
        sessionToken = smsArgs.accessToken

        // Stores the id from the latest GetPopInfoId action in the state.
        eventFlow
            .filterIsInstance<SmsAction.GetPopInfoId>()
            .onEach { action -> uiState.update { it.copy(popInfoId = action.popInfoId) } }
            .launchIn(viewModelScope)

        // Blank codes are dropped here, so a code such as "   " never reaches a confirm call. Each
        // branch below collects this flow separately from the shared flow.
        val codes = eventFlow
            .filterIsInstance<SmsAction.Confirm>()
            .map { it.confirmationCode }
            .filter { it.isNotBlank() }

        // Only the confirmation that matches the argument type is set up.
        when (smsArgs) {
            is SmsArgs.SmsSignInArgs -> {
                // Each helper here receives the view model itself.
                codes
                    .flatMapFirst { authCode -> ConfirmSignInLoginFlowFactory(this)(authCode) }
                    .onEach { result -> ConfirmSignInStateUpdater(this)(result) }
                    .onEach { result -> ConfirmSignInResultHandler(this)(result) }
                    .launchIn(viewModelScope)
            }
            is SmsArgs.SmsSignInEmailArgs -> {
                codes
                    .flatMapFirst { authCode -> ConfirmSignInEmailFlow(this)(authCode) }
                    .onEach { result -> ConfirmSignInEmailStateUpdater(this)(result) }
                    .onEach { result -> ConfirmSignInEmailResultHandler(this)(result) }
                    .launchIn(viewModelScope)
            }
            is SmsArgs.SmsSignUpArgs -> setupConfirmCodeAction(codes, State.SIGN_UP)
            is SmsArgs.SmsResetPasswordArgs -> setupConfirmCodeAction(codes, State.RESET_PASSWORD)
        }

        // Resending a code restarts the expiry timer on success and replaces the tokens.
        val retries = eventFlow.filterIsInstance<SmsAction.Retry>()
        // Exactly one resend pipeline is started, matching the same argument type as the confirm
        // pipeline above.
        when (smsArgs) {
            is SmsArgs.SmsSignInArgs -> {
                retries
                    .flatMapFirst { retry -> ResendSignInTransform(this)(retry) }
                    .onEach { result -> updateSignInResendState(result) }
                    .onEach { result -> handleSignInResendResult(result) }
                    .launchIn(viewModelScope)
            }
            is SmsArgs.SmsSignInEmailArgs -> {
                retries
                    .flatMapFirst { signInEmailRetry() }
                    .onEach { result -> updateSignInEmailState(result) }
                    .onEach { result -> handleSignInEmailResult(result) }
                    .launchIn(viewModelScope)
            }
            is SmsArgs.SmsSignUpArgs -> {
                retries
                    .flatMapFirst { retry -> ResendSignUpAction(this)(retry) }
                    .onEach { result -> ResendSignUpStateUpdater(this)(result) }
                    .onEach { result -> ResendSignUpEventMapper(this)(result) }
                    .launchIn(viewModelScope)
            }
            is SmsArgs.SmsResetPasswordArgs -> {
                retries
                    .flatMapFirst { retry -> ResetPasswordResendTransform(this)(retry) }
                    .onEach { result -> ResetPasswordUiUpdater(this)(result) }
                    .onEach { result -> ResetPasswordResultHandler(this)(result) }
                    .launchIn(viewModelScope)
            }
        }
    }

    /**
     * Shared by sign-up and password reset: the code is checked with the tokens of the last code
     * sent. The given state is what a failure reports.
     */
    private fun setupConfirmCodeAction(codes: Flow<String>, state: State) {
        // Each accepted code yields Loading and then Content or Error. Null tokens are sent as
        // empty strings.
        codes
            .flatMapFirst { authCode ->
                flow {
                    emit(Result2.Loading)
                    val result = registerInteractor.confirmCode(
                        sessionToken.orEmpty(),
                        destination.orEmpty(),
                        authCode,
                    )
                    emit(
                        when (result) {
                            is Ok -> Result2.Content(Unit)
                            is Err -> Result2.Error(result.error)
                        },
                    )
                }
            }
            .onEach { result -> uiState.update { it.copy(isConfirming = result === Result2.Loading) } }
            .onEach { result ->
                when (result) {
                    // A confirmed sign-up or reset code carries no AppsFlyer data.
                    is Result2.Content<*> -> actionChannel.send(AppsflyerSuccess(null))
                    is Result2.Error -> actionChannel.send(SmsStateError(state, result.error))
                    else -> Unit
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Emitting inside a coroutine keeps this call non-suspending for the UI.
     */
    fun onAction(action: SmsAction) {
        viewModelScope.launch {
            eventFlow.emit(action)
        }
    }

    companion object {
        /**
         * A code stays valid for an hour; a successful resend resets the expiry to now plus this
         * value, for example 10:15 becomes 11:15.
         */
        internal val TOKEN_DURATION: Duration = Duration.ofMinutes(60)
        /**
         * The fully qualified key keeps this entry apart from the "args" entry in the same
         * SavedStateHandle.
         */
        private const val EXPIRED_DATE_KEY: String = "com.torronor.majica.features.auth.sms.SmsViewModel.expired_date"
    }
}
