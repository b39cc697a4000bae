/*
 * Holds the state for the price scan screen. It loads the saved PriceScan setting, asks for stores
 * near a location, then looks up a scanned code's price. Each private mutable holder is exposed
 * through a read-only LiveData. Failures set hasError and put the message into a separate error
 * holder for scans and for stores. fetchPriceScan uses the location kept by the last
 * fetchStoresByLocation call and the storeId the caller set, so those should be in place before a
 * scan is looked up.
 */
package com.torronor.majica.ui.main.home.pricescan

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torronor.majica.ui.base.viewmodel.BaseApiViewModel
import com.torronor.majica.util.AnalyticsTracker
import core.livedata.event.SingleLiveEvent
import me.prilarel.common.api.ResultSet
import me.prilarel.data.remote.params.PriceScanParams
import me.prilarel.data.remote.params.StoreByLocationParams
import me.prilarel.domain.interactor.StoreInteractor
import me.prilarel.domain.model.Resource
import me.prilarel.domain.pojo.PriceScan
import me.prilarel.domain.pojo.PriceScanResult
import me.prilarel.domain.pojo.Store

class PriceScanViewModel constructor(
    private val storeInteractor: StoreInteractor
) : BaseApiViewModel() {

    private val priceScan: MutableLiveData<PriceScan?> = MutableLiveData<PriceScan?>()
    private val showAgainPrompt: SingleLiveEvent<Boolean> = SingleLiveEvent()
    private val priceScanResult: SingleLiveEvent<PriceScanResult?> = SingleLiveEvent()
    private val progressVisibility: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    private val priceScanError:
            MutableLiveData<Resource<String>> = MutableLiveData<Resource<String>>()
    private val storeError: MutableLiveData<Resource<String>> = MutableLiveData<Resource<String>>()
    private val storeList: SingleLiveEvent<List<Store>> = SingleLiveEvent()

    val priceScanData: LiveData<PriceScan?> = priceScan
    val showAgainPromptData: LiveData<Boolean> = showAgainPrompt
    val priceScanResultData: LiveData<PriceScanResult?> = priceScanResult
    val progressVisibilityData: LiveData<Boolean> = progressVisibility
    val priceScanErrorData: LiveData<Resource<String>> = priceScanError
    val storeErrorData: LiveData<Resource<String>> = storeError
    val storeListData: LiveData<List<Store>> = storeList
    /**
     * Set to true by either request's failure and never reset in this class.
     */
    var hasError: Boolean = false


    var showAgain: Boolean? = null
    /**
     * Sent as serialStoreId when looking up a price.
     */
    var storeId: Int? = null

    private var location: Location? = null

    override fun onViewCreatedView() {
        super.onViewCreatedView()
        // Loads the setting only the first time, so a recreated view keeps the value already held.
        if (priceScan.value == null) {
            priceScan.value = userInteractor.getPriceScan()
        }
    }

    fun updateShowAgainPrompt() {
        // This is true only when no value has been set yet and the user has not chosen to hide the
        // prompt. For example, the first call with getIsShowAgain false sets true, and a second
        // call sets false because the value is no longer null.
        showAgainPrompt.value = showAgainPrompt.value == null && !userInteractor.getIsShowAgain()
    }

    /**
     * data is sent as the JAN code and may be null.
     */
    fun fetchPriceScan(data: String?) {
        callAnotherApi(
            cntInteractor.priceScanResult(
                PriceScanParams(
                    janCode = data,
                    location = location,
                    serialStoreId = storeId
                )
            ),
            onError = {
                // error code of a scan without a matching item
                if (it.code == 50008001) {
                    AnalyticsTracker.logEvent("itemsearch_result_noitem")
                }
                hasError = true
                it.errorMessage?.let { error ->
                    priceScanError.value = Resource(error)
                }
            },
            loadingEnabled = false
        ) { result: ResultSet<PriceScanResult> ->
            priceScanResult.value = result.result
        }
    }

    fun fetchStoresByLocation(location: Location) {
        // Kept before the request starts, so later scans use this location even if the store
        // request fails.
        this.location = location
        callAnotherApi(
            storeInteractor.getStoresByLocation(
                params = StoreByLocationParams(
                    location = location,
                    inStoreFlg = "1"
                )
            ),
            onError = {
                hasError = true
                it.errorMessage?.let { error ->
                    storeError.value = Resource(error)
                }
            },
            loadingEnabled = false
        ) { result: ResultSet<Store> ->
            storeList.value = result.results
        }
    }

    fun saveShowAgainChoice(showAgain: Boolean?) {
        userInteractor.saveYesOrNoShowAgain(showAgain)
    }

    fun updateProgressVisibility(visible: Boolean, error: Boolean? = null) {
        // Only an explicit error of true inverts visible. For example, (false, true) gives true
        // and (true, true) gives false, while any call with error null or false hides the
        // progress.
        if (error != null && error) {
            progressVisibility.value = !visible
        } else progressVisibility.value = false
    }
}
