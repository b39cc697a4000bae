package com.torronor.majica.features.webviewerror

import app.navigation.AppNavigator
import app.navigation.NavigationConfiguration
import app.ui.binding3.FragmentWebviewErrorBinding
import app.util2.setSafeClickListener
import com.torronor.majica.R
import com.torronor.majica.main.api.MainViewModel
import com.torronor.majica.main.api.mainViewModelLazy
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import mainstate.MainEvent
import network.isNetworkAvaible

/**
 * Shown instead of a web page that was opened without a connection (ScanDirection). Reload goes
 * back to the page once the device is online again; the other button goes home.
 */
@AndroidEntryPoint
class WebViewErrorFragment : Hilt_WebViewErrorFragment(R.layout.fragment_webview_error) {

    @Inject
    lateinit var mainNavigator: AppNavigator

    @Inject
    lateinit var mainNavigationManager: MainNavigationManager

    /** The main activity's view model, which reloads the screen's content. */
    val viewModel: MainViewModel by mainViewModelLazy()

    private val binding by FragmentViewBindingDelegate(this, FragmentWebviewErrorBinding::class.java, null)

    override val navigationManager: MainNavigationManager
        get() = mainNavigationManager

    override val navState: NavigationConfiguration
        get() = NavigationConfiguration(
            mainNavigator.navController,
            MainNavigationManager.APPBAR_CONFIGURATION,
            "WebViewErrorFragment",
            null,
            null,
        )

    override fun setupViews() {
        binding.btnReload.setSafeClickListener {
            // Still offline: the tap does nothing. Online: the content reloads and the page that
            // failed is shown again.
            if (requireContext().isNetworkAvaible()) {
                viewModel.sendEvent(MainEvent.ReloadContent)
                mainNavigator.popBackStack()
            }
        }
        binding.btnBackToHome.setSafeClickListener {
            mainNavigator.navigate(AppNavigator.NavDirection.AboutDirection)
        }
    }
}
