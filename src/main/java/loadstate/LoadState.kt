package loadstate

import com.torronor.majica.domain.model.AppError

/**
 * One request's progress as a flow emits it: Loading first, then the content or the error.
 */
sealed interface LoadState<out T> {

    object Loading : LoadState<Nothing>

    data class Content<out T>(val value: T) : LoadState<T>

    data class Error(val error: AppError) : LoadState<Nothing>
}
