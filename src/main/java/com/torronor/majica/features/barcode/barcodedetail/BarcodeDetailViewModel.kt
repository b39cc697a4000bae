/*
 * Loads offline home info on demand: dispatched events go through a shared flow, and the event
 * type picks which state flow reads the repository and exposes its image bytes.
 */
package com.torronor.majica.features.barcode.barcodedetail

import androidx.lifecycle.viewModelScope
import com.torronor.majica.core.base.BaseViewModel
import com.torronor.majica.domain.model.OfflineHomeInfo
import app.barcode.detail.BarCodeDetailEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import repository.CardRepository
import result.dataOrNull

class BarcodeDetailViewModel(
    private val barcodeRepository: CardRepository
) : BaseViewModel() {

    /**
     * There is no replay, so an event emitted while neither state flow is being collected is
     * dropped.
     */
    val eventFlow = MutableSharedFlow<BarCodeDetailEvent>()

    /**
     * Starts null, and each default event re-reads the repository, yielding null when the result
     * carries no data.
     */
    val barcodeImageStateFlow: StateFlow<ByteArray?> = eventFlow.filterIsInstance<BarCodeDetailEvent.DefaultBarCodeDetailEvent>()
        .map { barcodeRepository.getOfflineHomeInfo() }
        .map { it.dataOrNull()?.barcodeImage }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * Same pipeline, but driven by alternate events and reading the card number image instead.
     */
    val cardnoImageStateFlow: StateFlow<ByteArray?> = eventFlow.filterIsInstance<BarCodeDetailEvent.AlternateBarCodeDetailEvent>()
        .map { barcodeRepository.getOfflineHomeInfo() }
        .map { it.dataOrNull()?.cardnoImage }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * Launched in a coroutine because emit suspends until current subscribers have taken the
     * event.
     */
    fun dispatch(event: BarCodeDetailEvent) {
        viewModelScope.launch {
            eventFlow.emit(event)
        }
    }
}
