package app.dispatch2

import kotlinx.coroutines.CoroutineScope

/** Something that hands out a coroutine scope: its own context is the scope's context. */
interface ScopeProvider : CoroutineScope
