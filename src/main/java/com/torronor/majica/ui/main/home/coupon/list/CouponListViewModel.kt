/*
 * Holds the coupon list screen's state and loads coupon info pages through
 * CouponInteractor.getInfo, by store, by location or both. Each successful coupon load is stored
 * in couponInfo and couponInfoLive, and updateCouponDisplay then derives the reference time text,
 * the genre/category/store triple and the reserved info. loadCouponFirstTime also fills
 * locationStores and picks the selected store, while selectStore reloads only when the store
 * actually changes. One-shot events go through SingleLiveEvent, and the store dialog is gated by a
 * saved user flag together with storeDialogPending.
 */
package com.torronor.majica.ui.main.home.coupon.list

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.torronor.majica.R
import com.torronor.majica.extension.toDisplayDate
import com.torronor.majica.ui.base.viewmodel.BaseApiViewModel
import core.livedata.event.SingleLiveEvent
import me.prilarel.domain.interactor.CouponInteractor
import me.prilarel.domain.pojo.CouponInfo
import me.prilarel.domain.pojo.CouponInfoCategory
import me.prilarel.domain.pojo.CouponInfoGenre
import me.prilarel.domain.pojo.CouponInfoLocationStore
import me.prilarel.domain.pojo.CouponInfoStore
import me.prilarel.domain.transform.toCouponInfoStore

