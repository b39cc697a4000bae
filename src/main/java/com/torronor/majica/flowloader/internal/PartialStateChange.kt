package com.torronor.majica.flowloader.internal

import app.loader.Failure
import app.loader.FailureResult
import app.loader.Result2
import app.loader.Success
import app.loader.SuccessResult
import com.torronor.majica.domain.model.AppError

/** One step of a fetch or a refresh, folded into the loader's state. */
internal sealed interface PartialStateChange<out Content> {

    sealed interface Fetch<out Content> : PartialStateChange<Content> {
        object Started : Fetch<Nothing>
        data class Succeeded<Content>(val content: Content) : Fetch<Content>
        data class Failed(val error: AppError) : Fetch<Nothing>
    }

    sealed interface Refresh<out Content> : PartialStateChange<Content> {
        object Started : Refresh<Nothing>
        data class Succeeded<Content>(val content: Content) : Refresh<Content>
        data class Failed(val error: AppError) : Refresh<Nothing>
    }
}

/**
 * The event a change sends to the screen, or null when the state alone shows it: a fetch ends in
 * Success or Failure, a refresh in SuccessResult or FailureResult; starts send nothing.
 */
@Suppress("UNCHECKED_CAST")
internal fun <Content> PartialStateChange<Content>.toEvent(): Result2<Content>? = when (this) {
    PartialStateChange.Fetch.Started -> null
    is PartialStateChange.Fetch.Succeeded -> Success(content) as Result2<Content>
    is PartialStateChange.Fetch.Failed -> Failure(error) as Result2<Content>
    PartialStateChange.Refresh.Started -> null
    is PartialStateChange.Refresh.Succeeded -> SuccessResult(content) as Result2<Content>
    is PartialStateChange.Refresh.Failed -> FailureResult(error) as Result2<Content>
}
