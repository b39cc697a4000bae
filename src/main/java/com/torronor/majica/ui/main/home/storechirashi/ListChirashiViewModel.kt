/*
 * Loads store flyer data for an optional location and publishes it as LiveData for the screen: the
 * full lists, a short preview of the stores, and a short preview of the location stores with a
 * flag. loadStoresNearLocation must succeed first. Its callback fills allStoresState, which the
 * two expand methods later read to grow a preview from three to ten entries. A separate one-shot
 * event tells observers that the view has been created.
 */
package com.torronor.majica.ui.main.home.storechirashi

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torronor.majica.ui.base.viewmodel.BaseApiViewModel
import com.torronor.majica.ui.main.home.storechirashi.ButtonViewMore.*
import core.livedata.event.SingleLiveEvent
import me.prilarel.common.api.ResultSet
import me.prilarel.data.remote.params.ListChirashiParam
import me.prilarel.domain.interactor.StoreInteractor
import me.prilarel.domain.pojo.Store
import me.prilarel.domain.pojo.StoreChirashi

class ListChirashiViewModel(private val storeInteractor: StoreInteractor) : BaseApiViewModel() {
    private val viewCreatedEvent = SingleLiveEvent<Unit>()
    fun getViewCreatedEvent() = viewCreatedEvent as LiveData<Unit>

    /**
     * First holds the stores and second the location stores. Second is typed nullable, and the
     * method that reads it does nothing when it is null.
     */
    private val allStoresState = MutableLiveData<Pair<List<Store>, List<Store>?>>()
    fun getAllStores() = allStoresState as LiveData<Pair<List<Store>, List<Store>?>>

    private val previewStoresState = MutableLiveData<Pair<List<Store>, ButtonViewMore>>()
    fun getPreviewStores() = previewStoresState as LiveData<Pair<List<Store>, ButtonViewMore>>

    /**
     * The Boolean is false only when the load ran without a location. The list and button state
     * follow the same preview rules as previewStoresState.
     */
    private val locationPreviewState = MutableLiveData<Triple<Boolean, List<Store>, ButtonViewMore>>()
    fun getLocationPreview() = locationPreviewState as LiveData<Triple<Boolean, List<Store>, ButtonViewMore>>

    fun loadStoresNearLocation(location: Location?) {
        // A null location leaves both coordinates null in the request.
        val param = ListChirashiParam(latitude = location?.latitude?.toString(), longitude = location?.longitude?.toString())
        // On success, 5 stores give the first 3 plus SHOW_BUTTON_VIEW_MORE, while exactly 3 stores
        // give all 3 plus HIDE_BUTTON_VIEW_MORE.
        callApi(storeInteractor.getStoreChirashi(param), onValueSuccess = { it: ResultSet<StoreChirashi> ->
            val stores = it.result.stores
            val locationStore = it.result.locationStores

            allStoresState.value = Pair(stores, locationStore)
            // By default we need to show 3 top stores
            previewStoresState.value = Pair(stores.take(PREVIEW_COUNT), if (stores.size > PREVIEW_COUNT) SHOW_BUTTON_VIEW_MORE else HIDE_BUTTON_VIEW_MORE)
            // If the location is null we need to show nothing and hide the button view more
            locationPreviewState.value = when {
                // This case is checked first, so a missing location yields an empty list even when
                // the response carries location stores.
                location == null -> Triple(false, listOf(), HIDE_BUTTON_VIEW_MORE)
                locationStore.isEmpty() -> Triple(true, listOf(), HIDE_BUTTON_VIEW_MORE)
                else -> Triple(true, locationStore.take(PREVIEW_COUNT), if (locationStore.size > PREVIEW_COUNT) SHOW_BUTTON_VIEW_MORE else HIDE_BUTTON_VIEW_MORE)
            }
        })
    }

    fun showAllStoresPreview() {
        // Expands the location-store preview to up to ten entries; for example, 12 location stores
        // give 10 plus SHOW_BUTTON_VIEW_ALL. It returns unchanged before any successful load.
        val allStores = allStoresState.value?.second ?: return
        locationPreviewState.value = Triple(true, allStores.take(VIEW_ALL_COUNT), if (allStores.size > VIEW_ALL_COUNT) SHOW_BUTTON_VIEW_ALL else HIDE_BUTTON_VIEW_ALL)
    }

    fun showAllLocationStores() {
        // Expands the stores preview the same way, reading the first list of allStoresState.
        val allStores = allStoresState.value?.first ?: return
        previewStoresState.value = Pair(allStores.take(VIEW_ALL_COUNT), if (allStores.size > VIEW_ALL_COUNT) SHOW_BUTTON_VIEW_ALL else HIDE_BUTTON_VIEW_ALL)
    }

    fun triggerViewCreated() {
        viewCreatedEvent.value = Unit
    }

    override fun onViewCreatedView() {
        super.onViewCreatedView()
        // Fires the event only while it has never held a value, so a repeated view creation does
        // not resend it, whereas triggerViewCreated always sends it.
        if (viewCreatedEvent.value == null) {
            triggerViewCreated()
        }
    }

    companion object {
        private const val PREVIEW_COUNT = 3
        private const val VIEW_ALL_COUNT = 10
    }
}
