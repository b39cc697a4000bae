package me.prilarel.domain.model

/**
 * A value handed from a view model to its screen as one event: the screen reads it with
 * peekContent().
 */
data class Resource<out T>(private val content: T) {

    fun peekContent(): T = content
}
