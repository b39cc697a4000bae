package com.torronor.majica.core.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Like collectInViewLifecycle, but a new value cancels the action still running for the previous
 * one.
 */
fun <T> Flow<T>.collectLatestInViewLifecycle(
    fragment: Fragment,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    action: suspend (T) -> Unit,
): Job {
    val owner = fragment.viewLifecycleOwner
    return owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(minActiveState) {
            collectLatest { action(it) }
        }
    }
}
