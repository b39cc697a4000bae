/*
 * Shows one genre's page of coupons inside the coupon tab. The genre comes from the fragment
 * arguments, and the list is either seeded from the coupons the tab already loaded or loaded
 * through CouponListViewModel. View-bound collectors then render list, event and count state while
 * the view is resumed. Store id, per-genre reload flags, loading and counts are shared with
 * tabCouponViewModel, and only the page whose genre matches the selected tab pushes counts,
 * loading and empty states to it. Scroll-to-top requests are set as flags first, then carried out
 * by delayed jobs that launchScrollToTop starts.
 */
package com.torronor.majica.features.home.tabcoupon.list

import com.torronor.majica.main.api.mainViewModelLazy
import analytics.FirebaseAnalyticsTracker
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.torronor.majica.R
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.features.home.tabcoupon.CouponTabUI
import com.torronor.majica.features.home.tabcoupon.TabCouponFragment
import com.torronor.majica.features.home.tabcoupon.TabCouponGlobalFragment
import app.binding.coupon.CouponListBinding
import com.torronor.majica.features.home.tabcoupon.filter.TelroNexFragment
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.main.api.MainViewModel
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.navigator.args.TelroNexArgs
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import app.scroll.CouponListAction
import app.scroll.CouponListEvent
import app.scroll.CouponListRefreshListener
import app.scroll.CouponListTouchListener
import app.scroll.FilterVisibilityObserver
import app.scroll.HiltCouponListFragment
import app.scroll.ScrollToTopIfAttachedRunnable
import app.scroll.ScrollToTopRunnable
import app.scroll.VisiblePositionListener
import dagger.hilt.android.AndroidEntryPoint
import com.torronor.majica.features.erroralertdialog.showErrorAlertDialog
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import kotlin.text.Regex
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import logging.Logger
import navigation.MainNavigator
import app.navigation.NavigationConfiguration
import app.coupon2.TabCouponAction

@AndroidEntryPoint
class CouponListFragment : HiltCouponListFragment() {
    /**
     * Bound to this fragment's view, so reading it outside the view's lifetime is not valid; the
     * scroll jobs reach it only after their delay.
     */
    val binding: CouponListBinding by FragmentViewBindingDelegate(
        this,
        CouponListBinding::class.java,
        null
    )

    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    /** The navigator, as the injector names it. */
    @Inject
    lateinit var pendingRequest: MainNavigator

    /**
     * Reads through to the injected navigator; there is no separate instance.
     */
    internal val mainNavigator: MainNavigator get() = pendingRequest

    internal val mainViewModel: MainViewModel by mainViewModelLazy()

    val couponListViewModel: CouponListViewModel by viewModels()

    /**
     * Both are null here, so anything in the base class that navigates through them gets nothing
     * from this page.
     */
    override val navigationManager: MainNavigationManager? = null
    override val navState: NavigationConfiguration? = null

    /**
     * Built on first access with no locking (NONE), so it must be first read from a single thread.
     * Every callback it gets holds this fragment.
     */
    internal val couponListAdapter by lazy(LazyThreadSafetyMode.NONE) {
        CouponListAdapter(
            firebaseAnalyticsTracker,
            CouponItemClickCallback(this),
            CouponShowCallback(this),
            { _, _ -> },
            CouponUseCallback(this),
            CouponCancelCallback(this),
            true,
            CouponShowCallback(this),
        )
    }

    /**
     * True from a pull-to-refresh until the first load after it finishes; the spinner tracks
     * loading meanwhile (ListUiStateCollector).
     */
    @JvmField
    var pendingStart = false

    /**
     * scrollToTopPending and scrollToTopDeferred both lead to the delayed scroll that checks
     * attachment, and scrollToTopImmediate leads to the other one. launchScrollToTop resets
     * pending and immediate when it acts on them, and leaves deferred as it is.
     */
    @JvmField
    var scrollToTopPending = false
    @JvmField
    var scrollToTopDeferred = false
    @JvmField
    var scrollToTopImmediate = false

    /**
     * Kept so that a new request cancels the one still waiting. Two requests within 250 ms scroll
     * once.
     */
    private var scrollToTopJob: Job? = null
    private var scrollToTopImmediateJob: Job? = null

    /**
     * Last value given to setListVisible; a repeat of the same value is dropped there.
     */
    private var listVisible = false

    var isUserScrolling = false

