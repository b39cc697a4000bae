/*
 * Shows a store's coupons as genre tabs in a ViewPager2 under a collapsing app bar, which holds
 * the store header and a held-coupons button. setupViews creates the two deferreds, wires tab taps
 * and the popup-coupon collector, and fills the header from the selected store. It also turns
 * pager page changes and app-bar offsets into flows. setupListeners then binds view-model state,
 * effects and MainEvent streams. setupTabDone holds back the OpenCouponTab handler until a tab
 * set-up has posted, and popupCouponCompletableDeferred holds back the ShowPopupCoupon handler
 * until the popup path finishes. onResume either reloads the same store's coupons or resets the
 * pager for a newly selected store.
 */
package com.torronor.majica.features.home.tabcoupon

import com.torronor.majica.main.api.mainViewModelLazy
import analytics.FirebaseAnalyticsTracker
import android.animation.LayoutTransition
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.activity.addCallback
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import app.action.Event2
import app.auth.signinemail.ModelMapper
import app.binding.coupon.FragmentTabCouponBinding
import app.coupon2.CouponTabAdapter
import app.coupon2.PopupCouponAction
import app.coupon2.TabCouponAction
import app.coupon2.TabCouponFragmentBase
import app.coupon2.TabCouponLongClickListener
import app.coupon2.TabCouponScrollListener
import app.navigation.NavigationConfiguration
import app.shared.PlayerFallbackState
import app.prefs.AppPreferences
import com.google.android.material.appbar.AppBarLayout
import com.squareup.picasso.Picasso
import com.torronor.majica.R
import com.torronor.majica.core.extensions.collectInViewLifecycle
import com.torronor.majica.core.extensions.flatMapFirst
import com.torronor.majica.core.extensions.setThrottledClickListener
import com.torronor.majica.datalocal2.utils.PopupCouponPrefs
import com.torronor.majica.domain.model.timeline.TimelineTab
import com.torronor.majica.features.home.HomeViewModel
import com.torronor.majica.features.home.homeViewModels
import com.torronor.majica.features.home.tabcoupon.list.CouponListFragment
import com.torronor.majica.features.home.tabcoupon.list.CouponListViewModel
import com.torronor.majica.features.home.tabcoupon.list.favorite.FavoriteListFragment
import com.torronor.majica.features.homepopup.args.CouponPopupArgs
import com.torronor.majica.features.homepopup.coupon.PopupCouponFragment
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsEvent
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenParam
import com.torronor.majica.main.api.MainViewModel
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.navigator.args.StoreSearchContainerArgs
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import logging.Logger2
import mainstate.MainEvent
import navigation.MainNavigator
import app.util2.toSearchStoreArgs
import app.navigation.AppNavigator
import app.navigation.signup.Navigator
import timber.log.Timber

/**
 * setupViews must run before setupListeners: bindViewModel takes bound references to both lateinit
 * deferreds, and reading either before setupViews assigns it throws
 * UninitializedPropertyAccessException.
 */
class TabCouponFragment : TabCouponFragmentBase(R.layout.fragment_tab_coupon_3) {

    /**
     * Usable only while the fragment has a view, which is why onDestroyView binds again from view
     * instead of reading this property.
     */
    internal val binding: FragmentTabCouponBinding by FragmentViewBindingDelegate(
        this,
        FragmentTabCouponBinding::class.java,
        null
    )

    /**
     * Fragment-scoped holder of the tabs, selectedIndex, serialStoreId, defaultTab and currentTab,
     * plus every tab, state, effect and popup flow this fragment collects.
     */
    internal val tabCouponViewModel: TabCouponViewModel by viewModels()
    /**
     * Supplies the selected store, its id and defaultTab, and the MainEvent stream observed in
     * bindViewModel; this fragment also sends BackPressed, CouponTabResumed and ChangeTimelineTab
     * back to it.
     */
    internal val mainViewModel: MainViewModel by mainViewModelLazy()

    /**
     * Shared with HomeFragment and the other tabs, so screenName set here is visible to the home
     * screen's navigation tracking.
     */
    internal val homeViewModel: HomeViewModel by homeViewModels()
    /**
     * Only its index is written here, set to the selected store id when onResume takes the
     * store-changed branch.
     */
    internal val couponListViewModel: CouponListViewModel by viewModels()

    @Inject
    lateinit var mainNavigator: MainNavigator

    @Inject
    lateinit var mainNavigationManager: MainNavigationManager

    /**
     * Read only through popupCouponManager below.
     */
    @Inject
    lateinit var localDataUtils: PopupCouponPrefs

    /** The coupon popup's stored state (the ids shown, the last time one was shown). */
    internal val popupCouponManager: PopupCouponPrefs get() = localDataUtils

    /**
     * logEvent records tab taps with a screen parameter; track records button taps.
     */
    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    /**
     * A fragment field, so it outlives the view. setupAreaToolbarLayout keeps it in step with the
     * offset, and setupViews replays it on the next view.
     */
    internal var isAppBarExpanded = true
    internal var isStoreChanged = false
    /**
     * True between showEmptyState and the next showStoreContent.
     */
    internal var isEmptyStateVisible = false

