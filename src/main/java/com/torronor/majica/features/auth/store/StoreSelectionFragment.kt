/*
 * Runs the store-picking screen of the sign-up flow: a map with store markers and the user's
 * location marker above a list of stores, driven by StoreSelectionViewModel. User actions,
 * permission answers and map gestures go to the view model through dispatch, and its uiState is
 * collected back into views, markers and the list. The map arrives asynchronously through a
 * callbackFlow that is held as a StateFlow in mapAndView, and marker updates, reloads and map
 * events wait on it. setupViews must run before bindData, because bindData reads the layout
 * manager that setupViews installs. Markers and their jobs are torn down in onStop and
 * onDestroyView.
 */
package com.torronor.majica.features.auth.store

import com.torronor.majica.features.auth.navigator.authNavigatorLazy
import com.torronor.majica.features.auth.navigator.authAppBarConfigLazy
import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.FirebaseAnalyticsTracker
import com.bumptech.glide.Glide
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.torronor.majica.R
import com.torronor.majica.core.extensions.collectInViewLifecycle
import com.torronor.majica.domain.model.Store
import com.torronor.majica.features.auth.AuthViewModel
import com.torronor.majica.features.auth.authViewModelLazy
import app.databinding.FragmentStoreSelectionBinding
import com.torronor.majica.features.map.AppMapFragment
import com.torronor.majica.features.map.addStoreMarker
import com.torronor.majica.features.erroralertdialog.showErrorAlertDialog
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import app.decoration.DividerDecoration
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import app.navigation.NavigationConfiguration
import app.storeselection2.ClearMapListenersAction
import app.storeselection2.ClearRecyclerAdapterAction
import app.storeselection2.HandleClickFollowedStoreAction
import app.storeselection2.HiltFragmentBase
import app.storeselection2.OpenAppSettingsAction
import app.storeselection2.SearchStoreResult
import app.storeselection2.StoreSelectionEvent
import timber.log.Timber
import java.util.ArrayList

@AndroidEntryPoint
class StoreSelectionFragment : HiltFragmentBase(R.layout.fragment_store_selection) {
    val binding by FragmentViewBindingDelegate(
        this,
        FragmentStoreSelectionBinding::class.java,
        ClearRecyclerAdapterAction
    )

    @Inject
    lateinit var mainNavigationManager: MainNavigationManager

    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    private val appBarConfiguration by authAppBarConfigLazy()
    val authNavigator by authNavigatorLazy()

    val viewModel: StoreSelectionViewModel by viewModels()

    /**
     * Set in setupViews from the member registration method and false until then; it chooses
     * between the two sets of analytics screen ids.
     */
    var isRegistration: Boolean = false
    val authViewModel: AuthViewModel by authViewModelLazy

    public override val logTag: String = "StoreSelectionFragment"

    /**
     * A permission missing from the result map reads as null and counts as not granted. One
     * location permission is enough: for example, coarse granted and fine denied still dispatches
     * PermissionGranted.
     */
    private val permissionsLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        val hasFineLocation = result[Manifest.permission.ACCESS_FINE_LOCATION] == true
        val hasCoarseLocation = result[Manifest.permission.ACCESS_COARSE_LOCATION] == true

