/*
 * Shows nearby stores on a Google map, with markers grouped into clusters, and lists the three
 * closest stores after fine location permission is granted. onStart asks for permission; when it
 * is granted, setUpMapAndLocation loads the map, builds the cluster manager and fetches the
 * current location, which the view model turns into stores. The stores observer fills the short
 * list and draws markers once the map has loaded. Marker and map taps switch to a fullscreen map
 * and show or hide a bottom store card. The fullscreen flag, the selected marker and the last
 * location live on the fragment rather than on the view, so initView can restore them when the
 * view is rebuilt.
 */
package com.torronor.majica.ui.main.home.searchstore

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Color
import android.location.Location
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.torronor.majica.R
import com.torronor.majica.databinding.FragmentSearchStoreBinding
import com.torronor.majica.defaultLatLng
import com.torronor.majica.extension.AppPermission
import com.torronor.majica.extension.getCurrentLocation
import com.torronor.majica.extension.gone
import com.torronor.majica.extension.isLocationServiceEnabled
import com.torronor.majica.extension.loadStoreIcon
import com.torronor.majica.extension.moveCameraToStores
import com.torronor.majica.extension.onSingleClick
import com.torronor.majica.extension.requestPermission
import com.torronor.majica.extension.setLinkText
import com.torronor.majica.extension.visible
import com.torronor.majica.extension.zoomToMarker
import com.torronor.majica.ui.base.fragment.BaseApiBindingFragment
import com.torronor.majica.ui.dialog.PrefecturesDialog
import com.torronor.majica.ui.main.register.store.WorkaroundMapFragment
import com.torronor.majica.util.DialogUtil
import com.torronor.majica.util.DistanceFormatter
import com.torronor.majica.util.cluster.StoreClusterItem
import com.torronor.majica.util.cluster.StoreClusterRenderer
import com.torronor.majica.util.cluster.StoreInfoWindowAdapter
import com.torronor.majica.util.getMarkTypeIcon
import com.torronor.majica.util.loadStoreMarkerIcons
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.clustering.ClusterManager
import me.prilarel.domain.pojo.Store
import me.prilarel.common.livedata.observeNonNull

/**
 * Map taps are delivered directly by the map, while marker and info-window taps come through the
 * cluster manager's marker collection set up in setUpClusterManager.
 */
