/*
 * Backs a "my page" screen by loading the member's card data, a paged and filtered coupon list,
 * the web-charge target and an invitation banner, and publishing each to the view through
 * LiveData. Coupon pages share one state: currentCoupon holds every store fetched so far, and
 * pageNumber is the next page to request. The view must call onViewCreatedView first; it fills
 * page 1 and leaves pageNumber at 2. Later loadCoupon calls append pages, and cancelCoupon resets
 * to page 1. Each success rebuilds the flat row list with buildCouponItems.
 */
package com.torronor.majica.ui.main.home.menu.mypage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torronor.majica.constant.CardType
import com.torronor.majica.ui.base.viewmodel.BaseApiViewModel
import com.torronor.majica.util.LoggerHelper
import core.livedata.event.SingleLiveEvent
import me.prilarel.domain.interactor.CooperationInteractor
import me.prilarel.domain.interactor.CouponInteractor
import me.prilarel.domain.interactor.MjcInteractor
import me.prilarel.domain.pojo.BannerData
import me.prilarel.domain.pojo.CouponInfoItemData
import me.prilarel.domain.pojo.HavingCoupon
import me.prilarel.domain.pojo.ItemCoupon
import me.prilarel.domain.pojo.ResultMajicaData
import me.prilarel.domain.pojo.WebCharge

/**
 * All requests go through callApi from the base class, and its success callbacks write to the
 * sources below.
 */
class MyPageViewModel(private val mjcInteractor: MjcInteractor, private val couponInteractor: CouponInteractor, private val cooperationInteractor: CooperationInteractor) : BaseApiViewModel() {

    companion object {
        const val TYPE_ALL = "all"

        const val STATE_IDLE = 0
        const val STATE_LOADING = 0
        const val STATE_ERROR = 0
        const val STATE_READY = 1
    }

    // Couponリストのフィルター用keyペア
    var selectionKey: Pair<String?, String?>? = null


    // methodのcouponリスト取得時にstoreリストのマージで使用
    private var currentCoupon: HavingCoupon.Coupon? = null

    /**
     * Only emits when the member rank status is "Registered", so unregistered users never get a
     * value here.
     */
    private val majicaSource = SingleLiveEvent<ResultMajicaData>()
    val majicaData: LiveData<ResultMajicaData> = majicaSource

    // CardView ボタンViewパターン
    private val buttonViewSource = MutableLiveData<Boolean>()
    /**
     * Falls back to false when the card or its flag is missing.
     */
    val buttonViewData: LiveData<Boolean> = buttonViewSource

    private val urlSource = SingleLiveEvent<String>()
    val urlData: LiveData<String> = urlSource

    private val webChargeSource = SingleLiveEvent<WebCharge>()
    val webChargeData: LiveData<WebCharge> = webChargeSource

    // CouponList 予約数表示 source
    // first:まもなく使える予約数/second:合計予約数/third:ポップバブルメッセージ
    private val reservedSource = SingleLiveEvent<Triple<Int?, Int?, String?>>()
    val reservedData: LiveData<Triple<Int?, Int?, String?>> = reservedSource

    private val itemsSource = MutableLiveData<List<HavingCouponItem>>()
    val itemsData: LiveData<List<HavingCouponItem>> = itemsSource

    /**
     * True when the last page has been loaded; it is also true when the response has no coupon at
     * all.
     */
    private val lastSource = MutableLiveData<Boolean>()
    val lastData: LiveData<Boolean> = lastSource

    private val couponInfoSource = MutableLiveData<CouponInfoItemData>()
    val couponInfoData: LiveData<CouponInfoItemData> = couponInfoSource

    private val bannerSource = MutableLiveData<BannerData>()
    val bannerData: LiveData<BannerData> = bannerSource

    /**
     * Sent as the page of the next request and raised by one after each successful coupon load, so
     * a failed call retries the same page.
     */
    private var pageNumber = 1

    /**
     * 次のページをロードする際に重複するStoreのItemをマージするメソッド
     * @param currentStores 現在のリスト
     * @param newStores 新しいリスト
     */
    private fun mergeStoreLists(currentStores: List<HavingCoupon.Coupon.Store>?, newStores: List<HavingCoupon.Coupon.Store>?): List<HavingCoupon.Coupon.Store> {
        // Works on a copy, so the list passed in is not changed.
        val mutableStores = (currentStores ?: emptyList()).toMutableList()
        newStores?.forEach { newStore ->
            val indexOfClient = mutableStores.indexOfFirst { currentStore -> currentStore.serialStoreId == newStore.serialStoreId }

            // A store id not seen yet is appended, which keeps the order of earlier pages first.
            if (indexOfClient == -1) {
                mutableStores.add(newStore)
            } else {
                val mergedItems = mutableListOf<ItemCoupon>()
                val currentStoreItems = mutableStores[indexOfClient].items
                currentStoreItems?.let { nonNullCurrentStoreItems ->
                    mergedItems.addAll(nonNullCurrentStoreItems)
                }
                val newStoreItems = newStore.items
                newStoreItems?.let { nonNullNewStoreItems ->
                    mergedItems.addAll(nonNullNewStoreItems)
                }

                // The merged store takes the new page's store fields but keeps its old position.
                // For example, current [A(a1), B(b1)] and new [B(b2), C(c1)] give [A(a1), B(b1,
                // b2), C(c1)].
                mutableStores.removeAt(indexOfClient)
                mutableStores.add(indexOfClient, newStore.copy(items = mergedItems))
            }
        }

        return mutableStores
    }

