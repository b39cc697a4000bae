/*
 * Shows nearby stores both as markers on a map and as a list, and asks for location permission
 * before the map is shown. The view model's state drives three things: whether the map or the
 * permission prompt is visible, the list contents and the expand icon. The map is fetched once per
 * view and shared with later collectors. Three pipelines pair it with state to draw store markers,
 * draw the current-location marker and scroll the list back to the top after each search result.
 * Permission and GPS-settings outcomes are sent back to the view model as events, and marker
 * objects are kept in fields so they can be cleared on stop and destroy.
 */
package com.torronor.majica.features.storesearch.storesearch

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.AppBarConfiguration
import androidx.recyclerview.widget.LinearLayoutManager
import com.torronor.majica.R
import com.torronor.majica.core.extensions.collectInViewLifecycle
import com.torronor.majica.core.extensions.collectLatestInViewLifecycle
import com.torronor.majica.core.extensions.setThrottledClickListener
import com.torronor.majica.core.extensions.switchMap
import com.torronor.majica.core.util.AppMap
import app.changeemail.AppUtils
import app.decoration.DividerDecoration
import com.torronor.majica.core.util.FirebaseAnalyticsTracker
import logging.Logger
import com.torronor.majica.domain.model.Store
import com.torronor.majica.features.map.AppMapFragment
import com.torronor.majica.features.map.MapMarker
import com.torronor.majica.features.map.addStoreMarker
import app.storeselection.StoreSearchBinding
import com.torronor.majica.features.storesearch.navigator.StoreSearchNavigator
import com.torronor.majica.features.storesearch.navigator.storeSearchAppBarConfigLazy
import com.torronor.majica.features.storesearch.navigator.storeSearchNavigatorLazy
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import app.navigation.AppNavigator
import com.torronor.majica.navigator.MainNavigationManager
import app.navigation.NavigationConfiguration
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import app.storesearch2.StoreSearchAdapter
import app.storesearch2.StoreSearchEvent
import app.storesearch2.StoreSearchFragmentArgs
import app.storesearch2.StoreSearchFragmentBase
import app.storesearch2.StoreSearchResult
import android.app.Activity
import androidx.activity.result.IntentSenderRequest
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Owns the map marker objects it creates and clears them itself, because the view model only
 * supplies plain store and location data.
 */
