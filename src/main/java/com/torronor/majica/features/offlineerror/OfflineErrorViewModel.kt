/*
 * Backs an offline error screen: UI events go through dispatch into a shared flow, and two
 * pipelines react to them. Retry events run the caution-save use case and report success or
 * failure through reloadResults, and the same results set the loading flag in state. Back events
 * start a five-second check, stopped by a dismiss event, that calls the card use case once the
 * loaded info's cacheExpire has passed. Loaded content comes from the repository's offline home
 * info stream as Some or None.
 */
package com.torronor.majica.features.offlineerror

import com.github.michaelbull.result.Ok
import androidx.lifecycle.viewModelScope
import repository.CardRepository
import timber.log.Timber
import com.torronor.majica.core.base.loader.BaseViewModelWithLoader
import com.torronor.majica.core.extensions.takeUntil
import com.torronor.majica.core.utils.loadingContentErrorFlow
import com.torronor.majica.domain.model.OfflineHomeInfo
import com.torronor.majica.domain.usecase.CautionStatementSaveUseCase
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import offlineerror.OfflineErrorEvent
import offlineerror.OfflineErrorUiState
import offlineerror.RefreshNotSupported
import offlineerror.ReloadResult
import com.github.michaelbull.result.Err
import result.Success
import app.shared.Option
import app.shared.Result2
import usecase.CardUseCase
import usecase.invoke
import java.time.LocalDateTime

class OfflineErrorViewModel(
    private val offlineHomeSource: CardRepository,
    private val cautionSaveUseCase: CautionStatementSaveUseCase,
    private val homeRepository: CardUseCase
) : BaseViewModelWithLoader<Option<OfflineHomeInfo>>() {
    /**
     * Both pipelines subscribe during construction, so later events reach them; the extra slot
     * absorbs an event while a collector is busy.
     */
    private val offlineEventFlow = MutableSharedFlow<OfflineErrorEvent>(extraBufferCapacity = 1)
    /**
     * An unlimited buffer means send never suspends the retry pipeline, and results queue until
     * the UI reads them.
     */
    val reloadResults = Channel<ReloadResult>(Channel.UNLIMITED)

    /**
     * A new retry cancels a save still in flight; Loading results are not sent to the channel.
     */
    private val retryEffects = offlineEventFlow.filterIsInstance<OfflineErrorEvent.RetryEvent>().flatMapLatest {
        loadingContentErrorFlow {
            cautionSaveUseCase()
        }
    }.onEach { result ->
        when (result) {
            is Result2.Content -> reloadResults.send(ReloadResult.ReloadSuccess.INSTANCE)
            is Result2.Error -> reloadResults.send(ReloadResult.ReloadFailure(result.error))
            Result2.Loading -> Unit // Do nothing
        }
    }

    /**
     * Each back event restarts the timer, and a dismiss event ends it.
     */
    private val checkAndClearCacheEffects = offlineEventFlow.filterIsInstance<OfflineErrorEvent.BackEvent>()
        .flatMapLatest {
            val duration = 5.toDuration(DurationUnit.SECONDS)
            interval(duration).takeUntil(offlineEventFlow.filterIsInstance<OfflineErrorEvent.DismissEvent>())
        }
        .onEach {
            Timber.tag(logTag)
            Timber.d("Check cache expiration...")
        }
        .filter {
            // A tick passes only when content is Some with a non-null cacheExpire in the past,
            // e.g. expire 10:00 checked at 10:00:05.
            val cacheExpire = (uiStateFlow.value.content as? Option.Some<OfflineHomeInfo>)?.value?.cacheExpire
            cacheExpire != null && LocalDateTime.now().isAfter(cacheExpire)
        }
        .onEach {
            Timber.tag(logTag)
            Timber.d("Cache is expired. Clear now!")
        }
        .flatMapConcat {
            (homeRepository::invoke).asFlow()
        }
        .onEach {
            Timber.tag(logTag)
            Timber.d("Cache clearing result: $it")
        }

    /**
     * The flag is true while a retry is loading and false after Content or Error; eager start
     * keeps the retry pipeline running even with no UI collector.
     */
    val state = retryEffects.map { OfflineErrorUiState(it is Result2.Loading) }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = OfflineErrorUiState(false)
        )

    init {
        viewModelScope.run {
            // Nothing else collects the cache pipeline, so it must be launched here for back
            // events to have any effect.
            checkAndClearCacheEffects.launchIn(this)
        }
    }

    /**
     * An Ok result with a null value becomes None; errors pass through unchanged.
     */
    override fun createLoaderConfig(): LoaderConfig<Option<OfflineHomeInfo>> {
        return LoaderConfig(
            refresherProvider = {
                offlineHomeSource.observeOfflineHomeInfo().map { result ->
                    when (result) {
                        is Err -> result
                        is Ok -> Success(result.value?.let { Option.Some(it) } ?: Option.None)
                    }
                }
            },
            refresher = RefreshNotSupported()
        )
    }

    fun dispatch(event: OfflineErrorEvent) {
        viewModelScope.launch {
            // Launching lets callers dispatch without suspending.
            offlineEventFlow.emit(event)
        }
    }
}

// Emits Unit right away and then once per period.
private fun interval(period: Duration): Flow<Unit> = flow {
    // The loop ends only when the collector is cancelled, by takeUntil or the scope.
    while (true) {
        emit(Unit)
        delay(period)
    }
}
