/*
 * Shows two flyer sections, one for stores and one for nearby stores, each a StoreChirashiAdapter
 * whose item click opens the store's flyer URL. The view model pushes preview data, and the
 * observers fill the adapters and set the view-more and view-all buttons. Each view-created event
 * asks for fine location permission, fetches the current location and passes it to
 * loadStoresNearLocation, or passes null on denial or failure. A follow result from another screen
 * re-fires that event. onStart repeats the nearby load once location becomes available.
 */
package com.torronor.majica.ui.main.home.storechirashi

import android.content.Intent
import android.provider.Settings
import androidx.fragment.app.setFragmentResultListener
import com.torronor.majica.R
import com.torronor.majica.databinding.FragmentListChirashiBinding
import com.torronor.majica.extension.AppPermission
import com.torronor.majica.extension.autoCleared
import com.torronor.majica.extension.getCurrentLocation
import com.torronor.majica.extension.gone
import com.torronor.majica.extension.hide
import com.torronor.majica.extension.isLocationEnabled
import com.torronor.majica.extension.isLocationPermissionGranted
import com.torronor.majica.extension.isVisible
import com.torronor.majica.extension.requestPermission
import com.torronor.majica.extension.setOnDebounceClick
import com.torronor.majica.extension.show
import com.torronor.majica.ui.base.fragment.BaseApiBindingFragment
import com.torronor.majica.ui.main.home.storechirashi.alllist.ChirashiType
import me.prilarel.domain.pojo.Store
import me.prilarel.common.livedata.observeNonNull

/**
 * Fragment for displaying a list of chirashi (flyers).
 */
class ListChirashiFragment : BaseApiBindingFragment<ListChirashiViewModel, FragmentListChirashiBinding>() {

    companion object {
        /** Request key for fragment results delivered to this screen. */
        const val REQUEST_KEY = "key_request_list_chirashi"
        /** Result bundle flag marking a store follow action. */
        const val FOLLOW_ACTION_KEY = "key_is_store_follow_action"
    }
    override val layoutResId: Int get() = R.layout.fragment_list_chirashi
    override val screenName: String = "flyer_list"

    /**
     * Both adapters are assigned in setupStore and setupNearStore, which initView calls; the
     * observers in bindViewModel call setItems on them.
     */
    private var storeAdapter: StoreChirashiAdapter by autoCleared()
    private var storeNearAdapter: StoreChirashiAdapter by autoCleared()

    override fun bindViewModel() {
        super.bindViewModel()

        // Every view-created event runs the permission check and nearby load again, including
        // events re-fired by triggerViewCreated after a follow action.
        viewModel.getViewCreatedEvent().observeNonNull(viewLifecycleOwner) {
            checkLocationPermission()
        }
        // The pair holds the store list first and the button state second; buttons are updated
        // before the list is replaced.
        viewModel.getPreviewStores().observeNonNull(viewLifecycleOwner) {
            updateViewMoreButtons(it.second)
            storeAdapter.setItems(it.first)
        }
        // The triple holds whether a location was available, the nearby stores and the button
        // state; for example true with an empty list shows the no-flyer message.
        viewModel.getLocationPreview().observeNonNull(viewLifecycleOwner) { result ->
            val hasLocation = result.first
            val hasStores = result.second.isNotEmpty()
            val more = result.third
            updateNearViewMoreButtons(hasLocation, hasStores, more)
            storeNearAdapter.setItems(result.second)
        }
    }

    /**
     * Initializes views and binds interactions.
     */
    override fun initView() {
        super.initView()
        // Only an explicit true shows the back button; missing arguments or a missing key leave
        // the toolbar as is.
        if (arguments?.getBoolean("key_show_back_message_detail") == true) {
            vToolbar?.setBack(true)
        }
        setupStore()
        setupNearStore()
        setupResultListener()
        bindView()
    }

    private fun setupStore() {
        storeAdapter = StoreChirashiAdapter(isSearchByLocation = false) { store ->
            appActivityNavigator.openUrl(store.flyer.url, false)
        }
        binding.rvListChirashi.adapter = storeAdapter
    }


    private fun setupNearStore() {
        storeNearAdapter = StoreChirashiAdapter(isSearchByLocation = true) { store ->
            appActivityNavigator.openUrl(store.flyer.url, false)
        }
        binding.rvListNearChirashi.adapter = storeNearAdapter
    }

    /**
     * Sets up click handlers for the view-more, view-all and location setting links.
     */
    private fun bindView() {
        val binding = this.binding
        // The button hides itself at once; the preview observer sets the buttons again from the
        // next emission.
        binding.tvViewMoreChirashi.setOnDebounceClick {
            binding.tvViewMoreChirashi.gone()
            viewModel.showAllLocationStores()
        }
        binding.tvViewMoreNearChirashi.setOnDebounceClick {
            binding.tvViewMoreNearChirashi.gone()
            viewModel.showAllStoresPreview()
        }
        binding.tvViewAllChirashi.setOnDebounceClick {
            // Reads the current value only; if getAllStores has no value yet, the tap does
            // nothing. The first list opens as STORE and the second as LOCATION_STORE.
            viewModel.getAllStores().value?.first?.let { list -> appActivityNavigator.openChirashiList(list, ChirashiType.STORE) }
        }
        binding.tvViewAllNearChirashi.setOnDebounceClick {
            viewModel.getAllStores().value?.second?.let { list ->
                appActivityNavigator.openChirashiList(list, ChirashiType.LOCATION_STORE)
            }
        }
        // Opens the system location settings; on return, onStart can reload the nearby section.
        binding.tvOpenLocationSetting.setOnDebounceClick {
            startActivity(
                Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            )
        }
    }

