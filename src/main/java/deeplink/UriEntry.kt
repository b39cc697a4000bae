package deeplink

import android.net.Uri
import com.github.michaelbull.result.Result
import kotlinx.coroutines.CompletableDeferred

/**
 * One link waiting in the URI handler's queue, with the deferred its caller awaits.
 */
data class UriEntry(
    val uri: Uri,
    val completableDeferred: CompletableDeferred<Result<Unit, LaunchResult>>,
)
