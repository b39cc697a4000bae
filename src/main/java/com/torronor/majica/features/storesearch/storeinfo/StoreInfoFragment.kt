/*
 * Shows a store's detail screen: a toolbar, the store's icon and name, a follow button, timeline
 * and coupon cards, and a pager of tabs. setupViews wires the clicks: following is dispatched to
 * StoreInfoViewModel, and the coupon and timeline cards hand off to the main navigation through
 * MainViewModel events. bindViewModel shows error dialogs from one-shot effects and renders
 * uiState. Each time the tab list changes, it sets a new pager adapter and calls setupTabLayout,
 * which starts two view-lifecycle jobs and returns a function that cancels them before the next
 * list's jobs start.
 */
package com.torronor.majica.features.storesearch.storeinfo

import android.graphics.Typeface
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.doOnPreDraw
import androidx.core.view.get
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.AppBarConfiguration
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.torronor.majica.R
import com.torronor.majica.core.extensions.collectInViewLifecycle
import app.auth.signinemail.ModelMapper.loadCategoryIcon
import app.dialog.renderLoadingUI
import com.torronor.majica.core.extensions.setThrottledClickListener
import app.auth.signinemail.ModelMapper.toReadableError
import com.torronor.majica.features.erroralertdialog.showErrorAlertDialog
import com.torronor.majica.features.storesearch.StoreUi
import app.storeinfo.ui.StoreInfoFragmentArgs
import app.storeselection.StoreInfoBinding
import com.torronor.majica.features.storesearch.navigator.StoreSearchNavigator
import com.torronor.majica.features.storesearch.navigator.storeSearchAppBarConfigLazy
import com.torronor.majica.features.storesearch.navigator.storeSearchNavigatorLazy
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsEvent
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenParam
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsTracker
import app.action.Event2
import app.storeinfo.ui.FragmentBindings
import app.storeinfo.ui.HiltStoreInfoFragment
import app.storeinfo.ui.StoreInfoPagerAdapter
import app.storeinfo.ui.StoreInfoState
import app.storeinfo.ui.TabConfigurator
import com.torronor.majica.domain.model.timeline.TimelineTab
import com.torronor.majica.main.api.MainViewModel
import com.torronor.majica.main.api.mainViewModelLazy
import com.torronor.majica.navigator.MainNavigationManager
import app.navigation.AppNavigator
import app.navigation.NavigationConfiguration
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textview.MaterialTextView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class StoreInfoFragment : HiltStoreInfoFragment(R.layout.fragment_store_info) {

    /**
     * The callback sets the pager's adapter to null, dropping the adapter that bindViewModel
     * attaches; when it runs is decided by FragmentViewBindingDelegate.
     */
    private val binding by FragmentViewBindingDelegate(this, StoreInfoBinding::class.java) { it.viewPager.adapter = null }

    private val viewModel by viewModels<StoreInfoViewModel>()

    private val storeSearchNavigator: StoreSearchNavigator by storeSearchNavigatorLazy()
    private val storeSearchAppBarConfig: AppBarConfiguration by storeSearchAppBarConfigLazy()

    @Inject
    lateinit var mainNavigator: AppNavigator

    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    @Inject
    lateinit var mainNavigationManager: MainNavigationManager

    override val navigationManager get() = mainNavigationManager
    /**
     * Each read builds a new NavigationConfiguration around the store search nav controller and
     * app bar config.
     */
    override val navState get() = NavigationConfiguration(
        storeSearchNavigator.findNavController(this),
        storeSearchAppBarConfig,
        "StoreInfoFragment",
        null,
        null
    )

    /**
     * Read once from the navigation args and then cached; NONE skips locking, and every use shown
     * here is in UI callbacks.
     */
    val storeItem: StoreUi by lazy(LazyThreadSafetyMode.NONE) {
        val args: StoreInfoFragmentArgs by navArgs()
        args.args.storeItem.storeUi
    }
    private val glide by lazy(LazyThreadSafetyMode.NONE) { Glide.with(this) }

    private val mainViewModel: MainViewModel by mainViewModelLazy()

    override fun setupViews() {
        // A local copy so the delegate is read once for this method.
        val binding = binding

        (requireActivity() as AppCompatActivity).apply {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            // The title is set after setSupportActionBar so it is applied to the toolbar that is
            // now the action bar.
            binding.toolbar.title = getString(R.string.store_info_title)
        }

        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }

        binding.layoutFollow.setThrottledClickListener {
            viewModel.dispatch(
                FragmentBindings.DefaultBindings.INSTANCE
            )

            // A storeId of zero or less skips analytics, but the dispatch above has already run.
            // When isFollowing is true the unfollow events are logged, otherwise the follow
            // events.
            if (storeItem.storeId > 0) {
                val isFollow = viewModel.uiState.value.isFollowing
                val params = mapOf("store_id" to storeItem.storeId.toString())
                firebaseAnalyticsTracker.trackEvent(
                    if (isFollow) "storesearch.detail.unfollow" else "storesearch.detail.follow",
                    params
                )

                val firebaseParams = mapOf(FirebaseAnalyticsScreenParam.STORE_ID to storeItem.storeId.toString())
                firebaseAnalyticsTracker.logEvent(
                    if (isFollow) FirebaseAnalyticsEvent.TAP_UNFOLLOW_STORE else FirebaseAnalyticsEvent.TAP_FOLLOW_STORE,
                    firebaseParams
                )
            }
        }

        // A plain listener, unlike the throttled follow and coupon cards, so quick repeat taps
        // each call onTimelineClicked.
        binding.cvTimeline.setOnClickListener { onTimelineClicked() }

        binding.cvCoupon.setThrottledClickListener {
            // A businessCategory of -1 in the args means the store is built from the loaded
            // storeInfoUI instead. The coroutine runs on the activity's scope and sends, in order,
            // the selected store, the navigation, then the coupon page move.
            if (storeItem.businessCategory != -1) {
                requireActivity().lifecycleScope.launch {
                    mainViewModel.sendEvent(Event2.SelectedStoreChanged(storeItem.toStore()))
                    mainNavigator.navigate(AppNavigator.NavDirection.AboutDirection)
                    mainViewModel.sendEvent(
                        Event2.MovePageToCoupon(storeItem.toStore(), null, null)
                    )
                }
                firebaseAnalyticsTracker.logEvent(FirebaseAnalyticsEvent.TAP_GO_COUPON, null)
            } else {
                Timber.tag(logTag).d("StoreItemInfo: ${viewModel.uiState.value.storeInfoUI?.toStore()}")
                // If storeInfoUI has not loaded yet, the click does nothing and no event is
                // logged.
                viewModel.uiState.value.storeInfoUI?.let { info ->
                    val store = info.toStore()
                    requireActivity().lifecycleScope.launch {
                        mainViewModel.sendEvent(Event2.SelectedStoreChanged(store))
                        mainNavigator.navigate(AppNavigator.NavDirection.AboutDirection)
                        mainViewModel.sendEvent(
                            Event2.MovePageToCoupon(store, null, null)
                        )
                    }
                    firebaseAnalyticsTracker.logEvent(FirebaseAnalyticsEvent.TAP_GO_COUPON, null)
                }
            }
        }

        // Logged on every setupViews call, so again each time the view is recreated.
        firebaseAnalyticsTracker.trackEvent("chirashi.store.storeinfo", null)
    }

    /** The timeline card's click: opens the store's timeline. */
    fun onTimelineClicked() {
        // Logged before the branch, so it is recorded even when storeInfoUI is null and nothing
        // else happens.
        firebaseAnalyticsTracker.logEvent(FirebaseAnalyticsEvent.TAP_GO_TIMELINE, null)
        if (storeItem.businessCategory != -1) {
            // Unlike the fallback branch, this one sends the events and navigates directly,
            // without launching a coroutine.
            mainViewModel.sendEvent(Event2.SelectedStoreChanged(storeItem.toStore()))
            mainNavigator.navigate(AppNavigator.NavDirection.AboutDirection)
            mainViewModel.sendEvent(Event2.UpdateTimelineStore(TimelineTab.STORE, storeItem.serialStoreId))
        } else {
            viewModel.uiState.value.storeInfoUI?.let { info ->
                val store = info.toStore()
                requireActivity().lifecycleScope.launch {
                    mainViewModel.sendEvent(Event2.SelectedStoreChanged(store))
                    mainNavigator.navigate(AppNavigator.NavDirection.AboutDirection)
                    mainViewModel.sendEvent(Event2.UpdateTimelineStore(TimelineTab.STORE, store.serialStoreId))
                }
            }
        }
    }

    override fun bindViewModel() {
        // receiveAsFlow hands each effect to a single collector, so an error dialog is shown once
        // rather than again after the view is recreated.
        viewModel.effectChannel.receiveAsFlow().collectInViewLifecycle(this) { event ->
            when (event) {
                is StoreInfoState.Failure -> showErrorAlertDialog {
                    // The dialog logs the follow-limit error screen and cannot be dismissed except
                    // by its close button.
                    firebaseAnalyticsTracker.logScreen(FirebaseAnalyticsScreenId.STORE_DETAIL_FOLLOWLIMIT_ERROR_POPUP)
                    val readableError = event.error.toReadableError(requireContext())
                    messageText = readableError.message
                    this.readableError = readableError
                    setPositiveButton(getString(R.string.close)) { }
                    cancelable = false
                }
                is StoreInfoState.Loading -> {
                    Timber.tag(logTag).d("event: StoreInfoState.Loading")
                }
            }
        }

        // The loading indicator follows every emission, while the rest of the screen is drawn only
        // once storeInfoUI is non-null.
        viewModel.uiState.collectInViewLifecycle(this) { state ->
            renderLoadingUI(state.isLoading)

            val binding = binding
            Timber.tag(logTag).d("Store Item: $storeItem")

            state.storeInfoUI?.let { uiState ->

                /**
                 * Load store image by category ID
                 */
                val palceholder = loadCategoryIcon(
                    requireContext(),
                    when {
                        // The args' category wins unless it is -1. With args category 3 and loaded
                        // category 5, the icon for 3 is used.
                        storeItem.businessCategory != -1 -> storeItem.businessCategory
                        else -> uiState.businessCategory
                    }
                )
                // When useLocalImage is true, only the category icon is shown and no image is requested.
                if (uiState.useLocalImage) {
                    binding.imvBusinessCategory.setImageDrawable(palceholder)
                } else {
                    // The category icon serves as both placeholder and error image, so a failed
                    // load still shows an icon.
                    glide
                        .load(uiState.iconPathH)
                        .placeholder(palceholder)
                        .error(palceholder)
                        .centerCrop()
                        .circleCrop()
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(binding.imvBusinessCategory)
                }

                binding.tvBusiness.text = uiState.name

                /**
                 * Hide follow button
                 */
                binding.layoutFollow.isVisible = !state.isHideFollow

                /**
                 * Init follow button
                 */
                binding.tvFollow.isEnabled = state.isFollowing
                // The label is enabled only while following, and its text switches between the
                // following and follow strings.
                binding.tvFollow.text = getString(if (state.isFollowing) R.string.store_info_following else R.string.store_info_follow)
            }
        }

        // Cancels the tab jobs of the previous tab list
        var dispose: () -> Unit = {}
        // Only states with storeInfoUI are kept, and distinctUntilChanged rebuilds the pager only
        // when the tab list differs by equality from the last one.
        viewModel.uiState
            .mapNotNull { state ->
                state.storeInfoUI?.tabs
            }
            .distinctUntilChanged()
            .onEach { tabItems ->
                binding.viewPager.adapter = StoreInfoPagerAdapter(
                    this@StoreInfoFragment,
                    tabItems,
                    storeItem.businessGroupId,
                    storeItem.serialStoreId,
                    storeItem.storeId
                )

                // One fewer than the tab count keeps every other page alive. For 4 tabs the limit
                // is 3, and for 1 tab it is raised from 0 to 1 because ViewPager2 rejects 0.
                binding.viewPager.offscreenPageLimit = (tabItems.size - 1).coerceAtLeast(1)

                // Cancelling the previous jobs runs their awaitClose blocks, removing the old tab
                // listener and detaching the old mediator before new ones are attached.
                dispose()
                dispose = setupTabLayout(tabItems)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Returns a function that cancels both jobs started here. The caller must call it before
     * calling this method again for a new tab list.
     */
    private fun setupTabLayout(tabItems: List<TabItemUI>): () -> Unit {

        /**
         * Produce tab selection status
         *
         * True  -> Tab selected
         * False -> Tab un-selected
         */
        val j1 = callbackFlow<Pair<TabLayout.Tab, Boolean>> {
            // A reselection is reported as selected too, so the bold style is reapplied.
            val listener = object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {
                    tab ?: return
                    trySend(Pair(tab, true))
                }

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab ?: return

                    trySend(Pair(tab, true))

                    // Position 1 is the second tab, and each selection of it logs both analytics
                    // calls.
                    if (tab.position == 1) {
                        firebaseAnalyticsTracker.trackEvent("chirashi.store.item", null)
                        val params = mapOf(FirebaseAnalyticsScreenParam.FIREBASE_SCREEN to "")
                        firebaseAnalyticsTracker.logEvent(FirebaseAnalyticsEvent.SCREEN_VIEW, params)
                    }
                }

                // Unselection always reports false, which returns that tab's text to the normal
                // typeface.
                override fun onTabUnselected(tab: TabLayout.Tab) {
                    trySend(Pair(tab, false))
                }
            }
            binding.tabLayout.addOnTabSelectedListener(listener)
            // awaitClose keeps the listener registered until the job is cancelled, then removes
            // it.
            awaitClose { binding.tabLayout.removeOnTabSelectedListener(listener) }
        }
            .conflate()
            .onEach { (tab, isSelected) ->
                /**
                 * Bold typeface for the selected tab, normal typeface otherwise
                 */
                val position = tab.position
                // The tab is looked up again by position. The text is taken to be the tab view's
                // second child, and any other child type is skipped by the safe cast.
                binding.tabLayout.getTabAt(position)?.view?.let { tabView ->
                    val textView = tabView[1] as? MaterialTextView
                    textView?.setTypeface(null, if (isSelected) Typeface.BOLD else Typeface.NORMAL)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        val j2 = callbackFlow<Unit> {
            // The mediator is attached inside a callbackFlow so that cancelling j2 detaches it.
            // TabConfigurator supplies each tab from tabItems.
            val mediator = TabLayoutMediator(
                binding.tabLayout,
                binding.viewPager,
                TabConfigurator(tabItems)
            )
            mediator.attach()
            awaitClose(mediator::detach)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        with(binding.tabLayout) {
            // Selection waits for the next pre-draw, after the mediator has created the tabs. A
            // null tabSelected keeps the default tab, and a position with no tab selects nothing.
            doOnPreDraw {
                storeItem.tabSelected?.let { position -> getTabAt(position)?.select() }
            }
        }

        // Used as the next dispose in bindViewModel.
        return {
            j1.cancel()
            j2.cancel()
        }
    }
}
