/*
 * Shows one genre's page of coupons for a store inside the coupon list pager, with a sort bar, a
 * pull-to-refresh list and endless loading. The page's view model loads and holds the items. An
 * activity-scoped shared view model carries loading state, errors, counts and cross-page events,
 * and the parent list fragment keeps each genre's chosen sort. Each way of (re)loading the list
 * (first load, refresh, sort change, reload event) resets the endless scroll listener before
 * asking the view model for data. The scrollToTopOnSubmit flag carries a request's intent forward
 * to the adapter's submit callback, which then scrolls to the top. The observers in bindViewModel
 * use the adapter and endlessScrollListener, which are lateinit and set only by initView through
 * setupCoupons, so initView must run before any of those observers fire.
 */
package com.torronor.majica.ui.main.home.coupon.pagernormalitem

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.observe
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.extension.fadeIn
import com.torronor.majica.extension.fadeOut
import com.torronor.majica.extension.hide
import com.torronor.majica.extension.resetItemAnimator
import com.torronor.majica.extension.setOnSafeClick
import com.torronor.majica.extension.show
import com.torronor.majica.extension.suppressItemAnimator
import com.torronor.majica.ui.dialog.CouponInfoDialog
import com.torronor.majica.ui.dialog.CouponSortDialog
import com.torronor.majica.ui.main.home.coupon.BasePagerItemFragment
import com.torronor.majica.ui.main.home.coupon.itemscategory.CouponListItem
import com.torronor.majica.ui.main.home.coupon.itemscategory.adapter.CouponItemAdapter
import com.torronor.majica.ui.main.home.coupon.list.CouponListFragment
import com.torronor.majica.ui.main.home.coupon.list.CouponListViewModel2
import com.torronor.majica.ui.main.home.coupon.processing.TypeBack
import com.torronor.majica.ui.view.EndlessScrollListener
import com.torronor.majica.ui.view.text.DynamicLinkTextView
import com.google.android.material.appbar.AppBarLayout
import jp.iridge.popinfo.sdk.data.PopinfoEventItem
import me.prilarel.common.livedata.observeNonNull
import me.prilarel.domain.pojo.CouponInfo
import me.prilarel.domain.pojo.CouponInfoItemData

/**
 * One pager page bound to a single store id and genre, both taken from the fragment arguments.
 */
