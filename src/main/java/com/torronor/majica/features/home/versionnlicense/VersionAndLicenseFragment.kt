/*
 * Shows the app's version and license screen. On setup it records a screen view with the analytics
 * tracker, fills the version label and renders the license string resource as HTML. The base class
 * receives the injected navigation manager and a navigation configuration built from this
 * fragment's nav controller, the destinations from MainNavigationManager and its toolbar.
 */
package com.torronor.majica.features.home.versionnlicense

import androidx.fragment.app.viewModels
import analytics.FirebaseAnalyticsTracker
import home.versionlicense.VersionAndLicenseFragmentBase
import com.torronor.majica.R
import app.ui.binding2.VersionAndLicenseBinding
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.textwebview.setTextHtml
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import androidx.navigation.fragment.findNavController
import app.navigation.NavigationConfiguration
import app.navigation.AppNavigator

@AndroidEntryPoint
internal class VersionAndLicenseFragment :
    VersionAndLicenseFragmentBase(R.layout.fragment_version_and_license) {

    @Inject
    lateinit var mainNavigator: AppNavigator

    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker


    val viewModel: VersionAndLicenseViewModel by viewModels()

    @Inject
    lateinit var mainNavigationManager: MainNavigationManager

    val binding: VersionAndLicenseBinding by FragmentViewBindingDelegate(
        this,
        VersionAndLicenseBinding::class.java,
        null
    )

    override fun setupViews() {

        // track term and version screen
        firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.CONF_TERMS_VERSION)

        binding.versionNumber.text = "2.0.7"


        // The license resource goes through setTextHtml so its markup is rendered instead of shown
        // as raw tags.
        binding.licenseContent.setTextHtml(getString(R.string.license), null)

    }

    override fun setupListeners() {


    }

    override fun getNavigationManager(): MainNavigationManager {
        return mainNavigationManager
    }

    /**
     * A new configuration is built on every call, and it reads binding.toolbar, so it must be
     * called while the fragment's view exists.
     */
    override fun getDestination(): NavigationConfiguration? {
        return NavigationConfiguration(
            findNavController(),
            MainNavigationManager.getDestinations(),
            "VersionAndLicenseFragment",
            binding.toolbar,
            null
        )
    }

}
