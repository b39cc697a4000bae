/*
 * Shows a screen on the layout passed to the Hilt base fragment, logs a screen view to the
 * analytics tracker when views are set up, and stops back presses from leaving it. It gives no
 * navigation manager or destination.
 */
package com.torronor.majica.features.home.telnoria

import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import analytics.FirebaseAnalyticsTracker
import com.torronor.majica.R
import app.ui.binding2.TelnoRiaBinding
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import app.telnoria.TelnoRiaHiltFragment
import javax.inject.Inject
import app.navigation.AppNavigator
import app.navigation.NavigationConfiguration

@AndroidEntryPoint
class TelnoRiaFragment :
    TelnoRiaHiltFragment(R.layout.fragment_suspend_account_delete) {

    @Inject
    lateinit var mainNavigator: AppNavigator

    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    private val binding by FragmentViewBindingDelegate(
        this,
        TelnoRiaBinding::class.java,
        null
    )
    private val viewModel by viewModels<TelnoRiaViewModel>()

    /**
     * The back callback is bound to viewLifecycleOwner, so it is removed when this view is
     * destroyed and does not build up if the view is recreated.
     */
    override fun setupViews() {
        firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.USER_WITHDRAWAL_POPUP)
        // Swallow back presses while this screen is shown
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {}
    }

    /**
     * Nothing is listened to or observed from the ViewModel here.
     */
    override fun setupListeners() {}

    override fun getNavigationManager(): MainNavigationManager? = null

    override fun getDestination(): NavigationConfiguration? {
        return null
    }
}
