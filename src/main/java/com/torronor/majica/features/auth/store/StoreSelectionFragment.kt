package com.torronor.majica.features.auth.store

import com.torronor.majica.features.auth.navigator.authNavigatorLazy
import com.torronor.majica.features.auth.navigator.authAppBarConfigLazy
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.FirebaseAnalyticsTracker
import b.e
import com.bumptech.glide.Glide
import com.torronor.majica.R
import com.torronor.majica.core.extensions.collectInViewLifecycle
import com.torronor.majica.core.extensions.collectLatestInViewLifecycle
import com.torronor.majica.core.extensions.flatMapLatestFlow
import com.torronor.majica.core.extensions.setThrottledClickListener
import com.torronor.majica.domain.model.Store
import com.torronor.majica.features.auth.AuthViewModel
import com.torronor.majica.features.auth.authViewModelLazy
import app.databinding.FragmentStoreSelectionBinding
import com.torronor.majica.features.map.AppMapFragment
import com.torronor.majica.features.map.createStoreMarker
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import app.decoration.DividerDecoration
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn
import maps.MapController
import markers.MapMarker
import app.navigation.NavigationConfiguration
import app.storeselection2.HiltFragmentBase
import storeselection.StoreSelectionAction
import app.storeselection2.StoreSelectionEvent
import timber.log.Timber
import java.util.ArrayList

@AndroidEntryPoint
class StoreSelectionFragment : HiltFragmentBase(R.layout.fragment_store_selection) {
    private val binding by FragmentViewBindingDelegate(
        this,
        FragmentStoreSelectionBinding::class.java,
        FragmentStoreSelectionBinding::bind
    )

    @Inject
    lateinit var mainNavigationManager: MainNavigationManager

    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    private val appBarConfiguration by authAppBarConfigLazy()
    private val authNavigator by authNavigatorLazy()

    private val storeViewModel: StoreSelectionViewModel by viewModels()

    private var isRegistration: Boolean = false
    private val authViewModel: AuthViewModel by authViewModelLazy

    /**
     * Granting approximate location alone counts as granted.
     */
    private val permissionsLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        val hasFineLocation = result[Manifest.permission.ACCESS_FINE_LOCATION] == true
        val hasCoarseLocation = result[Manifest.permission.ACCESS_COARSE_LOCATION] == true

