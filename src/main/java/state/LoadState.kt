package state

import com.torronor.majica.domain.model.AppError

/** One load: Loading, then its content or an error. */
sealed class LoadState<out T> {

    object Loading : LoadState<Nothing>()

    data class Content<out T>(val value: T) : LoadState<T>()

    data class Error(val error: AppError) : LoadState<Nothing>()
}
