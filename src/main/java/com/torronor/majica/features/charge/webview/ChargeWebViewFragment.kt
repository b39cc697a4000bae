/*
 * Loads a charge web page into this fragment's WebView. setupViews first reads chargeViewModel so
 * that the shared model exists, then records a screen view, then passes the URL from the
 * navigation arguments to setupWebView, with navigation kept inside the same WebView. The model is
 * owned by the grandparent fragment, so this fragment must sit two levels deep or the access
 * throws.
 */
package com.torronor.majica.features.charge.webview

import analytics.FirebaseAnalyticsTracker
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import chargewebview.ChargeWebViewFragmentArgs
import app.charge2.ChargeWebViewHiltFragment
import callbacks.FragmentNavigationTarget
import com.torronor.majica.R
import com.torronor.majica.features.charge.container.ChargeViewModel
import com.torronor.majica.features.webview.setupWebView
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import app.ui.charge.ChargeWebviewBinding
import javax.inject.Inject
import app.navigation.AppNavigator
import app.navigation.NavigationConfiguration
import app.webview.WebViewNavigation

class ChargeWebViewFragment : ChargeWebViewHiltFragment(R.layout.fragment_charge_webview) {
    private val binding: ChargeWebviewBinding by
        FragmentViewBindingDelegate(this, ChargeWebviewBinding::class.java, null)

    /**
     * Both overrides return null, so this fragment supplies neither a navigation manager nor a
     * navigation configuration.
     */
    override val navigationManager: MainNavigationManager?
        get() = null
    override val navState: NavigationConfiguration?
        get() = null

    @Inject
    lateinit var mainNavigator: AppNavigator

    /**
     * Left empty because all state comes from chargeViewModel and the navigation arguments.
     */
    override fun bindViewModel() {
    }

    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker
    /**
     * navArgs.url is the page that setupViews loads.
     */
    private val navArgs: ChargeWebViewFragmentArgs by navArgs()
    override fun setupViews() {
        // Creates the view model shared with the charge container.
        chargeViewModel
        // The same screen id is recorded whatever URL is loaded.
        firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.CHARGE_NOTSET)
        setupWebView(
            binding.webView,
            this,
            WebViewNavigation.InsideCurrentWebView(mainNavigator),
            navArgs.url,
            isShowingWebView = true,
            playerWrappedSafeBitmap = FragmentNavigationTarget(this, 2)
        )
    }

    // Scoped to the grandparent fragment, the charge container.
    val chargeViewModel: ChargeViewModel by viewModels(
        ownerProducer = { requireParentFragment().requireParentFragment() }
    )
}