    /**
     * Completed in the post block of setupTabLayoutWithViewPager(tabs, ...). It stays incomplete
     * if only null tabs ever arrive, and then OpenCouponTab is never observed.
     */
    private lateinit var setupTabDone: CompletableDeferred<Unit>
    /**
     * Completed by every popup-collector path that shows nothing, by the callback given to the
     * popup, and by the OpenCouponTab handler. Completing it again has no effect.
     */
    lateinit var popupCouponCompletableDeferred: CompletableDeferred<Unit>

    // SCROLL | ENTER_ALWAYS | SNAP
    private val appBarScrollFlags = 21

    /**
     * Set as the tab layout's tabSelectedListener; the index it receives is the tapped tab's
     * position.
     */
    private class TabSelectedListener(
        private val fragment: TabCouponFragment,
    ) : (Int) -> Unit {
        /**
         * Stores the index first and then moves the pager with animation. Logging and screenName
         * depend only on the tab's code, not on its title.
         */
        override operator fun invoke(index: Int) {
            // Firebase Analytics
            val screenParamName = FirebaseAnalyticsScreenParam.CONTENT
            val eventName = FirebaseAnalyticsEvent.TAP_TAB_COUPON

            val tabs = fragment.tabCouponViewModel.tabs
            // The index must be within tabs. The selected tab is stored before the pager moves.
            fragment.tabCouponViewModel.selectedIndex = index
            fragment.binding.viewPager.setCurrentItem(index, true)

            // Genres not listed here log no event and leave screenName unchanged.
            when (tabs[index].code) {
                "discount" -> {
                    // Every listed code follows the same pattern: the event is sent with screen
                    // param "coupon_" plus the code, and the same string goes into screenName. For
                    // example, code "free" at index 1 logs "coupon_free".
                    fragment.firebaseAnalyticsTracker.logEvent(eventName, mapOf(screenParamName to "coupon_discount"))
                    fragment.homeViewModel.screenName = "coupon_discount"
                }

                "free" -> {
                    fragment.firebaseAnalyticsTracker.logEvent(eventName, mapOf(screenParamName to "coupon_free"))
                    fragment.homeViewModel.screenName = "coupon_free"
                }

                "tenant" -> {
                    fragment.firebaseAnalyticsTracker.logEvent(eventName, mapOf(screenParamName to "coupon_tenant"))
                    fragment.homeViewModel.screenName = "coupon_tenant"
                }

                "notice" -> {
                    fragment.firebaseAnalyticsTracker.logEvent(eventName, mapOf(screenParamName to "coupon_notice"))
                    fragment.homeViewModel.screenName = "coupon_notice"
                }

                "premium" -> {
                    fragment.firebaseAnalyticsTracker.logEvent(eventName, mapOf(screenParamName to "coupon_premium"))
                    fragment.homeViewModel.screenName = "coupon_premium"
                }

                "favorite" -> {
                    fragment.firebaseAnalyticsTracker.logEvent(eventName, mapOf(screenParamName to "coupon_favorite"))
                    fragment.homeViewModel.screenName = "coupon_favorite"
                }
            }
        }
    }

