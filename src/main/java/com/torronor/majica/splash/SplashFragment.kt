/*
 * Decides where the app goes after the splash screen, based on whether the main view model's UI
 * state holds an access token. Once the view is bound, one coroutine reruns the base class's
 * binding whenever the main view model emits its BindViewModel event, and another watches the
 * state's content and navigates. Both collectors run only while the view lifecycle is at least
 * STARTED, and the other loader callbacks are left empty.
 */
package com.torronor.majica.splash

import mainstate.MainEvent
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import timber.log.Timber
import com.torronor.majica.R
import com.torronor.majica.databinding.FragmentSplashBinding
import com.torronor.majica.domain.model.AccessToken
import com.torronor.majica.main.api.MainViewModel
import com.torronor.majica.main.api.mainViewModelLazy
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import helpers.onFragmentViewDestroyed
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import app.navigation.AppNavigator
import app.navigation.NavigationConfiguration
import loader.LoaderEvent
import app.shared.Option
import app.splash.HiltSplashFragmentBase

@AndroidEntryPoint
class SplashFragment :  HiltSplashFragmentBase<Option<AccessToken>>(R.layout.fragment_splash) {

    private val binding: FragmentSplashBinding by FragmentViewBindingDelegate(this, FragmentSplashBinding::class.java, null)

    override val viewModel: MainViewModel by mainViewModelLazy()
    val splashViewModel: SplashViewModel by activityViewModels()

    @Inject lateinit var mainNavigator: AppNavigator

    override fun setupViews() {}

    /**
     * Navigation goes through the injected mainNavigator, not through this null manager.
     */
    override val navigationManager: MainNavigationManager? = null

    override val navState: NavigationConfiguration? = null

    override fun bindViewModel() {
        // Each emission of this event calls super.bindViewModel() again, so the base binding can
        // run several times during one view's life.
        val events = viewModel.observeEvent(MainEvent.BindViewModel)
        val eventsOwner = viewLifecycleOwner
        eventsOwner.lifecycleScope.launch {
            eventsOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                events.collect {
                    super.bindViewModel()
                }
            }
        }

        // Null content is dropped and equal repeated values are skipped, so the navigation below
        // runs once per distinct token state within one collection; a stop and restart begins a
        // new collection.
        val navigation = viewModel.uiStateFlow
            .mapNotNull { it.content }
            .distinctUntilChanged()
        val navigationOwner = viewLifecycleOwner
        navigationOwner.lifecycleScope.launch {
            navigationOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                navigation.collect {
                    // Logs the navigation target under this fragment's tag
                    Timber.tag(logTag)
                    Timber.d("Navigation $it")

                    when(it) {
                        // With no token, splashViewModel.dispatch() runs before the dismiss
                        // navigation is sent.
                        Option.None -> {
                            splashViewModel.dispatch()
                            mainNavigator.navigate(AppNavigator.NavDirection.DismissDirection)
                        }
                        is Option.Some -> {
                            // With a token the splash stays for 3000 ms; if the view falls below
                            // STARTED during the wait, the block is cancelled and ClearDirection
                            // is not sent.
                            delay(3000)
                            mainNavigator.navigate(AppNavigator.NavDirection.ClearDirection)
                        }
                    }
                }
            }
        }
    }

    override fun handleEvent(event: LoaderEvent<Option<AccessToken>>) {

    }

    /**
     * Content is read only by the navigation collector in bindViewModel.
     */
    override fun renderContent(content: Option<AccessToken>?) {
    }

    override fun showLoading() {

    }

    override fun showError() {

    }

    override fun showEmpty() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        onFragmentViewDestroyed(this)
    }
}
