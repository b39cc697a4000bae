package deeplink

import android.net.Uri
import app.message2.LaunchingUrl
import com.torronor.majica.domain.model.AppError

/**
 * Why a link could not be opened. Each kind keeps what it knows of the link; launchingUrl() is the
 * URL read from it, when one was.
 */
sealed interface LaunchResult {
    fun launchingUrl(): LaunchingUrl?

    /** The link is a move-page link the deep-link handler did not accept. */
    data class InvalidUri(val message: String, val originalUri: LaunchingUrl?) : LaunchResult {
        override fun launchingUrl(): LaunchingUrl? = originalUri
    }

    /** No launching URL could be read from the link, or no app could open it. */
    data class LaunchingUrlError(val message: String, val originalUri: Uri?) : LaunchResult {
        override fun launchingUrl(): LaunchingUrl? = null
    }

    /** The screen that asked for the link went away before it was handled. */
    data class Cancelled(val originalUri: Uri) : LaunchResult {
        override fun launchingUrl(): LaunchingUrl? = null
    }

    /** The deep-link handler failed unexpectedly. */
    data class UnknownError(val e: Throwable, val launchingUrl: LaunchingUrl?) : LaunchResult {
        override fun launchingUrl(): LaunchingUrl? = launchingUrl
    }

    /** The redirect URL of an outside link could not be fetched. */
    data class RedirectError(val error: AppError, val launchingUrl: LaunchingUrl?) : LaunchResult {
        override fun launchingUrl(): LaunchingUrl? = launchingUrl
    }
}
