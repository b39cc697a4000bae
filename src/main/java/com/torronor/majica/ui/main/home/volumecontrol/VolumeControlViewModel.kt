package com.torronor.majica.ui.main.home.volumecontrol

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torronor.majica.ui.base.viewmodel.BaseApiViewModel

/**
 * The view model of VolumeControlFragment, written from its caller: the payment sound's volume
 * (0..100) as the member last saved it.
 */
class VolumeControlViewModel : BaseApiViewModel() {
    private val mutableVolumeData = MutableLiveData<Float>()
    val volumeData: LiveData<Float> = mutableVolumeData

    fun loadVolume() {
        mutableVolumeData.value = userInteractor.getPaymentVolumeControl()
    }

    fun saveVolume(volume: Float) {
        userInteractor.savePaymentVolumeControl(volume)
    }
}
