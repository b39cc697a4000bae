package com.torronor.majica.flowloader.internal

/** What a caller asked the loader to do. */
internal sealed interface FlowAction<out Content> {
    /** The first load; only the first one is honoured. */
    object InitiallyFetch : FlowAction<Nothing>

    /** Fetch again, whatever the state. */
    object Refetch : FlowAction<Nothing>

    /** Fetch again after a failed first load. */
    object Retry : FlowAction<Nothing>

    /** Reload the content already shown. */
    object Refresh : FlowAction<Nothing>
}
