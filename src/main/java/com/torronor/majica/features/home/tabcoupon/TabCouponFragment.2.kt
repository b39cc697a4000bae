package com.torronor.majica.features.home.tabcoupon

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
import androidx.viewpager2.widget.ViewPager2
import cleanup.releaseReferences
import com.torronor.majica.R
import com.torronor.majica.core.extensions.collectInViewLifecycle
import com.torronor.majica.core.extensions.flatMapFirst
import com.torronor.majica.core.extensions.setThrottledClickListener
import com.torronor.majica.datalocal2.utils.PopupCouponPrefs
import com.torronor.majica.domain.model.timeline.TimelineTab
import com.torronor.majica.features.home.HomeViewModel
import com.torronor.majica.features.home.homeViewModels
import app.binding.coupon.FragmentTabCouponBinding
import com.torronor.majica.features.home.tabcoupon.list.CouponListFragment
import com.torronor.majica.features.home.tabcoupon.list.CouponListViewModel
import com.torronor.majica.features.home.tabcoupon.list.favorite.FavoriteListFragment
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsEvent
import com.torronor.majica.main.api.MainViewModel
import com.torronor.majica.main.api.mainViewModels
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.navigator.args.StoreSearchContainerArgs
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import com.google.android.material.appbar.AppBarLayout
import com.squareup.picasso.Picasso
import app.coupon2.CouponTabAdapter
import app.coupon2.TabCouponAction
import app.coupon2.TabCouponFragmentBase
import app.coupon2.TabCouponLongClickListener
import fragmenthost.hostScreen
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import mainevent.MainEvent
import navigation.MainNavigator
import navigation.ToolbarConfig
import searchargs.toSearchStoreArgs
import storeicon.getBusinessCategoryDrawable
import timber.log.Timber
import javax.inject.Inject

/**
 * Inherits the layout from TabCouponFragmentBase. Views are set up in setupViews and flows are
 * wired in bindViewModel, and both read binding, so they need a live view.
 */
class TabCouponFragment : TabCouponFragmentBase(R.layout.fragment_tab_coupon_3) {

    private val binding: FragmentTabCouponBinding by FragmentViewBindingDelegate(
        this,
        FragmentTabCouponBinding::class.java,
        null
    )

    private val tabCouponViewModel: TabCouponViewModel by viewModels()
    private val mainViewModel: MainViewModel by mainViewModels()
    private val homeViewModel: HomeViewModel by homeViewModels()
    private val couponListViewModel: CouponListViewModel by viewModels()

    @Inject
    lateinit var mainNavigator: MainNavigator

    @Inject
    lateinit var mainNavigationManager: MainNavigationManager

    @Inject
    lateinit var popupCouponManager: PopupCouponPrefs

    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    private var isAppBarExpanded = true
    private var isStoreChanged = false
    private var isEmptyStateVisible = false

    private lateinit var setupTabDone: CompletableDeferred<Unit>
    private lateinit var popupCouponCompletableDeferred: CompletableDeferred<Unit>