    /**
     * Attached to the list only on notice and discount pages while coupons are shown, and removed
     * when the empty state takes over.
     */
    private val scrollTouchListener: View.OnTouchListener =
        CouponListTouchListener(this)

    /**
     * Assigned in setupViews; reading it before that throws.
     */
    private lateinit var endlessScrollListener: VisiblePositionListener

    /**
     * Read from the arguments in onCreate. When it is null, no tab code matches it, so this page
     * never reloads or pushes counts.
     */
    @JvmField
    var couponTab: CouponTabUI? = null

    /**
     * -1 means nothing is pending. resetStoreId copies any other value to the tab, the list view
     * model and selectedTabIndex.
     */
    private var pendingStoreId = -1

    var tabVisible = false

    /**
     * The code of the tab the coupon tab shows now; only that page pushes counts and empty states.
     */
    private val activeTabCode: String?
        get() = tabCouponViewModel.tabs.getOrNull(tabCouponViewModel.selectedIndex)?.code

    /**
     * The steps run in order: read the genre, sync the store index, fetch favorites and filter
     * state, then seed or load the list, and finally apply any pending store id.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        couponTab = arguments?.getParcelable("COUPON_GENRE_KEY")
        selectedTabIndex = tabCouponViewModel.serialStoreId
        // -1 marks a view model that has not been given a store yet. A view model that survives
        // recreation keeps the store it already has.
        if (couponListViewModel.index == -1) {
            couponListViewModel.index = tabCouponViewModel.serialStoreId
        }

        Logger.tag("CouponDebug")
        Logger.debug(
            "TabCoupon initialCall storeId:" + pendingStoreId + "   serialStoreId:" + couponListViewModel.index +
                "  storeId:" + selectedTabIndex + "   tab:" + couponTab?.code
        )
        couponListViewModel.getFavoriteCoupons()
        couponListViewModel.updateListFilterSelected()
        val tabState = tabCouponViewModel.uiState.value
        // Only the page of the genre the tab loaded takes the coupons the tab already loaded. A
        // null genre never matches.
        val selectedTabCode = tabState.defaultGenre
        val couponInfo = tabCouponViewModel.couponInfo
        if (selectedTabCode != null && selectedTabCode == couponTab?.code && couponInfo != null) {
            // The coupon keeps the reference date without separators
            val dateTime = tabState.time?.let { Regex("[/: ]").replace(it, "") } ?: ""
            val couponItem = couponInfo.coupon?.copy(referenceDateTime = dateTime)
            // The loaded coupons are applied only once. If the defaults have already been
            // updated, they are not overwritten again.
            if (!couponListViewModel.couponOnlyState.value.isHasData) {
                // updateCouponsDefault suspends, so it runs on the fragment scope and is cancelled
                // if the fragment is destroyed first.
                lifecycleScope.launch {
                    couponListViewModel.updateCouponsDefault(couponInfo.copy(coupon = couponItem))
                }
            }
            // The answer fills one page once: a page made again later (back from a coupon's
            // detail) loads the coupons as they are now.
            tabCouponViewModel.couponInfo = null
        } else if (activeTabCode == couponTab?.code && !couponListViewModel.couponOnlyState.value.isHasData) {
            // The page shown, made without the tab's answer, loads its own genre.
            reloadCoupon()
        }
        // Applies any pending store id after the load above, which was dispatched with the store
        // id as it was before.
        resetStoreId()
    }

    override fun setupViews() {
        with(binding) {
            rvCouponList.run {
                setHasFixedSize(true)
                adapter = couponListAdapter

                // Loads more pages as the visible position nears the end; the listener is also
                // kept in a field.
                endlessScrollListener = VisiblePositionListener(SetupCouponListLoadMore(this@CouponListFragment))
                addOnScrollListener(endlessScrollListener)
            }

            // Only the notice and discount pages show the filter bar.
            val setDivider = couponTab?.code == "notice" || couponTab?.code == "discount"
            llFilter.isVisible = setDivider
            swipeRefreshLayout.setOnRefreshListener(CouponListRefreshListener(this@CouponListFragment))
            tvFilter.setOnClickListener {
                val state = couponListViewModel.listState.value
                val itemSortsCategory = state.sortCategoryItems
                val couponInfoCategories = state.couponInfoCategories
                // The dialog opens when at least one of the two lists exists. A missing list is
                // passed on as null, and the current selection is passed so the dialog can show
                // it.
                if (couponInfoCategories != null || itemSortsCategory != null) {
                    val telroNexArgs = TelroNexArgs(
                        couponInfoCategories?.map { TelroNexArgs.CouponInfoCategoryArgs(it.title, it.code, it.name) },
                        itemSortsCategory?.map { TelroNexArgs.SortCategoryItemArgs(it.title, it.code) },
                        couponListViewModel.listState.value.filterSelectedFromTelroNex
                    )
                    // The dialog is shown on the activity's fragment manager, and its apply
                    // listener calls back into this page.
                    TelroNexFragment().apply {
                        arguments = bundleOf("COUPON_FILTER_ARGS" to telroNexArgs)
                        onApplyListener = SetupViewsSortFilterHandler(this@CouponListFragment)
                    }.show(requireActivity().supportFragmentManager, "")
                }
            }
        }
    }

    override fun bindData() {}

    /**
     * Each collector is bound to the view lifecycle at RESUMED, so it stops on pause and starts
     * again on resume. That is why onResume pushes the count again.
     */
    override fun bindViewModel() {
        couponListViewModel.showFilterState.observe(viewLifecycleOwner, FilterVisibilityObserver(this@CouponListFragment))
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            ViewLifecycleStateCollector(true, owner, Lifecycle.State.RESUMED, couponListViewModel.listState, this@CouponListFragment).run()
        }
        owner.lifecycleScope.launch(
            block = CouponListCollectLambda(true, owner, Lifecycle.State.RESUMED, couponListViewModel.couponOnlyState, this@CouponListFragment)
        )
        owner.lifecycleScope.launch {
            ViewLifecycleEventCollector(true, owner, Lifecycle.State.RESUMED, couponListViewModel.event, this@CouponListFragment).run()
        }
        owner.lifecycleScope.launch {
            CouponStateCollectionLauncher(true, owner, Lifecycle.State.RESUMED, mainViewModel.couponUpdateActions, this@CouponListFragment).run()
        }
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Emits once both flows have a value, then again whenever either one changes,
                // always pairing the latest of each.
                couponListViewModel.couponOnlyState.combine(couponListViewModel.listState) { onlyListState, state ->
                    onlyListState to state
                }.collect { (onlyListState, state) ->
                    if (activeTabCode != null && couponTab?.code == activeTabCode) {
                        // For example, with no coupons and isLoading true, the else branch runs
                        // and the list stays visible, so the empty text never flashes during a
                        // load.
                        if (onlyListState.coupons.isEmpty() && !state.isLoading) {
                            (parentFragment as? TabCouponFragment)
                                ?.showEmptyState(getString(R.string.coupon_list_title_empty))
                            // The tab opened by link shows the same text over the page.
                            (parentFragment as? TabCouponGlobalFragment)
                                ?.showEmptyState(getString(R.string.coupon_list_title_empty))
                            binding.rvCouponList.visibility = View.GONE
                            binding.rvCouponList.setOnTouchListener(null)
                        } else {
                            binding.rvCouponList.visibility = View.VISIBLE
                            if (couponTab?.code == "notice" || couponTab?.code == "discount") {
                                binding.rvCouponList.setOnTouchListener(scrollTouchListener)
                            }
                            (parentFragment as? TabCouponFragment)?.showStoreContent()
                            (parentFragment as? TabCouponGlobalFragment)?.showStoreContent()
                        }
                    }
                }
            }
        }
    }

    /**
     * On notice and discount pages the divider change goes through the view model; on other pages
     * it toggles the divider view directly. isCallScroll also asks for the delayed scroll to top.
     */
    fun updateDivider(enable: Boolean, isCallScroll: Boolean) {
        if (couponTab?.code == "notice" || couponTab?.code == "discount")
            couponListViewModel.dispatch(CouponListAction.HomeScrollUiChangeAction(enable))
        else
            binding.divider.isVisible = enable

        if (isCallScroll) {
            scrollToTopDeferred = true
            launchScrollToTop()
        }
    }

    /**
     * Does nothing when the genre is null or empty. The load uses the tab's serialStoreId; the
     * index it logs is the list view model's.
     */
    fun reloadCoupon() {
        val tabCode = couponTab?.code
        if (!tabCode.isNullOrEmpty()) {
            // The tab's reload flag is cleared before the new load is dispatched.
            tabCouponViewModel.updateFlags[tabCode] = false
            // Notice and discount pages load with sorting on.
            val isSortCoupon = couponTab?.code == "notice" || couponTab?.code == "discount"
            Logger.debug("LoadCouponAction: reloadCoupon " + couponListViewModel.index + " ${couponTab?.code}")
            couponListViewModel.dispatch(
                CouponListAction.LoadCouponAction(
                    tabCouponViewModel.serialStoreId,
                    tabCode,
                    isSortCoupon
                )
            )
        }
    }

    internal fun onFailureEvent(event: CouponListEvent) {
        // The configurator gets both the event and this fragment to build the alert.
        showErrorAlertDialog(ErrorAlertConfigurator(event, this))
    }

    fun handleServerErrors(error: AppError) {
        // Delegates to the companion version.
        handleServerErrors(this, error)
    }

    /**
     * Runs at the end of onCreate, on pause and when the view is destroyed; while pendingStoreId
     * is -1 it changes nothing.
     */
    fun resetStoreId() {
        if (pendingStoreId != -1) {
            tabCouponViewModel.serialStoreId = pendingStoreId
            selectedTabIndex = pendingStoreId
            couponListViewModel.index = pendingStoreId
            pendingStoreId = -1
        }
    }

    /**
     * Sends the count only while the selected tab is known and is this page's genre. A null time
     * is sent as an empty string, and the other extras default to null.
     */
    fun updateCouponCount(
        couponCount: Int?,
        time: String?,
        remnantSoon: Int? = null,
        genre: String? = null,
        countSoon: Int? = null
    ) {
        val activeCode = activeTabCode
        if (activeCode != null) {
            if (activeCode == couponTab?.code) {
                Logger.tag("CouponDebug")
                Logger.debug("couponCount: ${couponCount} ,tab?.code: ${couponTab?.code}")
                tabCouponViewModel.dispatch(
                    TabCouponAction.UpdateCouponCount(
                        couponCount,
                        time.orEmpty(),
                        remnantSoon,
                        genre,
                        countSoon
                    )
                )
            }
        }
    }


    /**
     * Reporting loading for the active page only keeps hidden pages from turning on the tab's
     * spinner.
     */
    fun setListVisible(value: Boolean) {
        // The change is forwarded only when the value actually changes: a start only from the active
        // tab's page, an end from any page (the pager may have moved on since the load began).
        if (value != listVisible) {
            listVisible = value
            val activeCode = activeTabCode
            // && binds before ||. For example, value true on a page that is not selected does
            // nothing, while value false on any page turns loading off.
            if (activeCode != null && couponTab?.code == activeCode || !value) {
                tabCouponViewModel.setLoading(value)
            }
        }
    }

    /**
     * Each branch waits 250 ms and then posts to the list, so the scroll runs after layout work
     * already queued. Only the first branch checks isAdded before touching the binding.
     */
    fun launchScrollToTop() {
        if (scrollToTopPending || scrollToTopDeferred) {
            scrollToTopPending = false

            scrollToTopJob?.cancel()
            scrollToTopJob = lifecycleScope.launch {
                delay(250)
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
        // These jobs run on the fragment scope, so they are cancelled here rather than left to run
        // against a destroyed view.
        scrollToTopJob?.cancel()
        scrollToTopJob = null
        scrollToTopImmediateJob?.cancel()
        scrollToTopImmediateJob = null
        // A store id left pending is still applied when the view goes away.
        resetStoreId()

    }

    override fun onPause() {
        super.onPause()
        // Collectors stop with RESUMED, so loading is turned off here; otherwise the tab could
        // keep showing it while nothing updates it.
        setListVisible(false)
        resetStoreId()
    }

    override fun onResume() {
        super.onResume()
        Logger.tag("CouponDebug")
        Logger.debug("onResume")
        // The count collector runs only while the fragment is RESUMED, so the count is pushed
        // again on resume. The tab view model's reference time takes precedence over the list
        // state's.
        val couponCount = couponListViewModel.couponOnlyState.value.couponCount
        val time = tabCouponViewModel.uiState.value.time
            ?: couponListViewModel.listState.value.referenceDateTime
        // Only count and time are sent on resume; the soon-to-expire extras go as null.
        updateCouponCount(couponCount, time)
    }


    /**
     * Handles only ServerException. Each error field whose code is in the table tracks one screen,
     * and null codes and codes that are not listed are skipped. Several fields can track several
     * screens, and different codes can map to the same screen id.
     */
    companion object {
        @JvmStatic
        fun handleServerErrors(couponListFragment: CouponListFragment, throwable: AppError) {
            if (throwable is AppError.ApiException.ServerException) {
                throwable.errors.forEach { errorField ->
                    errorField.errorCode?.let {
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
