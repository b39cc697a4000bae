/*
 * Registration step that finds stores around the device location, lists the first three and plots
 * them as clustered markers on a Google map, with a card and follow button for a tapped store.
 * onStart asks for location permission; on grant, setUpMapAndLocation gets the map and cluster
 * manager ready and fetches a location, which feeds viewModel.loadStoresByLocation. The stores
 * observer then fills the list and adds markers once the map has loaded. googleMap,
 * clusterManager, lastLocation, selectedMarkerId and mapFullscreen are shared between these
 * callbacks, and the fullscreen state is re-applied whenever the view is rebuilt.
 */
package com.torronor.majica.ui.main.register.store

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Color
import android.location.Location
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.torronor.majica.MapDefaults
import com.torronor.majica.R
import com.torronor.majica.extension.AppPermission
import com.torronor.majica.extension.fetchLocation
import com.torronor.majica.extension.gone
import com.torronor.majica.extension.isGpsEnabled
import com.torronor.majica.extension.loadIconShop
import com.torronor.majica.extension.moveCameraToStores
import com.torronor.majica.extension.moveToMarker
import com.torronor.majica.extension.onClick
import com.torronor.majica.extension.requestPermission
import com.torronor.majica.extension.setTextUnderLine
import com.torronor.majica.extension.visible
import com.torronor.majica.ui.dialog.PrefecturesDialog
import com.torronor.majica.ui.main.basestepregister.BaseStepRegisterFragment
import com.torronor.majica.util.CurrencyFormatter
import com.torronor.majica.util.MarkTypeSpan
import com.torronor.majica.util.StoreMarkerUtils
import com.torronor.majica.util.cluster.StoreClusterItem
import com.torronor.majica.util.cluster.StoreClusterRenderer
import com.torronor.majica.util.cluster.StoreIconGenerator
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.clustering.ClusterManager
import jp.iridge.popinfo.sdk.data.PopinfoEventItem
import me.prilarel.domain.pojo.Store
import me.prilarel.common.livedata.observeNonNull

/**
 * Map taps reach this class directly through setOnMapClickListener. Marker taps and info-window
 * taps arrive through the cluster manager's marker collection.
 */
