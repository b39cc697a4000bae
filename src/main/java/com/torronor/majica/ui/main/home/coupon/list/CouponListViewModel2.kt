package com.torronor.majica.ui.main.home.coupon.list

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import me.prilarel.common.api.ApiException
import me.prilarel.domain.model.Resource
import me.prilarel.domain.pojo.CouponInfoCategory
import me.prilarel.domain.pojo.CouponInfoItemData
import me.prilarel.domain.pojo.CouponInfoStore
import me.prilarel.domain.pojo.SortCategoryItem

/**
 * Activity-scoped state shared by the coupon list screen, its genre pages and the screens opened
 * from them (coupon detail, processing, all stores, my page, price scan result): the coupon
 * counts per genre, the reserved counts, the selected store and the coupon updates every page
 * applies to its list.
 */
class CouponListViewModel2 : ViewModel() {

    /**
     * A LiveData whose observers each receive a value set after they started observing once; a
     * value set before an observer subscribed is not replayed to it. Several genre pages observe
     * the same event, so each of them gets it.
     */
    private class BroadcastLiveData<T> : MutableLiveData<T>() {
        private var version = 0

        override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
            var seenVersion = version
            super.observe(owner) { value ->
                if (version > seenVersion) {
                    seenVersion = version
                    observer.onChanged(value)
                }
            }
        }

        override fun setValue(value: T?) {
            version++
            super.setValue(value)
        }
    }

    /** Coupon count per genre code; "categories" is the category page's count. */
    private val genreCounts = hashMapOf<String, Int>()
    private var genreCode: String? = null
    private var sortCategories: List<SortCategoryItem>? = null

    private val countData = MutableLiveData<Int>()
    /** The coupon count of the genre currently shown. */
    val countLive: LiveData<Int> get() = countData

    private val remainCountData = MutableLiveData<Pair<Int?, Int?>>()
    /** The reserved coupons as (remnantSoon, countSoon). */
    val remainCountLive: LiveData<Pair<Int?, Int?>> get() = remainCountData

    private val apiErrorData = BroadcastLiveData<ApiException>()
    val apiErrorLive: LiveData<ApiException> get() = apiErrorData

    private val resourceData = MutableLiveData<Resource<Boolean>>()
    /** Set when the all-stores screen closes: true asks the list to show its store dialog again. */
    val resourceLive: LiveData<Resource<Boolean>> get() = resourceData

    private val storeSelectedData = MutableLiveData<CouponInfoStore>()
    /** The store picked on the all-stores screen, until the list applies it and clears it. */
    val storeSelectedLive: LiveData<CouponInfoStore> get() = storeSelectedData

    private val categoriesData = MutableLiveData<List<CouponInfoCategory>>()
    private val storeTitleData = MutableLiveData<String>()
    private val storeInfoData = MutableLiveData<Triple<String, Int, String?>>()
    private val loadingData = MutableLiveData<Boolean>()

    private val selectedCouponData = BroadcastLiveData<Pair<CouponInfoItemData, Boolean>>()
    private val couponClickData = BroadcastLiveData<CouponInfoItemData>()
    private val reloadData = BroadcastLiveData<Unit>()

    /** (coupon, popped): a coupon changed on another screen; popped asks the list to go to its top. */
    fun selectedCouponEvent(): LiveData<Pair<CouponInfoItemData, Boolean>> = selectedCouponData

    /** A coupon changed on the detail or price scan screen. */
    fun couponClickEvent(): LiveData<CouponInfoItemData> = couponClickData

    /** Every genre page reloads (the current one) or drops its items (the others). */
    fun reloadEvent(): LiveData<Unit> = reloadData

    fun updateCoupon(coupon: CouponInfoItemData, popped: Boolean = true) {
        selectedCouponData.value = coupon to popped
    }

    fun selectCoupon(coupon: CouponInfoItemData?) {
        coupon?.let { couponClickData.value = it }
    }

    fun setCoupon(coupon: CouponInfoItemData?) = selectCoupon(coupon)

    fun updateReserved(remnantSoon: Int?, countSoon: Int?) {
        remainCountData.value = remnantSoon to countSoon
    }

    fun updateReservedCount(remnantSoon: Int?, countSoon: Int?) = updateReserved(remnantSoon, countSoon)

    fun updateReservedSoon(remnantSoon: Int?, countSoon: Int?) = updateReserved(remnantSoon, countSoon)

    fun setReserved(remnantSoon: Int?, countSoon: Int?) = updateReserved(remnantSoon, countSoon)

    fun updateSelection(remnantSoon: Int?, countSoon: Int?) = updateReserved(remnantSoon, countSoon)

    fun setGenreCode(code: String) {
        genreCode = code
        countData.value = genreCounts[code] ?: 0
    }

    fun currentGenre(): String? = genreCode

    fun clearGenreSelection() {
        genreCode = null
    }

    fun setCouponCount(genre: String, count: Int) {
        genreCounts[genre] = count
        if (genre == genreCode) countData.value = count
    }

    fun setGenreCount(genre: String, count: Int) = setCouponCount(genre, count)

    fun upsertCount(key: String, count: Int) = setCouponCount(key, count)

    fun clearCount() {
        genreCounts.clear()
    }

    fun setCategories(categories: List<CouponInfoCategory>) {
        categoriesData.value = categories
    }

    fun getCategories(): LiveData<List<CouponInfoCategory>> = categoriesData

    fun setSortCategories(categories: List<SortCategoryItem>?) {
        sortCategories = categories
    }

    fun sortCategoryList(): List<SortCategoryItem>? = sortCategories

    fun setStoreTitle(title: String) {
        storeTitleData.value = title
    }

    fun setStoreInfo(info: Triple<String, Int, String?>) {
        storeInfoData.value = info
    }

    fun updateFollowList(followListOnly: Boolean) {
        resourceData.value = Resource(followListOnly)
    }

    fun selectStore(store: CouponInfoStore) = setSelectedStore(store)

    fun setSelectedStore(store: CouponInfoStore?) {
        storeSelectedData.value = store
    }

    fun setLoadingFlag(loading: Boolean) {
        loadingData.value = loading
    }

    fun hideLoading() = setLoadingFlag(false)

    fun showError(error: ApiException) {
        apiErrorData.value = error
    }

    /** Clears what was kept from the last coupon info (counts, categories, sort categories). */
    fun clearCouponInfo() {
        genreCounts.clear()
        sortCategories = null
        categoriesData.value = listOf()
    }

    fun reloadCoupons() {
        reloadData.value = Unit
    }

    /** Drops the pending store selection and follow-list result before leaving the list screen. */
    fun resetState() {
        storeSelectedData.value = null
        resourceData.value = null
    }
}
