/*
 * Fetches the card info once through the interactor and exposes it as read-only LiveData. The
 * fragment observes it and redraws whenever a value is set.
 */
package com.torronor.majica.ui.main.home.digitcardinfo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torronor.majica.ui.base.viewmodel.BaseApiViewModel
import me.prilarel.domain.interactor.PdlInteractor
import me.prilarel.domain.pojo.DigitCardInfo

class DigitCardInfoViewModel : BaseApiViewModel() {

    /**
     * This is lateinit, so it must be assigned before onViewCreatedView. Reading it earlier
     * throws.
     */
    lateinit var pdlInteractor: PdlInteractor

    private val mutableDigitCardInfo = MutableLiveData<DigitCardInfo>()
    /**
     * Exposed as plain LiveData so that only this class can set values.
     */
    val digitCardInfo: LiveData<DigitCardInfo> = mutableDigitCardInfo

    override fun onViewCreatedView() {
        super.onViewCreatedView()

        // Load the card info only once; later views reuse the cached value
        if (mutableDigitCardInfo.value == null) {
            callApiGetCardInfo()
        }
    }

    private fun callApiGetCardInfo() {
        // On success, the result is stored. If the stored result is null, the next view creation
        // fetches it again.
        callAnotherApi(pdlInteractor.digitCardInfo, onValueSuccess = { response ->
            mutableDigitCardInfo.value = response.result
        })
    }
}