    // SCROLL | ENTER_ALWAYS | SNAP
    private val appBarScrollFlags = 21

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any arguments the caller passed are discarded. They are replaced with the store and
        // default tab selected in mainViewModel when the fragment is created.
        arguments = bundleOf(
            "SERIAL_STORE_ID" to mainViewModel.selectedSerialStoreId(),
            "DEFAULT_TAB" to mainViewModel.defaultTab
        )
    }

    override fun setupViews() {
        binding.layoutToolbar.setOnLongClickListener(TabCouponLongClickListener(this))
        // Tied to viewLifecycleOwner, so the callback is removed with the view. While the view
        // exists, back presses go to mainViewModel instead of the default handling.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            mainViewModel.dispatch(MainEvent.BackPressed)
        }
        // Fresh deferreds are made for each view, because the previous view's may already be
        // completed. They must exist before setupTabLayoutWithViewPager below completes
        // setupTabDone, and before bindViewModel waits on either.
        setupTabDone = CompletableDeferred()
        popupCouponCompletableDeferred = CompletableDeferred()
        setupAreaToolbarLayout()

        val serialStoreId = mainViewModel.selectedStore?.serialStoreId ?: -1
        if (serialStoreId != -1) {
            mainViewModel.selectedStore?.let { store ->
                binding.tvStoreName.text = store.shortName
                if (store.useLocalImage) {
                    binding.imgStoreIcon.apply {
                        setImageDrawable(
                            getBusinessCategoryDrawable(
                                requireContext(),
                                store.businessCategory
                            )
                        )
                    }
                } else {
                    // With no icon path, the previous image stays in place.
                    store.iconPathH?.let { iconPathH ->
                        Picasso.get().load(iconPathH).into(binding.imgStoreIcon)
                    }
                }
            }
        }

        // A null defaultTab only matches a tab whose tabName is itself null. Otherwise the pager
        // stays on its current page.
        setupTabLayoutWithViewPager(
            tabCouponViewModel.tabs,
            if (serialStoreId == -1) tabCouponViewModel.serialStoreId else serialStoreId,
            null,
            false
        )

        binding.tvChangeStore.setThrottledClickListener {
            val searchStoreArgs = mainViewModel.searchStore?.toSearchStoreArgs()
            mainNavigator.navigate(
                MainNavigator.Destination.StoreSearchContainer(
                    StoreSearchContainerArgs(searchStoreArgs, 1, 2)
                )
            )
            firebaseAnalyticsTracker.track(FirebaseAnalyticsEvent.TAP_REFINE)
        }

        binding.layoutCouponOwner.setThrottledClickListener {
            mainNavigator.navigate(MainNavigator.Destination.HoldCoupon)
            firebaseAnalyticsTracker.track(FirebaseAnalyticsEvent.TAP_VIEW_HOLDCOUPON)
        }

        // Animates only when expanding. A collapsed bar is restored without animation.
        binding.appBarLayout.setExpanded(isAppBarExpanded, isAppBarExpanded)

        callbackFlow {
            val callback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    trySend(position)
                }
            }
            binding.viewPager.registerOnPageChangeCallback(callback)
            awaitClose { binding.viewPager.unregisterOnPageChangeCallback(callback) }
        }
            .conflate()
            .distinctUntilChanged()
            .collectInViewLifecycle(this) { position ->
                tabCouponViewModel.currentTab = position
                // currentTab is updated first. dispatchToTabFragments then targets the fragment
                // for the newly current page.
                sendHomeUIScrollEvents(false, false)
            }
    }

    private fun setupAreaToolbarLayout() {
        callbackFlow {
            val listener = AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                trySend(verticalOffset)
            }
            binding.appBarLayout.addOnOffsetChangedListener(listener)
            awaitClose { binding.appBarLayout.removeOnOffsetChangedListener(listener) }
        }
            .distinctUntilChanged()
            .onEach { verticalOffset -> isAppBarExpanded = verticalOffset == 0 }
            .collectInViewLifecycle(
                this,
                Lifecycle.State.RESUMED,
                homeViewModel::onAppBarOffsetChanged
            )
    }

    override fun bindViewModel() {
        homeViewModel.couponOwnerCollapsed
            .conflate()
            .debounce(200L)
            .distinctUntilChanged()
            .collectInViewLifecycle(this) { isCollapsed ->
                if (isCollapsed) collapseCouponOwner() else expandCouponOwner()
            }

        tabCouponViewModel.state.collectInViewLifecycle(this) { state ->
            updateStoreHeader(state)
        }

        tabCouponViewModel.tabsUpdated.collectInViewLifecycle(this) { tabs ->
            setupTabLayoutWithViewPager(
                tabs,
                tabCouponViewModel.serialStoreId,
                tabCouponViewModel.defaultTab,
                true
            )
        }

        mainViewModel.observeEvent(MainEvent.StoreSelected)
            .distinctUntilChanged()
            .collectInViewLifecycle(this) {
                tabCouponViewModel.dispatch(
                    TabCouponAction.LoadTabCouponStoreSelectedAction(
                        mainViewModel.selectedSerialStoreId(),
                        mainViewModel.defaultTab
                    )
                )
            }

        tabCouponViewModel.effects().collectInViewLifecycle(this) { effect ->
            val message = effect.message
            // A null message means the store has content. Any non-null message, including an empty
            // one, shows the empty state.
            if (message != null) showEmptyState(message) else showStoreContent()
        }

        tabCouponViewModel.scrollEvents.receiveAsFlow().collectInViewLifecycle(this) {
            sendHomeUIScrollEvents(true, false)
        }

        (setupTabDone::await).asFlow()
            .flatMapFirst { mainViewModel.observeEvent(MainEvent.OpenCouponTab) }
            .collectInViewLifecycle(this, Lifecycle.State.RESUMED) {
                // Runs only after setupTabDone completes, meaning the first tab setup's posted
                // block has run. Completing popupCouponCompletableDeferred opens the
                // ShowPopupCoupon handler below, so a popup is never marked shown before
                // OpenCouponTab has been handled in this view.
                binding.viewPager.setCurrentItem(0, false)
                popupCouponCompletableDeferred.complete(Unit)
            }

        mainViewModel.observeEvent(MainEvent.ExpandAppBar).collectInViewLifecycle(this) {
            binding.appBarLayout.setExpanded(true, true)
        }

        mainViewModel.observeEvent(MainEvent.CollapseAppBar).collectInViewLifecycle(this) {
            binding.appBarLayout.setExpanded(false, true)
        }

        mainViewModel.observeEvent(MainEvent.ScrollCouponList).collectInViewLifecycle(this) {
            sendHomeUIScrollEvents(false, true)
        }

        mainViewModel.observeEvent(MainEvent.ForceScrollCoupon).collectInViewLifecycle(this) {
            forceScrollAllFragment()
        }

        mainViewModel.observeEvent(MainEvent.ReloadCouponTab)
            .distinctUntilChanged()
            .collectInViewLifecycle(this) {
                tabCouponViewModel.dispatch(
                    TabCouponAction.LoadTabCouponInfoByStoreAction(
                        mainViewModel.selectedSerialStoreId(),
                        4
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
                popupCouponManager.markPopupShown()
            }
    }

    override fun onResume() {
        super.onResume()
        // The first branch runs when the selected store is unchanged: the tab reloads only if a
        // flag asks for it. The second branch treats the resume as a store switch.
        if (!mainViewModel.isStoreSelectionChanged
            && mainViewModel.selectedSerialStoreId() == tabCouponViewModel.serialStoreId
        ) {
            val model = mainViewModel
            // This check takes precedence over the flags below. needRefreshCoupon is cleared only
            // in its own branch, so it survives a resume handled here.
            if (model.updatedCouponStoreIds.contains(model.selectedSerialStoreId())) {
                tabCouponViewModel.serialStoreId = mainViewModel.selectedSerialStoreId()
                homeViewModel.isCouponRefreshed = true
                tabCouponViewModel.dispatch(
                    TabCouponAction.LoadTabCouponInfoByStoreAction(
                        tabCouponViewModel.serialStoreId,
                        4
                    )
                )
            } else if (homeViewModel.needRefreshCoupon) {
                homeViewModel.needRefreshCoupon = false
                tabCouponViewModel.serialStoreId = mainViewModel.selectedSerialStoreId()
                tabCouponViewModel.dispatch(
                    TabCouponAction.LoadTabCouponInfoByStoreAction(
                        tabCouponViewModel.serialStoreId,
                        4
                    )
                )
            } else if (homeViewModel.needReloadFromDetail) {
                tabCouponViewModel.serialStoreId = mainViewModel.selectedSerialStoreId()
                tabCouponViewModel.dispatch(
                    TabCouponAction.LoadTabCouponInfoByStoreAction(
                        mainViewModel.selectedSerialStoreId(),
                        4
                    )
                )
            } else if (homeViewModel.needReloadFromHold) {
                tabCouponViewModel.serialStoreId = mainViewModel.selectedSerialStoreId()
                tabCouponViewModel.dispatch(
                    TabCouponAction.LoadTabCouponInfoByStoreAction(
                        mainViewModel.selectedSerialStoreId(),
                        4
                    )
                )
            }
        } else {
            tabCouponViewModel.currentTab = 0
            // Hidden until tabsUpdated delivers the new store's tabs. setupTabLayoutWithViewPager
            // makes them visible again.
            binding.viewPager.visibility = View.GONE
            binding.tabLayout.visibility = View.GONE
            tabCouponViewModel.serialStoreId = mainViewModel.selectedSerialStoreId()
            couponListViewModel.serialStoreId = mainViewModel.selectedSerialStoreId()
            Timber.tag("ChangeStoreCoupon")
                .d("LoadTabCouponStoreSelectedAction " + mainViewModel.defaultTab)
            // A null defaultTab leaves the previously stored one in place.
            mainViewModel.defaultTab?.let { defaultTab ->
                tabCouponViewModel.defaultTab = defaultTab
            }
            tabCouponViewModel.dispatch(
                TabCouponAction.LoadTabCouponStoreSelectedAction(
                    mainViewModel.selectedSerialStoreId(),
                    mainViewModel.defaultTab
                )
            )
            Timber.tag("ChangeStoreCoupon")
                .d("Send HomeIntercom.ChangeStoreIntercom.StoreSelection Coupon")
            forceScrollAllFragment()
            // Jumps to page 0 before sending scroll events, so they reach the fragment tagged
            // "f0".
            binding.viewPager.setCurrentItem(0, false)
            sendHomeUIScrollEvents(true, true)
            // Cleared so the next resume takes the first branch, unless the store ids differ.
            mainViewModel.resetStoreSelectionChanged()
        }

        // Both flags are cleared on every resume. This includes resumes where a higher-priority
        // branch ran or no branch ran at all.
        homeViewModel.needReloadFromHold = false
        homeViewModel.needReloadFromDetail = false
        mainViewModel.dispatch(MainEvent.CouponTabResumed)
        mainViewModel.dispatch(MainEvent.ChangeTimelineTab(TimelineTab.ALL, null))
    }

    override fun onStop() {
        super.onStop()
        // Drops every homeEvents observer registered with this fragment as owner, so none receive
        // events while stopped.
        homeViewModel.homeEvents.removeObservers(this)
    }

    override fun onDestroy() {
        releaseReferences(this)
        super.onDestroy()
    }

    override val navigationManager: MainNavigationManager
        get() = mainNavigationManager

    /**
     * Reads binding, so it is only valid while the view exists.
     */
    override val configuration: ToolbarConfig
        get() = ToolbarConfig(
            hostScreen(),
            homeViewModel.currentTabPosition(),
            "TabCouponFragment",
            binding.layoutToolbar,
            null
        )

    private fun setupTabLayoutWithViewPager(
        tabs: List<CouponTabUI>?,
        serialStoreId: Int,
        defaultTab: String?,
        smoothScroll: Boolean?
    ) {
        Timber.tag("ChangeStoreCoupon")
            .d("setupTabLayoutWithViewPager ${tabs?.size}, serialStoreId: $serialStoreId")
        // Null tabs change nothing, so a pager hidden by onResume stays hidden.
        tabs?.apply {
            binding.tabLayout.setData(
                this@apply.map { it.tabName ?: "" }
            )
            val adapter = CouponTabAdapter(this@TabCouponFragment, this)
            if (isNotEmpty()) {
                // ViewPager2 rejects a limit of 0, hence the guard. A limit equal to the tab count
                // keeps every page alive, so switching tabs does not recreate them.
                binding.viewPager.offscreenPageLimit = size
            }
            binding.viewPager.adapter = adapter
            // Posted so the page selection runs after the new adapter is attached and laid out.
            binding.tabLayout.post {
                val defaultIndex = indexOfFirst { it.tabName == defaultTab }
                if (defaultIndex >= 0) {
                    binding.viewPager.setCurrentItem(defaultIndex, smoothScroll == true)
                }
                // Completes even when no tab matched. Later calls find it already completed and
                // have no effect.
                setupTabDone.complete(Unit)
            }
            binding.viewPager.visibility = View.VISIBLE
            binding.tabLayout.visibility = View.VISIBLE
        }
        if (!tabs.isNullOrEmpty()) {
            // Each call with non-empty tabs adds another collector. A channel hands each position
            // to only one of them.
            tabCouponViewModel.tabSelectionEvents.receiveAsFlow()
                .collectInViewLifecycle(this, Lifecycle.State.RESUMED) { position ->
                    binding.viewPager.setCurrentItem(position, false)
                }
        }
    }

    private fun showStoreContent() {
        val appBarContainer = binding.appBarContainerLayout
        // The cast requires appBarContainerLayout to be a direct child of an AppBarLayout. The
        // same holds in showEmptyState.
        val params = appBarContainer.layoutParams as AppBarLayout.LayoutParams
        // Restores 21, which is SCROLL (1) + ENTER_ALWAYS (4) + SNAP (16).
        params.scrollFlags = appBarScrollFlags
        appBarContainer.layoutParams = params
        binding.rootEmpty.layoutEmpty.visibility = View.GONE
        isEmptyStateVisible = false
    }

    private fun showEmptyState(message: String) {
        val appBarContainer = binding.appBarContainerLayout
        val params = appBarContainer.layoutParams as AppBarLayout.LayoutParams
        // No flags, so the app bar is pinned while the empty message shows.
        params.scrollFlags = 0
        appBarContainer.layoutParams = params
        binding.rootEmpty.layoutEmpty.visibility = View.VISIBLE
        binding.rootEmpty.tvEmptyMessage.text = message
        isEmptyStateVisible = true
    }

    private fun dispatchToTabFragments(
        dispatchToCouponFragment: (CouponListFragment) -> Unit,
        dispatchToFavoriteFragment: (FavoriteListFragment) -> Unit
    ) {
        childFragmentManager.fragments.forEach { fragment ->
            // ViewPager2 tags its page fragments as "f" + item id
            if (fragment.isAdded && fragment.tag == "f${binding.viewPager.currentItem}") {
                // Pages of any other type are ignored.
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

    private fun forceScrollAllFragment() {
        // Exceptions from the page fragments are logged and swallowed, so a failed scroll never
        // crashes the tab.
        try {
            dispatchToTabFragments(
                dispatchToCouponFragment = { couponFragment ->
                    couponFragment.forceScroll()
                },
                dispatchToFavoriteFragment = { favoriteFragment ->
                    favoriteFragment.forceScroll()
                },
            )
        } catch (e: Exception) {
            Timber.e("sendHomeUIScrollEvents: ", e.message)
        }
    }

    private fun sendHomeUIScrollEvents(
        startDelay: Boolean,
        updateStoreNameAtLeftBottom: Boolean,
    ) {
        try {
            dispatchToTabFragments(
                dispatchToCouponFragment = { couponFragment ->
                    couponFragment.onPageScroll(
                        startDelay = startDelay,
                        updateStoreName = updateStoreNameAtLeftBottom
                    )
                },
                dispatchToFavoriteFragment = { favoriteFragment ->
                    favoriteFragment.sendScrollEvents(
                        startDuration = startDelay
                    )
                },
            )
        } catch (e: Exception) {
            Timber.e("sendHomeUIScrollEvents: ", e.message)
        }
    }

    /**
     * x is the left margin and y the right margin. The new params copy only width and height, so
     * any weight, gravity or vertical margins on the image are reset. The parent must be a
     * LinearLayoutCompat.
     */
    private fun setArrowMargins(x: Int, y: Int) {
        binding.couponOwnerImage.apply {
            val layoutParams = LinearLayoutCompat.LayoutParams(
                layoutParams.width,
                layoutParams.height
            ).apply { setMargins(x, 0, y, 0) }
            this.layoutParams = layoutParams
        }
    }

    private fun applyCouponOwnerLayout(
        width: Int,
        height: Int,
        startMargin: Int,
        endMargin: Int,
        bottomMargin: Int,
        background: Drawable?
    ) {
        // Requires layoutCouponOwner to be a direct child of a CoordinatorLayout. Start and end go
        // to left and right, so they are not mirrored in right-to-left layouts.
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

    private fun updateStoreHeader(state: TabCouponUIState) {
        state.storeName?.let { name ->
            binding.tvStoreName.text = name
        }

        // A null flag counts as false, so the remote icon is used.
        if (state.isForceToShowFirstTab == true) {
            state.businessCategory?.let { businessCategory ->
                binding.imgStoreIcon.apply {
                    val drawable = getBusinessCategoryDrawable(
                        requireContext(),
                        businessCategory.toInt()
                    )
                    setImageDrawable(drawable)
                }
            }
        } else {
            state.iconPathH?.let { iconPathH ->
                Picasso.get().load(iconPathH).into(binding.imgStoreIcon)
            }
        }
    }

    private fun collapseCouponOwner() {
        binding.couponOwnerTitle.visibility = View.GONE
        binding.couponOwnerImageArrowRight.visibility = View.GONE

        // getDimension returns pixels as a float, and toInt truncates, so 42.7 becomes 42.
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
        // Collapsed, the owner button wraps its content with no side margins. Expanded, it fills
        // the width with dimen_24 margins on each side.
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

        // Staggers disappearing children by 200 ms. expandCouponOwner staggers appearing children
        // the same way.
        val transition = LayoutTransition().apply {
            setStagger(LayoutTransition.DISAPPEARING, 200L)
        }
        binding.layoutCouponOwnerContainer.layoutTransition = transition
    }

    private fun expandCouponOwner() {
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
        binding.layoutCouponOwnerContainer.layoutTransition = transition
    }
}
