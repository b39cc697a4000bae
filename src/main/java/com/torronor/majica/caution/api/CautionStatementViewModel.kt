package com.torronor.majica.caution.api

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.torronor.majica.core.base.BaseViewModel

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import repository.CautionStatementRepository
import result.dataOrNull

import kotlinx.coroutines.flow.SharingStarted

class CautionStatementViewModel(
		cautionStatementRepository: CautionStatementRepository,
		savedStateHandle: SavedStateHandle,
): BaseViewModel() {

	/**
	 * State as the current screen should react, no matter the state itself is a flow of data
	 */
	val state: StateFlow<CautionStatementUI?>


	init {
		// The key is the full class name so it cannot collide with other entries in the same
		// SavedStateHandle; EMPTY covers the first launch.
		val initialValue = savedStateHandle.get<CautionStatementUI>("com.torronor.majica.caution.api.CautionStatementViewModel.state")
			?: CautionStatementUI.EMPTY
		val flow = cautionStatementRepository.getCautionStatementLocal()
			.map { result ->
				result.dataOrNull()?.toCautionStatementUI()
			}
			.onEach { newState ->
				//Stores the current state to be restored in case of process death
				savedStateHandle["com.torronor.majica.caution.api.CautionStatementViewModel.state"] = newState
			}
		// Seeding with the restored value lets the screen show it before the flow emits; a result
		// without data maps to null, and that null is saved too.
		state = flow.stateIn(viewModelScope, SharingStarted.Lazily, initialValue)
	}
}
