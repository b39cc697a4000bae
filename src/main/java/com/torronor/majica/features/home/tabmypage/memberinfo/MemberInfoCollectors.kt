/*
 * Starts collection of the member info screen's three flows, each with a collector bound to the
 * fragment: UI state, loading state and address lookup results. Each plain collect function
 * suspends until its flow completes or the coroutine is cancelled, so it must run inside a
 * coroutine. Each InLifecycle variant wraps that call in repeatOnLifecycle, which starts
 * collection when the owner reaches the given state and cancels it when the owner falls below that
 * state. Collection starts again on return, with a fresh collector each time.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import app.loader.LoaderUiState
import app.loader.Result2

suspend fun MemberInfoFragment.collectMemberInfoState(
    flow: Flow<MemberInfoUiState>,
) {
    flow.collect(
        collector = MemberInfoStateCollector(
            fragment = this,
        )
    )
}

suspend fun MemberInfoFragment.collectStateInLifecycle(
    lifecycleOwner: LifecycleOwner,
    lifecycleState: Lifecycle.State,
    flow: Flow<MemberInfoUiState>
) {
    lifecycleOwner.repeatOnLifecycle(
        state = lifecycleState,
    ) {
        collectMemberInfoState(flow)
    }
}

suspend fun MemberInfoFragment.collectMemberInfoEmitter(
    flow: Flow<LoaderUiState<*>>,
) {
    flow.collect(
        collector = MemberInfoEmitter(
            fragment = this,
        )
    )
}

suspend fun MemberInfoFragment.collectEmitterInLifecycle(
    lifecycleOwner: LifecycleOwner,
    lifecycleState: Lifecycle.State,
    flow: Flow<LoaderUiState<*>>
) {
    lifecycleOwner.repeatOnLifecycle(
        state = lifecycleState,
    ) {
        collectMemberInfoEmitter(flow)
    }
}

suspend fun MemberInfoFragment.collectAddressSelection(
    flow: Flow<Result2<Pair<ArrayList<MemberInfoUiState.AddressMemberInfoUi>, String>>>,
) {
    flow.collect(
        collector = AddressSelectionEmitter(
            fragment = this,
        ),
    )
}

suspend fun MemberInfoFragment.collectSelectionInLifecycle(
    lifecycleOwner: LifecycleOwner,
    lifecycleState: Lifecycle.State,
    flow: Flow<Result2<Pair<ArrayList<MemberInfoUiState.AddressMemberInfoUi>, String>>>
) {
    lifecycleOwner.repeatOnLifecycle(
        state = lifecycleState,
    ) {
        collectAddressSelection(flow)
    }
}