class CouponListPagerNormalItemFragment :
        BasePagerItemFragment<CouponListPagerNormalItemViewModel>() {
        override val layoutResId: Int get() {
                return R.layout.fragment_coupon_list_pager_normal_item
        }

        override val screenName: String get() {
                return ""
        }

        /**
         * Zero and an empty genre are only placeholders until onViewModelReady reads the
         * arguments; showCouponInfo may later replace both with values from a coupon.
         */
        private var storeId: Int = 0
        private var genre: String = ""

        /**
         * Scoped to the activity, so the parent and the other pager pages share this same instance
         * and its events reach every page at once.
         */
        private val sharedViewModel: CouponListViewModel2 by activityViewModels()

        @BindView(R.id.rv_item_category)
        lateinit var vCouponList: RecyclerView

        @BindView(R.id.srl_item_category)
        lateinit var vLayoutRefresh: SwipeRefreshLayout

        @BindView(R.id.fl_sort)
        lateinit var vSort: AppBarLayout

        @BindView(R.id.ll_sort)
        lateinit var vSortLinearLayout: LinearLayout

        @BindView(R.id.tv_filtered)
        lateinit var vFiltered: TextView

        @BindView(R.id.layout_tooltip)
        lateinit var vLayoutTooltip: LinearLayout

        @BindView(R.id.tv_content_tooltip)
        lateinit var vContentTooltip: TextView

        @BindView(R.id.ll_filter)
        lateinit var llFilterCoupon: DynamicLinkTextView

        /**
         * Set by requests that expect a fresh first page and cleared after one submitList callback
         * has scrolled to the top, so later in-place updates keep the scroll position.
         */
        private var scrollToTopOnSubmit = false
        private lateinit var endlessScrollListener: EndlessScrollListener
        private lateinit var adapter: CouponItemAdapter
        /**
         * Holds the adapter positions visible at the last scroll callback, so an impression is
         * sent only when a coupon comes into view. For example, if 3..6 was visible and then 4..8
         * is, events go out for 7 and 8 only.
         */
        private var trackedPositions: MutableList<Int> = mutableListOf()
        /**
         * Kept as a field so onDestroyView can remove the same listener instance that initView
         * added.
         */
        private var offsetChangedListener: AppBarLayout.OnOffsetChangedListener? = null
        /**
         * Runs the delayed hideLoading after a reload event; onDestroyView drops any of its
         * pending callbacks.
         */
        private val mainHandler = Handler(Looper.getMainLooper())
        private var pendingReload: Boolean = false

        /**
         * Null when this page is not hosted by CouponListFragment; every sort lookup then yields
         * null, and writes to discountApplied are skipped.
         */
        private val parentListFragment: CouponListFragment?
                get() = parentFragment as? CouponListFragment

        private fun setupCoupons() {
                // The sort category is read here for the view model. The load-more and refresh
                // lambdas below read the parent's saved choice each time they run.
                val initialSortCategory = parentListFragment?.sortCategories?.get(genre)
                viewModel.setSortCategory(initialSortCategory)

                // Each click callback ignores taps while the swipe refresh spinner is showing, so
                // no action runs against a list that is about to be replaced.
                adapter =
                        CouponItemAdapter(
                                        onItemEventClick = { item, position ->
                                                if (vLayoutRefresh.isRefreshing) return@CouponItemAdapter

                                                if (item.isBookingType == true) {
                                                        // A booking-type coupon marks a discount as applied
                                                        // on the parent, and the same flag chooses between
                                                        // the "coupon.use" and "coupon.show" tracking events
                                                        // below.
                                                        parentListFragment?.discountApplied = true
                                                }

                                                viewModel.onCouponClick(storeId, item, position)

                                                sendTrackingAlnovan(
                                                        if (item.isBookingType == true)
                                                                "coupon.use"
                                                        else "coupon.show",
                                                        listOf(
                                                                PopinfoEventItem(
                                                                        "coupon_info",
                                                                        item.couponJanCodeTracking
                                                                )
                                                        )
                                                )
                                        },

                                        onCancelClick = { item, position ->
                                                if (vLayoutRefresh.isRefreshing) return@CouponItemAdapter

                                                parentListFragment?.discountApplied = true
                                                viewModel.cancelUsingCoupon(
                                                        storeId,
                                                        item,
                                                        position
                                                )
                                        },

                                        onCouponInfoClick = { item ->
                                                if (item.digitalCoupon == 1) {
                                                        // Only coupons whose digitalCoupon is 1 react to the
                                                        // info tap; any other value, including null, does
                                                        // nothing.
                                                        openCouponInfo(item)
                                                }
                                        },

                                        onButtonEventClick = {
                                                sharedViewModel.hideLoading()
                                                appActivityNavigator.openItemCategory(
                                                        storeId = it,
                                                        categoryName = "tenant",
                                                        sortCode =
                                                                viewModel.sortCode
                                                )
                                        }
                                )
                                .also { vCouponList.adapter = it }

                // Cleared so that, after the view is recreated, coupons already on screen send
                // their impressions again.
                trackedPositions.clear()

                // onLoadMore reads the parent's saved sort code at the moment it runs, so a page
                // fetched after a sort change uses the new order.
                endlessScrollListener =
                        EndlessScrollListener(
                                        onLoadMore = {
                                                viewModel.loadCoupons(
                                                        serialStoreId = storeId,
                                                        genre = genre,
                                                        sortCode = parentListFragment?.sortCategories?.get(genre)?.code
                                                )
                                        },
                                        onVisibleItemsChanged = { visibleStart, visibleEnd ->
                                                if (visibleStart < 0 || visibleEnd < 0) return@EndlessScrollListener

                                                val updatedVisible = mutableListOf<Int>()

                                                for (index in visibleStart..visibleEnd) {
                                                        // Every index in the range is recorded as visible,
                                                        // even one that sends no event, so it is not tracked
                                                        // again while it stays on screen.
                                                        updatedVisible.add(index)

                                                        if (!trackedPositions.contains(index)) {
                                                                // Nothing is sent when getItem gives null or the
                                                                // coupon has no tracking code.
                                                                adapter.getItem(index)?.couponJanCodeTracking?.let { coupon ->
                                                                        if (coupon.isNotEmpty()) {
                                                                                // Both trackers get the same coupon code, one as an
                                                                                // impression and one as a detail screen event.
                                                                                sendTrackingAA(
                                                                                        "impressions",
                                                                                        mapOf(
                                                                                                "coupon_info" to coupon
                                                                                        ),
                                                                                        true
                                                                                )

                                                                                sendTrackingAlnovan(
                                                                                        "coupon.detail.screen",
                                                                                        listOf(
                                                                                                PopinfoEventItem(
                                                                                                        "coupon_info",
                                                                                                        coupon
                                                                                                )
                                                                                        )
                                                                                )
                                                                        }
                                                                }
                                                        }
                                                }

                                                trackedPositions = updatedVisible
                                        }
                                )
                                .also { vCouponList.addOnScrollListener(it) }

                // Pull-to-refresh reloads with isForceRefresh false. The spinner stays on until
                // the next submitList callback turns it off and scrolls to the top.
                vLayoutRefresh.setOnRefreshListener {
                        endlessScrollListener.reset()
                        viewModel.changeSortCategory(
                                serialStoreId = storeId,
                                couponGenre = genre,
                                isForceRefresh = false,
                                sortCategory = parentListFragment?.sortCategories?.get(genre)
                        )
                }
        }

        /**
         * Hides the tooltip when the message or count is missing or the count is zero or less.
         * Otherwise it shows only the first line: for "A\nB" the tooltip reads "A".
         */
        private fun showTooltip(reservedCount: Int?, bubbleMessage: String?) {
                if (bubbleMessage == null || reservedCount == null || reservedCount <= 0) {
                        vLayoutTooltip.fadeOut()
                } else {
                        val lines = bubbleMessage.split("\n")
                        vContentTooltip.text = lines.getOrNull(0)
                        vLayoutTooltip.fadeIn()
                }
        }

        /**
         * Does nothing at all when tarmsUseMsgs is null, even if a product URL is present.
         */
        private fun openCouponInfo(item: CouponInfoItemData) {
                if (item.tarmsUseMsgs == null) return

                // A non-empty product URL opens that page instead. The return inside the lambda
                // leaves openCouponInfo, so in that case neither the tracking call nor the dialog
                // runs.
                item.productUrl
                        ?.takeIf { it.isNotEmpty() }
                        ?.let { url ->
                                sharedViewModel.hideLoading()
                                appActivityNavigator.openProductUrl(url)
                                return
                        }

                // Reached only when there is no usable product URL.
                sendTrackingAA("coupon_deteils")
                CouponInfoDialog(requireContext(), item).show()
        }

        /**
         * Called with coupon info pushed into this page. A missing coupon keeps the current store
         * id and genre. The list that results is scrolled to the top when it is submitted.
         */
        override fun showCouponInfo(item: CouponInfo) {
                scrollToTopOnSubmit = true //fetchFirstDataForTabAll -> adapter.submitList
                storeId = item.coupon?.serialStoreId ?: storeId
                genre = item.coupon?.genre ?: genre
                timber.log.Timber.d("CouponListPagerNormalItemFragment fetchFirstDataForTabAll " + storeId)
                // Passing shouldRemovePreviousItem true asks the view model to replace the
                // existing items rather than add to them.
                viewModel.applyCouponInfo(item, shouldRemovePreviousItem = true)
        }

        /**
         * Loads only while the view model has never produced a list (items is null), so switching
         * back to an already filled page does not refetch.
         */
        override fun loadCoupons() {
                timber.log.Timber.d("CouponListPagerNormalItemFragment startGetListCoupon " + storeId)
                // Prefers this genre's saved sort from the parent and falls back to the first
                // category in the shared list. If both are missing, category is null.
                val category = parentListFragment?.sortCategories?.get(genre)
                        ?: sharedViewModel.sortCategoryList()?.firstOrNull()
                if (viewModel.items.value == null) {
                        scrollToTopOnSubmit = true
                        endlessScrollListener.reset()
                        viewModel.changeSortCategory(
                                serialStoreId = storeId,
                                couponGenre = genre,
                                sortCategory = category
                        )
                }
        }

        /**
         * Lays out the sort bar from each list and forwards view model results to the shared view
         * model and the navigator.
         */
        override fun bindViewModel() {
                super.bindViewModel()

                viewModel.items.observe(viewLifecycleOwner) {
                        // A list that starts with the empty placeholder item hides the sort bar
                        // entirely.
                        if (it?.firstOrNull() is CouponListItem.EmptyListItem) {
                                vSort.hide()
                        } else {
                                vSort.show()
                                val params =
                                        vSortLinearLayout.layoutParams as AppBarLayout.LayoutParams

                                val paramsRefresh =
                                        vLayoutRefresh.layoutParams as
                                                CoordinatorLayout.LayoutParams

                                // With one item the sort bar stays fixed: it gets no scroll flags
                                // and no scrolling behavior, and a dimen_36 top margin keeps the
                                // list below it. Any other size, including a null list, lets the
                                // bar scroll away, enter again on scroll up and snap, while
                                // ScrollingViewBehavior places the list under it with no margin.
                                if (it?.size == 1) {
                                        params.scrollFlags = 0
                                        paramsRefresh.behavior = null
                                        paramsRefresh.setMargins(
                                                0,
                                                resources.getDimension(R.dimen.dimen_36).toInt(),
                                                0,
                                                0
                                        )
                                } else {
                                        params.scrollFlags =
                                                (AppBarLayout.LayoutParams
                                                        .SCROLL_FLAG_SCROLL or
                                                        AppBarLayout.LayoutParams
                                                                .SCROLL_FLAG_ENTER_ALWAYS or
                                                        AppBarLayout.LayoutParams
                                                                .SCROLL_FLAG_SNAP)
                                        paramsRefresh.behavior =
                                                AppBarLayout.ScrollingViewBehavior()
                                        paramsRefresh.setMargins(0, 0, 0, 0)
                                }

                                // Restores whatever expanded state the offset listener last
                                // recorded, so a list update does not pop the bar open or closed.
                                vSort.setExpanded(viewModel.isShowSortCategories)
                        }

                        timber.log.Timber.d("CouponListPagerNormalItemFragment submitList ${it?.size} ${storeId}")
                        // The callback runs once the new list has been applied to the adapter, so
                        // any scroll to the top happens after the new items are in place.
                        adapter.submitList(it) {
                                // The isInitialized check guards against the callback running
                                // before the bound view field is set.
                                if (::vLayoutRefresh.isInitialized && vLayoutRefresh.isRefreshing) {
                                        vLayoutRefresh.isRefreshing = false
                                        vCouponList.scrollToPosition(0)
                                        vSort.setExpanded(true)
                                }

                                // A fresh list scrolls to the top and calls resetItemAnimator. Any
                                // other update, such as a single coupon's change, calls
                                // suppressItemAnimator instead.
                                if (scrollToTopOnSubmit) {
                                        vCouponList.scrollToPosition(0)
                                        vSort.setExpanded(true)
                                        scrollToTopOnSubmit = false
                                        vCouponList.resetItemAnimator()
                                } else {
                                        vCouponList.suppressItemAnimator()
                                }
                        }
                }

                // The shared view model gets both reserved values, while the tooltip here depends
                // on countSoon and the message.
                viewModel.reservedEvent.observeNonNull(viewLifecycleOwner) {
                        sharedViewModel.updateReserved(it.remnantSoon, it.countSoon)
                        showTooltip(it.countSoon, it.bubblePopMessage)
                }

                viewModel.count.observeNonNull(viewLifecycleOwner) {
                        // The count is stored under this page's genre, so each page reports into
                        // its own slot.
                        sharedViewModel.setGenreCount(genre, it)
                }

                // Hands each coupon data result to the shared view model, passing false as its
                // second argument.
                viewModel.couponData.observe(viewLifecycleOwner) {
                        pendingReload = false
                        sharedViewModel.updateCoupon(it, false)
                }

                viewModel.detail.observeNonNull(viewLifecycleOwner) {
                        // Loading is hidden before the popup opens, and the popup is told to
                        // return to the coupon list.
                        sharedViewModel.hideLoading()
                        appActivityNavigator.showDetailPopup(it, TypeBack.BACK_TO_COUPON_LIST.code)
                }

                viewModel.cancelCoupon.observeNonNull(viewLifecycleOwner) {
                        sharedViewModel.hideLoading()
                        appActivityNavigator.showCancelPopup(it, TypeBack.BACK_TO_COUPON_LIST.code)
                }

                viewModel.error.observeNonNull(viewLifecycleOwner) {
                        sharedViewModel.showError(it)
                }

                viewModel.title.observeNonNull(viewLifecycleOwner) { vFiltered.text = it }

                // A coupon chosen elsewhere is merged into this page's items. When the popped flag
                // is set, the page also returns to the top with the sort bar open.
                sharedViewModel.selectedCouponEvent().observeNonNull(viewLifecycleOwner) { (item, poped) ->
                        if (poped) {
                                vCouponList.scrollToPosition(0)
                                vSort.setExpanded(true)
                        }
                        viewModel.updateCouponItem(item)
                }

                // Every page receives the reload event. Only the page whose genre matches the
                // shared current genre refetches, and the others clear their items.
                sharedViewModel.reloadEvent().observeNonNull(viewLifecycleOwner) {
                        vCouponList.scrollToPosition(0)
                        vSort.setExpanded(true)
                        endlessScrollListener.reset()
                        if (sharedViewModel.currentGenre() == genre) {
                                viewModel.changeSortCategory(
                                        serialStoreId = storeId,
                                        couponGenre = genre
                                )
                        } else {
                                viewModel.clearItems()
                        }
                        // Loading is hidden 500 ms later, and only if the fragment is still added;
                        // onDestroyView removes this callback if the view goes first.
                        mainHandler.postDelayed(
                                {
                                        if (isAdded) {
                                                sharedViewModel.hideLoading()
                                        }
                                },
                                postDelayMillis
                        )
                }

                sharedViewModel.couponClickEvent().observeNonNull(viewLifecycleOwner) { item ->
                        viewModel.updateCouponItem(item)
                }
        }

        override fun initView() {
                super.initView()

                setupCoupons()

                // An existing listener is reused, so a recreated view registers the same instance
                // that onDestroyView removes. A vertical offset of 0 means the bar is fully
                // expanded, which is the only case that reports the sort categories as shown.
                offsetChangedListener =
                        offsetChangedListener
                                ?: AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                                        viewModel.setShowSortCategories(verticalOffset == 0)
                                }
                vSort.addOnOffsetChangedListener(offsetChangedListener)

                // Opens the sort dialog with the sort categories the view model currently holds.
                llFilterCoupon.setOnSafeClick {
                        val sortCategories = viewModel.sortCategories

                        showPopup(
                                CouponSortDialog(requireContext(), sortCategories) {
                                        // A chosen sort scrolls the new list to the top, resets
                                        // paging and is saved in the parent's map. Later
                                        // load-more, refresh and loadCoupons calls for this genre
                                        // then pick it up. Unlike pull-to-refresh, this request
                                        // passes isForceRefresh true.
                                        scrollToTopOnSubmit = true
                                        endlessScrollListener.reset()
                                        parentListFragment?.sortCategories?.put(genre, it)
                                        viewModel.changeSortCategory(
                                                serialStoreId = storeId,
                                                couponGenre = genre,
                                                isForceRefresh = true,
                                                sortCategory = it
                                        )

                                        // The screen name falls back to an empty string when no
                                        // parent list fragment is present, and the same values go
                                        // to both trackers.
                                        sendTrackingAA(
                                                "tap_coupon_sortlist",
                                                mapOf(
                                                        "store_id" to "$storeId",
                                                        "sort_order" to it.code,
                                                        "screen_name" to
                                                                (parentListFragment
                                                                        ?.currentGenreCode
                                                                        ?: "")
                                                ),
                                                true
                                        )

                                        sendTrackingAlnovan(
                                                "coupon.sort",
                                                listOf(
                                                        PopinfoEventItem(
                                                                "store_id",
                                                                storeId.toString()
                                                        ),
                                                        PopinfoEventItem("sort_order", it.code),
                                                        PopinfoEventItem(
                                                                "screen_name",
                                                                (parentListFragment
                                                                        ?.currentGenreCode
                                                                        ?: "")
                                                        )
                                                )
                                        )
                                }
                        )
                }
        }

        /**
         * Reads the keys written by newInstance. Missing arguments give store id 0 and an empty
         * genre.
         */
        override fun onViewModelReady(bundle: Bundle?) {
                super.onViewModelReady(bundle)
                storeId = arguments?.getInt("storeid") ?: 0
                genre = arguments?.getString("genre") ?: ""
        }

        /**
         * Detaches the listeners, the pending delayed callbacks and the adapter before the base
         * class tears the view down, so none of them keep the old views alive.
         */
        override fun onDestroyView() {
                vSort.removeOnOffsetChangedListener(offsetChangedListener)
                vCouponList.removeOnScrollListener(endlessScrollListener)
                mainHandler.removeCallbacksAndMessages(null)
                vCouponList.adapter = null
                super.onDestroyView()
        }

        companion object {
                /**
                 * Delay in milliseconds between a reload event and hiding the shared loading
                 * state.
                 */
                private const val postDelayMillis = 500L
                private const val defaultSpanCount = 1

                /**
                 * The categoryId is stored under "storeid" and read back as storeId in
                 * onViewModelReady.
                 */
                fun newInstance(
                        categoryId: Int,
                        genre: String
                ) = CouponListPagerNormalItemFragment().apply {
                        arguments = bundleOf("storeid" to categoryId, "genre" to genre)
                }
        }
}
