/*
 * Lists stores the user can switch to and, when location access is available, passes the device
 * coordinates to ChangeStoreViewModel. setupViews sets up the list and buttons, logs the entry
 * screen, starts the permission request and dispatches Loading. bindViewModel collects the view
 * model's one-shot actions and its UI state while the view is at least STARTED. The location path
 * runs from the permission request through checkGPS, which checks device location settings, to
 * getLocation, which dispatches Located. The permission, app settings and location-resolution
 * screens report back through ChangeStoreResultCallback, chosen by the integer each launcher is
 * registered with. A Selected action publishes SelectedStoreChanged to MainViewModel and pops this
 * screen.
 */
package com.torronor.majica.features.storesearch.changestore

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.action.Event2
import app.analytics.FirebaseAnalyticsTracker
import app.auth.signinemail.ModelMapper.toErrorUi
import app.changeemail.AppUtils
import app.dialog.renderLoadingUI
import app.navigation.AppNavigator
import app.navigation.NavigationConfiguration
import app.storesearch.ChangeStoreResultCallback
import app.storesearch.ChangeStoreState
import app.storesearch.HiltChangeStoreFragment
import app.storesearch.StoreSearchResult
import com.torronor.majica.features.erroralertdialog.showErrorAlertDialog
import com.torronor.majica.R
import com.torronor.majica.core.extensions.setThrottledClickListener
import app.storeselection.FragmentChangeStoreBinding
import com.torronor.majica.features.storesearch.navigator.StoreSearchNavigator
import com.torronor.majica.features.storesearch.navigator.storeSearchNavigatorProvider
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsEvent
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenParam
import com.torronor.majica.main.api.MainViewModel
import com.torronor.majica.main.api.mainViewModelLazy
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

@AndroidEntryPoint
class ChangeStoreFragment : HiltChangeStoreFragment(R.layout.fragment_change_store) {

    /**
     * The trailing lambda sets storeList's adapter to null when the delegate runs it. storeAdapter
     * is created once per fragment and can outlive a view, so this keeps it from staying attached
     * to an old RecyclerView.
     */
    val binding: FragmentChangeStoreBinding by FragmentViewBindingDelegate(this, FragmentChangeStoreBinding::class.java) { it.storeList.adapter = null }

    val storeSearchViewModel: ChangeStoreViewModel by viewModels()

    @Inject
    lateinit var mainNavigationManager: MainNavigationManager

    override val navigationManager: MainNavigationManager
        get() = mainNavigationManager

    val mainViewModel: MainViewModel by mainViewModelLazy()

    @Inject
    lateinit var mainNavigator: AppNavigator

    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    private val storeSearchNavigator: StoreSearchNavigator by storeSearchNavigatorProvider()

    /**
     * NONE skips locking, so glide and storeAdapter must only be touched from the main thread, as
     * every use here is.
     */
    private val glide by lazy(LazyThreadSafetyMode.NONE) {
        AppUtils.getFragmentRequestManager(this)
    }

    /**
     * Built once per fragment instance and reused if the view is recreated; submitList in
     * bindViewModel feeds it.
     */
    private val storeAdapter by lazy(LazyThreadSafetyMode.NONE) {
        StoreAdapter(
            glide,
            {
                // Only StoreUi.Item clicks dispatch Positioned with that item's storeId; any other
                // StoreUi type is ignored.
                if (it is StoreUi.Item) storeSearchViewModel.dispatch(ChangeStoreState.Positioned(it.storeId))
            },
            {
                storeSearchViewModel.dispatch(ChangeStoreState.Idle.INSTANCE)
            }
        )
    }

