/*
 * Loads a store's coupons for one genre page by page and publishes the list rows, count,
 * reservation and one-shot events that observers read. It also books, releases or checks the
 * status of a tapped coupon. loadCoupons starts a request through callApi, and the response goes
 * to applyCouponInfo, which builds the merged list, moves paging forward and clears the in-flight
 * flag. changeSortCategory resets paging and increments requestGeneration so that responses to
 * earlier requests are dropped. The shared state is pageNumber, lastPage, loading3,
 * requestGeneration and the current _items value, which buildItems prepends to new rows.
 */
package com.torronor.majica.ui.main.home.coupon.pagernormalitem

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torronor.majica.constant.CardType
import com.torronor.majica.ui.base.viewmodel.BaseApiViewModel
import com.torronor.majica.ui.main.home.coupon.itemscategory.CouponListItem
import com.torronor.majica.util.LoggerHelper
import com.torronor.majica.util.AnalyticsTracker
import core.livedata.event.SingleLiveEvent
import me.prilarel.common.api.ApiException
import me.prilarel.domain.interactor.CouponInteractor
import me.prilarel.domain.pojo.CouponDetailPopup
import me.prilarel.domain.pojo.CouponInfo
import me.prilarel.domain.pojo.CouponInfoItemData
import me.prilarel.domain.pojo.CouponInfoReserved
import me.prilarel.domain.pojo.SortCategoryItem
import me.prilarel.domain.transform.copyDescription

