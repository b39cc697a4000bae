/*
 * Shows the favorite coupons page inside the coupon tab pager by rendering FavoriteListViewModel's
 * state into a RecyclerView that has pull-to-refresh and loads more at the end of the list.
 * bindViewModel starts several collectors tied to the view lifecycle: one drives the refresh
 * spinner, the tab's loading flag and the list, and the others drive the empty state, count
 * reporting, view-model actions, coupon updates from elsewhere and forced scroll-to-top requests.
 * Count updates, loading-flag changes and reloads take effect only while the tab on screen has the
 * code "favorite". onResume uses tabCache["favorite"] to choose between a full reload and
 * observing the coupon store, and onCreate clears that entry so a new page always loads when it is
 * first shown.
 */
package com.torronor.majica.features.home.tabcoupon.list.favorite

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import analytics.FirebaseAnalyticsTracker
import app.coupon2.TabCouponAction
import app.coupon3.BaseFavoriteListFragment
import app.coupon3.CouponAction
import app.dialog.LoadingDialogFragment
import app.dialog.LoadingDialogs
import logging.Logger2
import mainstate.MainEvent
import navigation.MainNavigator
import app.navigation.AppNavigator
import app.navigation.NavigationConfiguration
import app.scroll.EndOfListScrollListener
import com.torronor.majica.R
import com.torronor.majica.features.home.tabcoupon.TabCouponFragment
import com.torronor.majica.features.home.tabcoupon.TabCouponGlobalFragment
import com.torronor.majica.features.home.tabcoupon.TabCouponUIState
import app.binding.coupon.CouponListBinding
import com.torronor.majica.features.home.tabcoupon.list.CouponListAdapter
import com.torronor.majica.main.api.MainViewModel
import com.torronor.majica.main.api.mainViewModelLazy
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class FavoriteListFragment : BaseFavoriteListFragment() {

    val binding by FragmentViewBindingDelegate(
        this,
        CouponListBinding::class.java,
        null
    )

    val mainViewModel: MainViewModel by mainViewModelLazy()

    val viewModel: FavoriteListViewModel by viewModels()
    private var isLoadingMore = false
    private var hasShownLoadingPrompt = false
    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    @Inject
    lateinit var mainNavigator: MainNavigator
    /**
     * There is no locking because the adapter is only touched from setupViews and from
     * lifecycleScope collectors. The normal-item click passes its position to getCoupon, the three
     * other item clicks open the coupon's detail, and the get-coupon button does nothing.
     */
    private val couponListAdapter by lazy(LazyThreadSafetyMode.NONE) {
        CouponListAdapter(
            imageLoader = firebaseAnalyticsTracker,
            onFavoriteClick = { coupon -> viewModel.onRemoveFavorite(coupon) },
            onItemClick = { coupon, _ -> viewModel.onAction(CouponAction.GetCouponDetail(coupon)) },
            onGetCouponClick = { _, _ -> },
            onNormalItemClick = { coupon, position -> viewModel.getCoupon(coupon, position) },
            onHavingCouponItemClick = { coupon, _ -> viewModel.onAction(CouponAction.GetCouponDetail(coupon)) },
            onPremiumCouponClick = { coupon, _ -> viewModel.onAction(CouponAction.GetCouponDetail(coupon)) }
        )
    }
    /**
     * Only a pull-to-refresh sets this. While it is set, the spinner follows state.isLoading and
     * the tab loading flag is left alone, until the first non-loading state clears it.
     */
    private var wasLoading = false
    /**
     * A ForceScrollCoupon event sets this, and only jobScrollToTop's coroutine clears it after
     * scrolling. A request made during loading therefore survives until a non-loading list is
     * committed.
     */
    var scrollToTopPending = false
    private var scrollToTopJob: Job? = null

    /**
     * This page supplies no navigation manager or navigation state of its own.
     */
    override val navigationManager: MainNavigationManager? = null

    override val navState: NavigationConfiguration? = null

    /** The code of the genre tab on screen ("favorite" for this page). */
    val currentTabCode: String?
        get() = tabCouponViewModel.tabs.getOrNull(tabCouponViewModel.currentTab)?.code

    override fun bindViewModel() {
        val uiState = viewModel.uiStateFlow
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            // This collector runs from STARTED, so the list and spinner are current before the
            // page resumes. The other collectors run only while the page is RESUMED and stop on
            // pause.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                uiState.collect { state ->
                    if (wasLoading) {
                        binding.swipeRefreshLayout.isRefreshing = state.isLoading
                        wasLoading = state.isLoading
                    } else {
                        binding.swipeRefreshLayout.isRefreshing = false
                        val dialogFragment =
                            childFragmentManager.findFragmentByTag(LoadingDialogs.TAG)
                        val loadingDialog = dialogFragment as? LoadingDialogFragment
                        // When a loading dialog is showing, the latch is reset. Once the dialog is
                        // gone, the next loading emission can raise the tab flag again.
                        if (loadingDialog != null && loadingDialog.isAdded) {
                            hasShownLoadingPrompt = false
                        }
                        if (state.isLoading) {
                            // Only show the tab loading state when no loading dialog is present
                            if (loadingDialog == null) {
                                // The latch raises the tab loading state once per loading run, not
                                // on every loading emission. It is cleared when loading ends or a dialog appears.
                                if (!hasShownLoadingPrompt) {
                                    updateTabState(true)
                                }
                                hasShownLoadingPrompt = true
                            }
                        } else {
                            hasShownLoadingPrompt = false
                            updateTabState(false)
                        }
                    }
                    // The list is rendered for every emission in both branches.
                    renderCouponList(state)
                }
            }
        }
        // This reads the same state, but only while resumed, because the empty state changes views
        // owned by the parent fragment.
        val uiState2 = viewModel.uiStateFlow
        val lifecycleOwner2 = viewLifecycleOwner
        lifecycleOwner2.lifecycleScope.launch {
            lifecycleOwner2.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                uiState2.collect { state -> renderEmptyState(state) }
            }
        }
        val tabUiState = tabCouponViewModel.uiState
        val lifecycleOwner3 = viewLifecycleOwner
        lifecycleOwner3.lifecycleScope.launch {
            lifecycleOwner3.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                tabUiState.collect {
                    // Any change to the tab state (time, counts) re-reports the current
                    // coupon count with the new filters.
                    trackCouponCount(viewModel.uiStateFlow.value.coupons.size)
                }
            }
        }
        // The flow reads from the view model's channel, so actions are not received while the page
        // is below RESUMED.
        val actions = viewModel.actionChannel.receiveAsFlow()
        val lifecycleOwner4 = viewLifecycleOwner
        lifecycleOwner4.lifecycleScope.launch {
            lifecycleOwner4.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                collectFavoriteListEvents(actions, this@FavoriteListFragment)
            }
        }
        // Coupons held, released or used elsewhere (the other lists, a coupon's detail).
        lifecycleOwner4.lifecycleScope.launch {
            // The helper is given the owner and RESUMED directly instead of being wrapped in
            // repeatOnLifecycle here.
            collectCouponUpdatesInViewLifecycle(true, lifecycleOwner4, Lifecycle.State.RESUMED, mainViewModel.couponUpdateActions, this@FavoriteListFragment)
        }
        // Null event values are dropped, so only real requests mark a scroll.
        val scrollToTopEvents = mainViewModel.observeEvent(MainEvent.ForceScrollCoupon).filterNotNull()
        val lifecycleOwner5 = viewLifecycleOwner
        lifecycleOwner5.lifecycleScope.launch {
            lifecycleOwner5.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Marks the request. The scroll runs now if the list is not loading, else after the
                // next non-loading list has been committed.
                scrollToTopEvents.collect {
                    scrollToTopPending = true
                    if (!viewModel.uiStateFlow.value.isLoading) {
                        jobScrollToTop()
                    }
                }
            }
        }
    }

    /**
     * This acts only on the favorite tab. With no coupons and no load in progress, the parent
     * shows the empty message and the list is hidden. Otherwise the list is shown and the parent
     * shows its store content. requireParentFragment throws if the fragment has no parent, and a
     * parent of neither type leaves only the list's visibility changed.
     */
    fun renderEmptyState(state: FavoriteListUIState) {
        if (currentTabCode != null && currentTabCode == "favorite") {
            if (state.coupons.isEmpty() && !state.isLoading) {
                (requireParentFragment() as? TabCouponFragment)?.showEmptyState(
                    getString(R.string.coupon_list_title_empty_no_selected)
                )
                // The tab opened by link shows the same text over the page.
                (requireParentFragment() as? TabCouponGlobalFragment)?.showEmptyState(
                    getString(R.string.coupon_list_title_empty_no_selected)
                )
                binding.rvCouponList.isVisible = false
            } else {
                binding.rvCouponList.isVisible = true
                (requireParentFragment() as? TabCouponFragment)?.showStoreContent()
                (requireParentFragment() as? TabCouponGlobalFragment)?.showStoreContent()
            }
        }
    }

    private fun renderCouponList(state: FavoriteListUIState) {
        // The callback runs after the diff is committed, so scrolling to position 0 lands on the
        // new list's top and not the old one.
        couponListAdapter.submitList(state.coupons) {
            if (!state.isLoading && scrollToTopPending) {
                jobScrollToTop()
            }
        }
        // The count is reported on every state, so the tab's count follows additions and removals.
        trackCouponCount(state.coupons.size)
    }

    /**
     * Any earlier scroll job is cancelled so only the latest one runs. The flag is cleared only
     * after the scroll call, so a job cancelled first leaves the request pending.
     */
    private fun jobScrollToTop() {
        scrollToTopJob?.cancel()
        scrollToTopJob = lifecycleScope.launch {
            binding.rvCouponList.scrollToPosition(0)
            scrollToTopPending = false
        }
    }

    override fun setupViews() {
        // No sort or category sheet here: the shared layout's filter row stays hidden.
        binding.llFilter.isVisible = false
        binding.rvCouponList.setHasFixedSize(true)
        binding.rvCouponList.adapter = couponListAdapter
        val rvCouponList = binding.rvCouponList
        // Reaching the end of the list asks for the next page, and the view model decides whether
        // a page is due.
        rvCouponList.addOnScrollListener(
            EndOfListScrollListener { viewModel.loadNextPage() }
        )
        // wasLoading is set before reloading so the states this reload emits go through the branch
        // that follows the spinner.
        binding.swipeRefreshLayout.setOnRefreshListener {
            wasLoading = true
            reloadFavorites()
        }
    }

    /**
     * The load is forced for the tab view model's store. It does nothing unless the favorite tab
     * is on screen, so a pull made while another tab is current is ignored.
     */
    fun reloadFavorites() {
        if (currentTabCode == "favorite") {
            viewModel.loadFavoriteCoupons(tabCouponViewModel.serialStoreId, true, false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both values copy the pager's current index at creation time.
        selectedTabIndex = tabCouponViewModel.currentTab
        viewModel.pendingPosition = tabCouponViewModel.currentTab
        // A page made anew (the pager's pages are made again with the tab's view, as after a
        // coupon's detail) has loaded nothing yet: it loads on its first showing.
        tabCouponViewModel.tabCache.remove("favorite")
    }

    /**
     * The count is forwarded with the tab's time and soon counts, always tagged "favorite", and
     * only when the favorite tab is current.
     */
    fun updateCouponCount(count: Int?, time: String?, remnantSoon: Int?, tabType: String, countSoon: Int?) {
        if (currentTabCode != null && currentTabCode == "favorite") {
            tabCouponViewModel.dispatch(
                TabCouponAction.UpdateCouponCount(count, time, remnantSoon, "favorite", countSoon)
            )
        }
    }

    fun updateTabState(isLoading: Boolean) {
        // Only the favorite tab may change the shared loading flag, so other tabs' spinners are
        // not affected.
        if ("favorite" == currentTabCode && currentTabCode != null) {
            tabCouponViewModel.setLoading(isLoading)
        }
    }

    /**
     * The tab's own time and soon values are sent back unchanged, so only the count changes. For
     * example, with 3 favorites this dispatches UpdateCouponCount(3, time, remnantSoon,
     * "favorite", countSoon).
     */
    fun trackCouponCount(count: Int) {
        val value: TabCouponUIState = tabCouponViewModel.uiState.value
        updateCouponCount(count, value.time, value.remnantSoon, "favorite", value.countSoon)
    }

    override fun onPause() {
        super.onPause()
        // A scroll that has not run yet is cancelled but scrollToTopPending stays true, and the
        // tab loading flag this page may have raised is lowered.
        scrollToTopJob?.cancel()
        updateTabState(false)
    }

    override fun onResume() {
        super.onResume()
        // The count is reported right away from the last state, before any reload emits.
        trackCouponCount(viewModel.uiStateFlow.value.coupons.size)
        // Reload unless the favorite tab has been flagged as up to date (another tab picked since
        // marks it again, TabPageChangeCallback)
        if (tabCouponViewModel.tabCache["favorite"] != false) {
            Logger2.setTag("FAVORITE")
            Logger2.log("reloadFavoriteList onResume $selectedTabIndex")
            tabCouponViewModel.tabCache["favorite"] = false
            reloadFavorites()
        } else {
            viewModel.observerCouponDao()
        }
    }

    fun setDividerVisible(isVisible: Boolean) {
        binding.divider.isVisible = isVisible
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This only drops the reference, because onPause has already cancelled the job.
        scrollToTopJob = null
    }

    companion object
}
