package com.torronor.majica.ui.main.barcode

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torronor.majica.ui.base.viewmodel.BaseApiViewModel
import me.prilarel.domain.interactor.CooperationInteractor
import me.prilarel.domain.pojo.CardScanData

/**
 * The card barcode scanner's state, written from ScanBarcodeFragment: which flow opened it
 * ("key_from": 1 register, 2 login, 3 integration) for which card ("key_card_confirm_type", as
 * the card confirm screen passes them), the texts of that scan screen from the saved camera
 * texts, and the torch state of the flash button.
 */
class ScanBarcodeViewModel : BaseApiViewModel() {
    lateinit var cooperationInteractor: CooperationInteractor

    var cardType: Int? = null
        private set
    var cardTypeKey: String? = null
        private set

    private val mutableCardScanData = MutableLiveData<CardScanData>()
    val cardScanData: LiveData<CardScanData> = mutableCardScanData

    private val mutableFlashState = MutableLiveData<Boolean>()
    val flashState: LiveData<Boolean> = mutableFlashState

    override fun handleArguments(arguments: Bundle) {
        super.handleArguments(arguments)
        cardType = if (arguments.containsKey("key_from")) arguments.getInt("key_from") else null
        cardTypeKey = arguments.getString("key_card_confirm_type")
    }

    /** The integration scan (3) and the donpen card have their own texts; else the card's. */
    override fun onViewCreatedView() {
        super.onViewCreatedView()
        val cameras = cooperationInteractor.cameraData ?: return
        when {
            cardType == 3 -> cameras.cardIntegratedScan
            cardTypeKey == "typeMajicaDonpen" -> cameras.cardMdcScanData
            else -> cameras.cardScanData
        }?.let { mutableCardScanData.value = it }
    }

    /**
     * Sets the torch state: [isOn] as given, or, for a tap on the flash button ([allowEscalate]),
     * the opposite of the state the button shows ([isOn]).
     */
    fun setFlash(isOn: Boolean, allowEscalate: Boolean = false) {
        mutableFlashState.value = if (allowEscalate) !isOn else isOn
    }
}
