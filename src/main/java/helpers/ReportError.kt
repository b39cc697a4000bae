package helpers

import timber.log.Timber

/**
 * Reports an error that the app got past (for example an unreadable error body), with the failure
 * it happened on, to the log.
 */
fun reportError(throwable: Throwable, cause: Throwable? = null) {
    if (cause != null && cause !== throwable) throwable.addSuppressed(cause)
    Timber.e(throwable, "reported error")
}
