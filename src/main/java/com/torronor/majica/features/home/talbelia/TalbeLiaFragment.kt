package com.torronor.majica.features.home.talbelia

import analytics.FirebaseAnalyticsTracker
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.torronor.majica.R
import com.torronor.majica.core.extensions.collectInViewLifecycle
import com.torronor.majica.core.extensions.flattenFirst
import app.ui.binding2.TalbeLiaBinding
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.main.api.MainViewModel
import com.torronor.majica.main.api.mainViewModelLazy
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.navigator.args.PasswordArgs
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import com.squareup.picasso.Picasso
import talbelia.BaseTalbeLiaFragment
import talbelia.NavigateEvent
import common.PasswordRequiredEvent
import talbelia.TalbeLiaAction
import app.action.Event2
import talbelia.TalbeLiaEvent
import dagger.hilt.android.AndroidEntryPoint
import deeplink.UriResolver
import event.MainEvent
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import loading.showLoading
import app.navigation.AppNavigator
import app.navigation.NavigationConfiguration
import util.asFlowNonShared

@AndroidEntryPoint
class TalbeLiaFragment : BaseTalbeLiaFragment(R.layout.fragment_support_setting) {
    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    @Inject
    lateinit var uriHandler: UriResolver

    @Inject
    override lateinit var mainNavigationManager: MainNavigationManager

    @Inject
    lateinit var mainNavigator: AppNavigator

    private val mainViewModel: MainViewModel by mainViewModelLazy()
    private val binding by FragmentViewBindingDelegate(this, TalbeLiaBinding::class.java, null)
    val talbeLiaViewModel by viewModels<TalbeLiaViewModel>()
    /**
     * The adapter is created once per fragment instance and reused if the view is recreated.
     */
    private val talbeLiaAdapter by lazy {
        TalbeLiaAdapter(
            Picasso.get(),
            TalbeLiaItemClick(this),
            TalbeLiaToggleClick(this),
        )
    }

    /**
     * The getter reads binding, so it is only valid while the view exists.
     */
    override val navigationConfiguration: NavigationConfiguration
        get() = NavigationConfiguration(
            mainNavigator.navController,
            MainNavigationManager.navHostId(),
            "TalbeLiaFragment",
            binding.toolbar,
            null,
        )

    override fun bindData() {
        talbeLiaViewModel.actionChannel.asFlowNonShared().collectInViewLifecycle(this) { event ->
            when (event) {
                TalbeLiaEvent.NavigateBackEvent.INSTANCE -> mainViewModel sendEvent MainEvent.NavigateBack
                is TalbeLiaEvent.UpdateDirectMailSettingEvent -> mainViewModel sendEvent MainEvent.UpdateDirectMailSettingValue(
                    event.value
                )

                // Dismiss, cancel and navigate events all open the same password verification
                // screen.
                PasswordRequiredEvent.DismissEvent, NavigateEvent.INSTANCE, PasswordRequiredEvent.CancelEvent -> {
                    mainNavigator.navigate(
                        AppNavigator.NavDirection.TalbeLiaToVerifyPasswordDirection(
                            PasswordArgs(true, true, 8)
                        )
                    )
                }

                // A reload starts the biometric chain: a request triggers checkBiometricState, the
                // resulting status goes to handleBiometricStatus, and the action that comes out is
                // dispatched to the view model.
                TalbeLiaEvent.ReloadEvent.INSTANCE -> biometricRequests.send(Unit)
                is TalbeLiaEvent.CheckBiometricSuccessEvent -> talbeLiaViewModel.dispatch(
                    TalbeLiaAction.PasswordConfirmationSuccess(
                        event.authToken
                    )
                )

                else -> {}
            }
        }
        talbeLiaViewModel.state.collectInViewLifecycle(this) { state ->
            showLoading(state.isLoading)
            // A null menu is shown as an empty list.
            talbeLiaAdapter.submitList(state.itemMenu ?: emptyList())
        }
        // Forward results of biometric setup and password confirmation to the view model
        BiometricStateFlow(mainViewModel.eventFlow(Event2.SetupBiometricSuccess.KEY))
            .collectInViewLifecycle(this) { action -> talbeLiaViewModel.dispatch(action) }
        // A token from the password screen is dispatched the same way as a successful biometric
        // check.
        mainViewModel.eventFlow<MainEvent.AccountPasswordSuccess>(MainEvent.AccountPasswordSuccess.KEY)
            .map { it.authToken }
            .map { TalbeLiaAction.PasswordConfirmationSuccess(it) }
            .collectInViewLifecycle(this) { action -> talbeLiaViewModel.dispatch(action) }
    }

    override fun setupViews() {
        // handle biometrics
        biometricRequests.asFlowNonShared().flattenFirst {
            mainViewModel.checkBiometricState()
        }.onEach { status ->
            biometricStatus.send(status)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        biometricStatus.asFlowNonShared().flattenFirst { status ->
            handleBiometricStatus(status)
        }.onEach { action ->
            talbeLiaViewModel.dispatch(action)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        binding.settingRecycler.apply {
            setHasFixedSize(true)
            // Without an item animator, list updates after a switch toggle are applied without
            // animation.
            itemAnimator = null
            adapter = talbeLiaAdapter
        }
        firebaseAnalyticsTracker.track(FirebaseAnalyticsScreenId.CONF_APP)
    }

    /**
     * Both channels belong to the fragment rather than its view, and UNLIMITED buffering means
     * send never suspends. A request sent while no view-scoped collector is running stays queued
     * until setupViews runs again.
     */
    private val biometricStatus = Channel<BiometricUiState>(Channel.UNLIMITED)
    private val biometricRequests = Channel<Unit>(Channel.UNLIMITED)
}
