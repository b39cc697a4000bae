/*
 * Shows the completion screen of the card integration flow. It logs a screen view, renders the
 * HTML message and the toolbar title from navigation arguments, and sends link taps to the URI
 * resolver. The home button refreshes the main screen's support card info with the navigator view
 * model's placeholder texts. It then navigates to the about direction and asks the main view model
 * to reload content. Back presses are consumed with no action while the view lifecycle is active.
 */
package com.torronor.majica.features.integrate.majica.complete

import app.action.Event2
import androidx.activity.addCallback
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.torronor.majica.R
import app.binding3.MajicaCalveRenCompleteBinding
import app.integrate3.IntegrateNavigator
import com.torronor.majica.features.integrate.navigator.CalveRenNavigatorViewModel
import com.torronor.majica.features.integrate.navigator.calveRenNavigatorProvider
import com.torronor.majica.features.integrate.navigator.calveRenNavigatorViewModelProvider
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.main.api.MainViewModel
import com.torronor.majica.main.api.mainViewModelLazy
import androidx.navigation.fragment.findNavController
import mainstate.MainEvent
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.textwebview.setTextHtml
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import deeplink.UriResolver
import app.integrate2.HiltCompleteFragmentBase
import app.integrate2.MajicaCalveRenCompleteFragmentArgs
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.navigation.AppNavigator
import app.navigation.NavigationConfiguration
import tracking.FirebaseAnalyticsTracker
import app.util2.setSafeClickListener

@AndroidEntryPoint
class MajicaCalveRenCompleteFragment : HiltCompleteFragmentBase(R.layout.fragment_majica_integrate_card_complete) {

    @Inject
    lateinit var uriHandler: UriResolver

    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    /**
     * getDestination reads binding.toolbar, so it depends on this binding being available when the
     * base class calls it.
     */
    val binding: MajicaCalveRenCompleteBinding by FragmentViewBindingDelegate(
        this,
        MajicaCalveRenCompleteBinding::class.java,
        null
    )

    /**
     * Builds the navigation setup from the nav controller, the shared navigator view model's app
     * bar configuration and this screen's toolbar.
     */
    override fun getDestination(): NavigationConfiguration =
        NavigationConfiguration(
            findNavController(),
            navigatorViewModel.appBarConfiguration,
            "MajicaCalveRenCompleteFragment",
            binding.toolbar,
            null
        )
    private val viewModel by viewModels<MajicaCalveRenCompleteViewModel>()

    @Inject
    lateinit var mainNavigationManager: MainNavigationManager

    override fun getNavigationManager(): MainNavigationManager = mainNavigationManager

    @Inject
    lateinit var mainNavigator: AppNavigator

    private val mainViewModel: MainViewModel by mainViewModelLazy()

    /**
     * This navigator view model is obtained through its provider; its placeholder title and
     * subtitle feed the home button's refresh event.
     */
    private val navigatorViewModel: CalveRenNavigatorViewModel by calveRenNavigatorViewModelProvider()
    private val navigator: IntegrateNavigator by calveRenNavigatorProvider()

    private val navArgs: MajicaCalveRenCompleteFragmentArgs by navArgs()

    override fun setupViews() {
        firebaseAnalyticsTracker.logScreenView(FirebaseAnalyticsScreenId.INTE_COMPLETE)

        // Link taps inside the HTML are resolved in the view lifecycle scope, so a pending resolve
        // is cancelled once the view is destroyed.
        binding.message.setTextHtml(navArgs.completeMessage) { url ->
            viewLifecycleOwner.lifecycleScope.launch {
                uriHandler.resolve(url.toUri())
            }
        }
        binding.toolbar.title = navArgs.screenTitle

        binding.btBackHome.setSafeClickListener {
            // The placeholder texts are read from the navigator view model at click time, not when
            // the view is set up.
            mainViewModel.send(
                Event2.RefreshSupportCardInfo(
                    navigatorViewModel.placeholderTitle,
                    navigatorViewModel.placeholderSubtitle
                )
            )
            mainNavigator.navigate(AppNavigator.NavDirection.AboutDirection)
            mainViewModel.send(MainEvent.ReloadContent)
        }
        // The callback is tied to the view lifecycle owner, so it stops intercepting back presses
        // once this screen's view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Swallow back presses on this screen
        }
    }

    fun onNavigationReset() {
    }

    override fun setupListeners() {
    }
}
