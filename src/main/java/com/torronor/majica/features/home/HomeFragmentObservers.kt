/*
 * Three suspend extensions on HomeFragment collect a navigation-event flow, with the collector
 * class chosen by one switch. When repeatOnLifecycle is true, every return to minState starts a
 * fresh collect. Otherwise the flow is collected once in the calling coroutine, whatever the
 * lifecycle state.
 */
package com.torronor.majica.features.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

// With repeatOnLifecycle set, the flow is collected only while the owner is at least in minState.
suspend fun <T> HomeFragment.observeMovePageToHome(
    repeatOnLifecycle: Boolean,
    owner: LifecycleOwner,
    minState: Lifecycle.State,
    flow: Flow<T>
) {
    if (repeatOnLifecycle) {
        owner.repeatOnLifecycle(minState) {
            // The labelled this is required because inside the block this is the CoroutineScope,
            // not the fragment.
            flow.collect(HomeTabCollector(this@observeMovePageToHome))
        }
    } else {
        // Collection continues until the flow completes or the calling coroutine is cancelled,
        // whatever the owner's state.
        flow.collect(MovePageEventCollector(this))
    }
}

suspend fun <T> HomeFragment.observeMyPageNav(
    repeatOnLifecycle: Boolean,
    owner: LifecycleOwner,
    minState: Lifecycle.State,
    flow: Flow<T>
) {
    if (repeatOnLifecycle) {
        owner.repeatOnLifecycle(minState) {
            flow.collect(MyPageNavFlowCollector(this@observeMyPageNav))
        }
    } else {
        flow.collect(MyPageNavEventCollector(this))
    }
}

suspend fun <T> HomeFragment.observeRegistrationAuth(
    repeatOnLifecycle: Boolean,
    owner: LifecycleOwner,
    minState: Lifecycle.State,
    flow: Flow<T>
) {
    if (repeatOnLifecycle) {
        owner.repeatOnLifecycle(minState) {
            flow.collect(RegistrationAuthFlowCollector(this@observeRegistrationAuth))
        }
    } else {
        flow.collect(RegistrationAuthEventCollector(this))
    }
}
