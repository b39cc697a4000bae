/*
 * A callback that, when run, scrolls the store list back to the top.
 */
package com.torronor.majica.features.storesearch.storesearch

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.storesearch2.ScrollToTopRunnable

internal class DefaultOnSearchStoreSuccess(
    val recyclerView: RecyclerView,
    val layoutManager: LinearLayoutManager
) : () -> Unit {

    override fun invoke() {
        // post queues the runnable on the view's message queue, so it runs later instead of inside
        // invoke.
        recyclerView.post(ScrollToTopRunnable(layoutManager))
    }
}
