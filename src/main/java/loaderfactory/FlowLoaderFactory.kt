package loaderfactory

import app.loader.Action
import app.loader.Loadable
import app.loader.Loader
import app.loader.LoaderUiState
import app.loader.Logger2
import com.torronor.majica.flowloader.FlattenStrategy
import com.torronor.majica.flowloader.internal.FlowLoaderImpl
import kotlinx.coroutines.CoroutineScope

/**
 * Makes the app's Loader: a fetch/retry/refresh state machine that runs in [coroutineScope], which
 * must carry a Job; its event channel closes when that Job completes.
 */
object FlowLoaderFactory {
    fun <Content> createFlowLoader(
        coroutineScope: CoroutineScope,
        intent: Loadable<Content>,
        operation: Action<Content>,
        initialState: LoaderUiState<Content>,
        refetchStrategy: FlattenStrategy,
        retryStrategy: FlattenStrategy,
        refreshStrategy: FlattenStrategy,
        logger: Logger2,
    ): Loader<Content> = FlowLoaderImpl(
        scope = coroutineScope,
        fetcher = intent,
        refresher = operation,
        refetchFlattenStrategy = refetchStrategy,
        retryFlattenStrategy = retryStrategy,
        refreshFlattenStrategy = refreshStrategy,
        initialUiState = initialState,
        logger = logger,
    )
}
