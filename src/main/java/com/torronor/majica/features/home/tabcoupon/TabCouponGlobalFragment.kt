package com.torronor.majica.features.home.tabcoupon

import com.torronor.majica.main.api.mainViewModelLazy
import analytics.FirebaseAnalyticsTracker
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import app.action.Event2
import app.binding.coupon.FragmentTabCouponBinding
import app.coupon2.CouponTabAdapter
import app.coupon2.TabCouponAction
import app.coupon2.TabCouponGlobalFragmentArgs
import app.coupon2.TabCouponGlobalFragmentBase
import app.navigation.AppNavigator
import app.navigation.NavigationConfiguration
import app.util2.toSearchStoreArgs
import com.torronor.majica.R
import com.torronor.majica.core.extensions.setThrottledClickListener
import com.torronor.majica.datalocal2.utils.PopupCouponPrefs
import com.torronor.majica.domain.model.Store
import com.torronor.majica.features.home.tabcoupon.list.CouponListFragment
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsEvent
import com.torronor.majica.main.api.MainViewModel
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.navigator.args.StoreSearchContainerArgs
import navigation.MainNavigator
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The coupon tab opened on its own (outside the home screen), for the store and genre tab named
 * by its "args". It lists the same genre pages as the home's coupon tab, over its own
 * TabCouponViewModel.
 */
class TabCouponGlobalFragment : TabCouponGlobalFragmentBase(R.layout.fragment_tab_coupon_3) {

    internal val binding: FragmentTabCouponBinding by FragmentViewBindingDelegate(
        this,
        FragmentTabCouponBinding::class.java,
        null
    )

    internal val navArgs = navArgs<TabCouponGlobalFragmentArgs>()

    internal val tabCouponViewModel: TabCouponViewModel by viewModels()
    internal val mainViewModel: MainViewModel by mainViewModelLazy()

    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    @Inject
    lateinit var localDataUtils: PopupCouponPrefs

    /** The coupon popup's stored state (the ids shown, the last time one was shown). */
    internal val popupCouponManager: PopupCouponPrefs get() = localDataUtils

    @Inject
    lateinit var mainNavigator: MainNavigator

    @Inject
    lateinit var mainNavigationManager: MainNavigationManager

    /**
     * The page to show once the tabs are set up: the one whose code is the args' tab, else the
     * first.
     */
    internal var tabPosition = 0

