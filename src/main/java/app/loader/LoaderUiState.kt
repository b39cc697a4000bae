package app.loader

import com.torronor.majica.domain.model.AppError

/**
 * Immutable snapshot of a loader: whether the first load or a fetch is running, the error of the
 * last failed fetch, whether a refresh is running, and the content; error and content may be
 * null. With no arguments it is the state before anything was loaded: loading, nothing else.
 */
data class LoaderUiState<Content>(
    @JvmField val isLoading: Boolean = true,
    @JvmField val error: AppError? = null,
    @JvmField val isRefreshing: Boolean = false,
    @JvmField val content: Content? = null,
)
