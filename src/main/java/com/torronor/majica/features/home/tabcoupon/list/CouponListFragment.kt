package com.torronor.majica.features.home.tabcoupon.list

import analytics.FirebaseAnalyticsTracker
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import bundleutils.createBundle
import com.torronor.majica.R
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.extensions.collectInViewLifecycle
import com.torronor.majica.features.home.tabcoupon.CouponTabUI
import com.torronor.majica.features.home.tabcoupon.TabCouponFragment
import app.binding.coupon.CouponListBinding
import com.torronor.majica.features.home.tabcoupon.filter.TelroNexFragment
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.main.api.mainViewModels
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.navigator.args.TelroNexArgs
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import app.scroll.CouponListAction
import app.scroll.CouponListRefreshListener
import app.scroll.CouponListTouchListener
import app.scroll.FilterVisibilityObserver
import app.scroll.HiltCouponListFragment
import app.scroll.ScrollToTopIfAttachedRunnable
import app.scroll.ScrollToTopRunnable
import app.scroll.VisiblePositionListener
import dagger.hilt.android.AndroidEntryPoint
import flowutils.launchWhenCreated
import flowutils.toEventFlow
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import kotlin.Pair
import kotlin.text.Regex
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import logging.Logger
import app.navigation.AppNavigator
import app.navigation.NavigationConfiguration
import app.coupon2.TabCouponAction
import viewutils.setOnClickAction
import viewutils.setVisibleOrGone

@AndroidEntryPoint
class CouponListFragment : HiltCouponListFragment() {
    private val binding by FragmentViewBindingDelegate(
        this,
        CouponListBinding::class.java,
        CouponListBinding::bind
    )

    @Inject
    internal lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    @Inject
    internal lateinit var appNavigator: AppNavigator

    private val mainViewModel by mainViewModels()

    private val couponListViewModel by viewModels<CouponListViewModel>()

    override val navigationManager: MainNavigationManager? = null
    override val secondaryHost: NavigationConfiguration? = null

    /**
     * The adapter is built lazily, on first use in setupViews, by which point the injected tracker
     * is set. NONE skips locking.
     */
    private val couponListAdapter by lazy(LazyThreadSafetyMode.NONE) {
        CouponListAdapter(
            firebaseAnalyticsTracker,
            { onItemClick(it) },
            { onItemClick(it) },
            { },
            { onGetCouponClick(it) },
            { onPremiumCouponClick(it) },
            { onShowFavoriteMemberLogin(it) }
        )
    }

    private var scrollToTopPending = false
    private var scrollToTopDeferred = false
    private var scrollToTopImmediate = false

    private var scrollToTopJob: Job? = null
    private var scrollToTopImmediateJob: Job? = null

    private var listVisible = false

    var isUserScrolling = false

    private val scrollTouchListener: View.OnTouchListener =
        CouponListTouchListener(this)

    private lateinit var endlessScrollListener: VisiblePositionListener

    private var tab: CouponTabUI? = null

    /**
     * A value of -1 means no store selection is pending. resetStoreId applies any other value and
     * then sets it back to -1.
     */
    private var pendingStoreId = -1

