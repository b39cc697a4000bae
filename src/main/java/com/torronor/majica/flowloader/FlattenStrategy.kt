package com.torronor.majica.flowloader

import com.torronor.majica.core.extensions.flatMapFirst
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flatMapMerge

/**
 * How a loader handles a new request while the flow of the previous one is still running.
 */
enum class FlattenStrategy {
    /** The previous flow is cancelled and the newest request runs (switch). */
    LATEST,

    /** New requests are ignored while one runs (exhaust). */
    FIRST,

    /** Requests run one after another, in order. */
    CONCAT,

    /** Requests run side by side. */
    MERGE,
}

/** Maps each value to a flow and flattens the flows as [strategy] says. */
@OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
internal fun <T, R> flattenWith(
    flow: Flow<T>,
    strategy: FlattenStrategy,
    transform: suspend (T) -> Flow<R>,
): Flow<R> = when (strategy) {
    FlattenStrategy.LATEST -> flow.flatMapLatest(transform)
    FlattenStrategy.FIRST -> flow.flatMapFirst(transform)
    FlattenStrategy.CONCAT -> flow.flatMapConcat(transform)
    FlattenStrategy.MERGE -> flow.flatMapMerge(transform = transform)
}
