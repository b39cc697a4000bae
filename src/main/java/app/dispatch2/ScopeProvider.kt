package app.dispatch2

import kotlinx.coroutines.CoroutineScope

/**
 * The application-wide coroutine scope: work launched in it outlives any screen.
 */
interface ScopeProvider : CoroutineScope
