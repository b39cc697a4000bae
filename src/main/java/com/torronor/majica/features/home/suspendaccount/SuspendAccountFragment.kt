/*
 * Runs the screen for suspending an account. A tap on next marks the request and asks the view
 * model for the suspension status. Two collectors run only while the view is at least STARTED: one
 * turns state into the loading display, the other turns one-shot status events into navigation.
 * The nextRequested flag links the tap to the later status answer. The class also hands the base
 * class its navigation setup and toolbar.
 */
package com.torronor.majica.features.home.suspendaccount

import kotlinx.coroutines.flow.receiveAsFlow
import analytics.FirebaseAnalyticsTracker
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.ui.AppBarConfiguration
import home.suspendaccount.SuspendAccountFragmentBase
import home.suspendaccount.SuspendAccountState
import com.torronor.majica.R
import app.ui.binding2.SuspendAccountBinding
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import app.dialog.renderLoadingUI
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.navigation.AppNavigator
import app.navigation.NavigationConfiguration

class SuspendAccountFragment : SuspendAccountFragmentBase(R.layout.fragment_suspend_account) {

    @Inject
    lateinit var mainNavigator: AppNavigator

    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    @Inject
    lateinit var mainNavigationManager: MainNavigationManager

    /**
     * The binding delegate is tied to this fragment, so binding is only usable while a view
     * exists.
     */
    private val binding by FragmentViewBindingDelegate(this, SuspendAccountBinding::class.java, null)

    private val viewModel: SuspendAccountViewModel by viewModels()

    /** Set by the next button: its status answer leads on to the confirm screen. */
    var nextRequested = false

    /**
     * Listener setup consists only of starting the view model collectors.
     */
    override fun setupListeners() = bindViewModel()

    fun bindViewModel() {
        // Using the view's lifecycle rather than the fragment's means the collectors end when the
        // view is destroyed, so they never touch a stale binding.
        val stateOwner = viewLifecycleOwner
        stateOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels collection when the view drops below STARTED and starts a
            // new collection when it returns.
            stateOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state
                    .collect { state ->
                        renderLoadingUI(state.isLoading)
                    }
            }
        }

        val eventOwner = viewLifecycleOwner
        eventOwner.lifecycleScope.launch {
            eventOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // receiveAsFlow hands each channel event to a single receiver, so an event is
                // consumed once and not replayed after a restart.
                viewModel.eventChannel.receiveAsFlow()
                    .collect { sideEffect ->
                        when (sideEffect) {
                            is SuspendAccountState.IsSuspended -> {
                                if (sideEffect.isSuspended){
                                    // A suspended answer navigates whether or not next was tapped,
                                    // and it leaves nextRequested unchanged.
                                    mainNavigator.navigate(AppNavigator.NavDirection.DisabledDirection())
                                } else if (nextRequested) {
                                    // The next button's answer: not suspended yet, so on to the confirm screen.
                                    nextRequested = false
                                    mainNavigator.navigate(AppNavigator.NavDirection.TimerDirection)
                                }
                            }
                        }
                    }
            }
        }
    }

    /**
     * The toolbar comes from binding, so this must only be called while the view exists.
     */
    override fun getDestination(): NavigationConfiguration =
        NavigationConfiguration(
            mainNavigator.navController,
            MainNavigationManager.APPBAR_CONFIGURATION,
            "SuspendAccountFragment",
            binding.toolbar,
            null,
        )

    override fun setupViews() {
        firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.CONF_USER_STOP)
        binding.nextButton.setOnClickListener {
            // The flag is set before the request, so the answer that follows counts as the
            // button's.
            nextRequested = true
            viewModel.isSuspended()
        }
    }

    override fun getNavigationManager(): MainNavigationManager = mainNavigationManager

    companion object {
        /** The app bar setup of the suspend screens, shared with the confirm screen. */
        internal val navDirections: AppBarConfiguration get() = APPBAR_CONFIGURATION

        /**
         * NONE skips locking, so the configuration is built on first read without synchronization.
         */
        private val APPBAR_CONFIGURATION by lazy(LazyThreadSafetyMode.NONE) {
            AppBarConfiguration(
                setOf(
                    R.id.suspendAccountFragment
                )
            )
        }

    }

}