    /**
     * Collects popupCouponFlow while the view is STARTED. It decides whether to show a popup
     * coupon, and it completes popupCouponCompletableDeferred at once on any path that shows
     * nothing.
     */
    private class PopupCouponCollector(
        private val fragment: TabCouponFragment,
    ) : FlowCollector<PopupCouponAction> {
        /**
         * Actions other than ShowPopupCoupon are ignored and leave the deferred untouched.
         */
        override suspend fun emit(value: PopupCouponAction) {
            with(fragment) {
                when (value) {
                    is PopupCouponAction.ShowPopupCoupon -> {
                        // A null popUpCoupon shows nothing and completes the deferred, in the run
                        // branch below.
                        value.popUpCoupon?.let { popUpCoupon ->
                            if (popupCouponManager.isExpired(popUpCoupon.onceInHours)) {
                                // Creates the shared PlayerFallbackState on demand, so the flag
                                // check below reads a real instance.
                                if (PlayerFallbackState.instance == null) {
                                    PlayerFallbackState.instance = PlayerFallbackState()
                                }

                                // Cleared once a popup is shown, and set true again only by the
                                // ShowPopupCoupon main event in bindViewModel, so at most one
                                // popup is shown per such event.
                                if (PlayerFallbackState.instance?.isShowPopupCoupon == true) {
                                    // Null data falls through to the run branch, which completes
                                    // the deferred.
                                    popUpCoupon.data?.let { data ->
                                        Logger2.tag("PopupCouponManager")
                                        Logger2.debug("popUpCoupon data size ${popUpCoupon.data?.size} - ${popUpCoupon.data?.map { it.id }}")
                                        // Only the first coupon that may still be shown is displayed
                                        for (ite in data) {
                                            // Only the first coupon that passes canShowCoupon is
                                            // shown; emit returns after it.
                                            if (popupCouponManager.isIdNew(ite.id)) {
                                                Logger2.tag("PopupCouponManager")
                                                Logger2.debug("Show ${ite.id}")
                                                // Inside with(fragment), this is the fragment, so
                                                // the popup is shown from it. The popup args carry
                                                // the coupon's id, images, url, tag and the action's
                                                // store id.
                                                Navigator.showPopup(
                                                    this, PopupCouponFragment.newInstance(
                                                        CouponPopupArgs(
                                                            ite.id,
                                                            ite.thumbnailUrl,
                                                            ite.url,
                                                            value.serialStoreId,
                                                            ite.analyticsTag
                                                        )
                                                    ) {
                                                        // On this path the deferred is completed only when
                                                        // the callback runs.
                                                        popupCouponCompletableDeferred.complete(Unit)
                                                    }
                                                )
                                                // Records the id so later emissions skip this
                                                // coupon.
                                                popupCouponManager.addId(ite.id)

                                                if (PlayerFallbackState.instance == null) {
                                                    PlayerFallbackState.instance = PlayerFallbackState()
                                                }
                                                // Closes the gate until the next ShowPopupCoupon
                                                // main event reopens it.
                                                PlayerFallbackState.instance?.isShowPopupCoupon = false

                                                // Saves the current epoch-millisecond time, as a
                                                // string, as the last popup show time, by calling
                                                // the delegate's setValue directly.
                                                popupCouponManager.storage.lastTimeShowCouponPopupDelegate.setValue(
                                                    popupCouponManager.storage, AppPreferences.delegatedProperties[10],
                                                    System.currentTimeMillis().toString())
                                                // Returns without the completion at the loop's end,
                                                // leaving it to the popup's callback.
                                                return
                                            }
                                        }
                                        // No coupon had a new id, so nothing was shown and the
                                        // gate opens now.
                                        popupCouponCompletableDeferred.complete(Unit)
                                    } ?: run {
                                        Logger2.tag("PopupCouponManager")
                                        Logger2.debug("popUpCoupon isShowPopupCoupon")
                                        popupCouponCompletableDeferred.complete(Unit)
                                    }
                                } else {
                                    popupCouponCompletableDeferred.complete(Unit)
                                }
                            } else {
                                popupCouponCompletableDeferred.complete(Unit)
                            }
                        } ?: run {
                            popupCouponCompletableDeferred.complete(Unit)
                        }
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * Replaces any arguments on every create with the currently selected store id and default tab.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments = bundleOf(
            "SERIAL_STORE_ID" to mainViewModel.getSelectedStoreId(),
            "DEFAULT_TAB" to mainViewModel.defaultTab
        )
    }

    override fun setupViews() {
        binding.toolbar.setOnLongClickListener(TabCouponLongClickListener(this))
        // Back presses go to the main view model while this view exists; the callback is tied to
        // viewLifecycleOwner, so it is removed with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            mainViewModel.send(MainEvent.BackPressed)
        }
        // Fresh deferreds are made for each view, because the previous view's may already be
        // completed. They must exist before setupTabLayoutWithViewPager below completes
        // setupTabDone, and before bindViewModel waits on either. A new popup deferred is made on
        // every view, and it must exist before the popup collector, which completes it on each
        // path, starts.
        setupTabDone = CompletableDeferred()
        popupCouponCompletableDeferred = CompletableDeferred()
        // Starts the offset flow that keeps isAppBarExpanded current; that value is restored a few
        // lines below.
        setupAreaToolbarLayout()
        // Sets the tab tap listener and starts the popup collector; the deferreds above already
        // exist by this point.
        setupTabLayoutWithViewPager()

        // -1 stands for no selected store, and then the header is left as it is.
        val serialStoreId = mainViewModel.selectedStore?.serialStoreId ?: -1
        if (serialStoreId != -1) {
            mainViewModel.selectedStore?.let { store ->
                binding.tvStoreName.text = store.shortName
                // Stores with useLocalImage get a bundled category icon; otherwise the icon is
                // loaded from iconPathH, and a null path loads nothing.
                if (store.useLocalImage) {
                    binding.imageView.apply {
                        setImageDrawable(
                            ModelMapper.loadCategoryIcon(
                                requireContext(),
                                store.businessCategory
                            )
                        )
                    }
                } else {
                    store.iconPathH?.let { iconPathH ->
                        Picasso.get().load(iconPathH).into(binding.imageView)
                    }
                }
            }
        }

        // A null defaultTab only matches a tab whose code is itself null. Otherwise the pager
        // stays on its current page.
        setupTabLayoutWithViewPager(
            tabCouponViewModel.tabs,
            if (serialStoreId == -1) tabCouponViewModel.serialStoreId else serialStoreId,
            null,
            false
        )

        // Opens store search, seeded with the current store's search args, which are null if there
        // is no selected store.
        binding.tvChangeStore.setThrottledClickListener {
            val searchStoreArgs = mainViewModel.selectedStore?.toSearchStoreArgs
            mainNavigator.navigate(
                AppNavigator.NavDirection.HomeToStoreSearchDirection(
                    StoreSearchContainerArgs(searchStoreArgs, 1, 2)
                )
            )
            firebaseAnalyticsTracker.track(FirebaseAnalyticsEvent.TAP_REFINE)
        }

        // Opens the held-coupons screen.
        binding.layoutCouponOwner.setThrottledClickListener {
            mainNavigator.navigate(AppNavigator.NavDirection.OrderDirection)
            firebaseAnalyticsTracker.track(FirebaseAnalyticsEvent.TAP_VIEW_HOLDCOUPON)
        }

        // Restores the saved state, animating only when it is expanded; a collapsed app bar is
        // snapped shut.
        binding.appBarLayout.setExpanded(isAppBarExpanded, isAppBarExpanded)

        // Page changes from the pager as a flow. conflate keeps only the latest position if
        // collection lags, and distinctUntilChanged drops a repeat of the same position.
        callbackFlow {
            val callback = TabPageChangeCallback(this@TabCouponFragment, this)
            binding.viewPager.registerOnPageChangeCallback(callback)
            // Unregisters the page callback when collection ends, so no callback outlives the
            // view's collection.
            awaitClose(PageCallbackUnregister(this@TabCouponFragment, callback))
        }
            .conflate()
            .distinctUntilChanged()
            .collectInViewLifecycle(this) { position ->
                // currentTab was updated by the callback (selectPage). dispatchToTabFragments then
                // targets the fragment for the newly current page, whose filter bar shows while the
                // app bar is expanded.
                sendHomeUIScrollEvents(isAppBarExpanded, false)
            }

        // The app bar's offset: at the top the current page's filter bar shows, and scrolling
        // shows or hides the bottom navigation.
        callbackFlow {
            // A new IntRef is passed each time the flow starts, so listener state does not carry
            // over between views.
            val listener = TabCouponScrollListener(this@TabCouponFragment, Ref.IntRef(), this)
            binding.appBarLayout.addOnOffsetChangedListener(listener)
            // Each offset the listener sends is forwarded to homeViewModel.emitScrollEvent; the
            // listener is removed when collection ends.
            awaitClose { binding.appBarLayout.removeOnOffsetChangedListener(listener) }
        }.collectInViewLifecycle(this) { homeViewModel.emitScrollEvent(it) }
    }

    /**
     * Every collector is started from here, after setupViews.
     */
    override fun setupListeners() {
        bindViewModel()
    }

    /**
     * Tracks the app bar's vertical offset. Repeats are dropped, each new offset updates
     * isAppBarExpanded, and collection passes it to homeViewModel.onAppBarOffsetChanged at
     * RESUMED.
     */
    private fun setupAreaToolbarLayout() {
        callbackFlow {
            // trySend does not suspend inside the UI listener.
            val listener = AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                trySend(verticalOffset)
            }
            binding.appBarLayout.addOnOffsetChangedListener(listener)
            awaitClose { binding.appBarLayout.removeOnOffsetChangedListener(listener) }
        }
            .distinctUntilChanged()
            .onEach { verticalOffset ->
                Logger2.tag(logTag)
                Logger2.debug("[###] APPBAR OFFSET: $verticalOffset")
                // Expanded only at offset 0 exactly. For example, an offset of -12 while partly
                // collapsed makes this false.
                isAppBarExpanded = verticalOffset == 0
            }
            .collectInViewLifecycle(
                this,
                Lifecycle.State.RESUMED,
                homeViewModel::onAppBarOffsetChanged
            )
    }

    /**
     * Tapping a genre tab tracks it and moves the pager; the popup coupon of the loaded store is
     * shown while the view is at least STARTED.
     */
    fun setupTabLayoutWithViewPager() {
        // Each new view replaces the previous listener.
        binding.tabLayout.tabSelectedListener = TabSelectedListener(this)

        // repeatOnLifecycle cancels the popup collection on stop and starts a new collector each
        // time the view reaches STARTED again.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                tabCouponViewModel.popupCouponFlow.collect(PopupCouponCollector(this@TabCouponFragment))
            }
        }
    }

