package loading

import app.loader.Action
import app.loader.Loadable
import app.loader.Loader
import app.loader.LoaderUiState
import app.loader.Logger2
import com.torronor.majica.flowloader.FlattenStrategy
import kotlinx.coroutines.CoroutineScope
import loaderfactory.FlowLoaderFactory

/**
 * A loader whose fetches and retries keep only the newest request (LATEST) while a refresh is
 * ignored during another one (FIRST); it logs nothing.
 */
fun <Content> createLatestFlowLoader(
    coroutineScope: CoroutineScope,
    fetcher: Loadable<Content>,
    refresher: Action<Content>,
    initialUiState: LoaderUiState<Content>,
): Loader<Content> = FlowLoaderFactory.createFlowLoader(
    coroutineScope,
    fetcher,
    refresher,
    initialUiState,
    FlattenStrategy.LATEST,
    FlattenStrategy.LATEST,
    FlattenStrategy.FIRST,
    Logger2.DefaultLogger.INSTANCE,
)