class CouponListViewModel(
    private val couponInteractor: CouponInteractor
) : BaseApiViewModel() {

    var selectedIndex: Int = RecyclerView.NO_POSITION
    /**
     * Reset to "all" on every selectStore call, whether or not the store changed.
     */
    var genreFilter: String = "all"
    /**
     * Cleared at the start of loadCouponFirstTime, before the request completes, so it stays false
     * even if that load fails.
     */
    var isFirstLoad: Boolean = true
    var isCouponLoaded: Boolean = false
    /**
     * Starts true and is cleared by a successful loadCouponInfo or by runStoreDialogOnce; after
     * that the dialog action no longer runs.
     */
    private var storeDialogPending = true
    private var couponInfo: CouponInfo? = null
    /**
     * Replaced as a whole by updateLocationStores and loadCouponFirstTime.
     */
    private val locationStores = ArrayList<CouponInfoLocationStore>()

    private val couponInfoData = MutableLiveData<CouponInfo>()
    val couponInfoLive: LiveData<CouponInfo> get() = couponInfoData

    private val referenceTimeData = MutableLiveData<String>()
    val referenceTimeLive: LiveData<String> get() = referenceTimeData

    private val genresAndCategoriesData =
        MutableLiveData<Triple<List<CouponInfoGenre>, List<CouponInfoCategory>, Int>>()
    val genresAndCategoriesLive: LiveData<Triple<List<CouponInfoGenre>, List<CouponInfoCategory>, Int>>
        get() = genresAndCategoriesData

    /**
     * Nullable because loadCouponFirstTime may find no store matching the coupon.
     */
    private val selectedStoreData = MutableLiveData<CouponInfoStore?>()
    /** Observed through observeNonNull, which passes on only the stores that are set. */
    @Suppress("UNCHECKED_CAST")
    val selectedStoreLive: LiveData<CouponInfoStore> get() = selectedStoreData as LiveData<CouponInfoStore>

    private val loadErrorData = MutableLiveData<Boolean>()
    val loadErrorLive: LiveData<Boolean> get() = loadErrorData

    /**
     * The count and the message are each null when the result has no reserved data.
     */
    private val reservedInfoData = SingleLiveEvent<Pair<Int?, String?>>()
    val reservedInfoLive: LiveData<Pair<Int?, String?>> get() = reservedInfoData

    /**
     * Carries no data; a fresh Any() marks each store refresh as a separate event.
     */
    private val storesChangedData = SingleLiveEvent<Any>()
    val storesChangedLive: LiveData<Any> get() = storesChangedData

    fun updateLocationStores(location: Location? = null) {
        // Always requests the first page, and a null location sends null coordinates.
        val pageCount = 1
        val lat = location?.latitude
        val lng = location?.longitude
        callApi(
            singleApi = couponInteractor.invoke(
                pageCount = pageCount, latitude = lat, longitude = lng
            )
        ) {
            // Cleared before refilling, so a response with null locationStores leaves the list
            // empty; observers are notified in either case.
            locationStores.clear()

            val stores = it.result.locationStores
            if (stores != null) locationStores.addAll(stores)
            storesChangedData.value = Any()
        }
    }

    /**
     * Returns the internal list itself, not a copy, so changes made through it alter
     * locationStores.
     */
    val locationStores2: ArrayList<CouponInfoLocationStore> get() {
        return locationStores
    }

    val currentCouponInfo: CouponInfo? get() {
        return couponInfo
    }

    private fun getTimeFormat(): String =
        resourceUtil.getString(R.string.coupon_list_time_format)

    private fun updateCouponDisplay(result: CouponInfo) {
        val referenceDateTime = result.coupon?.referenceDateTime?.toDisplayDate()
        referenceTimeData.value = getTimeFormat().format(referenceDateTime)
        isCouponLoaded = true
        // Missing genres or categories become empty lists and a missing serialStoreId becomes 0.
        genresAndCategoriesData.value =
            Triple(
                result.genres ?: listOf(), result.categories ?: listOf(),
                result.coupon?.serialStoreId ?: 0
            )

        val reservedInfo = result.reserved
        reservedInfoData.value = Pair(
            reservedInfo?.countSoon, reservedInfo?.bubblePopMessage
        )
    }

    fun loadCouponInfo(
        location: Location? = null,
        previousExpDate: Long? = null,
        serialStoreId: Int? = null
    ) {
        // A null serialStoreId requests by coordinates only; previousExpDate is sent as
        // expirationTermDate.
        val callApiFunc = couponInteractor(
            serialStoreId, pageCount = 1, expirationTermDate = previousExpDate,
            latitude = location?.latitude, longitude = location?.longitude
        )
        callApi(
            singleApi = callApiFunc,
            onError = {
                loadErrorData.value = true
            }
        ) {
            // A successful load also closes the store dialog gate, so runStoreDialogOnce does
            // nothing afterwards.
            storeDialogPending = false
            val result = it.result

            couponInfo = result
            couponInfoData.value = result
            updateCouponDisplay(result)
        }
    }

    fun hasDisplayedCouponStore() = userInteractor.hadDisplayCouponStore()

    fun saveDisplayedState(value: Boolean) {
        userInteractor.saveDisplayedCouponStore(value)
    }

    /**
     * Recomputed on each read from the latest couponInfoLive value; stores whose isMyStore is null
     * or false are left out, and no data gives an empty list.
     */
    val myStores: List<CouponInfoStore> get() =
        couponInfoData.value?.stores?.filter { store ->
            store.isMyStore == true
        } ?: listOf()

    // Reloads coupons for a newly chosen store; choosing the same store again only resets the genre.
    fun selectStore(newStore: CouponInfoStore, reselectAllGenreAction: () -> Unit) {
        genreFilter = "all"

        // Compared with equals, so which stores count as the same depends on CouponInfoStore's
        // equals.
        if (selectedStoreData.value != newStore) {
            selectedStoreData.value = newStore
            // A missing or non-numeric expirationTermDate becomes null; no location is sent with
            // this reload.
            loadCouponInfo(
                previousExpDate = couponInfoLive.value?.coupon?.expirationTermDate?.toLongOrNull(),
                serialStoreId = newStore.serialStoreId
            )
        } else {
            reselectAllGenreAction.invoke()
        }
    }

    fun selectLocationStore(newStore: CouponInfoLocationStore, reselectAllGenreAction: () -> Unit) {
        // The converted store is what selectStore compares against the current selection.
        selectStore(newStore.toCouponInfoStore(), reselectAllGenreAction)
    }

    fun loadCouponFirstTime(location: Location? = null, selectedStoreId: Int? = null) {
        isFirstLoad = false
        callApi(
            singleApi = couponInteractor(
                selectedStoreId, pageCount = 1,
                latitude = location?.latitude, longitude = location?.longitude
            ),
            onError = {
                loadErrorData.value = true
            }
        ) {
            val result = it.result
            // Unlike loadCouponInfo, this also refreshes locationStores and leaves
            // storeDialogPending unchanged.
            locationStores.clear()
            val stores = result.locationStores
            if (stores != null) locationStores.addAll(stores)
            couponInfo = result
            couponInfoData.value = result
            updateCouponDisplay(result)
            // Set directly rather than through selectStore, so no second load starts; no stores or
            // no match sets null.
            selectedStoreData.value = result.stores?.find { store ->
                store.serialStoreId == result.coupon?.serialStoreId
            }
        }
    }

    // Runs the action at most once, and only while the store dialog has never been shown.
    fun runStoreDialogOnce(action: () -> Unit) {
        // Both conditions must hold: the saved flag covers earlier sessions, and
        // storeDialogPending covers this ViewModel.
        if (!userInteractor.hadDisplayCouponStore() && storeDialogPending) {
            action.invoke()
            storeDialogPending = false
        }
    }

    fun clearCouponInfo() {
        // Only the field is cleared; couponInfoLive keeps its last value, which myStores and
        // selectStore still read.
        couponInfo = null
    }

    /** A page of the coupon info (CouponInteractor.getInfo) for a store, a location or both. */
    private operator fun CouponInteractor.invoke(
        serialStoreId: Int? = null,
        pageCount: Int? = null,
        expirationTermDate: Long? = null,
        latitude: Double? = null,
        longitude: Double? = null
    ) = getInfo(
        serialStoreId = serialStoreId,
        page = pageCount,
        expirationTermDate = expirationTermDate,
        latitude = latitude,
        longitude = longitude
    )
}
