package app.message2

/**
 * Why the deep-link handler did not take a link.
 */
sealed interface UriError {
    /** The link is not a move-page link it knows, or lacks a parameter its page needs. */
    data class InvalidUri(val message: String) : UriError

    /** Reading the link failed unexpectedly. */
    data class Unknown(val e: Throwable) : UriError
}
