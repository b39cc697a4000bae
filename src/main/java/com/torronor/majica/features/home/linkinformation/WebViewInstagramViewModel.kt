/*
 * Runs the Instagram sign-in flow as a view model: it turns dispatched requests into a UI state
 * flow and one-shot result effects. Requests pass through a shared flow to two pipelines. The
 * first exchanges an authorization code for an access token and user id, then dispatches a
 * user-info request that the second pipeline handles. Each pipeline emits Empty before its
 * repository call, which sets the loading flag, and reports errors on the effect channel. Every
 * state value is written to the SavedStateHandle.
 */
package com.torronor.majica.features.home.linkinformation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import repository.InstagramRepository
import com.torronor.majica.core.extensions.flatMapAction
import com.torronor.majica.core2.base.BaseViewModel
import com.torronor.majica.data2.repository.InstagramRepositoryImpl
import com.torronor.majica.domain.model.AppError
import app.home.misc.InstagramRequest
import app.home.misc.InstagramResult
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
import logging.Logger2
import ui.Result2

/**
 * Two repositories of the same type are injected; the token exchange casts the first to
 * InstagramRepositoryImpl, and a failing cast is caught below as an error result.
 */
class WebViewInstagramViewModel constructor(
    private val instagramRepository: InstagramRepository,
    private val userInfoRepository: InstagramRepository,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * With no replay and a 64-slot extra buffer, emit only suspends once 64 requests are waiting
     * on a slow collector.
     */
    private val actions = MutableSharedFlow<InstagramRequest>(extraBufferCapacity = 64)
    /**
     * An unlimited buffer means send never suspends, so effects queue up until the UI reads them.
     */
    val effectChannel = Channel<InstagramResult>(Channel.UNLIMITED).also {
        channels += it
    }
    /**
     * A restored state gets isLoading reset to false, because an in-flight request is not re-run
     * after restoration; the onEach collector persists every later value, the initial one
     * included.
     */
    private val mutableState = MutableStateFlow(
        savedStateHandle.get<WebViewInstagramUiState>(STATE_KEY)
            ?.copy(isLoading = false)
            ?: WebViewInstagramUiState.EMPTY
    ).also { flow ->
        flow.onEach { savedStateHandle[STATE_KEY] = it }
            .launchIn(viewModelScope)
    }
    val state: StateFlow<WebViewInstagramUiState> = mutableState.asStateFlow()

    init {
        // Logs each request; it runs beside, not before, the handling pipelines.
        actions.onEach {
            Logger2.tag(logTag)
            Logger2.debug("-> Action=$it")
        }.launchIn(viewModelScope)

        actions.filterIsInstance<InstagramRequest.GetAccessToken>()
            .flatMapAction { intent ->
                flow {
                    // Empty is emitted before the call so the loading flag turns on while the
                    // token request runs.
                    emit(Result2.Empty)
                    try {
                        val account = (instagramRepository as InstagramRepositoryImpl)
                            .getAccessTokenInstagram(
                                intent.clientId,
                                intent.clientSecret,
                                intent.redirectUrl,
                                intent.code
                            )
                        // Both token and user id are required; if either is null the flow ends
                        // with an error whose cause is null, and no user-info request is sent.
                        if (
                            account.accessToken == null
                            || account.userId == null
                        ) {
                            emit(Result2.Error(AppError.UnknownException(null)))
                            return@flow
                        }

                        emit(Result2.Content(account))

                        // Chains the second step through the same actions flow. The ?: ""
                        // fallbacks cannot apply after the null check above.
                        dispatch(
                            InstagramRequest.GetUserInfoInstagram(
                                account.accessToken ?: "",
                                account.userId ?: ""
                            )
                        )
                    } catch (ex: Exception) {
                        emit(Result2.Error(AppError.UnknownException(ex)))
                    }
                }
            }.onEach { result ->
                mutableState.update {
                    when (result) {
                        Result2.Empty -> it.copy(isLoading = true)
                        is Result2.Content -> it.copy(isLoading = false)
                        is Result2.Error -> it.copy(isLoading = false)
                    }
                }
                // A token Content result sends no effect; Success is only sent once user info has
                // loaded.
                when (result) {
                    Result2.Empty -> return@onEach
                    is Result2.Content -> return@onEach
                    is Result2.Error -> effectChannel.send(
                        InstagramResult.Failure(result.error)
                    )
                }
            }.launchIn(viewModelScope)

        actions.filterIsInstance<InstagramRequest.GetUserInfoInstagram>()
            .flatMapAction { intent ->
                flow {
                    try {
                        emit(Result2.Empty)
                        val account = userInfoRepository.getUserInfoInstagram(
                            intent.accessToken,
                            intent.userId
                        )
                        // The token and user id from the request are copied into the result, so
                        // the UI state and Success effect carry both.
                        emit(
                            Result2.Content(
                                account.copy(
                                    accessToken = intent.accessToken,
                                    userId = intent.userId
                                )
                            )
                        )
                    } catch (ex: Exception) {
                        emit(Result2.Error(AppError.UnknownException(ex)))
                    }
                }
            }.onEach { result ->
                mutableState.update {
                    when (result) {
                        Result2.Empty -> it.copy(
                            isLoading = true,
                        )

                        is Result2.Content -> it.copy(
                            instagram = InstagramUI(
                                result.content.accessToken,
                                result.content.userId,
                                result.content.id,
                                result.content.userName
                            ),
                            isLoading = false
                        )

                        is Result2.Error -> it.copy(isLoading = false)
                    }
                }
                // Empty only changes state; Content and Error each send exactly one effect.
                when (result) {
                    Result2.Empty -> return@onEach
                    is Result2.Content -> effectChannel.send(
                        InstagramResult.Success(
                            result.content
                        )
                    )
                    is Result2.Error -> effectChannel.send(InstagramResult.Failure(result.error))
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Launching lets non-suspending callers dispatch; emission into the shared flow happens in
     * viewModelScope.
     */
    fun dispatch(action: InstagramRequest) {
        viewModelScope.launch {
            actions.emit(action)
        }
    }

    companion object {
        /**
         * Fully qualified so the saved-state entry does not clash with other keys in the same
         * handle.
         */
        private const val STATE_KEY =
            "com.torronor.majica.features.home.tabmypage.WebViewInstagramViewModel.state"
    }
}
