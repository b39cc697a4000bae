/*
 * When invoked, this callback posts a ScrollToTopRunnable built from the layout manager to the
 * RecyclerView.
 */
package com.torronor.majica.features.auth.store

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.storeselection2.ScrollToTopRunnable

class ScrollToTopOnSearchSuccess(
    private val view: RecyclerView,
    private val manager: LinearLayoutManager
) : () -> Unit {
    override fun invoke() {
        // post queues the runnable to run later on the view's UI thread rather than immediately.
        view.post(ScrollToTopRunnable(manager))
    }
}