    /**
     * 保持しているCouponのStoreリストからHavingCouponItemのリストを作成します
     */
    private fun buildCouponItems(): List<HavingCouponItem> {
        val items = mutableListOf<HavingCouponItem>()

        // With no coupon, no stores or only null stores, the list is a single EmptyItem row.
        val stores = currentCoupon?.stores?.filterNotNull()?.takeIf { it.isNotEmpty() } ?: run {
            items += HavingCouponItem.EmptyItem
            return items
        }

        stores.forEach { rootStore ->
            val store = stores.firstOrNull { it.serialStoreId == rootStore.serialStoreId } ?: HavingCoupon.Coupon.Store()
            val childItems = mutableListOf<HavingCouponItem>()
            // A DividerItem goes between neighbouring coupons whose digitalCoupon value differs.
            // For example, values [false, false, true] give coupon, coupon, divider, coupon.
            rootStore.items?.forEachIndexed { index, coupon ->
                if (index > 0 && rootStore.items?.getOrNull(index - 1)?.digitalCoupon != coupon.digitalCoupon) childItems += HavingCouponItem.DividerItem
                childItems += HavingCouponItem.CouponItem(store, coupon)
            }
            // A store with no items adds no header, so it does not appear in the list.
            if (childItems.isNotEmpty()) {
                items += HavingCouponItem.StoreHeaderItem(rootStore, store.businessCategory, store.useLocalImage, store.iconPathM, store.iconPathH)
                items += childItems
            }
        }

        return items
    }

    fun cancelCoupon(couponId: Int, serialStoreId: String? = null) {
        // With a store id, the call sends that id and digital 0. Without one, it sends "all" and
        // digital 1.
        val type = serialStoreId ?: TYPE_ALL
        val digital = if (serialStoreId != null) 0 else 1

        // On success, the list is reloaded from page 1 with forceReload, so the new page replaces
        // the merged stores instead of being added to them.
        callApi(couponInteractor.cancelCoupon(couponId, type, digital), onError = {
            LoggerHelper.trackEvent(CardType.API_ERROR.getMessage(it.code, false))
        }, onValueSuccess = {
            pageNumber = 1
            couponInfoSource.value = it.result.coupon
            loadCoupon(true)
        })
    }

    override fun onViewCreatedView() {
        super.onViewCreatedView()

        // Only the first view creation loads; later calls keep the loaded pages. If the response
        // has no coupon, currentCoupon stays null and the next call loads again.
        if (currentCoupon == null) {
            callApi(mjcInteractor.memberRank, onValueSuccess = {
                // 登録済みの場合のみ反映
                if (it.result.status == "Registered") majicaSource.value = it.result
                currentCoupon = it.result.coupon
                itemsSource.value = buildCouponItems()
                lastSource.value = it.result.coupon?.isLast ?: true
                reservedSource.value = Triple(it.result.reserved?.remnantSoon, it.result.reserved?.countSoon, it.result.reserved?.bubblePopMessage)
                buttonViewSource.value = it.result.majica?.card?.buttonViewFlg ?: false
                pageNumber++
            })
        }
    }

    fun loadInvitationBanner() {
        bannerSource.value = cooperationInteractor.invitationBannerData
    }

    fun loadCoupon(forceReload: Boolean = false) {
        // The current selectionKey pair is the filter. Without forceReload, the new page's stores
        // are merged into the stores already held.
        callApi(couponInteractor.getHavingCoupons(pageNumber, 0, 0, selectionKey?.first, selectionKey?.second), onValueSuccess = {
            val newCoupon = if (forceReload) it.result.coupon else it.result.coupon?.copy(stores = mergeStoreLists(currentCoupon?.stores?.filterNotNull(), it.result.coupon?.stores?.filterNotNull()))

            currentCoupon = newCoupon
            if (pageNumber == 1) {
                // Reserved counts are only refreshed from the first page.
                reservedSource.value = Triple(it.result.reserved?.remnantSoon, it.result.reserved?.countSoon, it.result.reserved?.bubblePopMessage)
            }
            itemsSource.value = buildCouponItems()
            lastSource.value = it.result.coupon?.isLast ?: true

            pageNumber++
        })
    }

    fun loadWebCharge() {
        callApi(mjcInteractor.webCharge, onValueSuccess = {
            if (userInteractor.getIsShowPolicyWebCharge()){

                // A missing URL is sent as an empty string rather than being skipped.
                urlSource.value = it.result.url ?: ""
            } else {
                webChargeSource.value=it.result
            }
        })
    }
}
