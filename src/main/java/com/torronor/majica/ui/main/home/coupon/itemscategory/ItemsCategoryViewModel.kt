/*
 * Loads a store's coupons one page at a time for a list screen, and uses, books or cancels single
 * coupons, publishing every outcome through LiveData. loadCoupons reads the shared paging state
 * (page, isLast, loading2, categoryCode) and sends a request. When it succeeds, onCouponsLoaded
 * builds the row list, takes the count, reserved data and dates from page 1 only, and moves page
 * forward. reloadWithSort resets that state and bumps loadGeneration, so responses from earlier
 * requests are dropped. Booking and cancel results replace one row by index, while
 * replaceCouponInList replaces a row by coupon id.
 */
package com.torronor.majica.ui.main.home.coupon.itemscategory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torronor.majica.constant.CardType
import com.torronor.majica.ui.base.viewmodel.BaseApiViewModel
import com.torronor.majica.ui.main.home.coupon.itemscategory.CouponListItem.CouponItem
import com.torronor.majica.util.LoggerHelper
import core.livedata.event.SingleLiveEvent
import io.reactivex.rxjava3.core.Observable
import me.prilarel.common.api.ApiException
import me.prilarel.common.api.ResultSet
import me.prilarel.domain.interactor.CouponInteractor
import me.prilarel.domain.pojo.CouponDetailPopup
import me.prilarel.domain.pojo.CouponInfo
import me.prilarel.domain.pojo.CouponInfoItemData
import me.prilarel.domain.pojo.CouponInfoReserved
import me.prilarel.domain.pojo.SortCategoryItem
import me.prilarel.domain.transform.copyDescription

