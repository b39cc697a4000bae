package app.dispatch2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.CoroutineContext

/**
 * Runs a suspending [block] in [context] and blocks the calling thread until it ends, for callers
 * that are not coroutines (an OkHttp interceptor on its network thread).
 */
fun <T> runSuspend(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
    runBlocking(context, block)
