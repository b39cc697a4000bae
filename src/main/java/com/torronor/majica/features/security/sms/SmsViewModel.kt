package com.torronor.majica.features.security.sms

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.domain.repository.AccountInfoRepository
import app.sms.security.Loading
import app.sms.security.ResendFailure
import app.sms.security.SmsSecurityAction
import app.sms.security.VerifyFailure
import app.sms.security.ViewState
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.torronor.majica.core.base.BaseViewModel
import com.torronor.majica.core.extensions.flatMapFirst
import com.torronor.majica.navigator.args.OtpChangePhoneMailArgs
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

/**
 * The security code screen of a phone or email change: Confirm checks the typed code
 * (pdl/auth/authcodecheck) with the auth token of the last code sent, Resend asks for a new code
 * (pdl/auth/tel or pdl/auth/email) and restarts the expiry.
 */
class SmsViewModel(
    private val accountInfoRepository: AccountInfoRepository,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    /** The navigation argument under "args"; throws when it is missing. */
    private val args: OtpChangePhoneMailArgs = savedStateHandle.get<OtpChangePhoneMailArgs>("args")
        ?: throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")

    private val actions = MutableSharedFlow<SmsSecurityAction>(extraBufferCapacity = 64)

    /** Effects for the screen, each handled once. */
    val effectChannel = Channel<ViewState>(Channel.UNLIMITED).also { channels.add(it) }

    private val uiState = MutableStateFlow(
        SmsUiState(
            isConfirming = false,
            isResending = false,
            expiredDate = savedStateHandle.get<LocalDateTime>(EXPIRED_DATE_KEY) ?: LocalDateTime.now().plus(TOKEN_DURATION),
            note = args.note?.let { note ->
                NoteDetailUI(
                    title = note.title,
                    description = note.description,
                    links = note.links?.map { LinkUI(replaceKey = it.replaceKey, caption = it.caption, url = it.url) },
                )
            },
        )
    )

    val uiStateFlow = uiState.asStateFlow()

    /** The auth token the code was sent with; a resent code replaces it. */
    private var authToken: String = args.authToken.orEmpty()

    init {
        uiState
            .onEach { savedStateHandle[EXPIRED_DATE_KEY] = it.expiredDate }
            .launchIn(viewModelScope)

        // A blank code is never sent; a confirmation in progress ignores further codes.
        actions
            .filterIsInstance<SmsSecurityAction.Confirm>()
            .map { it.confirmationCode }
            .filter { it.isNotBlank() }
            .flatMapFirst { code ->
                flow {
                    uiState.update { it.copy(isConfirming = true) }
                    emit(accountInfoRepository.authCodeCheck(code, authToken))
                }
            }
            .onEach { result ->
                uiState.update { it.copy(isConfirming = false) }
                when (result) {
                    is Ok -> effectChannel.send(Loading.INSTANCE)
                    is Err -> effectChannel.send(VerifyFailure(result.error))
                }
            }
            .launchIn(viewModelScope)

        actions
            .filterIsInstance<SmsSecurityAction.Resend>()
            .flatMapFirst {
                flow {
                    uiState.update { it.copy(isResending = true) }
                    emit(
                        if (args.isPhone) {
                            accountInfoRepository.authTel(args.phoneOrMail, 1, args.authTokenBefore.orEmpty())
                        } else {
                            accountInfoRepository.authEmail(args.phoneOrMail, 1, args.authTokenBefore.orEmpty())
                        }
                    )
                }
            }
            .onEach { result ->
                when (result) {
                    is Ok -> {
                        authToken = result.value.authToken
                        uiState.update {
                            it.copy(isResending = false, expiredDate = LocalDateTime.now().plus(TOKEN_DURATION))
                        }
                    }
                    is Err -> {
                        uiState.update { it.copy(isResending = false) }
                        effectChannel.send(ResendFailure(result.error))
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /** Actions are emitted from a coroutine, so callers never suspend. */
    fun dispatch(action: SmsSecurityAction) {
        viewModelScope.launch { actions.emit(action) }
    }

    companion object {
        /** A code stays valid for an hour from when it was sent. */
        private val TOKEN_DURATION: Duration = Duration.ofMinutes(60)
        private const val EXPIRED_DATE_KEY = "com.torronor.majica.features.security.sms.SmsViewModel.expired_date"
    }
}
