/*
 * Collects a flow and calls block on the fragment for each value. Collection either restarts
 * through repeatOnLifecycle at the given state or runs directly for the caller's whole lifetime.
 */
package com.torronor.majica.features.home.tabhome.timeline

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend inline fun <T> Flow<T>.TimeLineStateLaunch(
  repeatOnLifecycle: Boolean,
  owner: LifecycleOwner,
  state: Lifecycle.State,
  fragment: TimeLineFragment,
  crossinline block: suspend TimeLineFragment.(T) -> Unit,
) {
  if (repeatOnLifecycle) {
    owner.repeatOnLifecycle(state) {
        this@TimeLineStateLaunch.collect { fragment.block(it) }
      }
  } else {
    collect { fragment.block(it) }
  }
}
