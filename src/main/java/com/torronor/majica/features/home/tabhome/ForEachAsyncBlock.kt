package com.torronor.majica.features.home.tabhome

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

// Scope block of forEachAsync: runs the action for every item concurrently and waits for all of them.
@Suppress("FunctionName")
class ForEachAsyncBlock<T>(private val items: Iterable<T>, private val action: suspend (T) -> Unit) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope): Unit {
        // Every async starts before any await; awaitAll fails on the first failure; empty items
        // complete immediately.
        items.map<T, Deferred<Unit>> {
            scope.async {
                action.invoke(it)
            }
        }.awaitAll()
    }
}