class StoreFragment : BaseStepRegisterFragment<StoreViewModel>(), GoogleMap.OnMapClickListener,
        GoogleMap.OnMarkerClickListener, GoogleMap.OnInfoWindowClickListener {

    override val layoutResId = R.layout.fragment_store
    /**
     * The analytics name, like each tracking event below, uses the "mcl_" variant when isNewType()
     * is true.
     */
    override val screenName: String get() = if (isNewType()) "mcl_reg_store_search" else "reg_store_search"

    @BindView(R.id.map_store_container)
    lateinit var mapStoreContainer: FrameLayout

    @BindView(R.id.rv_stores)
    lateinit var vStores: RecyclerView

    @BindView(R.id.tv_search_store_unlimited_by_location)
    lateinit var vSearchStoreUnlimited: TextView

    @BindView(R.id.ll_search_gps_disable)
    lateinit var vGpsDisable: View

    @BindView(R.id.tv_open_location_setting)
    lateinit var vOpenLocationSetting: TextView

    @BindView(R.id.tv_search_store_favorite_map_title)
    lateinit var vMapTitle: TextView

    @BindView(R.id.nv_search_store_favorite)
    lateinit var vNestedScrollView: NestedScrollView

    // store shown for the selected marker
    @BindView(R.id.item_store_register)
    lateinit var vItemStore: View

    @BindView(R.id.iv_store_avatar)
    lateinit var vItemStoreAvatar: ImageView

    @BindView(R.id.tv_store_name)
    lateinit var vItemStoreName: TextView

    @BindView(R.id.tv_store_distance)
    lateinit var vItemStoreDistance: TextView

    @BindView(R.id.bt_follow)
    lateinit var vBtFollow: Button

    @BindView(R.id.tv_show_prefectures)
    lateinit var tvShowPrefectures: TextView

    /**
     * Assigned only inside the getMapAsync callback, so each guard checks isInitialized before
     * reading its items; "initialized and non-empty" means markers are already placed.
     */
    private lateinit var clusterManager: ClusterManager<StoreClusterItem>
    private var storeAdapter: StoreAdapter? = null

    private var permissionChecked: Boolean = false
    private var mapFragment: WorkaroundMapFragment? = null
    private var googleMap: GoogleMap? = null
    private var lastMarker: Marker? = null
    /**
     * Id of the marker whose store card is showing; toggleMarkerSelection compares against it so a
     * second tap on the same marker closes the card.
     */
    private var selectedMarkerId: String? = null
    /**
     * Set only when a location fetch succeeds; until then the camera is fitted without it and the
     * unlimited-search link does nothing.
     */
    private var lastLocation: Location? = null
    private var markerSize: Int = 0
    /**
     * Kept as a fragment field, so initView can restore the enlarged map after the view is
     * recreated.
     */
    private var mapFullscreen: Boolean = false

    /**
     * Each stores emission shows the first three in the list and reveals the map.
     */
    override fun bindViewModel() {
        super.bindViewModel()
        viewModel.stores.observeNonNull(viewLifecycleOwner) {
            storeAdapter?.setItems(it.take(3))
            setGpsDisableVisible(true)
            // Markers are added only when none are placed yet, so a repeated emission does not add
            // duplicates; clearing first removes anything left on the map.
            if (!::clusterManager.isInitialized || clusterManager.algorithm.items.isNullOrEmpty()) {
                googleMap?.clear()
                // Deferred until the map has rendered, so camera fitting and marker placement run
                // against a laid-out map.
                googleMap?.setOnMapLoadedCallback { showStoresOnMap(it) }
            }
        }

        // Emitted after tvShowPrefectures triggers loadPrefectures; choosing a prefecture
        // navigates to the prefecture search with the current register type and the chosen prefId.
        viewModel.prefectures.observeNonNull(viewLifecycleOwner) { prefectures ->
            context?.let {
                PrefecturesDialog(
                    it,
                    prefectures.toMutableList()
                ) { prefecture ->
                    appActivityNavigator.toSearchStoreByPrefecture(viewModel.registerType(), prefecture.prefId)
                }.show()
            }
        }
    }

    /**
     * Runs on every view creation. The adapter is built only while no markers are placed;
     * otherwise the existing storeAdapter is reattached.
     */
    override fun initView() {
        markerSize = resources.getDimensionPixelSize(R.dimen.size_marker)
        mapFragment = childFragmentManager.findFragmentById(R.id.fragment_map_stores) as? WorkaroundMapFragment

        if (!::clusterManager.isInitialized || clusterManager.algorithm.items.isNullOrEmpty()) {
            // The map stays hidden until a stores result or a location failure calls
            // setGpsDisableVisible.
            mapStoreContainer.visibility = View.GONE
            // A follow tap in the list submits the store and logs the same two events as the
            // card's follow button.
            storeAdapter = StoreAdapter(true) {
                submitStore(it)
                sendTrackingAA("follow_store",
                    mapOf("store_id" to it.serialStoreId.toString()),
                    true
                )
                sendTrackingAlnovan("onboarding.newsignup.store.screen", listOf(
                    PopinfoEventItem("store_id", it.serialStoreId.toString())
                ))
            }
        }

        vStores.adapter = storeAdapter
        // White overlay covers the screen until setGpsDisableVisible hides it.
        vLoading?.setBackgroundColor(Color.WHITE)
        vLoading?.visible()

        vOpenLocationSetting.setTextUnderLine(getString(R.string.desc_search_store_gps_disable_text_link))

        // Restores the enlarged map and re-shows the card for the last tapped marker after view
        // recreation.
        if (mapFullscreen) {
            enterMapFullscreen()
            lastMarker?.let { handleMarkerStore(it) }
        } else {
            vMapTitle.visible()
        }

        vSearchStoreUnlimited.onClick {
            updateNearbyStores()
        }

        // The background turns transparent before the prefecture request; the dialog itself opens
        // from the prefectures observer.
        tvShowPrefectures.onClick {
            clearLoadingBackground()
        }

        vOpenLocationSetting.onClick {
            appActivityNavigator.openLocationSetting()
        }
    }

    /**
     * Once markers exist, returning to the screen skips the permission flow and keeps the current
     * map. Otherwise the GPS notice shows until the permission and location results arrive.
     */
    override fun onStart() {
        super.onStart()
        if (::clusterManager.isInitialized && !clusterManager.algorithm.items.isNullOrEmpty()) return
        if (!permissionChecked) {
            setGpsDisableVisible(false)
            checkLocationPermission()
        }
    }

    /**
     * The first back press only collapses the enlarged map and is consumed.
     */
    override fun onBackPressed(): Boolean {
        if (mapFullscreen) {
            exitMapFullscreen()
            return true
        }
        return super.onBackPressed()
    }

    override fun onNavigateBack() {
        if (mapFullscreen) {
            exitMapFullscreen()
        } else {
            super.onNavigateBack()
        }
    }

    /**
     * Any map tap closes the store card; the first tap while the map is small also enlarges it.
     */
    override fun onMapClick(p0: LatLng) {
        deselectStore()
        if (mapFullscreen) return
        enterMapFullscreen()
    }

    /**
     * A marker tap enlarges the map first. Returning true consumes the tap; returning false lets
     * the map run its default behaviour, centring on the marker and opening its info window.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        lastMarker = marker
        if (!mapFullscreen) {
            enterMapFullscreen()
        }
        return toggleMarkerSelection(marker)
    }

    override fun onInfoWindowClick(p0: Marker) {
        // no-op
    }

    /**
     * Markers without a Store tag return false and keep the map's default tap behaviour.
     */
    private fun handleMarkerStore(marker: Marker): Boolean {
        if (marker.tag !is Store) return false
        return handleStoreMarker(marker)
    }

    private fun deselectStore() {
        hideItemStore(vItemStore)
        selectedMarkerId = null
    }

    // true shows the map and hides the GPS-disabled notice
    private fun setGpsDisableVisible(isLocationAvailable: Boolean) {
        // The loading overlay is hidden in both cases. The isInitialized check avoids touching the
        // bound views before ButterKnife has set them.
        vLoading?.gone()
        if (this::vGpsDisable.isInitialized) {
            if (isLocationAvailable) {
                vGpsDisable.gone()
                mapStoreContainer.visibility = View.VISIBLE
                vSearchStoreUnlimited.visible()
            } else {
                vGpsDisable.visible()
                mapStoreContainer.visibility = View.GONE
                vSearchStoreUnlimited.gone()
            }
        }
    }

    private fun checkLocationPermission() {
        // On grant the map and location setup runs; the two other callbacks both show the GPS
        // notice and log the same popup event.
        requestPermission(
            AppPermission.FineLocation,
            { setUpMapAndLocation() },
            {
                setGpsDisableVisible(false)
                sendTrackingAA(
                    if (isNewType()) "mcl_reg_store_search_gps_per_popup" else "reg_store_search_gps_per_popup"
                )
            },
            {
                setGpsDisableVisible(false)
                sendTrackingAA(
                    if (isNewType()) "mcl_reg_store_search_gps_per_popup" else "reg_store_search_gps_per_popup"
                )
            }
        )
    }

    /**
     * Map setup is asynchronous and runs alongside the location fetch. The camera starts at the
     * default position at zoom 13, and the my-location layer is enabled only here, after
     * permission is granted.
     */
    private fun setUpMapAndLocation() {
        mapFragment?.getMapAsync {
            it.moveCamera(CameraUpdateFactory.newLatLngZoom(MapDefaults.defaultLatLng(), 13f))
            it.isMyLocationEnabled = true
            it.setOnMapClickListener(this)
            googleMap = it
            setUpClusterManager()
        }
        if (isGpsEnabled()) {
            showLoading()
            // On error the notice replaces the map; on success the stores load and the location is
            // kept for camera fitting and the unlimited search.
            subscribeSingle(requireContext().fetchLocation(), {
                hideLoading()
                setGpsDisableVisible(false)
            }) {
                viewModel.loadStoresByLocation(it)
                lastLocation = it
            }
        } else {
            setGpsDisableVisible(false)
        }
        // Stops the surrounding NestedScrollView from taking over touches that start on the map,
        // so drags pan the map.
        mapFragment?.touchCallback = { vNestedScrollView.requestDisallowInterceptTouchEvent(true) }
    }

    /**
     * Store markers get StoreIconGenerator as their info-window adapter, and their taps come back
     * to this fragment. A cluster tap moves the camera to the cluster and is consumed. The
     * map-level listeners hand events to the cluster manager, so it re-clusters when the camera
     * goes idle and routes taps to the right collection.
     */
    private fun setUpClusterManager() {
        clusterManager = ClusterManager(context, googleMap)
        clusterManager.setRenderer(StoreClusterRenderer(requireActivity(), googleMap, clusterManager))
        clusterManager.setAnimation(false)

        val markerCollection = clusterManager.markerCollection
        markerCollection.setInfoWindowAdapter(context?.let { StoreIconGenerator(it) })
        markerCollection.setOnInfoWindowClickListener(this)
        markerCollection.setOnMarkerClickListener(this)

        clusterManager.clusterMarkerCollection.setOnMarkerClickListener {
            googleMap?.moveToMarker(it)
            true
        }

        googleMap?.setOnCameraIdleListener(clusterManager)
        googleMap?.setOnMarkerClickListener(clusterManager)
        googleMap?.setOnInfoWindowClickListener(clusterManager)
    }

    /**
     * Example: tapping marker A stores A's id, shows the card and returns false; tapping A again
     * clears the id, hides the card and returns true.
     */
    private fun toggleMarkerSelection(marker: Marker): Boolean {

        if (marker.id == selectedMarkerId) {
            selectedMarkerId = null
            deselectStore()
            return true
        }

        selectedMarkerId = marker.id
        return handleMarkerStore(marker)
    }

    /**
     * A missing Store tag hides the card and consumes the tap. A store fills the card and returns
     * false, so the info window also opens.
     */
    private fun handleStoreMarker(marker: Marker): Boolean {
        val store = marker.tag as? Store
        return if (store == null) {
            deselectStore()
            true
        } else {
            showItemStore(vItemStore)
            bindStoreItem(store)
            false
        }
    }

    private fun bindStoreItem(x: Store) {
        vItemStoreAvatar.loadIconShop(x.businessCategory, x.isUseLocalImage, x.iconPathH)
        vItemStoreDistance.text = com.torronor.majica.util.DistanceFormatter.format(x.distance)
        // The trailing space is the character the mark icon span replaces. For "Shop", storeName
        // is "Shop " (length 5), so the span covers index 4 to 5.
        val storeName = x.shortName + " "
        if (x.markType != 0) {
            val result = SpannableStringBuilder(storeName)
            val img =
                MarkTypeSpan(
                    vItemStore.context,
                    StoreMarkerUtils.getMarkTypeIcon(x.markType)
                )
            result.setSpan(
                img,
                storeName.length - 1,
                storeName.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            vItemStoreName.setText(result, TextView.BufferType.SPANNABLE)
            // lineCount is known only after layout, so the check runs posted; a wrapped name gets
            // 1.1× line spacing.
            vItemStoreName.post {
                if (vItemStoreName.lineCount > 1) {
                    vItemStoreName.setLineSpacing(0f, LINE_SPACING_MULTIPLIER)
                }
            }
        } else {
            vItemStoreName.text = x.shortName
        }

        // The listener is replaced on each bind, so the button always follows the store currently
        // shown.
        vBtFollow.onClick {
            submitStore(x)
            sendTrackingAA("follow_store",
                mapOf("store_id" to x.serialStoreId.toString()),
                true
            )
            sendTrackingAlnovan("onboarding.newsignup.store.screen", listOf(
                PopinfoEventItem("store_id", x.serialStoreId.toString())
            ))
        }
    }

    /**
     * Resizes the child map fragment's view and requests layout so the new height applies.
     */
    private fun setMapHeight(height: Int) {
        mapFragment?.run {
            view?.layoutParams?.height = height
            view?.requestLayout()
        }
    }

    private fun showItemStore(v: View) {
        // The card slides back to its resting position and fades in, and is made visible as the
        // animation starts.
        v.animate().translationY(0f).alpha(1f).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                v.visible()
            }
        }).start()
    }

    private fun hideItemStore(v: View) {
        // The card slides down by its height plus bottom margin and fades out. With height 120 and
        // margin 16 it moves 136 px, then is gone at the end.
        val params = v.layoutParams as ViewGroup.MarginLayoutParams
        val height = params.height + params.bottomMargin
        v.animate().translationY(height.toFloat()).alpha(0f)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    v.gone()
                }
            }).start()
    }

    private fun clearLoadingBackground() {
        vLoading?.setBackgroundColor(Color.TRANSPARENT)
        viewModel.loadPrefectures()
    }

    /**
     * Does nothing until a location has been fetched.
     */
    private fun updateNearbyStores() {
        lastLocation?.let {
            appActivityNavigator.toSearchStoreByLocation(viewModel.registerType(), it)
        }
    }

    /**
     * The camera is fitted to the last location and the stores before the icons load. Each store's
     * icon is loaded, and each callback adds a cluster item carrying the Store.
     */
    private fun showStoresOnMap(stores: List<Store>) {
        googleMap?.let {
            it.moveCameraToStores(lastLocation, stores)
        }
        StoreMarkerUtils.loadMarkerBitmaps(
            context,
            stores
        ) { store, icon ->
            val clusterItem = StoreClusterItem(
                store.latLng,
                store.name,
                store.shortName,
                icon,
                store
            )
            clusterManager.addItem(clusterItem)
        }
    }

    /**
     * Shrinks the map back to the fixed dimen_200 height, shows the title and closes any store
     * card.
     */
    private fun exitMapFullscreen() {
        activity?.resources?.let { setMapHeight(it.getDimensionPixelOffset(R.dimen.dimen_200)) }
        vMapTitle.visible()
        mapFullscreen = false
        deselectStore()
    }

    /**
     * Enlarges the map to the full display height and hides the title.
     */
    private fun enterMapFullscreen() {
        context?.resources?.displayMetrics?.heightPixels?.let { setMapHeight(it) }
        vMapTitle.gone()
        mapFullscreen = true
        sendTrackingAA(if (isNewType()) "mcl_reg_store_search_mapfullscreen" else "reg_store_search_mapfullscreen")
    }

    companion object {
        /**
         * Applied only when the store name with its mark icon wraps past one line.
         */
        private const val LINE_SPACING_MULTIPLIER = 1.1f
    }
}