        if (hasFineLocation || hasCoarseLocation) {
            storeViewModel.dispatch(StoreSelectionEvent.PermissionResult.PermissionGranted)
        } else {
            storeViewModel.dispatch(StoreSelectionEvent.PermissionResult.PermissionDenied)
        }
    }

    private val settingsLauncher =
        registerForActivityResult(e()) {
            // This is dispatched whatever the result, so state is re-evaluated after returning
            // from the app details screen.
            storeViewModel.dispatch(StoreSelectionEvent.AppSettingsReturned)
        }

    private val gpsSettingsLauncher =
        registerForActivityResult(b.d_2()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                storeViewModel.dispatch(StoreSelectionEvent.PermissionResult.PermissionGranted)
            } else {
                storeViewModel.dispatch(StoreSelectionEvent.PermissionResult.PermissionDenied)
            }
        }

    /**
     * Each marker is paired with an optional job. Both must be removed or cancelled together. Null
     * means no store markers are drawn.
     */
    private var markers: ArrayList<Pair<MapMarker, Job?>>? = null
    /**
     * This holds only the selected-store marker, kept apart from the list markers.
     */
    private var mapMarker: MapMarker? = null

    /**
     * NONE skips synchronization, so these must be read from a single thread only.
     */
    private val glide by lazy(LazyThreadSafetyMode.NONE) { Glide.with(this) }
    private val storeAdapter by lazy(LazyThreadSafetyMode.NONE) {
        StoreSelectionAdapter(glide) { refreshStoreList() }
    }
    override val navigationManager: MainNavigationManager
        get() = mainNavigationManager
    private var storeCallback: (() -> Unit)? = null

    override fun a0() {
        super.a0()
        authViewModel.apply {
            // This clears the pending follow data held on the shared AuthViewModel.
            pendingFollowedStores = null
            followedStoreCategories = null
        }
    }

    override fun l0() {
        super.l0()
        clearMarkers()
        markers?.forEach { marker ->
            marker.first.remove()
            // Cancelling the job stops work tied to a marker that has been removed.
            marker.second?.cancel(null)
        }
        markers = null
    }

    override fun b0() {
        super.b0()
        // Huỷ tất cả marker và job
        clearMarkers()
        markers?.forEach { marker ->
            marker.first.remove()
            marker.second?.cancel(null)
        }
        markers = null
        // Dropping the callback stops a later submitList completion from invoking it.
        storeCallback = null
    }

    /**
     * Khởi tạo giao diện, set sự kiện cho các nút và recyclerview cùng divider
     */
    override fun setupViews() {

        // A missing registration method type is treated as not registration.
        isRegistration = authViewModel.memberRegistrationMethodType?.selected ?: false

        binding.apply {

            tvLocationPermissionSetting.setThrottledClickListener {
                // This opens the details page for this package. Returning from it re-evaluates the
                // state through settingsLauncher.
                settingsLauncher.launch(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", requireContext().packageName, null)
                    )
                )
            }

            btnMyStore.setThrottledClickListener {
                authNavigator.popBackStack(this@StoreSelectionFragment)
            }

        }
        binding.layoutHeader.btnAction.apply {
            visibility = View.VISIBLE
            text = getString(R.string.auth_store_selection_area_selection)

            setOnClickListener {
                authNavigator.popBackStack(this@StoreSelectionFragment)
            }
        }

        binding.btnReload.setOnClickListener {
            storeViewModel.dispatch(StoreSelectionEvent.ReloadStores)
        }

        binding.btnReload.setOnClickListener {
            checkLocationPermission()
        }

        binding.rvStore.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = storeAdapter
            addItemDecoration(DividerDecoration(requireContext()))
        }

        // The screen id depends on isRegistration as read at setup time.
        if (isRegistration) {
            firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.REG_STORE_SEARCH)
        } else {
            firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.MCL_REG_STORE_SEARCH)
        }
    }

    /**
     * Bind dữ liệu luồng state và action, xử lý map và hiển thị danh sách store
     */
    override fun bindData() {

        // This cast relies on setupViews having installed a LinearLayoutManager on rvStore.
        val layoutManager = binding.rvStore.layoutManager as LinearLayoutManager
        val rvStore = binding.rvStore

        // Cuộn danh sách store về đầu sau khi tìm kiếm thành công
        val defaultOnSearchStoreSuccess: () -> Unit = {
            rvStore.post { layoutManager.scrollToPositionWithOffset(0, 0) }
        }

        // Every state emission refreshes the list, even when unrelated fields change.
        storeViewModel.uiState
            .collectInViewLifecycle(this) {
                refreshStoreList()
            }

        // Visibility toggles only when the permission flag actually flips.
        storeViewModel.uiState
            .map { ui -> ui.isLocationPermissionGranted }
            .distinctUntilChanged()
            .collectInViewLifecycle(this) { granted ->
                if (granted) {
                    hidePermissionView()
                } else {
                    showPermissionDenied()
                }
            }

        // Lấy map từ AppMapFragment, gán listener rồi chia sẻ cho các luồng bên dưới
        val googleMapSharedFlow = callbackFlow {
            // A null map keeps this flow open without emitting anything, so the store, selection
            // and action flows below never start; awaitClose suspends until collection is
            // cancelled.
            val pair = binding.mapContainerView.getFragment<AppMapFragment>().awaitMap()
                ?: run {
                    awaitClose { }
                    return@callbackFlow
                }
            // The pair is sent before the listeners are attached, so the first store render can
            // start before map clicks and camera moves are handled.
            send(pair)

            val map = pair.first
            map.setOnMapClickListener { clearMarkers() }
            // The state is re-evaluated once the map has finished loading.
            map.setOnMapLoadedListener { storeViewModel.dispatch(StoreSelectionEvent.AppSettingsReturned) }
            map.setOnCameraMoveListener { updateStoreListArrow(true) }
            Timber.tag(logTag).d("setupMapListeners $map")

            awaitClose {
                Timber.tag(logTag).d("awaitClose $pair")
            }
        }.shareIn(viewLifecycleOwner.lifecycleScope, SharingStarted.Lazily, 1)

        // A new map instance restarts the inner collection. Stores are re-emitted only when the
        // sorted list actually changes.
        val storesWithContext = googleMapSharedFlow
            .map { pair -> pair.first }
            .distinctUntilChanged()
            .flatMapLatestFlow { map ->
                storeViewModel.uiState
                    .map { ui -> ui.sortedStores }
                    .distinctUntilChanged()
                    .map { stores -> map to stores }
            }

        // collectLatest cancels a render still running when a newer list arrives.
        storesWithContext
            .collectLatestInViewLifecycle(this) { (map, stores) ->
                renderStores(map, stores)
            }

        val selectedStoreWithContext = googleMapSharedFlow
            .map { pair -> pair.first }
            .distinctUntilChanged()
            .flatMapLatestFlow { map ->
                storeViewModel.uiState
                    .map { ui -> ui.selectedStore }
                    .distinctUntilChanged()
                    .map { store -> map to store }
            }

        selectedStoreWithContext
            .collectLatestInViewLifecycle(this) { (map, store) ->
                clearMarkers()
                if (store != null) {
                    mapMarker = createStoreMarker(
                        map,
                        requireContext(),
                        viewLifecycleOwner.lifecycleScope,
                        store,
                        glide
                    )?.first
                }
            }

        // Actions are read from the channel only once a map is available. With receiveAsFlow, each
        // action is consumed by one collector only.
        googleMapSharedFlow
            .flatMapLatestFlow { pair ->
                storeViewModel.actionChannel.receiveAsFlow()
                    .map { action -> action to pair }
            }
            .collectLatestInViewLifecycle(this) { (action, _) ->
                when (action) {
                    is StoreSelectionAction.ShowMessage -> {
                        Toast.makeText(requireContext(), action.message, Toast.LENGTH_SHORT).show()
                    }

                    StoreSelectionAction.SearchStoreSuccess -> defaultOnSearchStoreSuccess()

                    else -> checkLocationPermission()
                }
            }

        // This dispatch evaluates the state once at bind time, before any map callback.
        storeViewModel.dispatch(StoreSelectionEvent.AppSettingsReturned)
    }

    /**
     * Cập nhật trạng thái isFollowed của danh sách store theo các store đã theo dõi,
     * rồi để Adapter hiển thị lại UI
     */
    fun refreshStoreList() {
        val userStores = authViewModel.followedStores
        val storeList = storeViewModel.uiState.value.sortedStores

        // isFollowed is recomputed by storeId match against followedStores, for example store 12
        // is followed if any followed entry has storeId 12.
        val storeAdapterList = storeList.map { storeItem ->
            val oldStoreList = userStores
            storeItem.copy(

                isFollowed = oldStoreList.map { it.storeId }.contains(storeItem.storeId)
            )
        }

        // The callback runs after the diff is applied, and only while storeCallback is set.
        storeAdapter.submitList(storeAdapterList) { storeCallback?.invoke() }
        // The button is enabled only when at least one store is followed.
        binding.btnMyStore.isEnabled = if (userStores.isEmpty()) {
            false
        } else {
            true
        }
    }

    override val navState: NavigationConfiguration
        get() = NavigationConfiguration(
            authNavigator.findNavController(this),
            appBarConfiguration,
            "StoreSelectionFragment",
            binding.layoutHeader.toolbar,
            null,
        )

    /**
     * This clears only the selected-store marker and leaves the list markers.
     */
    private fun clearMarkers() {
        mapMarker?.remove()
        mapMarker = null
    }

    companion object {
        @Deprecated("Permission")
        private val LOCATION_PERMISSIONS = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

        private fun StoreSelectionFragment.showPermissionDenied() {
            binding.permissionContain.visibility = View.VISIBLE
            binding.mapContainerView.visibility = View.GONE
            binding.layoutStore.visibility = View.GONE
        }

        private fun StoreSelectionFragment.hidePermissionView() {
            binding.permissionContain.visibility = View.GONE
            binding.mapContainerView.visibility = View.VISIBLE
            binding.layoutStore.visibility = View.VISIBLE
        }

        // Đổi icon mũi tên của danh sách store theo trạng thái thu gọn
        private fun StoreSelectionFragment.updateStoreListArrow(isCollapsed: Boolean) {
            val drawableRes = if (isCollapsed) R.drawable.ic_drop_down_gray else R.drawable.ic_arrow_up
            binding.tvExpandStore.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(requireContext(), drawableRes),
                null
            )
        }

        private fun StoreSelectionFragment.renderStores(
            map: MapController,
            stores: List<Store>,
        ) {
            Timber.tag(logTag).d("[DEBUG-MAP] Clear markers")
            markers?.forEach { marker ->
                marker.first.remove()
                marker.second?.cancel(null)
            }
            // The list stays null when there are no stores.
            markers = null

            if (stores.isNotEmpty()) {
                // Stores whose marker comes back null are skipped, so the marker count can be
                // smaller than the store count.
                val allMarkers = stores.mapNotNull { store ->
                    createStoreMarker(
                        map,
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

        private fun StoreSelectionFragment.checkLocationPermission() {
            // Either permission is enough, which matches the launcher callback.
            val hasPermission = LOCATION_PERMISSIONS.any {
                ContextCompat.checkSelfPermission(
                    requireContext(),
                    it
                ) == PackageManager.PERMISSION_GRANTED
            }

            if (hasPermission) {
                Timber.tag(logTag).d("checkLocationPermission: granted")
                storeViewModel.dispatch(StoreSelectionEvent.PermissionResult.PermissionGranted)
                return
            }

            when {
                // When a rationale is suggested, no request is launched and the state is reported
                // as denied.
                shouldShowRequestPermissionRationale(LOCATION_PERMISSIONS[0]) -> {
                    Timber.tag(logTag).d("checkLocationPermission: shouldShowRequestPermissionRationale ACCESS_FINE_LOCATION")
                    storeViewModel.dispatch(StoreSelectionEvent.PermissionResult.PermissionDenied)
                }

                shouldShowRequestPermissionRationale(LOCATION_PERMISSIONS[1]) -> {
                    Timber.tag(logTag).d("checkLocationPermission: shouldShowRequestPermissionRationale ACCESS_COARSE_LOCATION")
                    storeViewModel.dispatch(StoreSelectionEvent.PermissionResult.PermissionDenied)
                }

                else -> {
                    Timber.tag(logTag).d("checkLocationPermission: launch")
                    firebaseAnalyticsTracker.trackScreen(
                        if (isRegistration) {
                            FirebaseAnalyticsScreenId.REG_STORE_SEARCH_GPS_PER_POPUP
                        } else {
                            FirebaseAnalyticsScreenId.MCL_REG_STORE_SEARCH_GPS_PER_POPUP
                        }

                    )
                    // Both permissions are requested together, and the outcome is handled by
                    // permissionsLauncher.
                    permissionsLauncher.launch(LOCATION_PERMISSIONS)
                }
            }
        }
    }

}