class ItemsCategoryViewModel(
    private val couponInteractor: CouponInteractor
) : BaseApiViewModel() {

    /**
     * Copied from the isLast flag of the last accepted page. While it is true, loadCoupons returns
     * without a request until reloadWithSort clears it.
     */
    private var isLast = false
    /**
     * Kept across loads and sent as the sort argument of every page request. It changes only when
     * a non-null code is passed to loadCoupons or a sort item is passed to reloadWithSort.
     */
    private var categoryCode: String? = null
    /**
     * Holds (referenceDateTime, expirationTermDate) from the most recent page-1 response.
     */
    private var referenceDates: Pair<String?, String?>? = null
    /**
     * The next page to request. It starts at 1 and is incremented after each accepted response, so
     * after the first success a further loadCoupons asks for page 2 and appends to the list.
     */
    private var page = 1
    /**
     * Blocks overlapping loads. It is set before a request and cleared by that request's success
     * or failure, but only if no reload came in between.
     */
    private var loading2 = false
    /**
     * Each request captures this value. reloadWithSort increments it, so callbacks from older
     * requests compare unequal and change neither the list nor loading2.
     */
    private var loadGeneration = 0

    private val searchParams = SingleLiveEvent<Triple<Int?, String?, String?>>()

    private val searchParamsLiveData: LiveData<Triple<Int?, String?, String?>> = searchParams

    fun getSearchParamsLiveData(): LiveData<Triple<Int?, String?, String?>> = searchParamsLiveData

    /**
     * Triple compares by value, so calling again with the same type, keyword and genre does not
     * fire the event a second time.
     */
    fun setSearchParams(type: Int, keyword: String?, genre: String) {
        var nextParams = Triple(type, keyword, genre)
        if (searchParams.value != nextParams) {
            searchParams.value = nextParams
        }
    }

    private val countMutable = MutableLiveData<Int>()
    private val count: LiveData<Int> = countMutable

    fun getCountLiveData(): LiveData<Int> = count

    private val couponInfoMutable = SingleLiveEvent<CouponInfo?>()
    private val couponInfo: LiveData<CouponInfo?> = couponInfoMutable

    fun getCouponInfoLiveData(): LiveData<CouponInfo?> = couponInfo

    private val reservedMutable = SingleLiveEvent<CouponInfoReserved?>()
    private val reserved: LiveData<CouponInfoReserved?> = reservedMutable

    fun getReservedLiveData(): LiveData<CouponInfoReserved?> = reserved

    private val itemsMutable = MutableLiveData<List<CouponListItem>>()
    private val items: LiveData<List<CouponListItem>> = itemsMutable

    fun getItemsLiveData(): LiveData<List<CouponListItem>> = items

    fun getCategoryCode() = categoryCode

    private val sortTitleMutable = MutableLiveData<String>()
    private val sortTitle : LiveData<String> = sortTitleMutable

    fun getSortTitleLiveData() : LiveData<String> = sortTitle

    private val useCouponPopupMutable = SingleLiveEvent<CouponDetailPopup>()
    private val useCouponPopup: LiveData<CouponDetailPopup> = useCouponPopupMutable
    fun getUseCouponPopupLiveData(): LiveData<CouponDetailPopup> = useCouponPopup

    private val bookCouponPopupMutable = SingleLiveEvent<CouponDetailPopup>()
    private val bookCouponPopup: LiveData<CouponDetailPopup> = bookCouponPopupMutable
    fun getBookCouponPopupLiveData(): LiveData<CouponDetailPopup> = bookCouponPopup

    private val couponItemMutable = SingleLiveEvent<CouponInfoItemData?>()
    private val couponItem: LiveData<CouponInfoItemData?> = couponItemMutable

    fun getCouponItemLiveData(): LiveData<CouponInfoItemData?> = couponItem

    fun getReferenceDates() = referenceDates

    fun setSortTitle(sortData: String) {
        sortTitleMutable.value = sortData
    }

    fun setReferenceDates(v: Pair<String?, String?>?) {
        // Compares member by member, so null and Pair(null, null) count as equal. Passing null
        // while Pair(null, null) is stored keeps the stored pair.
        if (v?.first != referenceDates?.first || v?.second != referenceDates?.second) {
            referenceDates = v
        }
    }

    /**
     * Books when isBookingType is true. A false or null flag uses the coupon. The page argument
     * reaches only the booking path, where it is used as the index of the row to replace.
     */
    fun useOrBookCoupon(type: Int, coupon: CouponInfoItemData, page: Int) {
        if (coupon?.isBookingType == true) {
            bookCoupon(type, coupon, page)
        } else {
            useCoupon(type, coupon)
        }
    }

    private fun useCoupon(type: Int, data: CouponInfoItemData) {
        val useCouponInteractor = couponInteractor.getCouponStatus(type, data.couponId)

        callAnotherApi<CouponDetailPopup>(
            apiInteractor = useCouponInteractor,
            onFailure = {
                LoggerHelper.log(CardType.fromCode(it.code, true))
            },
            onSuccess = {
                // Each use status opens its own popup
                val useStatus = it.result.coupon?.useStatus
                if (useStatus == 1) {
                    // Status 1 emits the use popup and status 3 the book popup. Any other status,
                    // or a null coupon, emits nothing.
                    useCouponPopupMutable.value = it.result
                } else if (useStatus == 3) {
                    bookCouponPopupMutable.value = it.result
                }
            })
    }

    private fun bookCoupon(type: Int, data: CouponInfoItemData, page: Int) {
        val bookInteractor = couponInteractor.book(
            useType = type, couponId = data.couponId,
            digitalCoupon = data.digitalCoupon, pickCoupon = data.pickCoupon
        )

        // On success it emits the returned coupon, replaces the row at the given index, and then
        // emits the reserved data. Failures are only logged.
        callAnotherApi<CouponDetailPopup>(
            apiInteractor = bookInteractor,
            onFailure = {
                LoggerHelper.log(CardType.fromCode(it.code, true))
            },
            onSuccess = {
                couponItemMutable.value = it.result.coupon
                replaceItemAt(it.result.coupon, page)
                reservedMutable.value = it.result.reserved
            })
    }

    /**
     * Returns an empty list when the response has no coupon or no items, which clears the screen
     * list. Page 1 with no items gives a single EmptyListItem. Otherwise existing rows are kept
     * unless this is a refresh of page 1.
     */
    private fun buildItemList(result: CouponInfo, refresh: Boolean): List<CouponListItem> {
        val resultList = mutableListOf<CouponListItem>()
        val categoryData = result.coupon ?: return emptyList()
        val dataList = categoryData.items ?: return emptyList()

        // page still holds the number of the page just received, because onCouponsLoaded
        // increments it only after this call.
        if (page == 1 && dataList.isEmpty()) {
            // Add an empty state
            resultList.add(CouponListItem.EmptyListItem)
        } else {
            val newItems = dataList.map { CouponItem(it) }
            // Example: on page 2 with 20 rows shown and 10 new, the result is 30 rows. On a reset
            // page 1 only the new rows remain. A non-reset page-1 load also keeps any rows already
            // shown.
            if (!refresh || page != 1) {
                // Load more coupons on scroll
                resultList.addAll(itemsMutable.value ?: listOf())
            }
            resultList.addAll(newItems)
        }

        return resultList
    }

    /**
     * Runs only for the current generation. It publishes the whole response, then the rebuilt
     * rows, then the page-1 extras, and only at the end updates isLast, page and loading2.
     */
    private fun onCouponsLoaded(response: ResultSet<CouponInfo>, refresh: Boolean) {
        val result = response.result
        val categoryData = result.coupon

        // Update data model
        couponInfoMutable.value = result

        // Init of the list of items
        itemsMutable.value = buildItemList(result, refresh)

        // Taken from the first page only
        if (page == 1) {
            reservedMutable.value = result.reserved
            // A response without coupon data shows a count of 0.
            countMutable.value = result.coupon?.count ?: 0

            setReferenceDates(
                Pair(
                    categoryData?.referenceDateTime,
                    categoryData?.expirationTermDate
                )
            )
        }
        // A missing flag counts as not last, so scrolling can keep requesting pages.
        isLast = categoryData?.isLast ?: false
        page++
        loading2 = false
    }

    fun loadCoupons(
        type: Int,
        keyword: String?,
        genre: String,
        reset: Boolean = false,
        showProgress: Boolean = true,
        categoryCode: String? = null
    ) {
        // A call made while a load is running, or after the last page, is dropped rather than
        // queued.
        if (isLast || loading2) {
            return
        }
        loading2 = true
        // Captured now so the callbacks can tell whether reloadWithSort ran while this request was
        // in flight.
        val generation = loadGeneration

        // If category code comes from user choosing from a choice of categories
        if (categoryCode != null) {
            this.categoryCode = categoryCode
        }

        val initCouponListInteractor =
            couponInteractor.init(type, genre = if (genre == "categories") null else genre, keyword = keyword,
                page = page, categoryCode = this@ItemsCategoryViewModel.categoryCode)
        // The progress indicator shows only for a first page with showProgress set. Later pages
        // load without it.
        val cancelables = page == 1 && showProgress
        callAnotherApi<CouponInfo>(
            apiInteractor = initCouponListInteractor,
            onFailure = {
                if (generation == loadGeneration) loading2 = false
            },
            showProgress = cancelables,
            onSuccess = { result ->
                if (generation == loadGeneration) onCouponsLoaded(result, reset)
            }
        )
    }

    /**
     * With a sort item, its title becomes the sort title and its code the category code. Without
     * one, the previous code is kept.
     */
    fun reloadWithSort(type: Int, keyword: String?, genre: String, showProgress: Boolean = true, item: SortCategoryItem? = null) {
        // GET coupon for sorted category
        if (item != null) {
            setSortTitle(item.title)
            categoryCode = item.code
        }
        // Resetting page and isLast first lets the guard in loadCoupons pass. A load already in
        // flight is superseded and its result is ignored.
        page = 1
        isLast = false
        loadGeneration++
        loading2 = false
        // reset true makes the page-1 response replace the list instead of being appended to it.
        loadCoupons(type, keyword, genre, true, showProgress, categoryCode)
    }

    /**
     * The list, reserved data and coupon item are updated only when the response carries a coupon
     * with a couponId. Otherwise a successful cancel emits nothing.
     */
    fun cancelCoupon(type: Int, coupon: CouponInfoItemData, page: Int) {
        val cancelReservationInteractor = couponInteractor.cancel(type, coupon.reservedId)

        callAnotherApi<CouponDetailPopup>(
            apiInteractor = cancelReservationInteractor,
            onFailure = { error ->
                LoggerHelper.log(CardType.fromCode(error.code, true))
            },
            onSuccess = { data ->
                val result = data.result
                val categoryData = result.coupon
                if (categoryData?.couponId == null) {
                } else {
                    reservedMutable.value = result.reserved
                    replaceItemAt(result.coupon, page)
                    couponItemMutable.value = result.coupon
                }
            }
        )
    }

    /**
     * position is an index into the current row list, which includes an EmptyListItem when one is
     * shown. A null coupon, or a list that has never been set, leaves the list unchanged.
     */
    private fun replaceItemAt(data: CouponInfoItemData?, position: Int) {
        if (data == null) {
            return
        }
        // Works on a copy and assigns it back, so observers receive a new list instead of one
        // changed in place.
        itemsMutable.value = itemsMutable.value?.toMutableList()?.apply {
            this[position] = CouponItem(data)
        }
    }

    /**
     * Finds the first CouponItem whose couponId matches. With no match, or no list yet, nothing is
     * emitted.
     */
    fun replaceCouponInList(coupon: CouponInfoItemData) {
        itemsMutable.value?.toMutableList()?.let { newList ->
            val matching = newList.filterIsInstance<CouponItem>().find { item ->
                item.data.couponId == coupon.couponId
            }

            matching?.let { couponItem ->
                val index = newList.indexOf(couponItem)
                // For an isMogiriCoupon row, the new coupon keeps the old row's param3 to param10
                // and then has copyDescription applied. Other rows take the new coupon as given.
                val item1 = if(couponItem.data.isMogiriCoupon == true) {
                    val data = coupon.copy(
                        param3 = couponItem.data.param3,
                        param4 = couponItem.data.param4,
                        param5 = couponItem.data.param5,
                        param6 = couponItem.data.param6,
                        param7 = couponItem.data.param7,
                        param8 = couponItem.data.param8,
                        param9 = couponItem.data.param9,
                        param10 = couponItem.data.param10
                    )
                    data.copyDescription()
                } else {
                    coupon
                }
                newList[index] = CouponItem(item1)
                itemsMutable.value = newList
            }
        }
    }

    /**
     * Runs an interactor call (callAnotherApi) with this screen's callback names: onFailure on an
     * API error, the loading indicator only with showProgress, onSuccess with the result.
     */
    private fun <T> callAnotherApi(
        apiInteractor: Pair<Observable<ResultSet<T>>, String>,
        onFailure: ((ApiException) -> Unit)? = null,
        showProgress: Boolean = true,
        onSuccess: (ResultSet<T>) -> Unit
    ) = callAnotherApi(
        singleApi = apiInteractor,
        onError = onFailure,
        loadingEnabled = showProgress,
        onValueSuccess = onSuccess
    )

    /** A page of the store's coupons ([type] is the store) in a genre or category, sorted by [categoryCode]. */
    private fun CouponInteractor.init(type: Int, genre: String?, keyword: String?, page: Int, categoryCode: String?) =
        getInfo(serialStoreId = type, genre = genre, category = keyword, page = page, sort = categoryCode)

    /** Books (uses) a booking coupon at the store [useType]. */
    private fun CouponInteractor.book(useType: Int, couponId: String?, digitalCoupon: Int?, pickCoupon: Int?) =
        updateCoupon(useType, couponId, digitalCoupon, pickCoupon)

    /** Cancels the booking [reservedId] at the store [type]. */
    private fun CouponInteractor.cancel(type: Int, reservedId: String?) = cancelCoupon(type, reservedId)
}
