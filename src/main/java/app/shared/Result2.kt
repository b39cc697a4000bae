package app.shared

import com.torronor.majica.domain.model.AppError

/**
 * One load of a screen: Loading, then its content or an error. Sealed and covariant, so Loading
 * and Error stand for a Result2 of any content type, and a when over it needs no else branch. The
 * fields stay Java fields for the Java callers.
 */
sealed class Result2<out T> {

    data class Content<out T>(@JvmField val content: T) : Result2<T>()

    data class Error(@JvmField val error: AppError) : Result2<Nothing>()

    object Loading : Result2<Nothing>()
}