class SearchStoreFragment : BaseApiBindingFragment<SearchStoreViewModel, FragmentSearchStoreBinding>(),
    GoogleMap.OnMapClickListener,
    GoogleMap.OnMarkerClickListener,
    GoogleMap.OnInfoWindowClickListener {

    override val screenName: String
        get() = "store_search"

    private var mapFragment: WorkaroundMapFragment? = null
    private var googleMap: GoogleMap? = null
    /**
     * Whether this manager already holds items is the signal used in initView, bindViewModel and
     * onStart that stores were already drawn, so a rebuilt view reuses them instead of asking for
     * location again.
     */
    private lateinit var clusterManager: ClusterManager<StoreClusterItem>
    private var markerSize = 0

    private var inFullscreenMap = false
    /**
     * Used only to detect a second tap on the same marker; selectedMarker below keeps the Marker
     * itself so the card can be rebound after the view is recreated.
     */
    private var selectedMarkerId: String? = null
    private var lastLocation: Location? = null
    private var selectedMarker: Marker? = null
    private var adapter: SearchStoreAdapter? = null

    override val layoutResId: Int = R.layout.fragment_search_store

    /**
     * Runs each time the view is created; state from an earlier view (adapter, fullscreen,
     * selected marker) is applied again here.
     */
    override fun initView() {
        markerSize = resources.getDimensionPixelSize(R.dimen.size_marker)
        mapFragment = childFragmentManager.findFragmentById(R.id.fragment_map_stores) as? WorkaroundMapFragment
        // A new adapter is made only when no stores are drawn yet, and the map stays hidden until
        // updateLocationViews shows it; otherwise the previous adapter with its items is attached
        // again.
        if (!::clusterManager.isInitialized || clusterManager.algorithm.items.isNullOrEmpty()) {
            bindingOrNull?.mapStoreContainer?.isVisible = false
            adapter = SearchStoreAdapter(isSearchByLocation = true) {
                appActivityNavigator.openStoreDetail(storeId = it.storeId, groupId = it.groupId, serialStoreId = it.serialStoreId)
            }
        }
        binding.rvStores.adapter = adapter
        // The white overlay hides the content until updateLocationViews removes it.
        vLoading?.setBackgroundColor(Color.WHITE)
        vLoading?.visible()
        binding.layoutGpsDisable.tvOpenLocationSetting.setLinkText(getString(R.string.desc_search_store_gps_disable_text_link))
        // Restores fullscreen mode and re-shows the card for the marker that was selected before
        // the view was destroyed.
        if (inFullscreenMap) {
            enterFullscreenMap()
            selectedMarker?.let { handleStoreMarker(it) }
        } else {
            binding.tvSearchStoreFavoriteMapTitle.visible()
        }

        // The tap does nothing until a location has been received.
        binding.tvSearchStoreUnlimitedByLocation.onSingleClick {
            appActivityNavigator.openStoreListByLocation(lastLocation ?: return@onSingleClick)
        }
        binding.tvShowPrefectures.onSingleClick {
            // A transparent background keeps the screen visible behind the spinner while
            // prefectures load.
            vLoading?.setBackgroundColor(0x00000000)
            viewModel.loadPrefectures()
        }
        binding.layoutGpsDisable.tvOpenLocationSetting.onSingleClick {
            appActivityNavigator.openLocationSettings()
        }
    }

    /**
     * Changes only the map fragment's view height; requestLayout makes the new height take effect.
     */
    private fun setMapHeight(height: Int) {
        mapFragment?.view?.apply {
            layoutParams?.height = height
            requestLayout()
        }
    }

    /**
     * The result becomes onMarkerClick's return value. Tapping the selected marker again clears
     * it, hides the card and returns true so the map does nothing more. A different marker returns
     * false, which lets the map's default marker handling run as well.
     */
    private fun toggleSelectedMarker(marker: Marker): Boolean {
        return if (marker.id == selectedMarkerId) {
            selectedMarkerId = null
            hideRegisterItem()
            return true
        } else {
            selectedMarkerId = marker.id
            handleStoreMarker(marker)
        }
    }

    private fun requestLocationPermission() {
        // A rationale callback is treated the same as a denial: the GPS-disabled layout is shown.
        requestPermission(AppPermission.FineLocation, onGranted = {
            setUpMapAndLocation()
        }, onDenied = {
            updateLocationViews(false)
        }, onRationale = {
            updateLocationViews(false)
        })
    }

    /**
     * Returns the map to its fixed small height and restores the views that fullscreen mode hid.
     * Any open store card is closed.
     */
    private fun exitFullscreenMap() {
        activity?.resources?.let {
            setMapHeight(it.getDimensionPixelOffset(R.dimen.dimen_200))
        }
        binding.tvSearchStoreFavoriteMapTitle.visible()
        binding.llOtherStores.visible()
        inFullscreenMap = false
        hideRegisterItem()
    }

    override fun bindViewModel() {
        super.bindViewModel()
        // Only the first three stores go into the list, while every store is drawn as a marker.
        viewModel.stores.observeNonNull(viewLifecycleOwner) { items ->
            adapter?.setItems(items.take(3))
            updateLocationViews(true)
            // Markers are drawn only while the cluster manager holds no items yet
            if (!::clusterManager.isInitialized || clusterManager.algorithm.items.isNullOrEmpty()) {
                // Drawing waits for the map-loaded callback. If googleMap has not been assigned
                // yet, nothing is drawn for this emission.
                googleMap?.clear()
                googleMap?.setOnMapLoadedCallback {
                    drawStoreMarkers(items)
                }
            }
        }
        // Picking a prefecture in the dialog opens the store list for that prefecture.
        viewModel.prefectures.observeNonNull(viewLifecycleOwner) { prefecture ->
            context?.let {
                PrefecturesDialog(it, prefecture.toMutableList()) { pref ->
                    appActivityNavigator.openStoreListByPrefecture(prefectureId = pref.prefId)
                }.show()
            }
        }
    }

    /**
     * Makes the map as tall as the whole display and hides the title and the other-stores section.
     * It also switches the toolbar to show a back button, which onNavigateBack handles.
     */
    private fun enterFullscreenMap() {
        context?.resources?.displayMetrics?.heightPixels?.let {
            setMapHeight(it)
        }
        binding.tvSearchStoreFavoriteMapTitle.gone()
        binding.llOtherStores.gone()
        inFullscreenMap = true
        sendTrackingAA("store_search_mapfullscreen")
        vToolbar?.apply {
            setBack(true)
        }
    }

    /**
     * The first tap on the map expands it, and every tap closes the store card.
     */
    override fun onMapClick(latLng: LatLng) {
        hideRegisterItem()
        if (!inFullscreenMap) {
            enterFullscreenMap()
        }
    }

    /**
     * Only markers tagged with a Store open the detail screen; other tags are ignored.
     */
    override fun onInfoWindowClick(marker: Marker) {
        (marker?.tag as? Store)?.let { item ->
            appActivityNavigator.openStoreDetail(storeId = item.storeId, groupId = item.groupId, serialStoreId = item.serialStoreId)
        }
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        // Saved before toggling so initView can bind this marker's card again after the view is
        // recreated.
        selectedMarker = marker
        if (!inFullscreenMap) {
            enterFullscreenMap()
        }
        return toggleSelectedMarker(marker)
    }

    /**
     * Markers whose tag is not a Store leave the card as it is and return false.
     */
    private fun handleStoreMarker(marker: Marker): Boolean {
        if (marker.tag !is Store) {
            return false
        }
        return bindStoreMarker(marker)
    }

    private fun hideRegisterItem() {
        hideWithAnimation(binding.layoutItemStoreByLocation.itemStoreRegister)
        selectedMarkerId = null
    }

    /**
     * Shows the card and fills it with the tagged store. It returns false so the marker tap is not
     * consumed.
     */
    private fun bindStoreMarker(marker: Marker): Boolean {
        val item = marker.tag as? Store
        if (item == null) {
            hideRegisterItem()
            return true
        }
        showWithAnimation(binding.layoutItemStoreByLocation.itemStoreRegister)
        bindStoreItem(item)
        return false
    }

    /**
     * Returning true consumes the back press, so the first back from fullscreen only shrinks the
     * map.
     */
    override fun onBackPressed(): Boolean {
        if (inFullscreenMap) {
            exitFullscreenMap()
            return true
        }
        return super.onBackPressed()
    }

    override fun onNavigateBack() {
        if (inFullscreenMap) {
            exitFullscreenMap()
        } else {
            super.onNavigateBack()
        }
    }

    /**
     * Only called after permission is granted, which myLocation needs. The map setup and the
     * location request start together and do not wait for each other.
     */
    private fun setUpMapAndLocation() {
        mapFragment?.getMapAsync {
            googleMap = it.apply {
                // The camera starts at the default position with zoom 13 until drawStoreMarkers
                // moves it to the stores.
                moveCamera(CameraUpdateFactory.newLatLngZoom(defaultLatLng(), 13f))
                isMyLocationEnabled = true
                setOnMapClickListener(this@SearchStoreFragment)
            }
            setUpClusterManager()

            // Stops the scroll view from taking touch events while the user drags the map, so
            // gestures pan the map instead of the page.
            mapFragment?.touchCallback = {
                binding.scrollView.requestDisallowInterceptTouchEvent(true)
            }
        }

        // When location services are off, no location is requested and the GPS-disabled layout is
        // shown.
        if (isLocationServiceEnabled()) {
            showLoading()
            // If getting the location fails, the map is hidden and an error dialog is shown.
            subscribeSingle(requireContext().getCurrentLocation(), {
                hideLoading()
                updateLocationViews(false)
                DialogUtil.showMessageDialog(
                    context = requireContext(),
                    title = getString(R.string.title_dialog_no_permission),
                    message = getString(R.string.desc_permission_access_location_error)
                )
            }, { location ->
                viewModel.loadStoresByLocation(location)
                // Later used by the "unlimited by location" link and to fit the camera in
                // drawStoreMarkers.
                lastLocation = location // Store location for later use
            })
        } else {
            updateLocationViews(isHideDesc = false)
        }
    }

    override fun onStart() {
        super.onStart()

        // onDestroyView removes the marker, map and info-window listeners, so they are attached
        // again here when stores are already drawn. With no stores yet, the whole permission and
        // location flow starts again.
        if (::clusterManager.isInitialized && !clusterManager.algorithm.items.isNullOrEmpty()) {
            googleMap?.apply {
                setOnMapClickListener(this@SearchStoreFragment)
                setOnCameraIdleListener(clusterManager)
                setOnMarkerClickListener(clusterManager)
                this.setOnInfoWindowClickListener(clusterManager)
            }
        } else {
            updateLocationViews(false)
            requestLocationPermission()
        }
    }

    override fun onDestroyView() {
        // The GoogleMap outlives this view, so its listeners that point at this fragment and its
        // cluster manager are removed here.
        googleMap?.apply {
            setOnMarkerClickListener(null)
            setOnMapClickListener(null)
            this.setOnInfoWindowClickListener(null)
        }
        super.onDestroyView()
    }

    /**
     * The view is made visible at the start so the slide-up and fade-in can be seen.
     */
    private fun showWithAnimation(view: View) {
        view.animate()
            .translationY(0f)
            .alpha(1.0f)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    view.visible()
                }
            })
            .start()
    }

    /**
     * Slides the view down by its height plus bottom margin and fades it out, then sets it to
     * gone. For example, a height of 120 px and a margin of 16 px move it 136 px. This requires
     * the view to have MarginLayoutParams.
     */
    private fun hideWithAnimation(view: View) {
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        val distanceToHide = layoutParams.height + layoutParams.bottomMargin

        view.animate()
            .translationY(distanceToHide.toFloat())
            .alpha(0.0f)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    view.gone()
                }
            })
            .start()
    }

    private fun drawStoreMarkers(items: List<Store>) {
        // Fits the camera around the last location and the stores. Then each store is added to the
        // cluster manager, carrying the Store as its tag, once the icon callback gives its bitmap.
        googleMap?.moveCameraToStores(lastLocation, items)
        loadStoreMarkerIcons(context, items) { item, bitmap ->
            val clusterItem = StoreClusterItem(
                position = item.latLng,
                title = item.name,
                snippet = item.shortName,
                icon = bitmap,
                tag = item
            )
            clusterManager.addItem(clusterItem)
        }
    }

    /**
     * The map's camera-idle, marker and info-window events go to the cluster manager, which passes
     * them on to its collections. Single-store markers reach this fragment, and cluster markers
     * zoom in and consume the tap. Animation is turned off.
     */
    private fun setUpClusterManager() {
        clusterManager = ClusterManager<StoreClusterItem>(context, googleMap).also {
            it.setRenderer(StoreClusterRenderer(requireActivity(), googleMap, it))
            it.setAnimation(false)

            it.markerCollection.apply {
                setInfoWindowAdapter(context?.let { context -> StoreInfoWindowAdapter(context) })
                setOnInfoWindowClickListener(this@SearchStoreFragment)
                setOnMarkerClickListener(this@SearchStoreFragment)
            }

            it.clusterMarkerCollection.apply {
                setOnMarkerClickListener { marker ->
                    googleMap?.zoomToMarker(marker)
                    true
                }
            }

            googleMap?.setOnCameraIdleListener(it)
            googleMap?.setOnMarkerClickListener(it)
            googleMap?.setOnInfoWindowClickListener(it)
        }
    }

    /**
     * Always removes the loading overlay. true shows the map and the "unlimited by location" link,
     * and false shows the GPS-disabled layout instead. bindingOrNull keeps a callback that arrives
     * after the view is gone from failing.
     */
    private fun updateLocationViews(isHideDesc: Boolean) {
        vLoading?.gone()
        bindingOrNull?.apply {
            if (isHideDesc) {
                layoutGpsDisable.llSearchGpsDisable.gone()
                mapStoreContainer.visibility = View.VISIBLE
                tvSearchStoreUnlimitedByLocation.visible()
            } else {
                layoutGpsDisable.llSearchGpsDisable.visible()
                mapStoreContainer.visibility = View.GONE
                tvSearchStoreUnlimitedByLocation.gone()
            }
        }
    }

    /**
     * The card's click listener is replaced on every bind, so it always opens the store shown
     * last.
     */
    private fun bindStoreItem(item: Store) {
        binding.layoutItemStoreByLocation.apply {
            ivStoreAvatar.loadStoreIcon(
                businessCategory = item.businessCategory,
                isUseLocalImage = item.isUseLocalImage,
                iconPathH = item.iconPathH
            )
            tvStoreDistance.text = DistanceFormatter.format(item.distance)
            tvStoreName.text = item.shortName
            // A markType of 0 means the store gets no label icon.
            if (item.markType != 0) {
                ivLabel.visibility = View.VISIBLE
                ivLabel.setImageResource(getMarkTypeIcon(item.markType))
            } else {
                ivLabel.visibility = View.GONE
            }
            itemStoreRegister.onSingleClick {
                appActivityNavigator.openStoreDetail(storeId = item.storeId, groupId = item.groupId, serialStoreId = item.serialStoreId)
            }
        }
    }
}
