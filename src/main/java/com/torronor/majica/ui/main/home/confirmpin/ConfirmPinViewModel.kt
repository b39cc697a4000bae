/*
 * Sends the PIN to the server with mjcInteractor.authPin and wraps the reply in a Resource for the
 * fragment. storeAuthPin and getAuthPin write and read a stored flag through userInteractor.
 * mjcInteractor is lateinit and must be set before confirmPinNumber is called.
 */
package com.torronor.majica.ui.main.home.confirmpin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torronor.majica.ui.base.viewmodel.BaseApiViewModel
import me.prilarel.domain.interactor.MjcInteractor
import me.prilarel.domain.pojo.ResultConfirmPin
import me.prilarel.domain.model.Resource

class ConfirmPinViewModel : BaseApiViewModel(){

    lateinit var mjcInteractor: MjcInteractor

    private val mutableConfirmPin = MutableLiveData<Resource<ResultConfirmPin>>()
    val confirmPinData: LiveData<Resource<ResultConfirmPin>> = mutableConfirmPin

    fun confirmPinNumber(number: String) {
        callAnotherApi(mjcInteractor.authPin(number)){
            // The fragment reads this with peekContent and stores 1 or 0 depending on
            // authentication.
            mutableConfirmPin.value = Resource(it)
        }
    }

    fun storeAuthPin(value: Int){
        userInteractor.saveAuthPin(value)
    }

    fun getAuthPin() = userInteractor.getAuthPin()
}
