/*
 * Backs a web view screen: events passed to dispatch are emitted on a shared flow, and collectors
 * started in init log them, keep a per-URL title history, track page loading and, on receipt
 * screens, fetch receipt information when a Close event arrives. Results for the screen go out
 * through an unlimited channel, and loading flags live in a state flow seeded from the saved
 * state. The title history is an insertion-ordered map whose last entry is what ResetTitle sends,
 * so saving an untitled page or reloading pushes that entry out.
 */
package com.torronor.majica.features.webview

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import repository.ElReceiptRepository
import app.shared.Result2
import app.shared.Result2.Content
import app.shared.Result2.Error
import app.shared.Result2.Loading
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.torronor.majica.domain2.model.receipt.WebReceipt
import app.webview.WebViewEvent
import app.webview.WebViewFragmentArgs
import app.webview.WebViewResult
import app.webview.WebViewUiState
import timber.log.Timber
import com.torronor.majica.core.base.BaseViewModel
import com.torronor.majica.core.extensions.flatMapLatest
import com.torronor.majica.navigator.args.WebViewArgs
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch

class ReceiptViewModel(private val receiptRepository: ElReceiptRepository, stateHandle: SavedStateHandle) : BaseViewModel() {
    private val viewArgs = WebViewFragmentArgs.fromSavedStateHandle(stateHandle)

    /** This screen's arguments. */
    val fragmentArgs: WebViewFragmentArgs get() = viewArgs
    /**
     * UNLIMITED capacity means send never suspends, and the channel is also added to the base
     * class's channels list.
     */
    private val actionChannel = Channel<WebViewResult>(Channel.UNLIMITED).also { channels.add(it) }

    /** The one-off results for the screen, each taken once. */
    val results: Flow<WebViewResult> get() = actionChannel.receiveAsFlow()

    /** Set while a page loads or a back is pending: back then leaves the screen at once. */
    var isLoadingFlag = false
    var isBackPending = false

    val uiState = MutableStateFlow(
        stateHandle.get<WebViewUiState>("com.torronor.majica.features.webview.WebViewFragment.state")
            ?: WebViewUiState.INITIAL
    )
    /**
     * The flow has no replay, so an event emitted while no collector is subscribed is dropped; the
     * buffer lets up to 64 events be emitted without waiting on collectors.
     */
    private val effects = MutableSharedFlow<WebViewEvent>(extraBufferCapacity = 64)
    val uiStateReadOnly = uiState.asStateFlow()

    private val args: WebViewArgs = viewArgs.args
    /**
     * Keyed by URL with (title, modal flag) values and seeded with the launch URL; insertion order
     * decides which entry counts as latest, and re-saving an existing URL replaces its value
     * without moving it to the end.
     */
    private val titles = linkedMapOf(args.url to Pair(args.title.orEmpty(), args.isModalWebView))

    /**
     * This single id gates both the Close handling in init and which screen names are tracked.
     */
    private val webReceiptScreens = listOf(
        "web_receipts"
    )

    /** The screens whose page is reloaded after going back in the web history. */
    val reloadOnBackTypes: List<String> get() = webReceiptScreens

    init {
        effects.onEach {
            // Timber applies this tag only to the next log call.
            Timber.tag(logTag)
            Timber.d("Action=$it")
        }.launchIn(viewModelScope)

        effects
            .filterIsInstance<WebViewEvent.SaveCurrentWebViewData>()
            .map {
                // An empty title falls back to the latest non-empty one and asks for a title reset
                val defaultTitle = if (titles.isNotEmpty()) {
                    // Example: with {a: ("Home", false)}, saving b with an empty title stores
                    // ("Home", b's modal flag) and yields true, so resetTitle then sends that
                    // pair.
                    titles.values.lastOrNull { (t) -> t.isNotEmpty() }?.first.orEmpty()
                } else { "" }

                val pairs = if (it.title.isNotEmpty()) {
                    Pair(it.title, it.isModalWebView)
                } else {
                    Pair(defaultTitle, it.isModalWebView)
                }
                titles[it.uri] = pairs
                it.title.isEmpty()
            }
            .onEach {
                if (it) resetTitle()
                Timber.tag(logTag)
                Timber.d("!@# Save Title: $titles")
            }
            .launchIn(viewModelScope)

        effects
            .filterIsInstance<WebViewEvent.Reload>()
            .onEach {
                // Example: {a, b} loses b, and resetTitle then sends a's pair; once the map is
                // empty, nothing is sent.
                if (titles.isNotEmpty()) titles.remove(titles.keys.last())
                Timber.tag(logTag)
                Timber.d("!@# Delete Latest Title: $titles")
                resetTitle()
            }
            .launchIn(viewModelScope)

        effects
            .filterIsInstance<WebViewEvent.ShowLoading>()
            .onEach {
                // The event's flag is the page's loading state; the receipt loading flag is kept.
                uiState.update { current -> WebViewUiState(current.isLoading, it.isLoading) }
            }
            .launchIn(viewModelScope)

        // On other screens, Close events are only logged.
        if (args.screenId in webReceiptScreens) {
            effects.filterIsInstance<WebViewEvent.Close>()
                .flatMapLatest {
                    flow<Result2<WebReceipt>> {
                        // Loading is emitted before the repository call so the first flag turns on
                        // while the receipt is fetched.
                        emit(Loading)
                        when (val result = receiptRepository.getElReceiptInformation()) {
                            is Ok -> emit(Content(result.value))
                            is Err -> emit(Error(result.error))
                        }
                    }
                }
                .onEach { result ->
                    if (result == Loading) uiState.update { current -> WebViewUiState(true, current.isWebLoading) }
                    else uiState.update { current -> WebViewUiState(false, current.isWebLoading) }
                }
                .onEach {
                    // Errors stop here, so a failed fetch only ends the loading state.
                    if (it !is Content) return@onEach

                    val notice = it.content.notice
                    notice?.let { notice ->
                        actionChannel.send(
                            WebViewResult.ShowCheckWebReceiptsResult(
                                notice.title.orEmpty(),
                                notice.description.orEmpty(),
                            )
                        )
                    }
                    // A screen name is tracked only if it is one of webReceiptScreens.
                    it.content.screenName?.let {
                        if (webReceiptScreens.contains(it)) {
                            actionChannel.send(WebViewResult.TrackingWebReceiptsResult(it))
                        }
                    }
                }.launchIn(viewModelScope)
        }
    }

    private suspend fun resetTitle() {
        if (titles.isNotEmpty()) {
            // Sends the value of the last-inserted URL, which need not be the URL saved most
            // recently.
            titles[titles.keys.last()]?.let {
                actionChannel.send(WebViewResult.ResetTitle(it))
            }
        }
    }

    fun dispatch(event: WebViewEvent) {
        // Each event is emitted from its own coroutine, so dispatch returns without waiting for
        // the collectors.
        viewModelScope.launch { effects.emit(event) }
    }
}