    /**
     * Listens for fragment results and refreshes data after a store follow action.
     */
    private fun setupResultListener() {
        setFragmentResultListener(REQUEST_KEY) { _, result ->
            val isFollowed = result.getBoolean(FOLLOW_ACTION_KEY, false)
            if (isFollowed) {
                viewModel.triggerViewCreated()
            }
        }
    }

    /**
     * Updates button visibility based on preview state.
     */
    private fun updateViewMoreButtons(more: ButtonViewMore) {
        val binding = this.binding
        binding.tvCornerChirashi.show()
        // HIDE_BUTTON_VIEW_MORE and HIDE_BUTTON_VIEW_ALL hide both buttons here; any other value
        // leaves them unchanged.
        when(more) {
            ButtonViewMore.HIDE_BUTTON_VIEW_MORE -> {
                binding.tvViewAllChirashi.hide()
                binding.tvViewMoreChirashi.hide()
            }
            ButtonViewMore.SHOW_BUTTON_VIEW_MORE -> {
                binding.tvViewAllChirashi.hide()
                binding.tvViewMoreChirashi.show()
            }
            ButtonViewMore.HIDE_BUTTON_VIEW_ALL -> {
                binding.tvViewMoreChirashi.hide()
                binding.tvViewAllChirashi.hide()
            }
            ButtonViewMore.SHOW_BUTTON_VIEW_ALL -> {
                binding.tvViewMoreChirashi.gone()
                binding.tvViewAllChirashi.show()
            }
            else -> {

            }
        }

    }

    /**
     * Updates button visibility based on the nearby preview state.
     */
    private fun updateNearViewMoreButtons(hasLocation: Boolean, hasStores: Boolean, more: ButtonViewMore) {
        val binding = this.binding
        binding.tvCornerNearChirashi.show()
        // Three outcomes: no location shows the no-GPS message and the settings link; a location
        // with no stores shows the empty message; a location with stores shows the list.
        if (hasLocation) {
            if (hasStores) {
                binding.rvListNearChirashi.show()
                binding.tvErrorOrEmptyStore.hide()
            } else {
                binding.rvListNearChirashi.hide()
                binding.tvErrorOrEmptyStore.show()
                binding.tvErrorOrEmptyStore.setText(R.string.desc_list_chirashi_not_have_chirashi)
            }
            binding.tvOpenLocationSetting.hide()

        } else{
            binding.rvListNearChirashi.hide()
            binding.tvErrorOrEmptyStore.show()
            binding.tvErrorOrEmptyStore.setText(R.string.desc_list_chirashi_no_gps)
            binding.tvOpenLocationSetting.show()
        }

        // Both hide states give the same result for the nearby buttons.
        when(more) {
            ButtonViewMore.HIDE_BUTTON_VIEW_MORE,ButtonViewMore.HIDE_BUTTON_VIEW_ALL -> {
                binding.tvViewAllNearChirashi.hide()
                binding.tvViewMoreNearChirashi.hide()
            }
            ButtonViewMore.SHOW_BUTTON_VIEW_MORE -> {
                binding.tvViewMoreNearChirashi.show()
                binding.tvViewAllNearChirashi.hide()
            }
            ButtonViewMore.SHOW_BUTTON_VIEW_ALL -> {
                binding.tvViewMoreNearChirashi.gone()
                binding.tvViewAllNearChirashi.show()
            }
            else -> {

            }
        }
    }

    /**
     * Reloads nearby stores when location is available while the location setting link is still visible.
     */
    override fun onStart() {
        super.onStart()
        // The settings link is visible only after a preview without a location. This reloads when
        // the user returns with permission granted and location switched on, and it does not run
        // again once a location preview has hidden the link.
        if (isLocationPermissionGranted()&& requireContext().isLocationEnabled()
            && binding.tvOpenLocationSetting.isVisible()
        ) {
            showLoading()
            // An error still calls the view model with null, so the nearby section always gets a
            // preview and leaves the loading state through the view model.
            requireContext().getCurrentLocation().subscribeApi(
                onError = {
                    viewModel.loadStoresNearLocation(null)
                },
                onSuccess = {
                    viewModel.loadStoresNearLocation(it)
                }
            )
            }
        }

    /**
     * Requests location permission to load nearby chirashi stores.
     */
    private fun checkLocationPermission() {
        // Both denial paths pass null, so the nearby section shows the no-GPS state instead of
        // staying empty.
        requestPermission(AppPermission.FineLocation,
            onGranted = {
                onLocationPermissionGranted()
            }, onDenied = {
                viewModel.loadStoresNearLocation(null)
            }, onDeniedPermanently = {
                viewModel.loadStoresNearLocation(null)
            }
        )
    }

    /**
     * Called when location permission is granted.
     * Requests location and updates nearby store preview.
     */
    private fun onLocationPermissionGranted() {
        // Permission alone is not enough. With location services off, the null path runs without
        // asking for a location.
        if (isLocationPermissionGranted() && requireContext().isLocationEnabled()) {
            showLoading()
            requireContext().getCurrentLocation().subscribeApi(
                onError = {
                    viewModel.loadStoresNearLocation(null)
                },
                onSuccess = {
                    viewModel.loadStoresNearLocation(it)
                }
            )
        } else {
            viewModel.loadStoresNearLocation(null)
        }

    }



}
