/*
 * Drives a loader's UI state from user actions. load, reset, retry and refresh each emit an action
 * into a shared flow, and the init block turns those actions into fetch or refresh pipelines that
 * are flattened by the given strategies. Their partial changes are merged, folded into a
 * LoaderUiState that starts from the initial state, deduplicated, and written into the state flow
 * that getState exposes. Changes whose toEvent result is not null are also queued into the channel
 * behind getEventFlow. Everything runs in the supplied scope, which must contain a Job, and the
 * event channel is closed when that Job completes.
 */
package com.torronor.majica.flowloader.internal

import com.torronor.majica.core.extensions.deferFlow
import app.loader.Action
import com.torronor.majica.flowloader.FlattenStrategy
import app.loader.Loadable
import app.loader.Loader
import app.loader.LoaderUiState
import app.loader.Logger2
import app.loader.Result2
import com.torronor.majica.flowloader.flattenWith
import java.util.concurrent.CancellationException
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok

/**
 * Each of the three flatten strategies is handed to flattenWith for one kind of action: refetch
 * covers initial fetch plus reset, then retry, then refresh.
 */
internal class FlowLoaderImpl<Content> (
    private val scope: CoroutineScope,
    private val fetcher: Loadable<Content>,
    private val refresher: Action<Content>,
    refetchFlattenStrategy: FlattenStrategy,
    retryFlattenStrategy: FlattenStrategy,
    refreshFlattenStrategy: FlattenStrategy,
    initialUiState: LoaderUiState<Content>,
    private val logger: Logger2,
) : Loader<Content> {

    /**
     * Computed once on first use as the text of toString after its last dot; PUBLICATION mode lets
     * racing first reads each compute it, but only one result is kept.
     */
    private val tag: String by lazy(LazyThreadSafetyMode.PUBLICATION) { toString().substringAfterLast('.') }
    private val stateFlow = MutableStateFlow(initialUiState)
    /**
     * With no replay, an action emitted while nothing collects is not kept; the extra buffer of 16
     * lets emit return without suspending while slow collectors catch up.
     */
    private val actionFlow = MutableSharedFlow<FlowAction<Content>>(extraBufferCapacity = 16)
    /**
     * Unlimited capacity means send inside the state pipeline never suspends, and events wait in
     * the queue until a collector reads them.
     */
    private val eventChannel = Channel<Result2<Content>>(Channel.UNLIMITED)
    private val stateView = stateFlow.asStateFlow()

    init {
        // Construction fails with IllegalArgumentException if the scope has no Job.
        val job = requireNotNull(scope.coroutineContext[Job]) {
            "Scope $scope must contain a job in it. Had ${scope.coroutineContext}"
        }
        job.invokeOnCompletion { throwable ->
            logger.log(tag, "[COMPLETE] $throwable")
            // Cancellation closes the channel normally, so event collectors just finish; any other
            // failure closes it with that throwable, which collectors then receive.
            eventChannel.close(throwable.takeUnless { it is CancellationException })
        }
        // take(1) lets only the first InitiallyFetch start a fetch, so repeated load calls are
        // ignored, while every Refetch from reset can start one.
        val fetchChanges = flattenWith(merge(
            actionFlow.filterIsInstance<FlowAction.InitiallyFetch>().take(1),
            actionFlow.filterIsInstance<FlowAction.Refetch>()
        ), refetchFlattenStrategy) {
            // Started is emitted before any fetch result, so the fold sets isLoading and clears
            // the error before the outcome arrives.
            deferFlow(fetcher::invoke)
                .map {
                    when (it) {
                        is Ok -> PartialStateChange.Fetch.Succeeded(it.value)
                        is Err -> PartialStateChange.Fetch.Failed(it.error)
                    }
                }
                .onStart { emit(PartialStateChange.Fetch.Started) }
        }
        val retryChanges = flattenWith(
            actionFlow.filterIsInstance<FlowAction.Retry>(),
            retryFlattenStrategy
        ) {
            deferFlow {
                val value = stateFlow.value
                // The state is read when the inner flow is collected. For example, an error with
                // null content and no refresh starts a fetch, but any content present turns retry
                // into a no-op.
                if (value.error == null || value.content != null || value.isRefreshing) {
                    emptyFlow()
                } else {
                    fetcher()
                        .map {
                            when (it) {
                                is Ok -> PartialStateChange.Fetch.Succeeded(it.value)
                                is Err -> PartialStateChange.Fetch.Failed(it.error)
                            }
                        }
                        .onStart { emit(PartialStateChange.Fetch.Started) }
                }
            }
        }
        val refreshChanges = flattenWith(
            actionFlow.filterIsInstance<FlowAction.Refresh>(),
            refreshFlattenStrategy
        ) {
            deferFlow {
                val value = stateFlow.value
                // A refresh is skipped while a fetch is loading or an error is shown, so it only
                // runs over a state that has no error.
                if (value.isLoading || value.error != null) {
                    emptyFlow()
                } else {
                    refresher()
                        .map {
                            when (it) {
                                is Ok -> PartialStateChange.Refresh.Succeeded(it.value)
                                is Err -> PartialStateChange.Refresh.Failed(it.error)
                            }
                        }
                        .onStart { emit(PartialStateChange.Refresh.Started) }
                }
            }
        }
        val changes = merge(
            fetchChanges,
            retryChanges,
            refreshChanges
        )
        val uiStates = changes
            .onEach { change ->
                logger.log(tag, "[STATE CHANGE] $change")
                // This runs before the fold, so an event is sent before the matching state is
                // published.
                change.toEvent()
                    ?.also { event ->
                        eventChannel.send(event)
                        logger.log(tag, "[EVENT] $event")
                    }
            }
            // Folds each partial change into the next UI state; a failed refresh keeps the previous error.
            .runningFold(initialUiState) { state, change ->
                when (change) {
                    is PartialStateChange.Fetch -> when (change) {
                        // Content is kept here, so a refetch shows the previous content while it
                        // loads.
                        PartialStateChange.Fetch.Started -> state.copy(isLoading = true, error = null)
                        is PartialStateChange.Fetch.Failed -> state.copy(isLoading = false, error = change.error)
                        is PartialStateChange.Fetch.Succeeded -> state.copy(
                            isLoading = false,
                            error = null,
                            content = change.content
                        )
                    }
                    is PartialStateChange.Refresh -> when (change) {
                        // Only the flag changes, so the existing content and error stay visible
                        // during a refresh.
                        PartialStateChange.Refresh.Started -> state.copy(isRefreshing = true)
                        is PartialStateChange.Refresh.Failed -> state.copy(isRefreshing = false)
                        is PartialStateChange.Refresh.Succeeded -> state.copy(
                            error = null,
                            isRefreshing = false,
                            content = change.content
                        )
                    }
                }
            }
            .distinctUntilChanged()
        // runningFold emits initialUiState first, which equals the current value, so StateFlow
        // ignores that first write.
        uiStates
            .onEach { state ->
                logger.log(tag, "[STATE] $state")
                // This is the only writer of stateFlow.
                stateFlow.value = state
            }
            .launchIn(scope)
    }

    /**
     * Each action method launches its own coroutine in the scope, so it returns at once and does
     * nothing after the scope is cancelled.
     */
    override fun retry() {
        scope.launch { actionFlow.emit(FlowAction.Retry) }
    }

    /**
     * Emits Refetch, which, unlike InitiallyFetch, is not limited to one use.
     */
    override fun reset() {
        scope.launch { actionFlow.emit(FlowAction.Refetch) }
    }

    override fun refresh() {
        scope.launch { actionFlow.emit(FlowAction.Refresh) }
    }

    override fun load() {
        scope.launch { actionFlow.emit(FlowAction.InitiallyFetch) }
    }

    override fun getState(): StateFlow<LoaderUiState<Content>> = stateView

    /**
     * Because this flow reads from a channel, each event reaches only one collector when several
     * are collecting.
     */
    override fun getEventFlow(): Flow<Result2<Content>> = eventChannel.receiveAsFlow()

}
