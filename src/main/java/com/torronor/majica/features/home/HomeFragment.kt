/*
 * Hosts the tabbed home screen: a bottom navigation bar bound to a nested NavHostFragment, plus
 * radial shop and review buttons. Setup binds the bar to the tab nav controller and tracks the
 * current destination's label. Data binding then listens to shared events from the main view
 * model, most of which select the home tab. The bar's visibility comes from one pipeline:
 * destination changes choose either the home view model's scroll events or a null, and
 * VisibilityEventCollector shows, hides or slides the bar. The collector also writes
 * bottomNavVisible, so a rebuilt view starts with the bar in the same state. All of this runs in
 * the view lifecycle scope, and several collectors run only while the view is STARTED.
 */
package com.torronor.majica.features.home

import com.torronor.majica.main.api.mainViewModelLazy
import analytics.FirebaseAnalyticsTracker
import app.action.Event2
import android.net.Uri
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.torronor.majica.R
import com.torronor.majica.datalocal2.utils.PopupMoneyManager
import ui.home.FragmentHomeBinding
import com.torronor.majica.features.home.mail.MailCountViewModel
import com.torronor.majica.main.api.FireStoreViewModel
import com.torronor.majica.main.api.MainViewModel
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import deeplink.UriResolver
import event.SharedEvent
import app.home.navigation.HiltFragmentBase
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.navigation.AppNavigator
import app.navigation.NavigationConfiguration
import timber.log.Timber

/**
 * Hilt fills the four lateinit fields below when the fragment is attached, so they must not be
 * read before that.
 */
@AndroidEntryPoint
class HomeFragment : HiltFragmentBase(R.layout.fragment_home) {
    @Inject
    lateinit var uriHandler: UriResolver

    @Inject
    lateinit var mainNavigator: AppNavigator

    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    @Inject
    lateinit var balanceRepository: PopupMoneyManager

    /**
     * Read only in setupViews to choose the bar's starting visibility. VisibilityEventCollector
     * rewrites it on each hide or show, so a view rebuilt while this fragment instance lives keeps
     * the last choice.
     */
    var bottomNavVisible = true

    val binding: FragmentHomeBinding by FragmentViewBindingDelegate(this, FragmentHomeBinding::class.java, null)

    val homeViewModel: HomeViewModel by viewModels()

    val mainViewModel: MainViewModel by mainViewModelLazy()

    private val mailCountViewModel: MailCountViewModel by viewModels()

    /**
     * Scoped to the activity, so this is the same instance any other fragment gets by asking the
     * activity as owner.
     */
    private val fireStoreViewModel: FireStoreViewModel by viewModels(ownerProducer = { requireActivity() })

    /**
     * Label of the tab controller's current destination, or empty when the destination has no
     * label; observeNavDestination keeps it current.
     */
    var destinationLabel: String = ""

    /**
     * Both are null: this fragment gives its base class no navigation configuration and no
     * manager.
     */
    override val navState: NavigationConfiguration? = null
    override val navigationManager: MainNavigationManager? = null

    override fun setupViews() {
        binding.bottomNavView.apply {
            // A null tint list lets the menu icons keep their own colours instead of one shared
            // tint.
            itemIconTintList = null

            // Uses the stored flag, so a bar hidden before the view was rebuilt stays hidden.
            visibility = if (bottomNavVisible) View.VISIBLE else View.GONE

            // Not checkable, so a tap on search never leaves that item drawn as selected.
            val searchItem = menu.findItem(R.id.tab_search_nav).apply {
                isCheckable = false
            }
            searchItem.setOnMenuItemClickListener {
                // Launched in the view lifecycle scope, so resolving stops if the view is
                // destroyed.
                viewLifecycleOwner.lifecycleScope.launch {
                    uriHandler.resolve(Uri.parse("default-tab"))
                }
                // Returning false leaves the click unconsumed by this listener.
                false
            }

            val navController = binding.navHostFragmentHome.getFragment<NavHostFragment>().navController

            // Taps then navigate to the destination whose id matches the menu item, and the
            // checked item follows the controller.
            setupWithNavController(navController)

            // Example: a tab graph with start screen A and stack A, B, C; reselecting its tab pops
            // B and C and leaves A. If the item id is not a graph, the id itself is the pop
            // target.
            setOnItemReselectedListener { item ->
                val tabs = binding.navHostFragmentHome.getFragment<NavHostFragment>().navController
                // The menu ids are the tabs' graphs: back to the graph's start screen (popping to
                // the graph itself would empty the stack).
                tabs.popBackStack((tabs.graph.findNode(item.itemId) as? NavGraph)?.startDestinationId ?: item.itemId, false)
            }
        }

        observeNavDestination()

        // The radial menu's shop and review buttons open the home content's EC menu links.
        binding.fabRadialShop.setOnClickListener(ShopFabClickListener(this))
        binding.fabRadialReview.setOnClickListener(HomeFabClickListener(this, 1))

        Timber.d("--ahihi: " + mailCountViewModel.uiStateFlow.value.toString())
    }

