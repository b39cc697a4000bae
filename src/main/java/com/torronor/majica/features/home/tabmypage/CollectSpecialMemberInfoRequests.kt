/*
 * Turns each special-member-info request into a new flow that runs in the fragment's view-model
 * scope.
 */
package com.torronor.majica.features.home.tabmypage

import event.ScreenEvent
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

suspend fun Flow<ScreenEvent.SpecialMemberInfoRequested>.collectSpecialMemberInfoRequests(fragment: TabMyPageFragment) {
	// The event value is ignored, and each arrival launches its own job, so one request's work can
	// overlap another's.
	this.collect { value ->
        flow(emitSpecialMemberInfoInitialised(fragment.model))
           .onEach(fetchSpecialMemberInfoOnEach(fragment.model))
           .launchIn(fragment.model.viewModelScope)
    }
}