    // The int picks which result handler the shared callback runs
    private val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            ChangeStoreResultCallback(this, 0)
        )

    /**
     * All three launchers are created as fields because AndroidX requires
     * registerForActivityResult to be called before the fragment reaches STARTED.
     */
    private val gpsSettingsLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult(),
            ChangeStoreResultCallback(this, 9)
        )

    private val settingsLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ChangeStoreResultCallback(this, 1)
        )

    override fun bindViewModel() {
        // receiveAsFlow takes items from the actions channel, so each action is handled once and
        // is not replayed when collection restarts after a stop.
        val resultFlow = storeSearchViewModel.actions.receiveAsFlow()
        val resultOwner = viewLifecycleOwner
        resultOwner.lifecycleScope.launch {
            // Collection is cancelled below STARTED and restarted on the next start, so no dialog
            // is shown while the fragment is stopped.
            resultOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                resultFlow.collect { result ->
                    when (result) {
                        is StoreSearchResult.Failure -> {
                            showErrorAlertDialog {
                                setError(result.error.toErrorUi(requireContext()))
                                setPositiveButton(this@ChangeStoreFragment.getString(R.string.close)) {}
                                // With cancelable false, the dialog can only be dismissed with the
                                // Close button.
                                cancelable = false
                            }
                        }

                        is StoreSearchResult.Selected -> {
                            with(mainViewModel) {
                                // A null store sends no event, but the back stack is still popped.
                                result.store?.let { value ->
                                    val event = Event2.SelectedStoreChanged(value)
                                    sendEvent(event)
                                }
                            }
                            mainNavigator.popBackStack()
                        }
                    }
                }
            }
        }
        val stateFlow = storeSearchViewModel.uiStateFlow
        val stateOwner = viewLifecycleOwner
        stateOwner.lifecycleScope.launch {
            stateOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                stateFlow.collect { state ->
                    renderLoadingUI(state.isLoading)
                    // Every state emission re-renders both the loading indicator and the whole
                    // list, and submitList leaves the diffing to the adapter.
                    storeAdapter.submitList(state.stores)
                }
            }
        }
    }

    override fun setupViews() {
        binding.storeList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = storeAdapter
            addItemDecoration(DividerStoreItemDecoration(requireContext()))
        }

        // start check location permission
        if (hasLocationPermission()) {
            // With permission already held, the flow goes straight to the settings check and no
            // request is shown.
            checkGPS()
        } else if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
            // Fine and coarse location are requested together; the result goes to the callback
            // registered with 0.
            permissionLauncher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
        } else {
            permissionLauncher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
        }
        // end check location permission

        // check GPS, or open the app settings when the permission is missing
        binding.locationPermissionSetting.setThrottledClickListener {
            // hasLocationPermission only checks fine location, so a coarse-only grant still leads
            // to the app settings screen.
            if (hasLocationPermission()) {
                checkGPS()
            } else {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // This builds a URI such as package:com.example.app, which opens this app's own
                // details page; the return comes back through the callback registered with 1.
                intent.data = Uri.parse("package:" + requireActivity().packageName)
                settingsLauncher.launch(intent)
            }
        }

        // open map store search
        binding.openMapButton.setThrottledClickListener {
            storeSearchNavigator.navigate(this, StoreSearchNavigator.Destination.StoreSearch)
        }

        val type = FirebaseAnalyticsScreenParam.TYPE
        val search = FirebaseAnalyticsEvent.SEARCH

        // getInt returns 0 when the key is missing, and null when there are no arguments, so in
        // both cases neither branch runs and nothing is logged.
        when (arguments?.getInt("changeStore.come")) {
            1 -> { //  타임라인
                firebaseAnalyticsTracker.setScreen(FirebaseAnalyticsScreenId.TIMELINE_STORE_SELECT)
                firebaseAnalyticsTracker.logEvent(search, mapOf(type to "store_search"))
            }

            2 -> { // 쿠폰
                firebaseAnalyticsTracker.setScreen(FirebaseAnalyticsScreenId.COUPON_STORE_SELECT)
                firebaseAnalyticsTracker.logEvent(search, mapOf(type to "store_search"))
            }
        }

        // start load stores
        storeSearchViewModel.dispatch(ChangeStoreState.Loading())
        // end load stores
    }

    /**
     * This is a plain permission check, never a prompt; it is safe to call repeatedly from the
     * click handler.
     */
    fun hasLocationPermission(): Boolean = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /**
     * The location container is hidden before the check. On ResolvableApiException the user is
     * shown the system dialog to turn location on, and its result goes to the callback registered
     * with 9. Any other ApiException is caught and ignored, and getLocation is never reached.
     */
    fun checkGPS() = viewLifecycleOwner.lifecycleScope.launch {
        try {
            binding.locationContainer.isVisible = false
            // Intervals are in milliseconds, 10000 and 5000, and only matter as part of the
            // settings check; no updates are requested from this object.
            val locationRequest = LocationRequest.create().apply {
                interval = 10000
                fastestInterval = 5000
                priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            }
            val builder = LocationSettingsRequest.Builder().apply {
                addLocationRequest(locationRequest)
                // With setAlwaysShow(true), the resolution dialog is shown whenever location must
                // be turned on.
                setAlwaysShow(true)
            }
            // Checking device settings
            val locationSettingsResponseTask = LocationServices.getSettingsClient(requireActivity())
                .checkLocationSettings(builder.build())
            // await suspends until the check finishes and rethrows the task's failure, which
            // routes to the catch blocks below.
            locationSettingsResponseTask.await()

            getLocation()
        } catch (exception: ResolvableApiException) {
            val intentSenderRequest =
                IntentSenderRequest.Builder(exception.status.resolution!!).build()
            gpsSettingsLauncher.launch(intentSenderRequest)
        } catch (exception: ApiException) {
            // Settings cannot be changed on this device; stores stay unlocated.
        }
    }

    /**
     * The coroutine is tied to the view's lifecycle, so destroying the view cancels the wait along
     * with the token it passes.
     */
    private fun getLocation() = viewLifecycleOwner.lifecycleScope.launch {
        // Each request has its own token, passed to getCurrentLocation and to await, so cancelling
        // it ends both the request and the wait.
        val requestCts = CancellationTokenSource()
        val currentLocation =
            LocationServices.getFusedLocationProviderClient(requireActivity()).getCurrentLocation(
                Priority.PRIORITY_HIGH_ACCURACY,
                requestCts.token
            ).await(requestCts)

        // getCurrentLocation can complete with null when no fix is available; then nothing is
        // dispatched and the list keeps its unlocated state.
        currentLocation?.run {
            // Coordinates travel as a Pair, latitude first, for example 35.68 to 139.76.
            storeSearchViewModel.dispatch(ChangeStoreState.Located(latitude to longitude))
        }
    }

    /**
     * Built on every access and reads binding.toolbar, so it is only valid while the view exists.
     */
    override val navState get() = NavigationConfiguration(mainNavigator.navController, MainNavigationManager.destinations, ChangeStoreFragment::class.java.simpleName, binding.toolbar, null)
}