    /**
     * Starts every view-scoped collector; most follow the view lifecycle through
     * collectInViewLifecycle.
     */
    private fun bindViewModel() {
        // conflate, then a 200 ms debounce, then distinctUntilChanged. A burst such as true,
        // false, true within 200 ms yields one update, true, and a value equal to the last one
        // applied is skipped.
        homeViewModel.couponOwnerCollapsed
            .conflate()
            .debounce(200L)
            .distinctUntilChanged()
            .collectInViewLifecycle(this) { isCollapsed ->
                if (isCollapsed) collapseCouponOwner() else expandCouponOwner()
            }

        // The header (store, time and counts, the held coupons' button) and the spinner.
        viewLifecycleOwner.lifecycleScope.launch {
            TabStateLifecycle(true, viewLifecycleOwner, Lifecycle.State.STARTED, tabCouponViewModel.uiState, this@TabCouponFragment)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            LoadingToggleLifecycle(true, viewLifecycleOwner, Lifecycle.State.STARTED, tabCouponViewModel.loading, this@TabCouponFragment)
        }

        // Each new tab list rebuilds the tab layout and pager for the view model's store, selects
        // its defaultTab, and scrolls there with animation.
        tabCouponViewModel.tabsUpdated.collectInViewLifecycle(this) { tabs ->
            setupTabLayoutWithViewPager(
                tabs,
                tabCouponViewModel.serialStoreId,
                tabCouponViewModel.defaultTab,
                true
            )
        }

        // The store picked from this tab's 変更する (ホーム's tab takes it only while shown) is the app's
        // store, as a my store saved (HomeFragment): onResume loads its coupons, and ホーム follows.
        mainViewModel.observeEvent(Event2.SelectedStoreChanged.KEY).collectInViewLifecycle(this) {
            // Makes the picked store the app's store and flags home to refresh.
            mainViewModel.setStore(it.store)
            homeViewModel.isRefreshRequested = true
        }

        // A store selection loads that store's tab coupons with the main default tab. Back-to-back
        // equal events are dropped.
        mainViewModel.observeEvent(MainEvent.StoreSelected)
            .distinctUntilChanged()
            .collectInViewLifecycle(this) {
                tabCouponViewModel.dispatch(
                    TabCouponAction.LoadTabCouponStoreSelectedAction(
                        mainViewModel.getSelectedStoreId(),
                        mainViewModel.defaultTab
                    )
                )
            }

        // Each load's result: the store passed on, the tabs set up.
        viewLifecycleOwner.lifecycleScope.launch {
            collectStoreCoupons(true, viewLifecycleOwner, Lifecycle.State.STARTED, tabCouponViewModel.getTabEvents(), this@TabCouponFragment)
        }

        // A non-null message shows the empty state with that text; a null message restores the
        // store content.
        tabCouponViewModel.effects().collectInViewLifecycle(this) { effect ->
            val message = effect.message
            if (message != null) showEmptyState(message) else showStoreContent()
        }

        // Each scroll event refreshes the current page's divider with a start delay, without
        // updating the store name.
        tabCouponViewModel.scrollEvents.receiveAsFlow().collectInViewLifecycle(this) {
            sendHomeUIScrollEvents(true, false)
        }

        (setupTabDone::await).asFlow()
            .flatMapFirst { mainViewModel.observeEvent(MainEvent.OpenCouponTab) }
            .collectInViewLifecycle(this, Lifecycle.State.RESUMED) {
                // Runs only after setupTabDone has completed and OpenCouponTab then arrives, at
                // RESUMED. It jumps to the first page without animation and opens the popup gate.
                binding.viewPager.setCurrentItem(0, false)
                popupCouponCompletableDeferred.complete(Unit)
            }

        mainViewModel.observeEvent(MainEvent.ExpandAppBar).collectInViewLifecycle(this) {
            // The expand and collapse events animate the app bar.
            binding.appBarLayout.setExpanded(true, true)
        }

        mainViewModel.observeEvent(MainEvent.CollapseAppBar).collectInViewLifecycle(this) {
            binding.appBarLayout.setExpanded(false, true)
        }

        mainViewModel.observeEvent(MainEvent.ScrollCouponList).collectInViewLifecycle(this) {
            // Refreshes the current page's divider with no start delay and asks it to update the
            // store name.
            sendHomeUIScrollEvents(false, true)
        }

        mainViewModel.observeEvent(MainEvent.ForceScrollCoupon).collectInViewLifecycle(this) {
            // Shows the current page's divider; see forceScrollAllFragment.
            forceScrollAllFragment()
        }

        mainViewModel.observeEvent(MainEvent.ReloadCouponTab)
            .distinctUntilChanged()
            .collectInViewLifecycle(this) {
                // Reloads the coupon info for the selected store, whatever store the view model
                // last loaded. Back-to-back equal events are dropped.
                tabCouponViewModel.dispatch(
                    TabCouponAction.LoadTabCouponInfoByStoreAction(
                        mainViewModel.getSelectedStoreId(),
                        false,
                        null
                    )
                )
            }

        mainViewModel.observeEvent(MainEvent.StoreChanged)
            .distinctUntilChanged()
            .collectInViewLifecycle(this) {
                isStoreChanged = true
            }

        (popupCouponCompletableDeferred::await).asFlow()
            .flatMapFirst { mainViewModel.observeEvent(MainEvent.ShowPopupCoupon) }
            .collectInViewLifecycle(this) {
                // The next ShowPopupCoupon action may show the store's popup again.
                if (PlayerFallbackState.instance == null) {
                    // On the ShowPopupCoupon event, the shared state is created here if it is
                    // missing, before its flag is set.
                    PlayerFallbackState.instance = PlayerFallbackState()
                }
                PlayerFallbackState.instance?.isShowPopupCoupon = true
            }
    }

