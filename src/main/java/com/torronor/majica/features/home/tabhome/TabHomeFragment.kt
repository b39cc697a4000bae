package com.torronor.majica.features.home.tabhome

import com.torronor.majica.main.api.mainViewModelLazy
import analytics.FirebaseAnalyticsTracker
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.action.Event2
import app.auth.signinemail.ModelMapper
import app.loader.Failure
import app.loader.Result2
import app.navigation.AppNavigator
import app.navigation.NavigationConfiguration
import app.tabhome.HiltTabHomeFragmentBase
import app.tabhome.TabHomeEvent
import app.tabhome.TabPageChangeCallback
import app.tabhome.TabSetupRunnable
import app.tabhome.TabTitleConfigurator
import app.tabhome.TimelinePagerAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.torronor.majica.R
import com.torronor.majica.domain.model.timeline.TimelineTab
import com.torronor.majica.features.home.HomeViewModel
import com.torronor.majica.features.home.homeViewModels
import com.torronor.majica.main.api.MainViewModel
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import databinding.TabHomeBinding
import deeplink.UriResolver
import com.torronor.majica.features.erroralertdialog.showErrorAlertDialog
import javax.inject.Inject
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * The home tab: the selected store in the header, a tab per timeline kind and a pager with one
 * TimeLineFragment per tab. The store comes from TabHomeViewModel (the "CURRENT_STORE" argument or
 * the user's store); a store chosen in store search replaces it.
 */
class TabHomeFragment : HiltTabHomeFragmentBase(R.layout.fragment_tab_home) {

    val binding: TabHomeBinding by FragmentViewBindingDelegate(this, TabHomeBinding::class.java, null)

    val tabHomeViewModel: TabHomeViewModel by viewModels()

    val homeViewModel: HomeViewModel by homeViewModels()

    val mainViewModel: MainViewModel by mainViewModelLazy()

    @Inject
    lateinit var mainNavigator: AppNavigator

    @Inject
    lateinit var mainNavigationManager: MainNavigationManager

    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    @Inject
    lateinit var uriHandler: UriResolver

    /** Read by the page change callback: every page shows the app bar in this state. */
    @JvmField
    var appBarExpanded: Boolean = true

    /**
     * Completed once the tabs are laid out and the first tab was clicked; tab taps are tracked only
     * after that. A new one is made for each view.
     */
    @JvmField
    var setupTabDone: CompletableDeferred<Unit> = CompletableDeferred()

    val TAG: String get() = logTag

    override val navigationManager: MainNavigationManager?
        get() = null

    override val navState: NavigationConfiguration?
        get() = null

    override fun setupViews() {
        setupTabDone = CompletableDeferred()
        binding.viewPager.adapter = TimelinePagerAdapter(this)
        // Every timeline page stays alive, so switching tabs does not reload them.
        binding.viewPager.offscreenPageLimit = TimelinePagerAdapter(this).itemCount
        TabLayoutMediator(binding.tabLayout, binding.viewPager, TabTitleConfigurator(this)).attach()
        binding.viewPager.registerOnPageChangeCallback(TabPageChangeCallback(this))
        binding.tabLayout.post(TabSetupRunnable(binding.root, binding.tabLayout, this))
        binding.changeStoreText.setOnClickListener { StoreSearchAction(this).invoke() }
        binding.appBarLayout.addOnOffsetChangedListener { _, verticalOffset ->
            appBarExpanded = verticalOffset == 0
        }
    }

    override fun bindData() {
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            owner.bindStore(true, this@TabHomeFragment, Lifecycle.State.STARTED, tabHomeViewModel.storeState)
        }
        owner.lifecycleScope.launch {
            owner.bindLoadingState(true, this@TabHomeFragment, Lifecycle.State.STARTED, tabHomeViewModel.uiStateFlow)
        }
        owner.lifecycleScope.launch {
            owner.bindUiEvents(true, this@TabHomeFragment, Lifecycle.State.STARTED, tabHomeViewModel.eventFlow)
        }
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                homeViewModel.scrollEventFlow.filterNotNull().collect(ScrollUIEventCollector(this@TabHomeFragment))
            }
        }
        owner.lifecycleScope.launch {
            // Each loaded store is remembered as a recent store.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                tabHomeViewModel.storeState.filterNotNull().collect { store ->
                    tabHomeViewModel.addRecentStore(store.serialStoreId)
                }
            }
        }
        owner.lifecycleScope.launch {
            collectLatestInViewLifecycle(
                mainViewModel.eventFlow(Event2.UpdateTimelineStore.KEY),
                true,
                owner,
                Lifecycle.State.STARTED,
            )
        }
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                mainViewModel.eventFlow(Event2.SelectedStoreChanged.KEY)
                    .toStoreSelected()
                    .collect {
                        // The picked store becomes the app's store, so the timeline pages and the
                        // coupon tab follow it as on the other paths.
                        mainViewModel.setStore(it.store)
                        tabHomeViewModel.dispatch(it)
                    }
            }
        }
        tabHomeViewModel.start()
    }

    override fun onResume() {
        super.onResume()
        // A my store saved elsewhere (LifecycleTimelineRefreshCollect) loads in the shown tab as a
        // store from store search does, unless home already shows it.
        if (homeViewModel.isRefreshRequested) {
            homeViewModel.isRefreshRequested = false
            val storeId = mainViewModel.getSelectedStoreId()
            if (storeId != tabHomeViewModel.storeState.value?.serialStoreId) {
                tabHomeViewModel.dispatch(
                    TabHomeEvent.ChangeStoreSerialId(storeId, TimelineTab.VALUES[binding.viewPager.currentItem])
                )
            }
        }
    }

    /** A failed store load shows the error dialog; the timeline pages keep their own state. */
    fun handleUiEvent(event: Result2<*>) {
        if (event is Failure) {
            showErrorAlertDialog {
                setError(ModelMapper.toErrorUi(event.error, requireContext()))
                setPositiveButton(getString(R.string.home_tab_timeline_close)) { }
                cancelable = false
            }
            tabHomeViewModel.dispatch(TabHomeEvent.Close.INSTANCE)
        }
    }
}
