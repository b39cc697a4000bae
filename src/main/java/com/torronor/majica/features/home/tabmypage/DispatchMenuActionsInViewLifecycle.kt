/*
 * Forwards each MyPageAction from a flow to the fragment's model while the owner is at least the
 * given state.
 */
package com.torronor.majica.features.home.tabmypage

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import app.mypage2.MyPageAction

suspend fun TabMyPageFragment.dispatchMenuActionsInViewLifecycle(owner: LifecycleOwner, state: Lifecycle.State, flow: Flow<MyPageAction>) {
	// Each return to the state restarts collection, so a cold flow is collected again.
	owner.repeatOnLifecycle(state) { flow.collect { model.dispatch(it) } }
}