    /**
     * Takes the first branch when the store is unchanged and matches the view model's store. There
     * the first matching flag decides: store-change handled, needRefreshCoupon, from detail, from
     * hold. Otherwise the pager is reset for a new store. For example, selected id 12 against a
     * view model id of 7 takes the reset branch.
     */
    override fun onResume() {
        super.onResume()
        if (!mainViewModel.isStoreChanged
            && mainViewModel.getSelectedStoreId() == tabCouponViewModel.serialStoreId
        ) {
            val model = mainViewModel
            // Highest priority. It also marks the coupons as refreshed for home.
            if (model.storeChangeHandledIds.contains(model.getSelectedStoreId())) {
                tabCouponViewModel.serialStoreId = mainViewModel.getSelectedStoreId()
                homeViewModel.isCouponRefreshed = true
                tabCouponViewModel.dispatch(
                    TabCouponAction.LoadTabCouponInfoByStoreAction(
                        tabCouponViewModel.serialStoreId,
                        false,
                        null
                    )
                )
            } else if (homeViewModel.needRefreshCoupon) {
                // Only this flag is cleared inside its branch; the detail and hold flags are
                // cleared after the if/else.
                homeViewModel.needRefreshCoupon = false
                tabCouponViewModel.serialStoreId = mainViewModel.getSelectedStoreId()
                tabCouponViewModel.dispatch(
                    TabCouponAction.LoadTabCouponInfoByStoreAction(
                        tabCouponViewModel.serialStoreId,
                        false,
                        null
                    )
                )
            } else if (homeViewModel.needReloadFromDetail) {
                tabCouponViewModel.serialStoreId = mainViewModel.getSelectedStoreId()
                tabCouponViewModel.dispatch(
                    TabCouponAction.LoadTabCouponInfoByStoreAction(
                        mainViewModel.getSelectedStoreId(),
                        false,
                        null
                    )
                )
            } else if (homeViewModel.needReloadFromHold) {
                tabCouponViewModel.serialStoreId = mainViewModel.getSelectedStoreId()
                tabCouponViewModel.dispatch(
                    TabCouponAction.LoadTabCouponInfoByStoreAction(
                        mainViewModel.getSelectedStoreId(),
                        false,
                        null
                    )
                )
            }
        } else {
            // Hides the pager and tabs until setupTabLayoutWithViewPager makes them visible again
            // for the new store's tabs.
            tabCouponViewModel.currentTab = 0
            binding.viewPager.visibility = View.GONE
            binding.tabLayout.visibility = View.GONE
            // couponListViewModel.index receives the newly selected store's id.
            couponListViewModel.index = mainViewModel.getSelectedStoreId()
            Timber.tag("ChangeStoreCoupon")
                .d("LoadTabCouponStoreSelectedAction " + mainViewModel.defaultTab)
            // Overwrites the view model's defaultTab only with a non-null value. The dispatch
            // below still passes the raw value, which may be null.
            mainViewModel.defaultTab?.let { defaultTab ->
                tabCouponViewModel.defaultTab = defaultTab
            }
            tabCouponViewModel.dispatch(
                TabCouponAction.LoadTabCouponStoreSelectedAction(
                    mainViewModel.getSelectedStoreId(),
                    mainViewModel.defaultTab
                )
            )
            Timber.tag("ChangeStoreCoupon")
                .d("Send HomeIntercom.ChangeStoreIntercom.StoreSelection Coupon")
            // Runs before the jump to page 0, so it targets the page that was current before the
            // reset.
            forceScrollAllFragment()
            binding.viewPager.setCurrentItem(0, false)
            sendHomeUIScrollEvents(true, true)
            // Cleared here, so the next resume takes the first branch if the ids match.
            mainViewModel.clearStoreChanged()
        }

        // Both flags are cleared on every resume, whichever branch ran.
        homeViewModel.needReloadFromHold = false
        homeViewModel.needReloadFromDetail = false
        mainViewModel.send(MainEvent.CouponTabResumed)
        // Each resume resets the timeline tab to ALL.
        mainViewModel.send(MainEvent.ChangeTimelineTab(TimelineTab.ALL, null))
    }