    var tabVisible = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launchWhenCreated {
            tab = arguments?.get("COUPON_GENRE_KEY") as? CouponTabUI
            selectedTabIndex = couponTabViewModel.selectedIndex
            // -1 marks a view model that has not been given an index yet. A view model that
            // survives recreation keeps the index it already has.
            if (couponListViewModel.index == -1) {
                couponListViewModel.index = couponTabViewModel.selectedIndex
            }

            Logger.tag(getCouponKey())
            Logger.debug(
                "TabCoupon initialCall storeId:" + pendingStoreId + "   serialStoreId:" + couponListViewModel.index +
                    "  storeId:" + selectedTabIndex + "   tab:" + tab?.code
            )
            val isSortCoupon = tab?.code == "notice" || tab?.code == "discount"
            couponListViewModel.getFavoriteCoupons()
            couponListViewModel.updateListFilterSelected()
            if (couponListViewModel.index == mainViewModel.currentStoreIndex()) {
                val tabState = couponTabViewModel.uiState.value
                // Only the page whose tab code matches the selected tab takes pendingCouponInfo. A
                // null selected code never matches.
                if (tabState.selectedTabCode == tab?.code && tabState.selectedTabCode != null &&
                    couponTabViewModel.pendingCouponInfo != null
                ) {
                    val couponInfo = couponTabViewModel.pendingCouponInfo
                    if (couponInfo != null) {
                        // The coupon keeps the reference date without separators
                        val dateTime = tabState.referenceDateTime?.let { Regex("[/: ]").replace(it, "") } ?: ""
                        val couponItem = couponInfo.coupon?.copy(referenceDateTime = dateTime)
                        // The pending coupon is applied only once. If the defaults have already
                        // been updated, they are not overwritten again.
                        if (!couponListViewModel.couponOnlyState.value.isDefaultUpdated) {
                            couponListViewModel.updateCouponsDefault(couponInfo.copy(coupon = couponItem))
                        }
                    }
                }
            }
            resetStoreId()
        }
    }

    override fun setupViews() = with(binding) {
        rvCouponList.run {
            setHasFixedSize(true)
            adapter = couponListAdapter

            endlessScrollListener = VisiblePositionListener {
                loadMore()
            }
            addOnScrollListener(endlessScrollListener)
        }

        // The filter bar is shown only for the notice and discount tabs.
        val setDivider = tab?.code == "notice" || tab?.code == "discount"
        llFilter.setVisibleOrGone(setDivider)
        swipeRefreshLayout.setOnRefreshListener(CouponListRefreshListener(this@CouponListFragment))
        tvFilter.setOnClickAction {
            val state = couponListViewModel.listState.value
            val itemSortsCategory = state.sortCategoryItems
            val couponInfoCategories = state.couponInfoCategories
            // The filter sheet opens only when at least one of the category lists is non-null.
            if (couponInfoCategories != null || itemSortsCategory != null) {
                val telroNexArgs = TelroNexArgs(
                    couponInfoCategories?.map { TelroNexArgs.CouponInfoCategoryArgs(it.title, it.code, it.name) },
                    itemSortsCategory?.map { TelroNexArgs.SortCategoryItemArgs(it.title, it.code) },
                    couponListViewModel.listState.value.filterSelectedFromTelroNex
                )
                TelroNexFragment().apply {
                    arguments = createBundle(Pair("COUPON_FILTER_ARGS", telroNexArgs))
                    onApplyListener = {
                        couponListViewModel.onApplyFilter(it)
                    }
                }.show((requireActivity()).supportFragmentManager, "")
            }
        }
    }

    override fun bindViewModel() {
        couponListViewModel.uiState.observe(viewLifecycleOwner, FilterVisibilityObserver(this@CouponListFragment))
        couponTabViewModel.viewModelFlowStoreState().launchWhenCreated()
            .collectInViewLifecycle(this, Lifecycle.State.RESUMED) { }
        couponListViewModel.couponOnlyState.collectInViewLifecycle(this, Lifecycle.State.RESUMED) { onlyListState ->
            couponListAdapter.submitList(onlyListState.coupons)
        }
        // This runs on every emission of either flow. The empty-state handling applies only to the
        // page whose tab matches the active code.
        couponListViewModel.couponOnlyState.combine(couponListViewModel.listState) { onlyListState, state ->

            if (couponTabViewModel.code != null && tab?.code == couponTabViewModel.code) {
                // An empty list that is still loading stays visible, so the empty title appears
                // only when a finished load returns no coupons.
                if (onlyListState.coupons.isEmpty() && !state.isLoading) {
                    (requireParentFragment() as? TabCouponFragment)
                        ?.showEmptyTitle(getString(R.string.coupon_list_title_empty))
                    binding.rvCouponList.visibility = View.GONE
                    // The touch listener is removed together with the hidden list, and it is
                    // re-added only for the notice and discount tabs.
                    binding.rvCouponList.setOnTouchListener(null)
                } else {
                    binding.rvCouponList.visibility = View.VISIBLE
                    if (tab?.code == "notice" || tab?.code == "discount") {
                        binding.rvCouponList.setOnTouchListener(scrollTouchListener)
                    }
                    (requireParentFragment() as? TabCouponFragment)?.hideEmptyTitle()
                }
            }
            Logger.tag("CouponDebug")
            Logger.debug("onlyListStateFlow")

            updateCouponCount(
                onlyListState.couponCount,
                state.referenceDateTime,
                null,
                null, null
            )


        }.collectInViewLifecycle(this, Lifecycle.State.RESUMED) { }
        couponListViewModel.listState.collectInViewLifecycle(this, Lifecycle.State.RESUMED) { state ->
            binding.swipeRefreshLayout.isRefreshing = state.isLoading
        }
        couponListViewModel.errorEvent.toEventFlow().launchWhenCreated()
            .collectInViewLifecycle(this, Lifecycle.State.RESUMED) { error ->
                handleServerErrors(this@CouponListFragment, error)
            }
        // Every refresh event reloads the current tab from the start.
        mainViewModel.refreshEvent.collectInViewLifecycle(this, Lifecycle.State.RESUMED) {
            reloadCoupon()
        }
    }

    fun updateDivider(enable: Boolean, isCallScroll: Boolean) {
        // For the notice and discount tabs, the divider change goes through the view model. For
        // other tabs, the divider view is toggled directly.
        if (tab?.code == "notice" || tab?.code == "discount")
            couponListViewModel.dispatch(CouponListAction.HomeScrollUiChangeAction(enable))
        else
            binding.divider.isVisible = enable

        // The deferred flag is set before launching, so launchScrollToTop takes the delayed path.
        if (isCallScroll) {
            scrollToTopDeferred = true
            launchScrollToTop()
        }
    }

    fun loadMore() {
        couponListViewModel.dispatch(CouponListAction.LoadMoreAction)
    }

    fun reloadCoupon() {
        val tabCode = tab?.code
        // A null or empty tab code skips the reload entirely.
        if (!tabCode.isNullOrEmpty()) {
            // The tab is marked as not loaded before the new load is dispatched.
            couponTabViewModel.tabLoadedStates[tabCode] = false
            val isSortCoupon = tab?.code == "notice" || tab?.code == "discount"
            Logger.debug("LoadCouponAction: reloadCoupon " + couponListViewModel.index + " ${tab?.code}")
            couponListViewModel.dispatch(
                CouponListAction.LoadCouponAction(
                    couponTabViewModel.selectedIndex,
                    tab?.code.orEmpty(),
                    isSortCoupon
                )
            )
        }
    }


    fun onItemClick(item: GetCouponEntity) {
        if (item.couponType.equals(CouponTypeCode.Discount)) {
            getNavigator().openCouponDetailPage(item, this@CouponListFragment)
        } else {
            getNavigator().openPremiumCouponDetailPage(item, this@CouponListFragment)
        }
    }

    fun onGetCouponClick(item: GetCouponEntity) {
        // A coupon with no remaining count opens no dialog.
        if (item.availableCount == 0) {
            return
        }
        AppDialogFragment().apply {
            title = this@CouponListFragment.getString(
                R.string.global_coupon_dialog_confirm_issue_title,
                this@CouponListFragment.getString(item.couponType.couponTypeText)
            )
            message = this@CouponListFragment.getString(
                R.string.global_coupon_dialog_confirm_issue_body,
                this@CouponListFragment.getString(item.couponType.couponTypeText)
            )
            negativeBtnTitle = this@CouponListFragment.getString(R.string.global_cancel)
            positiveBtnTitle = this@CouponListFragment.getString(R.string.global_get)
            // isCancelable is false, so the dialog closes only through one of its buttons.
            isCancelable = false
            onClickPositiveBtn = {
                couponListViewModel.getRequestGetCoupon(item)
            }

        }.show(childFragmentManager, null)
    }

    /**
     * Calling this repeatedly is harmless: after the first call pendingStoreId is -1, so later
     * calls do nothing. That is why onCreate, onPause and onDestroyView can all call it.
     */
    fun resetStoreId() {
        if (pendingStoreId != -1) {
            mainViewModel.pendingStoreSelection = null
            couponTabViewModel.selectedIndex = pendingStoreId
            selectedTabIndex = pendingStoreId
            couponListViewModel.index = pendingStoreId
            pendingStoreId = -1
        }
    }

    fun updateCouponCount(
        couponCount: Int?,
        storeName: String?,
        earliestCouponYear: Int? = null,
        earliestCouponMonth: String? = null,
        earliestCouponDay: Int? = null
    ) {
        // Only the page for the active tab code pushes its count, so pages for other tabs cannot
        // overwrite it. A null active code blocks every page.
        if (couponTabViewModel.code != null) {
            if (couponTabViewModel.code == tab?.code) {
                Logger.tag("CouponDebug")
                Logger.debug("couponCount: ${couponCount} ,tab?.code: ${tab?.code}")
                couponTabViewModel.dispatch(
                    TabCouponAction.UpdateCouponCount(
                        couponCount,
                        storeName,
                        earliestCouponYear,
                        earliestCouponMonth,
                        earliestCouponDay
                    )
                )
            }
        }
    }


    fun setListVisible(value: Boolean) {
        // The change is forwarded only when the value actually changes, and only from the active
        // tab's page.
        if (value != listVisible) {
            listVisible = value
            if (tab?.code == couponTabViewModel.code) {
                if (couponTabViewModel.code != null) {
                    couponTabViewModel.onListVisibilityChanged(value)
                }
            }
        }
    }

    fun launchScrollToTop() {
        // Either flag starts the delayed scroll, but only scrollToTopPending is cleared here.
        if (scrollToTopPending || scrollToTopDeferred) {
            scrollToTopPending = false

            // Cancelling the previous job means repeated calls within 250 ms produce a single
            // scroll, 250 ms after the last call.
            scrollToTopJob?.cancel()
            scrollToTopJob = lifecycleScope.launch {
                delay(250)
                // lifecycleScope belongs to the fragment, not its view, so the delay can outlive
                // the view. isAdded is checked before binding is touched.
                if (!isAdded) return@launch

                binding.rvCouponList.post(ScrollToTopIfAttachedRunnable(this@CouponListFragment))
            }
        }

        if (scrollToTopImmediate) {
            scrollToTopImmediate = false

            scrollToTopImmediateJob?.cancel()
            scrollToTopImmediateJob = lifecycleScope.launch {
                delay(250)
                binding.rvCouponList.post(ScrollToTopRunnable(this@CouponListFragment))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This job runs on the fragment scope, so it is cancelled here rather than left to run
        // against a destroyed view.
        scrollToTopJob?.cancel()
        scrollToTopJob = null
        resetStoreId()

    }

    override fun onPause() {
        super.onPause()
        setListVisible(false)
        resetStoreId()
    }

    override fun onResume() {
        super.onResume()
        Logger.tag("CouponDebug")
        Logger.debug("onResume")
        // The combined collector runs only while the fragment is RESUMED, so the count is pushed
        // again on resume. The tab view model's referenceDateTime takes precedence over the list
        // state's.
        val couponCount = couponListViewModel.couponOnlyState.value.couponCount
        val storeName = couponTabViewModel.uiState.value.referenceDateTime
            ?: couponListViewModel.listState.value.referenceDateTime
        updateCouponCount(couponCount, storeName)
    }


    companion object {
        @JvmStatic
        fun handleServerErrors(couponListFragment: CouponListFragment, throwable: AppError) {
            // Only server exceptions are tracked. Every error field with a mapped code records a
            // screen, so one error can track several screens. Unmapped codes and null codes track
            // nothing.
            if (throwable is AppError.ApiException.ServerException) {
                throwable.errors.forEach { errorField ->
                    errorField.errorCode?.let {
                        // Some different codes map to the same screen id.
                        val screenId = when (it) {
                            "70018001" -> FirebaseAnalyticsScreenId.COUPON_NOTPOSSESSION_ERROR_POPUP
                            "70019004" -> FirebaseAnalyticsScreenId.COUPON_CLOSEDFAVORABLE_ERROR_POPUP
                            "70019005" -> FirebaseAnalyticsScreenId.COUPON_ENDOFPERIOD_ERROR_POPUP
                            "70020001" -> FirebaseAnalyticsScreenId.COUPON_TICKETISSUED_ERROR_POPUP
                            "70023001" -> FirebaseAnalyticsScreenId.COUPON_CLOSEDFAVORABLE_ERROR_POPUP
                            "70023002" -> FirebaseAnalyticsScreenId.COUPON_ENDOFPERIOD_ERROR_POPUP
                            else -> null
                        }
                        screenId?.let { id ->
                            couponListFragment.firebaseAnalyticsTracker.trackScreen(id)
                        }
                    }
                }
            }
        }
    }
}