class StoreSearchFragment :
    StoreSearchFragmentBase(R.layout.fragment_store_search) {

    /** View binding of the store search layout */
    val binding: StoreSearchBinding by FragmentViewBindingDelegate(
        this,
        StoreSearchBinding::class.java,
        null
    )

    /** ViewModel scoped to this fragment */
    val viewModel: StoreSearchViewModel by viewModels()

    /** Navigator to handle inter-screen navigation */
    val storeSearchNavigator: StoreSearchNavigator by storeSearchNavigatorLazy()

    /**
     * Used only when the screen is not top-level; see appBarConfiguration.
     */
    private val storeSearchAppBarConfig: AppBarConfiguration by storeSearchAppBarConfigLazy()

    /** Navigation args */
    private val args by lazy(LazyThreadSafetyMode.NONE) {
        // Read lazily, so the fragment's arguments must be set before first use; NONE assumes
        // every access comes from the main thread.
        navArgs<StoreSearchFragmentArgs>().value.args
    }

    /** App bar config for navigation */
    private val appBarConfiguration: AppBarConfiguration by lazy(LazyThreadSafetyMode.NONE) {
        // Adding searchStoreContainerFragment to the main top-level set tells AppBarConfiguration
        // to treat this screen as top-level, so no Up arrow is shown for it.
        if (args.isTopLevel) {
            val topLevelDestinations =
                MainNavigationManager.APPBAR_CONFIGURATION.topLevelDestinations + R.id.searchStoreContainerFragment
            AppBarConfiguration(topLevelDestinations)
        } else {
            storeSearchAppBarConfig
        }
    }

    /** Navigation configuration for NavHost */
    override val navState: NavigationConfiguration
        get() = NavigationConfiguration(
            if (args.isTopLevel) {
                // The getter runs on every access, so the controller is chosen again each time:
                // the injected main navigator's controller when top-level, otherwise the one found
                // from this fragment by the store-search navigator.
                mainNavigator.navController
            } else {
                storeSearchNavigator.findNavController(this)
            },
            appBarConfiguration,
            "StoreSearchFragment",
            null,
            null
        )

    /**
     * lateinit, so reading navState as a top-level screen before injection throws.
     */
    @Inject
    internal lateinit var mainNavigator: AppNavigator

    @Inject
    internal lateinit var mainNavigationManager: MainNavigationManager

    /**
     * Hands the injected manager to the base class.
     */
    override val navigationManager: MainNavigationManager
        get() = mainNavigationManager

    /**
     * Records the screen view in setupViews and the permission-popup view just before the system
     * dialog opens.
     */
    @Inject
    internal lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    /** Permission list for location */
    private val locationPermissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    /** Glide for image loading */
    private val glide by lazy(LazyThreadSafetyMode.NONE) {
        // One request manager, shared by the list adapter and by every store marker that
        // renderStores creates.
        AppUtils.getFragmentRequestManager(this)
    }

    /**
     * Built on first access, which is in setupViews when the list view is set up.
     */
    val storeAdapter: StoreSearchAdapter by lazy(LazyThreadSafetyMode.NONE) {
        // A list tap goes through the same StoreClickHandler as a marker tap, so both paths behave
        // the same way.
        StoreSearchAdapter(
            imageLoader = glide,
            onStoreClick = StoreClickHandler(this)
        )
    }

    /** ActivityResultLauncher for location permission */
    private val locationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        viewModel.dispatch(
            if (permissions.values.any { it }) {
                // Any single grant counts. For example, if the user allows only approximate
                // location, the map is {FINE=false, COARSE=true} and the result is granted.
                StoreSearchEvent.StoreSearchPermissionResult.PermissionGranted.INSTANCE
            } else {
                // Reached when both entries are false; an empty result map also gives false from
                // any.
                StoreSearchEvent.StoreSearchPermissionResult.PermissionDenied.INSTANCE
            }
        )
    }

    /** ActivityResultLauncher for the GPS settings resolution */
    private val gpsSettingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        viewModel.dispatch(StoreSearchEvent.GpsSettingsResult(result.resultCode == Activity.RESULT_OK))
    }

    /** ActivityResultLauncher for opening app settings */
    val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Runs the check again whatever the result code is, because the user may have changed
        // permissions in the settings screen before coming back.
        checkLocationPermission()
    }

    /** ActivityResultLauncher for location permission check */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        viewModel.dispatch(
            if (isGranted) {
                // Maps the single-permission result to the same two events as the multi-permission
                // launcher.
                StoreSearchEvent.StoreSearchPermissionResult.PermissionGranted.INSTANCE
            } else {
                StoreSearchEvent.StoreSearchPermissionResult.PermissionDenied.INSTANCE
            }
        )
    }

    /**
     * At most one current-location marker exists at a time; it is replaced whenever the location
     * changes.
     */
    private var currentLocationMarker: MapMarker? = null

    /**
     * Each marker is paired with the Job that addStoreMarker returned with it, and the two are
     * always cleared and cancelled together; null means nothing is on the map.
     */
    private var markers: List<Pair<MapMarker, Job?>>? = null

    /**
     * Public and settable from outside; reset to null in onDestroy.
     */
    var pendingAction: (() -> Unit)? = null

    override fun bindViewModel() {
        // Precondition: setupViews must already have set a LinearLayoutManager; the non-null cast
        // throws if the manager is missing or of another type.
        val storeLayoutManager = binding.rvStore.layoutManager as LinearLayoutManager
        val rvStore = binding.rvStore
        // Posting delays the scroll until after the pending layout pass.
        // scrollToPositionWithOffset(0, 0) puts item 0 flush with the top.
        val defaultOnSearchStoreSuccess: () -> Unit = {
            rvStore.post { storeLayoutManager.scrollToPositionWithOffset(0, 0) }
        }

        // Every state emission sets the visibility and submits the list, even when neither has
        // changed.
        viewModel.state.collectInViewLifecycle(this) { state ->
            if (state.isMapVisible) showMapContent() else showPermissionRequest()
            storeAdapter.submitList(state.stores)
        }

        // distinctUntilChanged redraws the icon only when the flag flips, not on every state
        // emission.
        viewModel.state
            .map { it.isExpandedStore }
            .distinctUntilChanged()
            .collectInViewLifecycle(this) { isExpanded ->
                updateDropDownIcon(isExpanded)
            }

        // GoogleMapの取得
        val googleMapSharedFlow = callbackFlow {
            // If awaitMap yields null, the flow stays open without emitting, so the map-based
            // pipelines below never run for this view.
            val pair = binding.mapContainerView.getFragment<AppMapFragment>().awaitMap()?.let { AppMap(it.first) to it.second }
                ?: return@callbackFlow awaitClose { }
            // The map is emitted before its listeners are attached, so collectors can receive the
            // map before camera-idle reloads begin.
            send(pair)
            setupMapListeners(pair.first)
            // Runs when collection ends. Because shareIn uses the view lifecycle scope, that
            // happens when the view is destroyed, and the map listeners are detached at that
            // point.
            awaitClose {
                pair.first.setOnCameraIdleListener(null)
                pair.first.setOnMarkerClickListener(null)
                pair.first.setOnMapClickListener(null)
            }
        }.shareIn(viewLifecycleOwner.lifecycleScope, SharingStarted.Eagerly, 1)

        // shareIn with Eagerly and replay 1 fetches the map once per view and replays it to each
        // of these three collectors. This pipeline redraws the markers only when the stores list
        // itself changes, not on other state changes.
        googleMapSharedFlow
            .map { it.first }
            .distinctUntilChanged()
            .switchMap { map ->
                viewModel.state
                    .map { it.stores }
                    .distinctUntilChanged()
                    .map { stores -> map to stores }
            }
            .collectLatestInViewLifecycle(this) { (map, stores) ->
                renderStores(map, stores)
            }

        // The old marker is cleared before a new one is added; a null location leaves the map with
        // no current-location marker.
        googleMapSharedFlow
            .map { it.first }
            .distinctUntilChanged()
            .switchMap { map ->
                viewModel.state
                    .map { it.currentLatLng }
                    .distinctUntilChanged()
                    .map { location -> map to location }
            }
            .collectLatestInViewLifecycle(this) { (map, location) ->
                clearCurrentLocationMarker()
                currentLocationMarker = location?.let { map.addCurrentLocationMarker(it) }
            }

        // Null search results are dropped; each non-null result, once the map exists, scrolls the
        // list back to the first store.
        googleMapSharedFlow
            .switchMap { pair ->
                viewModel.searchStoreResult
                    .filterNotNull()
                    .map { result -> pair to result }
            }
            .collectLatestInViewLifecycle(this) {
                defaultOnSearchStoreSuccess()
            }

        // OnLoad is dispatched only after all collectors are registered, so the first resulting
        // state is not missed.
        // The view model asks for the permission and for the GPS settings through its effects.
        viewModel.effectChannel.receiveAsFlow().collectInViewLifecycle(this) { effect ->
            when (effect) {
                is StoreSearchResult.RequestLocationPermission -> checkLocationPermission()
                is StoreSearchResult.LocationSettingsDisabled -> gpsSettingsLauncher.launch(
                    IntentSenderRequest.Builder(effect.resolvableApiException.resolution).build()
                )
                else -> Unit
            }
        }

        // Dispatched last, after the effect collector above exists, so any permission or GPS
        // effect that this event produces has a receiver.
        viewModel.dispatch(StoreSearchEvent.LocationPermissionClick.INSTANCE)
    }

    override fun setupViews() {
        with(binding) {
            // Opens this app's details page in system settings; on return, settingsLauncher runs
            // the permission check again.
            tvLocationPermissionSetting.setThrottledClickListener {
                // Open app settings if permission denied permanently
                settingsLauncher.launch(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        "package:${requireContext().packageName}".toUri()
                    )
                )
            }

            // The header's button labelled エリアから探す opens the prefecture selection.
            btnReload.run {
                visibility = View.VISIBLE
                // Gives screen readers the area-list label for the button.
                contentDescription = getString(R.string.store_search_area_list)
                setOnClickListener { storeSearchNavigator.navigate(this@StoreSearchFragment, StoreSearchNavigator.Destination.AreaSelectionSearch) }
            }

            // set AppBar
            val activity = requireActivity() as AppCompatActivity
            // The header toolbar becomes the support action bar with Up enabled.
            activity.setSupportActionBar(layoutHeader.toolbar)
            activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            // AppBarのタイトル設定
            layoutHeader.toolbar.title = activity.getString(R.string.store_search_title)
            // navState is rebuilt on each tap, so Up uses whichever controller matches isTopLevel.
            layoutHeader.toolbar.setNavigationOnClickListener { navState.navController.navigateUp() }

            layoutExpand.setOnClickListener {
                // The resulting isExpandedStore change reaches updateDropDownIcon through the
                // collector in bindViewModel.
                viewModel.dispatch(StoreSearchEvent.TakeAllStoresClick.INSTANCE)
            }

            // Runs the same check that a RequestLocationPermission effect triggers.
            permissionContain.setOnClickListener { checkLocationPermission() }

            rvStore.run {
                // Must happen before bindViewModel, which casts this layout manager.
                layoutManager = LinearLayoutManager(context)
                adapter = storeAdapter
                addItemDecoration(DividerDecoration(requireContext()))
            }

            // Logged each time setupViews runs.
            firebaseAnalyticsTracker.track(
                screenId = FirebaseAnalyticsScreenId.STORE_SEARCH
            )
        }
    }

    /**
     * Checks in this order: either permission already granted gives PermissionGranted; a rationale
     * flag for fine, then coarse, gives PermissionDenied; otherwise the system dialog opens. For
     * example, on a first launch nothing is granted and no rationale is due, so the dialog is
     * shown. Its answer comes back through locationPermissionLauncher.
     */
    fun checkLocationPermission() {
        val hasCoarse = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        val hasFine = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        when {
            hasCoarse || hasFine -> {
                // いずれか許可されていれば、許可済みとみなす
                Logger.tag(logTag)
                Logger.d("checkLocationPermission: granted")
                viewModel.dispatch(StoreSearchEvent.StoreSearchPermissionResult.PermissionGranted.INSTANCE)
            }

            // locationPermissions[0] is ACCESS_FINE_LOCATION and [1] is ACCESS_COARSE_LOCATION,
            // matching the array order above.
            shouldShowRequestPermissionRationale(locationPermissions[0]) -> {
                Logger.tag(logTag)
                Logger.d("checkLocationPermission: shouldShowRequestPermissionRationale ACCESS_FINE_LOCATION")
                viewModel.dispatch(StoreSearchEvent.StoreSearchPermissionResult.PermissionDenied.INSTANCE)
            }

            shouldShowRequestPermissionRationale(locationPermissions[1]) -> {
                Logger.tag(logTag)
                Logger.d("checkLocationPermission: shouldShowRequestPermissionRationale ACCESS_COARSE_LOCATION")
                viewModel.dispatch(StoreSearchEvent.StoreSearchPermissionResult.PermissionDenied.INSTANCE)
            }

            else -> {
                // 許可ダイアログを起動
                Logger.tag(logTag)
                Logger.d("checkLocationPermission: launch")
                firebaseAnalyticsTracker.track(
                    screenId = FirebaseAnalyticsScreenId.SEARCH_GPS_PER_POPUP
                )
                locationPermissionLauncher.launch(locationPermissions)
                return
            }
        }
    }

    /**
     * Camera idle reloads the stores around the new centre, a marker tap goes through
     * StoreClickHandler, and a tap on the empty map dispatches OnMapClick. All three are detached
     * in the callbackFlow's awaitClose.
     */
    private fun setupMapListeners(map: AppMap) {
        map.setOnCameraIdleListener { viewModel.dispatch(StoreSearchEvent.ReloadStores(map.cameraCenter)) }
        map.setOnMarkerClickListener(StoreClickHandler(this))
        map.setOnMapClickListener { viewModel.dispatch(StoreSearchEvent.OnMapClick.INSTANCE) }
        Logger.tag(logTag)
        Logger.d("setupMapListeners $map")
    }

    /**
     * Does the same cleanup as onStop, and also drops pendingAction.
     */
    override fun onDestroy() {
        super.onDestroy()
        clearCurrentLocationMarker()
        markers?.forEach { (marker, job) ->
            marker.clear()
            job?.cancel()
        }
        markers = null
        pendingAction = null
    }

    /**
     * Removes every marker and cancels its job when the screen stops; markers is null until
     * renderStores draws them again.
     */
    override fun onStop() {
        super.onStop()
        clearCurrentLocationMarker()
        markers?.forEach { (marker, job) ->
            marker.clear()
            job?.cancel()
        }
        markers = null
    }

    /**
     * true selects ic_drop_down_gray and false selects ic_arrow_up; the drawable goes in the end
     * slot of the relative compound drawables.
     */
    fun updateDropDownIcon(isExpanded: Boolean) = with(binding) {
        when (isExpanded) {
            true -> R.drawable.ic_drop_down_gray
            else -> R.drawable.ic_arrow_up
        }.let {
            tvExpandStore.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(requireContext(), it),
                null
            )
        }
    }

    /**
     * Clears the old markers first, so markers never lists objects that were removed from the map.
     */
    fun renderStores(
        map: AppMap,
        stores: List<Store>
    ) {
        // 前のマーカーをクリア
        Logger.tag(logTag)
        Logger.d("[DEBUG-MAP] Clear markers")
        markers?.forEach { (marker, job) ->
            marker.clear()
            job?.cancel()
        }
        markers = null

        // An empty list leaves the map bare with markers null.
        if (stores.isNotEmpty()) {
            // mapNotNull skips stores for which addStoreMarker returns null. With 5 stores and 1
            // skipped, the log shows size=5, markers=4.
            val newMarkers = stores.mapNotNull { store ->
                map.addStoreMarker(
                    context = requireContext(),
                    lifecycleScope = viewLifecycleOwner.lifecycleScope,
                    store = store,
                    glide = glide
                )
            }
            Logger.tag(logTag)
            Logger.d("[DEBUG-MAP] Render new stores size=${stores.size}, markers=${newMarkers.size}")
            markers = newMarkers
        }
    }

    /**
     * This and showPermissionRequest set the same three views to opposite visibilities, so only
     * one mode is ever visible.
     */
    fun showMapContent() {
        binding.permissionContain.isVisible = false
        binding.mapContainerView.isVisible = true
        binding.layoutStore.isVisible = true
    }

    fun showPermissionRequest() {
        binding.permissionContain.isVisible = true
        binding.mapContainerView.isVisible = false
        binding.layoutStore.isVisible = false
    }

    /**
     * Setting the field to null makes a second call do nothing.
     */
    private fun clearCurrentLocationMarker() {
        currentLocationMarker?.clear()
        currentLocationMarker = null
    }
}