    /**
     * Drops every homeEvents observer registered with this fragment as owner.
     */
    override fun onStop() {
        super.onStop()
        homeViewModel.homeEvents.removeObservers(this)
    }

    override fun onDestroyView() {
        // onDestroy is final in the base, so the references are released with the view.
        // The delegate has already dropped its binding when the view lifecycle ended (before this call).
        view?.let(FragmentTabCouponBinding::bind)?.viewPager?.adapter = null
        // The adapter is detached from a binding made from the still-attached view before super
        // runs.
        super.onDestroyView()
    }

    override fun getNavigationManager(): MainNavigationManager = mainNavigationManager

    /**
     * Builds the navigation setup from the toolbar and home's app-bar configuration, so it reads
     * binding and needs the view to exist.
     */
    override fun getDestination(): NavigationConfiguration =
        NavigationConfiguration(
            findNavController(),
            homeViewModel.appBarConfiguration,
            "TabCouponFragment",
            binding.toolbar,
            null
        )

    /**
     * A null tabs list changes nothing, and then setupTabDone is not completed. A null title is
     * shown as an empty string. Each call builds a new adapter, which replaces every page.
     */
    fun setupTabLayoutWithViewPager(
        tabs: List<CouponTabUI>?,
        serialStoreId: Int,
        defaultTab: String?,
        smoothScroll: Boolean?
    ) {
        Timber.tag("ChangeStoreCoupon")
            .d("setupTabLayoutWithViewPager ${tabs?.size}, serialStoreId: $serialStoreId")
        tabs?.apply {
            binding.tabLayout.setData(
                this@apply.map { it.title ?: "" }
            )
            val adapter = CouponTabAdapter(this@TabCouponFragment, this)
            // offscreenPageLimit must be at least 1, since 0 throws in ViewPager2, so an empty
            // list keeps the old limit. Otherwise every page is kept alive.
            if (isNotEmpty()) {
                binding.viewPager.offscreenPageLimit = size
            }
            binding.viewPager.adapter = adapter
            // Posted so the pager has the adapter before it moves. For example, with codes
            // [discount, free, favorite] and defaultTab "free", index 1 is selected. With no match
            // the index is -1 and nothing moves.
            binding.tabLayout.post {
                val defaultIndex = indexOfFirst { it.code == defaultTab }
                if (defaultIndex >= 0) {
                    binding.viewPager.setCurrentItem(defaultIndex, smoothScroll == true)
                    binding.tabLayout.selectTab(defaultIndex)
                }
                // Only the first completion counts; later calls leave setupTabDone as it is.
                setupTabDone.complete(Unit)
            }
            // Undoes the hiding done by onResume for a store change.
            binding.viewPager.visibility = View.VISIBLE
            binding.tabLayout.visibility = View.VISIBLE
        }
        // Every call with tabs starts another collector on the same channel; receiveAsFlow hands
        // each position to only one of them. Each position jumps the pager there without
        // animation.
        if (!tabs.isNullOrEmpty()) {
            tabCouponViewModel.tabSelectionEvents.receiveAsFlow()
                .collectInViewLifecycle(this, Lifecycle.State.RESUMED) { position ->
                    binding.viewPager.setCurrentItem(position, false)
                }
        }
    }

