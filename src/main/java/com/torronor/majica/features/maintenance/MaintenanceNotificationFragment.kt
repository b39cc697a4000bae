/*
 * Shows a maintenance notice by loading a web page whose URI comes from the navigation arguments.
 * During view setup it first logs a screen_view event named after that URI's path, then hands the
 * URI to the shared web view setup. navState and navigationManager come from injected fields, so
 * Hilt injection must be complete before either is read.
 */
package com.torronor.majica.features.maintenance

import androidx.navigation.fragment.navArgs

import analytics.FirebaseAnalyticsTracker
import app.maintenance.MaintenanceNotificationFragmentArgs
import app.maintenance.MaintenanceNotificationHiltFragment
import app.maintenance.ui.MaintenanceNotificationBinding
import app.navigation.AppNavigator
import app.navigation.NavigationConfiguration
import app.webview.WebViewNavigation

import com.torronor.majica.R
import com.torronor.majica.features.webview.setupWebView
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
class MaintenanceNotificationFragment : MaintenanceNotificationHiltFragment(R.layout.fragment_maintenance_notification) {

  private val binding by FragmentViewBindingDelegate(this, MaintenanceNotificationBinding::class.java, null)
  @Inject lateinit var mainNavigator: AppNavigator
  @Inject lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker
  @Inject lateinit var mainNavigationManager: MainNavigationManager
  /**
   * The arguments are parsed once, on first use. NONE does no locking, so this must only be
   * touched from one thread.
   */
  private val args by lazy(LazyThreadSafetyMode.NONE) {
    navArgs<MaintenanceNotificationFragmentArgs>().value.args
  }

  /**
   * A new configuration is built on every read, using the navigator's current nav controller.
   */
  override val navState: NavigationConfiguration
    get() = NavigationConfiguration(
      mainNavigator.navController,
      MainNavigationManager.APPBAR_CONFIGURATION,
      "MaintenanceNotificationFragment",
      null,
      null
    )

  override fun setupViews() {
    // Logs the page path with the web host stripped off
    firebaseAnalyticsTracker.trackEvent(
      "screen_view",
      mapOf("screen_name" to args.uri.toString().replace("https://st-appweb.example", ""))
    )
    setupWebView(
      webView = binding.webView,
      fragment = this,
      navigation = WebViewNavigation.InsideCurrentWebView(null),
      uri = args.uri,
      isShowingWebView = false,
    )
  }

  override fun bindData() {}

  override val navigationManager: MainNavigationManager
    get() = mainNavigationManager
}