        if (hasFineLocation || hasCoarseLocation) {
            viewModel.dispatch(StoreSelectionEvent.PermissionResult.PermissionGranted.INSTANCE)
        } else {
            viewModel.dispatch(StoreSelectionEvent.PermissionResult.PermissionDenied.INSTANCE)
        }
    }

    /**
     * The result code is ignored, so any return from the settings screen is reported as
     * AppSettingsReturned.
     */
    val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            viewModel.dispatch(StoreSelectionEvent.AppSettingsReturned.INSTANCE)
        }

    /**
     * The answer to the location settings resolution: only RESULT_OK counts as enabled.
     */
    val resolutionLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            viewModel.dispatch(StoreSelectionEvent.GpsSettingsResult(result.resultCode == Activity.RESULT_OK))
        }

    /**
     * Each store marker is paired with the optional Job that addStoreMarker returned, and every
     * clear cancels that job along with removing the marker. The list is null while no store
     * markers are shown.
     */
    private var markers: ArrayList<Pair<Marker, Job?>>? = null
    /**
     * This holds only the current-location marker, kept apart from the store markers.
     */
    var currentMarker: Marker? = null

    /**
     * Run after the next store list is shown; set for each successful search.
     */
    var onSearchStoreSuccess: (() -> Unit)? = null

    /**
     * The map and its view once the map fragment has one; null while there is none.
     */
    private var mapAndView: StateFlow<Pair<GoogleMap, View>?>? = null

    /**
     * NONE skips locking, so the first read must happen on the main thread like every other use
     * here.
     */
    private val glide by lazy(LazyThreadSafetyMode.NONE) { Glide.with(this) }
    /**
     * Created on first use in setupViews, with the same Glide request manager that the map markers
     * use.
     */
    private val storeAdapter by lazy(LazyThreadSafetyMode.NONE) {
        StoreSelectionAdapter(glide, HandleClickFollowedStoreAction(this))
    }
    override val navigationManager: MainNavigationManager
        get() = mainNavigationManager

    /**
     * Clears the categories kept in the shared AuthViewModel once this fragment is gone for good.
     */
    override fun onDestroy() {
        super.onDestroy()
        authViewModel.followedStoreCategories = null
    }

    /**
     * Removes both kinds of markers and cancels their loading jobs; setting the list to null keeps
     * a later cleanup from removing them twice.
     */
    override fun onStop() {
        super.onStop()
        hideCurrentMarker()
        markers?.forEach { marker ->
            marker.first.remove()
            marker.second?.cancel(null)
        }
        markers = null
    }

    /**
     * Also drops the pending search callback so that it can't run against a view that no longer
     * exists.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        hideCurrentMarker()
        markers?.forEach { marker ->
            marker.first.remove()
            marker.second?.cancel(null)
        }
        markers = null
        onSearchStoreSuccess = null
    }

    override fun setupViews() {

        // A null method type counts as not registration.
        isRegistration = authViewModel.memberRegistrationMethodType?.selected ?: false

        binding.apply {
            tvLocationPermissionSetting.setOnClickListener { OpenAppSettingsAction(this@StoreSelectionFragment)() }
            // The three controls share one listener class, told apart by the number passed.
            btnMyStore.setOnClickListener(StoreSelectionClickListener(this@StoreSelectionFragment, 0))
            layoutExpand.setOnClickListener(StoreSelectionClickListener(this@StoreSelectionFragment, 1))
            btnReload.setOnClickListener(StoreSelectionClickListener(this@StoreSelectionFragment, 2))
        }
        // The header's done button is reused as the way to area selection, so it is made visible
        // and relabelled here.
        binding.layoutHeader.doneButton.apply {
            visibility = View.VISIBLE
            text = getString(R.string.auth_store_selection_area_selection)

            setOnClickListener {
                authNavigator.navigate(
                    this@StoreSelectionFragment,
                    navigator.AuthNavigator.AuthAction.StoreSelectionToAreaSelection.INSTANCE
                )
            }
        }

        binding.rvStore.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = storeAdapter
            addItemDecoration(DividerDecoration(requireContext()))
        }

        if (isRegistration) {
            firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.REG_STORE_SEARCH)
        } else {
            firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.MCL_REG_STORE_SEARCH)
        }
    }

    override fun bindData() {

        // This cast needs the LinearLayoutManager set in setupViews; if bindData ran first, it
        // would be null and the cast would throw.
        val layoutManager = binding.rvStore.layoutManager as LinearLayoutManager

        // Each state renders the loading dialog, the map or the permission notice, and the list.
        viewModel.uiState.collectInViewLifecycle(this) { ModelStateEmitter(this).emit(it) }

        // The store panel changes only when the expanded flag actually flips.
        viewModel.uiState
            .map { ui -> ui.isExpandedStore }
            .distinctUntilChanged()
            .collectInViewLifecycle(this) { ExpandedStateEmitter(this).emit(it) }

        // The map of the map fragment, with its listeners set while it is shown. A map that never
        // comes keeps this null, and the screen works without markers.
        val mapFlow = callbackFlow {
            // If the map fragment yields no map, the flow stays open without sending anything, so
            // the StateFlow keeps its initial null and every map collector returns early.
            val pair = binding.mapContainerView.getFragment<AppMapFragment>().awaitMap()
                ?: run {
                    awaitClose { }
                    return@callbackFlow
                }
            // The pair is sent before the listeners are attached so that collectors can start
            // drawing at once.
            send(pair)

            val map = pair.first
            map.setOnMapClickListener { viewModel.dispatch(StoreSelectionEvent.CameraMoved.INSTANCE) }
            // Map loading is reported with the same event as returning from the app settings.
            map.setOnMapLoadedCallback { viewModel.dispatch(StoreSelectionEvent.AppSettingsReturned.INSTANCE) }
            // Only camera moves started by a gesture are reported; moves the app makes itself
            // dispatch nothing.
            map.setOnCameraMoveStartedListener { reason ->
                if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                    viewModel.dispatch(StoreSelectionEvent.CameraMoved.INSTANCE)
                }
            }
            map.setOnMarkerClickListener { marker ->
                // Taps on the user's own location marker are ignored.
                if (marker != currentMarker) {
                    viewModel.dispatch(StoreSelectionEvent.SelectStore(marker.position))
                }
                // Returning false leaves Google Maps' default marker behaviour in place, which
                // centres the camera and opens the info window.
                false
            }
            Timber.tag(logTag).d("setupMapListeners $map")

            // This runs when the view lifecycle scope cancels the sharing, and it hands over the
            // same pair that was sent.
            awaitClose(ClearMapListenersAction(this@StoreSelectionFragment, pair))
        }.stateIn(viewLifecycleOwner.lifecycleScope, SharingStarted.Eagerly, null)
        // Kept so that reloadStores and the action handler can reach the map outside this method.
        mapAndView = mapFlow

        // Current-location marker and store markers follow the state once the map is there.
        mapFlow.collectInViewLifecycle(this) { pair ->
            pair ?: return@collectInViewLifecycle
            // The location marker is redrawn only when the current position changes, and only once
            // a map exists.
            viewModel.uiState
                .map { ui -> ui.currentLatLng }
                .distinctUntilChanged()
                .collect { latLng -> updateMapMarker(pair.first to latLng) }
        }
        // Store markers are rebuilt in full through showStores for each distinct store list.
        mapFlow.collectInViewLifecycle(this) { pair ->
            pair ?: return@collectInViewLifecycle
            viewModel.uiState
                .map { ui -> ui.stores }
                .distinctUntilChanged()
                .collect { stores -> updateStoreList(pair.first to stores) }
        }

        // Search results and the requests of the view model. With receiveAsFlow, each one is
        // consumed by one collector only.
        viewModel.actionChannel.receiveAsFlow().collectInViewLifecycle(this) { event ->
            handleMapEvent(mapAndView?.value, event, this) {
                // Posting the call delays the scroll until the list has laid out the new items; it
                // then pins item 0 to the top edge.
                binding.rvStore.post { layoutManager.scrollToPositionWithOffset(0, 0) }
            }
        }

        // Dispatched once at the end of binding, so the screen starts on the same path as a return
        // from the settings screen.
        viewModel.dispatch(StoreSelectionEvent.AppSettingsReturned.INSTANCE)
    }

    /**
     * Marks the followed stores among the stores shown and lets the adapter show them again. The
     * button to go on is enabled only while at least one store is followed.
     */
    fun notifySelectionChanged() {
        val userStores = authViewModel.followedStores
        val storeList = viewModel.uiState.value.sortedStores

        // isSelected is recomputed by storeId match against followedStores, for example store 12
        // is selected if any followed entry has storeId 12.
        val storeAdapterList = storeList.map { storeItem ->
            storeItem.copy(
                isSelected = userStores.map { it.storeId }.contains(storeItem.storeId)
            )
        }

        // The callback runs after the diff is applied, once per successful search.
        storeAdapterList.let { list ->
            storeAdapter.submitList(list) {
                // The callback is cleared right after it is invoked, so a later list update with
                // no new search doesn't call it again.
                onSearchStoreSuccess?.invoke()
                onSearchStoreSuccess = null
            }
        }
        binding.btnMyStore.isEnabled = userStores.isNotEmpty()
    }

    /**
     * The location search is waiting for the permission: ask for it.
     */
    fun onSearchStoreEmpty() = checkLocationPermission()

    /**
     * Reloads the stores around the map's centre, in the view's lifecycle scope; it waits for the
     * map, and nothing is reloaded if the view goes first.
     */
    fun reloadStores() {
        viewLifecycleOwner.lifecycleScope.launch {
            // If bindData has not run yet, mapAndView is null and nothing happens. Otherwise the
            // coroutine suspends until a non-null map appears, then reloads around the camera
            // target, which is the centre of the map.
            val map = mapAndView?.filterNotNull()?.first()?.first ?: return@launch
            viewModel.dispatch(StoreSelectionEvent.ReloadStores(map.cameraPosition.target))
        }
    }

    fun onSearchStoreFailure(event: SearchStoreResult.SearchStoreFailure) {
        // The failure event is passed to the dialog setup together with this fragment.
        showErrorAlertDialog(SearchStoreFailureDialogSetup(event, this))
    }

    /**
     * The configuration is built again on each read and touches binding, so it is only valid while
     * the view exists.
     */
    override val navState: NavigationConfiguration
        get() = NavigationConfiguration(
            authNavigator.findNavController(this),
            appBarConfiguration,
            "StoreSelectionFragment",
            binding.layoutHeader.toolbar,
            null,
        )

    /**
     * Called in onStop, in onDestroyView and elsewhere; it can be called repeatedly, since the
     * marker is nulled after removal.
     */
    fun hideCurrentMarker() {
        currentMarker?.remove()
        currentMarker = null
    }

    /**
     * Shows the permission notice in place of both the map and the store panel; showMap is its
     * exact reverse.
     */
    fun hideMap() {
        binding.permissionContain.visibility = View.VISIBLE
        binding.mapContainerView.visibility = View.GONE
        binding.layoutStore.visibility = View.GONE
    }

    fun showMap() {
        binding.permissionContain.visibility = View.GONE
        binding.mapContainerView.visibility = View.VISIBLE
        binding.layoutStore.visibility = View.VISIBLE
    }

    // The arrow of the store list points up while the list is collapsed under the full map.
    fun applyExpandedState(isExpandedStore: Boolean) {
        // For example, an expanded list shows the gray drop-down icon, and a collapsed one shows
        // the up arrow.
        val drawableRes = if (isExpandedStore) R.drawable.ic_drop_down_gray else R.drawable.ic_arrow_up
        binding.tvExpandStore.setCompoundDrawablesRelativeWithIntrinsicBounds(
            null,
            null,
            ContextCompat.getDrawable(requireContext(), drawableRes),
            null
        )
    }

    fun showStores(
        map: GoogleMap,
        stores: List<Store>,
    ) {
        Timber.tag(logTag).d("[DEBUG-MAP] Clear markers")
        // The old markers are always cleared first, so an empty store list leaves the map with no
        // store markers and the list null.
        markers?.forEach { marker ->
            marker.first.remove()
            marker.second?.cancel(null)
        }
        markers = null

        if (stores.isNotEmpty()) {
            // A store whose marker can't be added yields null and is skipped, so there may be
            // fewer markers than stores: for example, 5 stores with 1 null give 4 markers, as the
            // debug log shows.
            val allMarkers = stores.mapNotNull { store ->
                map.addStoreMarker(
                    requireContext(),
                    viewLifecycleOwner.lifecycleScope,
                    store,
                    glide
                )
            }
            Timber.tag(logTag).d("[DEBUG-MAP] Render new stores size=${stores.size}, markers=${allMarkers.size}")
            markers = ArrayList(allMarkers)
        }
    }

    fun checkLocationPermission() {
        // Either permission counts, matching the check in permissionsLauncher.
        val hasPermission = LOCATION_PERMISSIONS.any {
            ContextCompat.checkSelfPermission(
                requireContext(),
                it
            ) == PackageManager.PERMISSION_GRANTED
        }

        if (hasPermission) {
            Timber.tag(logTag).d("checkLocationPermission: granted")
            viewModel.dispatch(StoreSelectionEvent.PermissionResult.PermissionGranted.INSTANCE)
            return
        }

        when {
            // Android returns true here once the user has denied the permission before without
            // blocking further requests. In that case a denial is dispatched instead of asking
            // again.
            shouldShowRequestPermissionRationale(LOCATION_PERMISSIONS[0]) -> {
                Timber.tag(logTag).d("checkLocationPermission: shouldShowRequestPermissionRationale ACCESS_FINE_LOCATION")
                viewModel.dispatch(StoreSelectionEvent.PermissionResult.PermissionDenied.INSTANCE)
            }

            shouldShowRequestPermissionRationale(LOCATION_PERMISSIONS[1]) -> {
                Timber.tag(logTag).d("checkLocationPermission: shouldShowRequestPermissionRationale ACCESS_COARSE_LOCATION")
                viewModel.dispatch(StoreSelectionEvent.PermissionResult.PermissionDenied.INSTANCE)
            }

            else -> {
                // This branch is reached on a first request and also after a permanent denial; in
                // the second case the system answers the launcher as denied without showing a
                // dialog.
                Timber.tag(logTag).d("checkLocationPermission: launch")
                firebaseAnalyticsTracker.trackScreen(
                    if (isRegistration) {
                        FirebaseAnalyticsScreenId.REG_STORE_SEARCH_GPS_PER_POPUP
                    } else {
                        FirebaseAnalyticsScreenId.MCL_REG_STORE_SEARCH_GPS_PER_POPUP
                    }

                )
                permissionsLauncher.launch(LOCATION_PERMISSIONS)
            }
        }
    }

    companion object {
        /**
         * The order matters: checkLocationPermission reads index 0 as fine location and index 1 as
         * coarse location.
         */
        private val LOCATION_PERMISSIONS = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }

}
