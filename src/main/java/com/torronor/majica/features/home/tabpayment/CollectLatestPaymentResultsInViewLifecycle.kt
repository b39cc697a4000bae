/*
 * Passes each payment Result2 first to the fragment's error handler and then to its auth PIN
 * handler. collectLatest cancels the handling of an earlier result when a newer one arrives. With
 * repeatOnLifecycle set, this runs only while the view lifecycle is at least at the given state.
 */
package com.torronor.majica.features.home.tabpayment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.loader.Result2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun Flow<Result2<*>>.collectLatestPaymentResultsInViewLifecycle(
    repeatOnLifecycle: Boolean,
    viewLifecycleOwner: LifecycleOwner,
    state: Lifecycle.State,
    fragment: TabPaymentFragment
): Unit =
    if (repeatOnLifecycle) viewLifecycleOwner.repeatOnLifecycle(state) {
        collectLatest { result ->
            fragment.handleErrorState(result)
            fragment.handleShowAuthPin(result)
        }
    }
    else collectLatest { result ->
        fragment.handleErrorState(result)
        fragment.handleShowAuthPin(result)
    }
