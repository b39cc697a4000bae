/*
 * Asks the user to confirm suspending their account. Pressing the confirm button sends a Confirm
 * event to the view model. One-shot results come back through its effect channel and either
 * navigate to the disabled destination or show an error dialog. A separate state flow drives only
 * the loading indicator. Both collectors are tied to the view lifecycle.
 */
package com.torronor.majica.features.home.suspendaccountconfirm

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.torronor.majica.R
import app.navigation.AppNavigator
import app.navigation.NavigationConfiguration
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.features.home.suspendaccount.SuspendAccountFragment
import app.ui.binding2.SuspendAccountConfirmBinding
import suspendaccount.HiltSuspendAccountConfirmFragment
import suspendaccount.SuspendAccountConfirmEvent
import suspendaccount.SuspendAccountConfirmResult
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsTracker
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import com.torronor.majica.core2.dialog.showErrorAlertDialog
import kotlinx.coroutines.flow.receiveAsFlow
import util.errorMessageFor
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.dialog.renderLoadingUI

@AndroidEntryPoint
class SuspendAccountConfirmFragment :
    HiltSuspendAccountConfirmFragment(R.layout.fragment_suspend_account_confirm) {

    private val binding by FragmentViewBindingDelegate(this, SuspendAccountConfirmBinding::class.java, null)
    val viewModel by viewModels<SuspendAccountConfirmViewModel>()

    @Inject
    lateinit var mainNavigationManager: MainNavigationManager

    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    @Inject
    lateinit var mainNavigator: AppNavigator

    override fun setupListeners() {
        // Both flows are collected only while the view lifecycle is at least STARTED
        val effectFlow = viewModel.effectChannel.receiveAsFlow()
        val state = Lifecycle.State.STARTED
        val effectOwner = viewLifecycleOwner
        effectOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels the block when the view drops below STARTED and relaunches
            // it on return, so the UI is not touched on a stopped view.
            effectOwner.repeatOnLifecycle(state) {
                effectFlow.collect { result ->
                    when (result) {
                        // Success is matched by equality with its shared instance, while Failure
                        // is matched by type so its error can be read.
                        SuspendAccountConfirmResult.Success.instance -> mainNavigator.navigate(
                            AppNavigator.NavDirection.DisabledDirection()
                        )
                        is SuspendAccountConfirmResult.Failure -> handleErrorAlertDialog(result.error)
                    }
                }
            }
        }
        val uiStateFlow = viewModel.stateFlow
        val uiStateOwner = viewLifecycleOwner
        uiStateOwner.lifecycleScope.launch {
            uiStateOwner.repeatOnLifecycle(state) {
                // Each emitted state only toggles the loading UI, and no other state fields are
                // rendered here.
                uiStateFlow.collect { uiState ->
                    renderLoadingUI(uiState.isLoading)
                }
            }
        }
    }

    override fun getDestination(): NavigationConfiguration {
        // Points navigation at SuspendAccountFragment's directions with this screen's toolbar.
        return NavigationConfiguration(
            mainNavigator.navController,
            SuspendAccountFragment.navDirections,
            "SuspendAccountConfirmFragment",
            binding.toolbar,
            null
        )
    }

    override fun setupViews() {
        firebaseAnalyticsTracker.logScreen(FirebaseAnalyticsScreenId.CONF_USER_STOP_CONF)
        binding.toolbar.title = ""
        binding.confirmButton.setOnClickListener {
            // The click only dispatches the event. The outcome arrives asynchronously through the
            // effect collector in setupListeners.
            viewModel.dispatch(SuspendAccountConfirmEvent.Confirm.instance)
        }
    }

    override fun getNavigationManager() = mainNavigationManager

    private fun handleErrorAlertDialog(error: AppError) {
        showErrorAlertDialog {
            // requireContext is reached only from the view-lifecycle collector, so the fragment is
            // attached when it runs.
            setMessage(error.errorMessageFor(requireContext()).message)
            // The close button has an empty handler, so no follow-up action runs after an error.
            setButton(getString(R.string.close)) {}
            cancelable = true
        }
    }
}
