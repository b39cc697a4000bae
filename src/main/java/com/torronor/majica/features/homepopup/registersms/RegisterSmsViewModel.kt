/*
 * Turns biometric actions from the UI into biometric effects sent back to it. dispatch pushes each
 * action into the events shared flow, and three pipelines started in init filter that flow by
 * action type and send their results into the actions channel. The availability check is a round
 * trip: it sends a request effect, then waits for a matching result action to come back through
 * dispatch. Loading states produced along the way are dropped before anything is sent.
 */
package com.torronor.majica.features.homepopup.registersms

import androidx.lifecycle.viewModelScope
import biometric.BiometricAction
import biometric.BiometricEffect
import com.torronor.majica.core.base.BaseViewModel
import com.torronor.majica.core.extensions.flatMapFirst
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.AuthToken
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.coroutines.binding.binding
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import state.LoadState
import timber.log.Timber
import usecase.AuthActionUseCase
import usecase.AuthTokenUseCase
import usecase.AuthUseCase
import usecase.SecretTokenUseCase

class RegisterSmsViewModel(
    val biometricAvailability: AuthTokenUseCase,
    val biometricEnrollment: AuthActionUseCase,
    val secretTokenSource: SecretTokenUseCase,
    val authRepository: AuthUseCase,
) : BaseViewModel() {

    /**
     * Has no replay and no extra buffer, so an action emitted while nothing collects is lost, and
     * emit suspends until every collector has taken it.
     */
    val events = MutableSharedFlow<BiometricAction>()
    /**
     * Unlimited capacity means send never suspends, so no pipeline waits on a slow consumer.
     */
    val actions = Channel<BiometricEffect>(Channel.UNLIMITED)

    init {
        channels += actions
        // Each setup call starts its own collector of events in viewModelScope, which runs until
        // that scope is cancelled.
        setupCheckBiometric()
        setupBiometricAuthenticationSuccessAction()
        setupSetupBiometricSuccess()
    }

    private fun setupCheckBiometric() {
        // Asks the UI to check biometric availability and waits for its answer.
        suspend fun checkBiometricAvailable(): Boolean = coroutineScope {
            // UNDISPATCHED starts collecting events before the request below is sent, so an
            // availability answer dispatched straight back cannot arrive while nothing is
            // collecting it.
            val deferred = async(start = CoroutineStart.UNDISPATCHED) {
                events.filterIsInstance<BiometricAction.BiometricAvailabilityResult>().first().isAvailable
            }
            actions.send(BiometricEffect.Auth.RequestAvailabilityCheck)
            deferred.await()
        }

        events
            .filterIsInstance<BiometricAction.CheckBiometric>()
            .flatMapLatest {
                suspend {
                    // binding turns the first bind() on an Err into an Err for the whole block and
                    // skips the remaining checks; the map below turns that Err into a Failed
                    // effect. Example: availability Ok(true), enrollment Err(e) gives Failed(e),
                    // and the UI is never asked.
                    binding<BiometricEffect.Auth.CheckResult, AppError> {
                        if (!biometricAvailability().bind()) {
                            BiometricEffect.Auth.CheckResult.Unsupported
                        } else if (!biometricEnrollment().bind()) {
                            BiometricEffect.Auth.CheckResult.NotEnrolled
                        } else if (checkBiometricAvailable()) {
                            BiometricEffect.Auth.CheckResult.Available
                        } else {
                            BiometricEffect.Auth.CheckResult.NotEnrolled
                        }
                    }
                }.asFlow()
            }
            .map { result ->
                when (result) {
                    is Ok -> result.value
                    is Err -> BiometricEffect.Auth.Failed(result.error)
                }
            }
            .onEach { actions.send(it) }
            .launchIn(viewModelScope)
    }

    private fun setupBiometricAuthenticationSuccessAction() {
        events
            .filterIsInstance<BiometricAction.BiometricAuthenticationResult>()
            .flatMapFirst { result ->
                when (result) {
                    // A failed authentication sends no effect at all.
                    BiometricAction.BiometricAuthenticationResult.Failure -> emptyFlow()
                    BiometricAction.BiometricAuthenticationResult.Success -> secretTokenSource::fetchSecretToken.asFlow()
                        .onEach { Timber.tag(logTag).d("read secretToken") }
                        .flatMapConcat { tokenResult ->
                            when (tokenResult) {
                                is Ok -> {
                                    // A successful read with no token, whether the result or its
                                    // value is null, passes on null, which becomes a NotEnrolled
                                    // effect rather than an error.
                                    val secretToken = tokenResult.value?.value
                                    if (secretToken == null) {
                                        flowOf(null)
                                    } else {
                                        suspend {
                                            // The token is checked remotely; an Ok value carries
                                            // the authToken later sent as Authenticated, an Err
                                            // becomes a Failed effect.
                                            when (val loginResult = authRepository.authRepository.checkSecretToken(secretToken)) {
                                                is Ok -> LoadState.Content(loginResult.value)
                                                is Err -> LoadState.Error(loginResult.error)
                                            }
                                        }.asFlow()
                                    }
                                }
                                is Err -> flowOf(LoadState.Error(tokenResult.error))
                            }
                        }
                        .onStart { emit(LoadState.Loading) }
                }
            }
            .onEach { state ->
                when (state) {
                    null -> actions.send(BiometricEffect.Auth.CheckResult.NotEnrolled)
                    is LoadState.Content -> actions.send(BiometricEffect.Auth.Authenticated(state.value.authToken))
                    is LoadState.Error -> {
                        // The error is logged before the Failed effect is sent.
                        Timber.tag(logTag).e(state.error, "handle TabMyPageAction.BiometricAuthenticationResult")
                        actions.send(BiometricEffect.Auth.Failed(state.error))
                    }
                    // Loading only marks the start of a read and sends nothing.
                    LoadState.Loading -> Unit
                }
            }
            .launchIn(viewModelScope)
    }

    private fun setupSetupBiometricSuccess() {
        events
            .filterIsInstance<BiometricAction.SetupBiometricSuccess>()
            .flatMapFirst { action ->
                flow<LoadState<AuthToken>> {
                    // Loading is emitted only to be skipped below; Content carries the token from
                    // the action unchanged.
                    emit(LoadState.Loading)
                    emit(LoadState.Content(action.authToken))
                }
            }
            .onEach { state ->
                actions.send(
                    when (state) {
                        is LoadState.Loading -> return@onEach
                        is LoadState.Content -> BiometricEffect.SetupSucceeded(state.value.authToken)
                        is LoadState.Error -> BiometricEffect.SetupFailed(state.error)
                    }
                )
            }
            .launchIn(viewModelScope)
    }

    fun dispatch(action: BiometricAction) {
        // Emits in a new coroutine because emit may suspend until every pipeline has received the
        // action, so the caller returns at once.
        viewModelScope.launch { events.emit(action) }
    }

}