    /**
     * Restores the scroll flags so the app bar scrolls away with the content again. The params are
     * reassigned so the change takes effect.
     */
    internal fun showStoreContent() {
        val appBarContainer = binding.appBarContainerLayout
        val params = appBarContainer.layoutParams as AppBarLayout.LayoutParams
        params.scrollFlags = appBarScrollFlags
        appBarContainer.layoutParams = params
        binding.rootEmpty.root.visibility = View.GONE
        isEmptyStateVisible = false
    }

    /**
     * Scroll flags of 0 keep the app bar fixed while the empty view and its message show.
     */
    internal fun showEmptyState(message: String) {
        val appBarContainer = binding.appBarContainerLayout
        val params = appBarContainer.layoutParams as AppBarLayout.LayoutParams
        params.scrollFlags = 0
        appBarContainer.layoutParams = params
        binding.rootEmpty.root.visibility = View.VISIBLE
        binding.rootEmpty.emptyText.text = message
        isEmptyStateVisible = true
    }

    /**
     * Only the page fragment whose tag matches the pager's current item gets a call, and only if
     * it is one of the two list types. Others are skipped.
     */
    fun dispatchToTabFragments(
        dispatchToCouponFragment: (CouponListFragment) -> Unit,
        dispatchToFavoriteFragment: (FavoriteListFragment) -> Unit
    ) {
        childFragmentManager.fragments.forEach { fragment ->
            // ViewPager2 tags its page fragments as "f" + item id
            if (fragment.isAdded && fragment.tag == "f${binding.viewPager.currentItem}") {
                when (fragment) {
                    is CouponListFragment -> {
                        dispatchToCouponFragment.invoke(fragment)
                    }

                    is FavoriteListFragment -> {
                        dispatchToFavoriteFragment.invoke(fragment)
                    }
                }
            }
        }
    }

    /**
     * Shows the divider on the current page only, using dispatchToTabFragments. An exception is
     * logged, not thrown.
     */
    private fun forceScrollAllFragment() {
        try {
            dispatchToTabFragments(
                dispatchToCouponFragment = { couponFragment ->
                    couponFragment.updateDivider(true, true)
                },
                dispatchToFavoriteFragment = { favoriteFragment ->
                    favoriteFragment.setDividerVisible(true)
                },
            )
        } catch (e: Exception) {
            Timber.e(e, "sendHomeUIScrollEvents: ")
        }
    }

    /**
     * Passes startDelay to both page types; only coupon lists receive updateStoreNameAtLeftBottom.
     * An exception is logged, not thrown.
     */
    fun sendHomeUIScrollEvents(
        startDelay: Boolean,
        updateStoreNameAtLeftBottom: Boolean,
    ) {
        try {
            dispatchToTabFragments(
                dispatchToCouponFragment = { couponFragment ->
                    couponFragment.updateDivider(startDelay, updateStoreNameAtLeftBottom)
                },
                dispatchToFavoriteFragment = { favoriteFragment ->
                    favoriteFragment.setDividerVisible(startDelay)
                },
            )
        } catch (e: Exception) {
            Timber.e(e, "sendHomeUIScrollEvents: ")
        }
    }