class CouponListPagerNormalItemViewModel(
        private val couponInteractor: CouponInteractor
) : BaseApiViewModel() {

    private val _items = MutableLiveData<List<CouponListItem>>()
    val items: LiveData<List<CouponListItem>> = _items

    private val _reserved = SingleLiveEvent<CouponInfoReserved>()
    val reservedEvent: LiveData<CouponInfoReserved> = _reserved

    private val _count = MutableLiveData<Int>()
    val count: LiveData<Int> = _count

    private val _couponEvent = SingleLiveEvent<CouponInfoItemData>()
    val couponData: LiveData<CouponInfoItemData> = _couponEvent

    private val _detail = SingleLiveEvent<CouponDetailPopup>()
    val detail: LiveData<CouponDetailPopup> = _detail

    private val _cancelCoupon = SingleLiveEvent<CouponDetailPopup>()
    val cancelCoupon: LiveData<CouponDetailPopup> = _cancelCoupon

    private val _error = SingleLiveEvent<ApiException>()
    val error: LiveData<ApiException> = _error

    /**
     * The next page to request. It starts at 1, and applyCouponInfo increments it after each
     * applied page, so buildItems and the page-1 checks see the page that was just received.
     */
    private var pageNumber = 1
    /**
     * Set from the response's isLast. Once it is true, loadCoupons does nothing until
     * changeSortCategory clears it.
     */
    private var lastPage = false
    private var loading3 = false
    /**
     * Each loadCoupons call captures this value. A response or error is applied only if the value
     * still matches when it arrives.
     */
    private var requestGeneration = 0

    var sortCategories = emptyList<SortCategoryItem>()
        private set

    /**
     * The two setters below both write this flag. Nothing else here reads it except
     * isShowSortCategories.
     */
    private var _showSortCategories = true
    val isShowSortCategories get() = _showSortCategories

    private val _title = MutableLiveData<String>()
    val title: LiveData<String> get() = _title

    /**
     * Used by loadCoupons when no sortCode argument is passed. It is set by setSortCategory, or
     * from the first sort category of a response in applyCouponInfo.
     */
    var sortCode: String? = null
        private set

    fun updateShowSortCategories(show: Boolean) {
        _showSortCategories = show
    }

    fun setShowSortCategories(show: Boolean) {
        _showSortCategories = show
    }

    /**
     * A null item leaves the title and sortCode unchanged, so the last chosen sort is kept.
     */
    fun setSortCategory(item: SortCategoryItem? = null) {
        item?.let {
            _title.value = it.title
            sortCode = it.code
        }
    }

    fun changeSortCategory(
        serialStoreId: Int,
        couponGenre: String,
        isForceRefresh: Boolean = true,
        sortCategory: SortCategoryItem? = null
    ) {
        // When sortCategory is null, the reload below uses the sortCode that was already stored.
        setSortCategory(sortCategory)
        // Paging and the loading flag are reset before loading so the guard in loadCoupons lets
        // this request through. A response to an earlier request is then ignored.
        pageNumber = 1
        lastPage = false
        loading3 = false
        requestGeneration++
        loadCoupons(serialStoreId, couponGenre, true, isForceRefresh, sortCode)
    }

    fun clearItems() {
        _items.value = null
    }

    /**
     * Does nothing when there is no list or no CouponItem with the same couponId. Only the first
     * match is replaced.
     */
    fun updateCouponItem(coupon: CouponInfoItemData) {
        val items = _items.value?.toMutableList() ?: return

        items.filterIsInstance<CouponListItem.CouponItem>()
            .find { it.data.couponId == coupon.couponId }?.let { itemOld ->
                val pos = items.indexOf(itemOld)
                // For isMogiriCoupon rows, the new data keeps param3 to param10 from the old row
                // and is then passed through copyDescription. Other rows take the new data as it
                // is.
                items[pos] = if (itemOld.data.isMogiriCoupon) {
                    CouponListItem.CouponItem(
                        coupon.copy(
                            param3 = itemOld.data.param3,
                            param4 = itemOld.data.param4,
                            param5 = itemOld.data.param5,
                            param6 = itemOld.data.param6,
                            param7 = itemOld.data.param7,
                            param8 = itemOld.data.param8,
                            param9 = itemOld.data.param9,
                            param10 = itemOld.data.param10
                        ).copyDescription()
                    )
                } else {
                    CouponListItem.CouponItem(coupon)
                }
                _items.value = items
            }
    }

    fun loadCoupons(
            serialStoreId: Int,
            genre: String,
            loadMore: Boolean = false,
            showLoadingDialog: Boolean = true,
            sortCode: String? = null
    ) {
        // Returns while a request is in flight, including one started by changeSortCategory, and
        // once the last page has been applied. The flag is cleared in onError, at the end of
        // applyCouponInfo and in changeSortCategory.
        if (lastPage || loading3) return
        loading3 = true
        // A snapshot of requestGeneration, compared in both callbacks below.
        val generation = requestGeneration

        // The loading dialog shows only for page 1 and only when showLoadingDialog is true. A
        // non-null sortCode argument overrides the stored one.
        callApi(
            singleApi = couponInteractor.getCouponsV1(
                serialStoreId = serialStoreId,
                itemGenre = genre,
                page = pageNumber,
                sort = sortCode ?: this.sortCode
            ),
            onError = {
                if (generation == requestGeneration) {
                    loading3 = false
                    _error.value = it
                }
            },
            loadingEnabled = pageNumber == 1 && showLoadingDialog,
        ) {
            // A dropped response leaves loading3 alone, because changeSortCategory already reset
            // it for the newer request.
            if (generation == requestGeneration) {
                applyCouponInfo(it.result, serialStoreId, genre, loadMore)
            }
        }
    }

    /**
     * Public so that an already-fetched CouponInfo can be applied. The store id falls back to the
     * coupon's serialStoreId, then 0, and the genre falls back to the coupon's genre, then an
     * empty string.
     */
    fun applyCouponInfo(
        couponInfo: CouponInfo,
        serialStore: Int? = null,
        itemGenre: String? = null,
        loadMore: Boolean = false,
        shouldRemovePreviousItem: Boolean = false
    ) {
        val coupon = couponInfo.coupon
        sortCategories = couponInfo.sortCategories.orEmpty()
        // Only when no sort has been chosen does the first returned sort category become the title
        // and sortCode. When there are no categories, both become null.
        if (shouldRemovePreviousItem && this.sortCode == null) {
            val sorCategory = couponInfo.sortCategories?.firstOrNull()
            _title.value = sorCategory?.title
            this.sortCode = sorCategory?.code
        }
        val storeId = serialStore ?: coupon?.serialStoreId ?: 0
        val genre = itemGenre ?: coupon?.genre.orEmpty()

        // This must run before pageNumber++ below, because buildItems treats the current
        // pageNumber as the page it is building.
        _items.value = buildItems(couponInfo, storeId, genre, loadMore)

        // The count and the reservation come only from the first page's response.
        if (pageNumber == 1) {
            _count.value = couponInfo.coupon?.count
            _reserved.value = couponInfo.reserved
        }

        // A missing isLast counts as not last, so more pages can be requested.
        lastPage = coupon?.isLast ?: false
        pageNumber++
        loading3 = false
    }

    /**
     * On success, it publishes the returned coupon and reservation and replaces the row at
     * itemPosition. Errors are only tracked and leave the list as it is.
     */
    private fun bookCoupon(serialStoreId: Int, item: CouponInfoItemData, itemPosition: Int) {
        callApi(
            singleApi = couponInteractor.bookCoupon(
                serialStoreId = serialStoreId,
                couponId = item.couponId,
                isDigitalCoupon = item.digitalCoupon,
                isMemberPickupCoupon = item.pickCoupon
            ),
            onError = { error ->
                AnalyticsTracker.trackEvent(CardType.messageFor(error.code, false))
            },
            onValueSuccess = {
                val coupon = it.result.coupon
                _couponEvent.value = coupon
                _reserved.value = it.result.reserved
                replaceItem(coupon, itemPosition)
            }
        )
    }

    /**
     * A null coupon is ignored. If there is no list, _items is set to null. itemPosition must be a
     * valid index, because MutableList.set throws otherwise.
     */
    private fun replaceItem(item: CouponInfoItemData?, itemPosition: Int) {
        val coupon = item ?: return
        val items = _items.value?.toMutableList()
        items?.set(itemPosition, CouponListItem.CouponItem(coupon))
        _items.value = items
    }

    /**
     * Only isBookingType == true books the coupon. False or null goes to the status check. The
     * event is tracked as soon as the request starts, whatever its outcome.
     */
    fun onCouponClick(serialStoreId: Int, coupon: CouponInfoItemData, pos: Int) {
        val eventName: String

        if (coupon.isBookingType == true) {
            bookCoupon(serialStoreId, coupon, pos)
            eventName = "tap_useCoupon"
        } else {
            requestUseCoupon(serialStoreId, coupon)
            eventName = "show_coupon"
        }

        AnalyticsTracker.trackEvent(eventName, mapOf("coupon_info" to coupon.couponJanCodeTracking), true)
    }

    /**
     * The row is replaced and events are published only when the returned coupon has a non-null
     * couponId.
     */
    fun cancelUsingCoupon(serialStoreId: Int, coupon: CouponInfoItemData, position: Int) {
        callApi(
                singleApi = couponInteractor.releaseCoupon(
                        serialStoreId = serialStoreId,
                        reservedId = coupon.reservedId
                ),
                onError = { error ->
                    AnalyticsTracker.trackEvent(CardType.messageFor(error.code, false))
                },
                onValueSuccess = { response ->
                    val data = response.result.coupon

                    if (data?.couponId != null) {
                        _couponEvent.value = response.result.coupon
                        _reserved.value = response.result.reserved
                        replaceItem(response.result.coupon, position)
                    }
                }
        )
    }

    /**
     * Rows from the current _items are prepended unless this is page 1 with loadMore set. For
     * example, changeSortCategory (page 1, loadMore true) gives an optional page link plus the new
     * coupons. Page 2 appends to the existing list, so 20 rows plus 20 new ones gives 40.
     */
    private fun buildItems(
            info: CouponInfo,
            serialStoreId: Int,
            genre: String,
            loadMore: Boolean = false
    ): List<CouponListItem> {
        val items = mutableListOf<CouponListItem>()
        // A missing coupon block or item list yields an empty list, which clears the shown rows.
        val couponData = info.coupon ?: return emptyList()
        val itemsData = couponData.items ?: return emptyList()

        // An empty first page shows a single EmptyListItem instead of any earlier rows.
        if (pageNumber == 1 && itemsData.isEmpty()) {
            return listOf(CouponListItem.EmptyListItem)
        }

        val pageLinks = info.pageLinks
        // The page link is added only on page 1 for genre "all", and only the first link is used.
        if (pageNumber == 1 && genre == "all" && !pageLinks.isNullOrEmpty()) {
            items.add(CouponListItem.PageLinksItem(pageLinks.first(), serialStoreId))
        }

        val couponItems = itemsData.map { CouponListItem.CouponItem(it) }
        if (pageNumber != 1 || !loadMore) {
            _items.value?.let { items.addAll(it) }
        }
        items.addAll(couponItems)

        return items
    }

    /**
     * Asks for the coupon's current status. A useStatus of 1 fires detail, 3 fires cancelCoupon,
     * and any other value or null does nothing.
     */
    private fun requestUseCoupon(serialStoreId: Int, item: CouponInfoItemData) {
        callApi(
                singleApi = couponInteractor.getCouponStatus(serialStoreId, item.couponId),
                onError = { error ->
                    this@CouponListPagerNormalItemViewModel.useCouponError(error.code)
                },
                onValueSuccess = {
                    when (it.result.coupon?.useStatus) {
                        1 -> _detail.value = it.result
                        3 -> {
                            _cancelCoupon.value = it.result
                        }
                        else -> Unit
                    }
                }
        )
    }

    /**
     * Maps the error code through CardType.messageFor, with isLoginTransactionError set to false,
     * and tracks the result as an event.
     */
    private fun useCouponError(errorCode: Int) {
        AnalyticsTracker.trackEvent(
                CardType.messageFor(
                        errorCode = errorCode,
                        isLoginTransactionError = false
                )
        )
    }

    /** A page of the genre's coupons (CouponInteractor.getInfo). */
    private fun CouponInteractor.getCouponsV1(serialStoreId: Int, itemGenre: String, page: Int, sort: String?) =
        getInfo(serialStoreId = serialStoreId, genre = itemGenre, page = page, sort = sort)

    /** Books (uses) a booking coupon (CouponInteractor.updateCoupon). */
    private fun CouponInteractor.bookCoupon(serialStoreId: Int, couponId: String?, isDigitalCoupon: Int?, isMemberPickupCoupon: Int?) =
        updateCoupon(serialStoreId, couponId, isDigitalCoupon, isMemberPickupCoupon)

    /** Releases a booked coupon (CouponInteractor.cancelCoupon). */
    private fun CouponInteractor.releaseCoupon(serialStoreId: Int, reservedId: String?) =
        cancelCoupon(serialStoreId, reservedId)
}
