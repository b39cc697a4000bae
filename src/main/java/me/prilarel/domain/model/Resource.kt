package me.prilarel.domain.model

/**
 * A value handed from a view model to its screen as one event: the screen reads it with
 * peekContent(), or with getContentIfNotHandled() where it must act on it once only.
 */
data class Resource<out T>(private val content: T) {
    private var handled = false

    /** The content on the first call, null after it, so a replay to a recreated screen is not acted on again. */
    fun getContentIfNotHandled(): T? = if (handled) null else content.also { handled = true }

    fun peekContent(): T = content
}