    /**
     * The store whose coupons are listed.
     */
    internal var store: Store? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model's own first load has no store (its handle holds no SERIAL_STORE_ID), so
        // the store of the args is loaded here, opening on the args' tab.
        if (savedInstanceState == null) {
            val args = navArgs.value.args
            tabCouponViewModel.dispatch(
                TabCouponAction.LoadTabCouponInfoByStoreAction(args?.serialStoreId, true, args?.tab)
            )
        }
    }

    override fun setupViews() {
        binding.tabLayout.tabSelectedListener = TabSelectedCallback(this)
        binding.appBarLayout.setExpanded(true, false)
        // Made anew (back from the store change), the view shows the loaded store's genres again.
        if (tabCouponViewModel.tabs.isNotEmpty()) setupTabs(tabCouponViewModel.tabs, tabCouponViewModel.serialStoreId)
        // 変更する opens the store change, as on home's tab; the store picked there comes back as
        // SelectedStoreChanged (StoreChangeEmitter).
        binding.tvChangeStore.setThrottledClickListener {
            mainNavigator.navigate(AppNavigator.NavDirection.HomeToStoreSearchDirection(StoreSearchContainerArgs(store?.toSearchStoreArgs, 1, 2)))
            firebaseAnalyticsTracker.track(FirebaseAnalyticsEvent.TAP_REFINE)
        }
    }

    override fun setupListeners() {
        val owner = viewLifecycleOwner
        // The header (store, time and counts, the held coupons' button) as on home's tab.
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) { tabCouponViewModel.uiState.collect(TabStateCollector(this@TabCouponGlobalFragment)) }
        }
        owner.lifecycleScope.launch {
            selectionLifecycleCollect(true, owner, Lifecycle.State.STARTED, tabCouponViewModel.getTabEvents(), this@TabCouponGlobalFragment)
        }
        owner.lifecycleScope.launch {
            popupLifecycleCollect(true, owner, Lifecycle.State.RESUMED, tabCouponViewModel.popupCouponFlow, this@TabCouponGlobalFragment)
        }
        // Pages selected by swiping come back as tab selections (analytics, tab bar).
        val pageSelections = callbackFlow<Int> {
            val callback = PageChangeCallback(this@TabCouponGlobalFragment, this)
            binding.viewPager.registerOnPageChangeCallback(callback)
            awaitClose(RemovePageChangeCallback(this@TabCouponGlobalFragment, callback))
        }
        owner.lifecycleScope.launch {
            collectTabSelection(true, owner, Lifecycle.State.RESUMED, pageSelections, this@TabCouponGlobalFragment)
        }
        owner.lifecycleScope.launch {
            collectStoreChangesInViewLifecycle(true, owner, Lifecycle.State.STARTED, mainViewModel.observeEvent(Event2.SelectedStoreChanged.KEY), this@TabCouponGlobalFragment)
        }
        owner.lifecycleScope.launch {
            collectCountSoonInViewLifecycle(true, owner, Lifecycle.State.STARTED, mainViewModel.observeEvent(Event2.UpdateCountSoon.KEY), this@TabCouponGlobalFragment)
        }
        callbackFlow { AreaToolbarProducer(this@TabCouponGlobalFragment)(this) }
            .onEach { AreaToolbarScrollLogger(this@TabCouponGlobalFragment)(it) }
            .launchIn(owner.lifecycleScope)
    }

    /**
     * Shows the genre tabs of the loaded store and opens the page at tabPosition.
     */
    internal fun setupTabs(tabs: List<CouponTabUI>, serialStoreId: Int) {
        binding.tabLayout.setData(tabs.map { it.title ?: "" })
        binding.viewPager.adapter = CouponTabAdapter(this, tabs)
        if (tabs.isNotEmpty()) {
            // A limit equal to the tab count keeps every page alive.
            binding.viewPager.offscreenPageLimit = tabs.size
            val position = tabPosition.coerceIn(0, tabs.size - 1)
            binding.viewPager.setCurrentItem(position, false)
            binding.tabLayout.selectTab(position)
        }
        binding.viewPager.visibility = View.VISIBLE
        binding.tabLayout.visibility = View.VISIBLE
    }

    /**
     * Tells the page on screen whether the app bar is fully expanded (true) or collapsed (false).
     */
    internal fun dispatchScrollEvents(expanded: Boolean) {
        childFragmentManager.fragments.forEach { fragment ->
            // ViewPager2 tags its page fragments as "f" + item id
            if (fragment.isAdded && fragment.tag == "f${binding.viewPager.currentItem}" && fragment is CouponListFragment) {
                fragment.updateDivider(expanded, false)
            }
        }
    }

    /** Shows [message] over the page, as home's tab's showEmptyState. */
    internal fun showEmptyState(message: String) {
        binding.rootEmpty.root.visibility = View.VISIBLE
        binding.rootEmpty.emptyText.text = message
    }

    /** Hides the empty text over the page, as home's tab's showStoreContent. */
    internal fun showStoreContent() {
        binding.rootEmpty.root.visibility = View.GONE
    }

    internal fun screenTag(): String = "TabCouponGlobalFragment"

    override fun getNavigationManager(): MainNavigationManager = mainNavigationManager

    override fun getDestination(): NavigationConfiguration? = NavigationConfiguration(
        NavHostFragment.findNavController(this), MainNavigationManager.destinations, screenTag(), binding.toolbar, null)
}