    /**
     * Replaces the arrow's params with new LinearLayoutCompat params that keep its width and
     * height. x becomes the start margin, y the end margin, and top and bottom are zero.
     */
    private fun setArrowMargins(x: Int, y: Int) {
        binding.couponOwnerImageCoupon.apply {
            val layoutParams = LinearLayoutCompat.LayoutParams(
                layoutParams.width,
                layoutParams.height
            ).apply { setMargins(x, 0, y, 0) }
            this.layoutParams = layoutParams
        }
    }

    /**
     * Edits the button's own CoordinatorLayout params in place; the top margin is always 0.
     * Reassigning them and the background applies the change.
     */
    private fun applyCouponOwnerLayout(
        width: Int,
        height: Int,
        startMargin: Int,
        endMargin: Int,
        bottomMargin: Int,
        background: Drawable?
    ) {
        val params = (binding.layoutCouponOwner.layoutParams as CoordinatorLayout.LayoutParams).apply {
            this.width = width
            this.height = height
            setMargins(startMargin, 0, endMargin, bottomMargin)
        }
        binding.layoutCouponOwner.apply {
            layoutParams = params
            this.background = background
        }
    }

    /**
     * A null storeName leaves the current text. When isForceToShowFirstTab is true, the icon comes
     * from businessCategory if present. Otherwise it loads from iconPathH if present, and neither
     * leaves the image unchanged.
     */
    fun updateStoreHeader(state: TabCouponUIState) {
        state.storeName?.let { name ->
            binding.tvStoreName.text = name
        }

        if (state.isForceToShowFirstTab == true) {
            state.businessCategory?.let { businessCategory ->
                binding.imageView.apply {
                    val drawable = ModelMapper.loadCategoryIcon(
                        requireContext(),
                        businessCategory.toInt()
                    )
                    setImageDrawable(drawable)
                }
            }
        } else {
            state.iconPathH?.let { iconPathH ->
                Picasso.get().load(iconPathH).into(binding.imageView)
            }
        }
    }

    /**
     * The compact form: title and arrow hidden, width wraps the content, no side margins, and the
     * collapse background. The arrow's margins come from exv_dp_16. The new transition staggers
     * disappearing children by 200 ms.
     */
    fun collapseCouponOwner() {
        binding.couponOwnerTitle.visibility = View.GONE
        binding.couponOwnerImageArrowRight.visibility = View.GONE

        val heightPx =
                requireContext().resources.getDimension(R.dimen.coupon_item_btn_get_coupon_height)
                    .toInt()
        val marginStartPx =
                requireContext().resources.getDimension(R.dimen.exv_dp_16).toInt()
        val marginEndPx =
                requireContext().resources.getDimension(R.dimen.exv_dp_16).toInt()
        val marginBottomPx =
                requireContext().resources.getDimension(R.dimen.coupon_owned_btn_open_margin_bottom)
                    .toInt()
        applyCouponOwnerLayout(
            width = WRAP_CONTENT,
            height = heightPx,
            startMargin = 0,
            endMargin = 0,
            bottomMargin = marginBottomPx,
            background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.bg_coupon_owner_collapse
            )
        )

        setArrowMargins(x = marginStartPx, y = marginEndPx)

        val transition = LayoutTransition().apply {
            setStagger(LayoutTransition.DISAPPEARING, 200L)
        }
        binding.layoutAnimate.layoutTransition = transition
    }

    /**
     * The full form: title and arrow shown, full width with dimen_24 side margins, and the expand
     * background. The arrow's margins come from exv_dp_8. The new transition staggers appearing
     * children by 200 ms.
     */
    fun expandCouponOwner() {
        val marginPx =
                requireContext().resources.getDimension(R.dimen.dimen_24).toInt()
        val marginStartPx =
                requireContext().resources.getDimension(R.dimen.exv_dp_8).toInt()
        val marginEndPx =
                requireContext().resources.getDimension(R.dimen.exv_dp_8).toInt()
        val marginBottomPx =
                requireContext().resources.getDimension(R.dimen.coupon_owned_btn_open_margin_bottom)
                    .toInt()
        val heightPx =
                requireContext().resources.getDimension(R.dimen.coupon_item_btn_get_coupon_height)
                    .toInt()
        binding.couponOwnerTitle.visibility = View.VISIBLE
        binding.couponOwnerImageArrowRight.visibility = View.VISIBLE
        applyCouponOwnerLayout(
            width = MATCH_PARENT,
            height = heightPx,
            startMargin = marginPx,
            endMargin = marginPx,
            bottomMargin = marginBottomPx,
            background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.bg_coupon_owner_expand
            )
        )
        setArrowMargins(x = marginStartPx, y = marginEndPx)

        val transition = LayoutTransition().apply {
            setStagger(LayoutTransition.APPEARING, 200L)
        }
        binding.layoutAnimate.layoutTransition = transition
    }
}
