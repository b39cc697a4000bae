/*
 * Shows a settings list and turns events from its view model into navigation, settings updates and
 * biometric or password checks. bindData collects the view model's one-shot event channel and its
 * state, and relays results that MainViewModel publishes by key back into TalbeLiaViewModel as
 * actions. setupViews attaches the adapter and starts a view-scoped consumer of biometricRequests,
 * so a reload event only gets a biometric check while a view exists. Biometric success and account
 * password success both end as a PasswordConfirmationSuccess action carrying an auth token.
 */
package com.torronor.majica.features.home.talbelia

import analytics.FirebaseAnalyticsTracker
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.torronor.majica.R
import com.torronor.majica.core.extensions.collectInViewLifecycle
import com.torronor.majica.core.extensions.flatMapFirst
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
import talbelia.DismissEvent
import talbelia.TalbeLiaAction
import app.action.Event2
import talbelia.TalbeLiaEvent
import dagger.hilt.android.AndroidEntryPoint
import deeplink.UriResolver
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.receiveAsFlow
import app.dialog.renderLoadingUI
import app.navigation.AppNavigator
import app.navigation.NavigationConfiguration

@AndroidEntryPoint
class TalbeLiaFragment : BaseTalbeLiaFragment(R.layout.fragment_support_setting) {
    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    @Inject
    lateinit var uriHandler: UriResolver

    @Inject
    lateinit var mainNavigationManager: MainNavigationManager

    @Inject
    lateinit var mainNavigator: AppNavigator

    /**
     * MainViewModel acts as a keyed event bus here: sendEvent publishes, and eventFlow(KEY)
     * listens for results from other screens.
     */
    private val mainViewModel: MainViewModel by mainViewModelLazy()
    private val binding by FragmentViewBindingDelegate(this, TalbeLiaBinding::class.java, null)
    val talbeLiaViewModel by viewModels<TalbeLiaViewModel>()
    /**
     * The adapter is held by the fragment, not the view, so the same instance is reattached after
     * each view recreation.
     */
    private val talbeLiaAdapter by lazy {
        TalbeLiaAdapter(
            Picasso.get(),
            TalbeLiaItemClick(this),
            TalbeLiaToggleClick(this),
        )
    }

    override val navigationManager: MainNavigationManager
        get() = mainNavigationManager

    /**
     * Built anew on every read and reads binding.toolbar, so it is only usable while the view
     * exists.
     */
    override val navState: NavigationConfiguration
        get() = NavigationConfiguration(
            mainNavigator.navController,
            MainNavigationManager.destinations,
            "TalbeLiaFragment",
            binding.toolbar,
            null,
        )

    override fun bindData() {
        // receiveAsFlow hands each event to a single collector once, so a recreated view does not
        // replay events already handled.
        talbeLiaViewModel.actionChannel.receiveAsFlow().collectInViewLifecycle(this) { event ->
            when (event) {
                TalbeLiaEvent.NavigateBackEvent.INSTANCE -> mainNavigator.popBackStack()
                is TalbeLiaEvent.UpdateDirectMailSettingEvent -> mainViewModel.sendEvent(Event2.UpdateDirectMailSettingValue(
                    event.value
                ))

                // Dismiss and navigate events both open the same password verification screen.
                DismissEvent.INSTANCE, NavigateEvent.INSTANCE -> {
                    mainNavigator.navigate(
                        AppNavigator.NavDirection.TalbeLiaToVerifyPasswordDirection(
                            PasswordArgs(true, true, 8)
                        )
                    )
                }

                // A reload starts the biometric check: the device's availability goes to the view
                // model as a BiometricStatus action.
                TalbeLiaEvent.ReloadEvent.INSTANCE -> biometricRequests.send(Unit)
                is TalbeLiaEvent.CheckBiometricSuccess -> talbeLiaViewModel.dispatch(
                    TalbeLiaAction.PasswordConfirmationSuccess(
                        event.authToken
                    )
                )

                else -> {}
            }
        }
        // A null itemMenu is submitted as an empty list, which clears the rows.
        talbeLiaViewModel.state.collectInViewLifecycle(this) { state ->
            renderLoadingUI(state.isLoading)
            talbeLiaAdapter.submitList(state.itemMenu ?: emptyList())
        }
        // Forward results of biometric setup and password confirmation to the view model
        BiometricStateFlow(mainViewModel.eventFlow(Event2.SetupBiometricSuccess.KEY))
            .collectInViewLifecycle(this) { action -> talbeLiaViewModel.dispatch(action) }
        // The account password result is reduced to its auth token and dispatched as the same
        // action as a biometric success.
        mainViewModel.eventFlow(Event2.AccountPasswordSuccess.KEY)
            .map { it.authToken }
            .map { TalbeLiaAction.PasswordConfirmationSuccess(it) }
            .collectInViewLifecycle(this) { action -> talbeLiaViewModel.dispatch(action) }
    }

    /**
     * The biometric consumer is launched in viewLifecycleOwner.lifecycleScope and stops when the
     * view is destroyed, so it has to be started again each time the view is created.
     */
    override fun setupViews() {
        // handle biometrics
        biometricRequests.receiveAsFlow().flatMapFirst {
            // Each request runs one availability check, whose result is handled in onEach.
            flow { emit(checkBiometricAvailability()) }
        }.onEach { result ->
            handleBiometricCheck(result)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        binding.settingRecycler.apply {
            setHasFixedSize(true)
            // With no item animator, list updates from submitList are applied without animations.
            itemAnimator = null
            adapter = talbeLiaAdapter
        }
        // The screen view is logged each time setupViews runs, that is, once per view creation.
        firebaseAnalyticsTracker.track(FirebaseAnalyticsScreenId.CONF_APP)
    }

    /**
     * The channel belongs to the fragment rather than its view, and UNLIMITED buffering means
     * send never suspends. A request sent while no view-scoped collector is running stays queued
     * until setupViews runs again.
     */
    private val biometricRequests = Channel<Unit>(Channel.UNLIMITED)
}
