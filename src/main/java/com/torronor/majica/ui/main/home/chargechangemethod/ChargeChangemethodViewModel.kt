package com.torronor.majica.ui.main.home.chargechangemethod

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import me.prilarel.domain.pojo.ButtonChargeMethod
import me.prilarel.domain.pojo.ChargeTypeSelection

/**
 * Holds the charge methods the sheet offers and the one chosen: its row position (which rows
 * observe to show their check) and its button (whose title labels the select button).
 */
class ChargeChangemethodViewModel : ViewModel() {

    private var chargeTypeList: List<ChargeTypeSelection>? = null
    private var selectedChargeType: ChargeTypeSelection? = null
    private val selectedPosition = MutableLiveData<Int>()
    private val selectedButton = MutableLiveData<ButtonChargeMethod>()

    fun setChargeTypeList(list: List<ChargeTypeSelection>?) {
        chargeTypeList = list
    }

    fun getSelectedPosition(): LiveData<Int> = selectedPosition

    fun getSelectedButton(): LiveData<ButtonChargeMethod> = selectedButton

    fun getSelectedChargeType(): ChargeTypeSelection? = selectedChargeType

    /** Records the row chosen; a null type (or one without a button) leaves the button as it was. */
    fun select(position: Int, chargeType: ChargeTypeSelection?) {
        selectedChargeType = chargeType ?: chargeTypeList?.getOrNull(position)
        selectedPosition.value = position
        selectedChargeType?.button?.let { selectedButton.value = it }
    }
}
