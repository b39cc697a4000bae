package deeplink

import android.net.Uri
import com.github.michaelbull.result.Result

/**
 * Resolves an in-app link or deep link and opens what it names. Failures come back as a
 * LaunchResult error instead of an exception.
 */
interface UriResolver {
    suspend fun resolve(uri: Uri): Result<Unit, LaunchResult>

    companion object {
        const val DEFAULT_CODE = 0
    }
}
