/*
 * Extension helpers for View: a flow of the view's height as its layout changes, hiding the soft
 * keyboard, and a click listener that routes taps through a ClickDispatcher.
 */
package com.torronor.majica.core.extensions

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.ui.helpers.ClickDispatcher
import app.ui.helpers.LayoutHeightListener
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

val View.heightFlow: Flow<Int>
    get() {
        // Each collection registers a new LayoutHeightListener, which is given this producer
        // scope, and awaitClose removes it once the collector cancels.
        val flow = callbackFlow<Int> {
            val listener = LayoutHeightListener(this)
            addOnLayoutChangeListener(listener)
            awaitClose { removeOnLayoutChangeListener(listener) }
        }
        // buffer(-1) is the conflated capacity, so a slow collector sees only the latest height,
        // and distinctUntilChanged drops repeated equal heights.
        return flow.buffer(-1).distinctUntilChanged()
    }

fun View.hideKeyboard() {
    // Focus is cleared before the keyboard is hidden.
    clearFocus()
    val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    val token = windowToken
    manager.hideSoftInputFromWindow(token, 0)
}

fun View.setThrottledClickListener(action: () -> Unit) {
    // This value is passed to ClickDispatcher together with the action; the same instance handles
    // every click on this view.
    val normalThrottleTime = 300
    val clickDispatcher = ClickDispatcher(normalThrottleTime, action)
    setOnClickListener(clickDispatcher)
}