    override fun bindData() {
        observeChargeSuccessEvents()
        observeMovePageToHomeEvent()
        // A my store saved elsewhere becomes the app's store, and home loads it when shown again.
        viewLifecycleOwner.lifecycleScope.launch {
            LifecycleTimelineRefreshCollect(true, viewLifecycleOwner, Lifecycle.State.STARTED,
                mainViewModel.observeEvent(Event2.ChangeStoreUsual.KEY), this@HomeFragment).run()
        }

        // Reads the current value once rather than collecting it. start runs only when content is
        // already loaded, no error is set and no refresh is running, as on a view rebuilt over a
        // loaded home. A first load with null content skips it.
        val uiState = homeViewModel.uiStateFlow.value
        if (uiState.content != null && uiState.error == null && !uiState.isRefreshing) {
            homeViewModel.start()
        }

        handleBottomNavVisibility()
        setupFabBackground()
    }

    /**
     * Only logs ChargeSuccess. repeatOnLifecycle cancels the collect on STOP and starts a fresh
     * one on the next START.
     */
    private fun observeChargeSuccessEvents() {
        val chargeEvents = mainViewModel.observeEvent(SharedEvent.ChargeSuccess)
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                chargeEvents.collect {
                    Timber.d("[###] HomeFragment: ChargeSuccess")
                }
            }
        }
    }

    /**
     * Nine shared events each set selectedItemId to the home tab. That runs the selection listener
     * from setupWithNavController as if home were tapped. If home is already selected, the
     * reselect listener runs instead and pops the home tab to its start screen. Each event gets
     * its own launch because collect suspends until cancelled, so a second collect in the same
     * coroutine would never start.
     */
    private fun observeMovePageToHomeEvent() {
        val moveEvents = mainViewModel.observeEvent(SharedEvent.Move)
        val moveOwner = viewLifecycleOwner
        moveOwner.lifecycleScope.launch {
            moveOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                moveEvents.collect {
                    binding.bottomNavView.selectedItemId = R.id.tab_home_nav
                }
            }
        }

        val timelineEvents = mainViewModel.observeEvent(SharedEvent.Timeline)
        val timelineOwner = viewLifecycleOwner
        timelineOwner.lifecycleScope.launch {
            timelineOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                timelineEvents.collect {
                    binding.bottomNavView.selectedItemId = R.id.tab_home_nav
                }
            }
        }

        val resetEvents = mainViewModel.observeEvent(SharedEvent.Reset)
        val resetOwner = viewLifecycleOwner
        resetOwner.lifecycleScope.launch {
            resetOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                resetEvents.collect {
                    binding.bottomNavView.selectedItemId = R.id.tab_home_nav
                }
            }
        }

        val shopEvents = mainViewModel.observeEvent(SharedEvent.Shop)
        val shopOwner = viewLifecycleOwner
        shopOwner.lifecycleScope.launch {
            shopOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                shopEvents.collect {
                    binding.bottomNavView.selectedItemId = R.id.tab_home_nav
                }
            }
        }

        val homeEvents = mainViewModel.observeEvent(SharedEvent.Home)
        val homeOwner = viewLifecycleOwner
        homeOwner.lifecycleScope.launch {
            homeOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                homeEvents.collect {
                    binding.bottomNavView.selectedItemId = R.id.tab_home_nav
                }
            }
        }

        // The coupon tab hands its back presses here: back to the home tab.
        val backEvents = mainViewModel.observeEvent(mainstate.MainEvent.BackPressed)
        val backOwner = viewLifecycleOwner
        backOwner.lifecycleScope.launch {
            backOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                backEvents.collect {
                    binding.bottomNavView.selectedItemId = R.id.tab_home_nav
                }
            }
        }

        val mailEvents = mainViewModel.observeEvent(SharedEvent.Mail)
        val mailOwner = viewLifecycleOwner
        mailOwner.lifecycleScope.launch {
            mailOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                mailEvents.collect {
                    binding.bottomNavView.selectedItemId = R.id.tab_home_nav
                }
            }
        }

        val searchEvents = mainViewModel.observeEvent(SharedEvent.Search)
        val searchOwner = viewLifecycleOwner
        searchOwner.lifecycleScope.launch {
            searchOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                searchEvents.collect {
                    binding.bottomNavView.selectedItemId = R.id.tab_home_nav
                }
            }
        }

        val profileEvents = mainViewModel.observeEvent(SharedEvent.Profile)
        val profileOwner = viewLifecycleOwner
        profileOwner.lifecycleScope.launch {
            profileOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                profileEvents.collect {
                    binding.bottomNavView.selectedItemId = R.id.tab_home_nav
                }
            }
        }
    }

    // Only the home, my page and coupon tabs drive the bottom nav from their scroll state.
    @OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
    private fun handleBottomNavVisibility() {
        // Emits the tab controller's destination on each change. Adding the listener also delivers
        // the current destination at once, so each new collection starts from where the tabs
        // already are.
        val visibilityEvents = callbackFlow<NavDestination> {
            val navController = binding.navHostFragmentHome.getFragment<NavHostFragment>().navController
            val listener = NavController.OnDestinationChangedListener { _, destination, _ ->
                trySend(destination)
            }
            navController.addOnDestinationChangedListener(listener)
            // Runs NavBackUnregister when collection stops, so each STOP removes the listener and
            // the next START adds a fresh one.
            awaitClose(NavBackUnregister(navController, listener))
        }.conflate()
            .onEach { destination ->
                Timber.d("[###] destId=${destination.id}")
            }
            .flatMapLatest { destination ->
                when (destination.id) {
                    // A new destination cancels the previous inner flow. On these three tabs,
                    // scroll events pass through; anywhere else, a single null tells the collector
                    // to show the bar.
                    R.id.tabHomeFragment,
                    R.id.tabMyPageFragment,
                    R.id.tabCouponFragment -> {
                        homeViewModel.scrollEventFlow
                    }

                    else -> flowOf<HomeScrollUIEvent?>(null)
                }
            }
            .debounce(200L)
            .distinctUntilChanged()

        // After debounce(200L), a value passes only once 200 ms go by without a newer one: HIDE
        // then SHOW 150 ms apart delivers only SHOW. distinctUntilChanged then drops a value equal
        // to the last one delivered, so a repeated HIDE does not start the slide again.
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // lifecycleScope runs on the main dispatcher, which the collector needs because it
                // changes views.
                visibilityEvents.collect(VisibilityEventCollector(this@HomeFragment))
            }
        }
    }

    private fun setupFabBackground() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Clearing the background lets the bar's own background drawable no longer cover
            // whatever sits behind it in the layout.
            binding.bottomNavView.background = null
        }
    }

    private fun observeNavDestination() {
        // Reads the nav host from the binding, so this must run after the view is inflated.
        val navController = binding.navHostFragmentHome.getFragment<NavHostFragment>().navController
        val destinationListener = NavController.OnDestinationChangedListener { _, destination, _ ->
            destinationLabel = destination.label?.toString().orEmpty()
        }
        navController.addOnDestinationChangedListener(destinationListener)

        // Keeps the listener registered until the view lifecycle ends.
        flow<Unit> {
            // awaitCancellation never returns, so onCompletion runs only when the view lifecycle
            // scope is cancelled, and then removes the listener.
            awaitCancellation()
        }.onCompletion {
            navController.removeOnDestinationChangedListener(destinationListener)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
