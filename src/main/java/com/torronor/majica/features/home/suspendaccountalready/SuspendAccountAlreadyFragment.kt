/*
 * Shows a suspended-account screen backed by TelnoRiaViewModel. The base class calls setupViews
 * and setupListeners: the first notifies the view model, and the second wires a call button that
 * opens the dialer and logs an AppsFlyer event. It also logs a Firebase screen view chosen by a
 * boolean navigation argument. Injected fields must be set before setupListeners reads them.
 */
package com.torronor.majica.features.home.suspendaccountalready

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.torronor.majica.R
import com.torronor.majica.features.home.telnoria.TelnoRiaViewModel
import app.ui.binding2.SuspendAccountAlreadyBinding
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import analytics.FirebaseAnalyticsTracker
import javax.inject.Inject
import app.navigation.AppNavigator
import app.navigation.NavigationConfiguration
import android.content.Intent
import android.net.Uri
import app.ui.helpers.AppsFlyerTracker
import app.suspendaccount.SuspendAccountAlreadyFragmentArgs
import app.suspendaccount.SuspendAccountAlreadyFragmentBase

class SuspendAccountAlreadyFragment :
        SuspendAccountAlreadyFragmentBase(R.layout.fragment_suspend_account_already) {
    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    @Inject
    lateinit var mainNavigator: AppNavigator

    val binding by FragmentViewBindingDelegate(this, SuspendAccountAlreadyBinding::class.java, null)
    /**
     * viewModels() scopes the view model to this fragment, so it outlives configuration changes
     * but not the fragment itself.
     */
    val viewModelLazy: TelnoRiaViewModel by viewModels()
    /**
     * Reading navArgs throws if the fragment has no arguments.
     */
    val navArgs: SuspendAccountAlreadyFragmentArgs by navArgs()

    override fun setupViews() {
        // This runs each time the view is created, not only the first time.
        viewModelLazy.onAccountSuspended()
    }

    override fun setupListeners() {
        // The call button fills in the dialer (no call permission needed), then tracks the tap
        // with store_id as an empty string.
        binding.callButton.setOnClickListener {
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:0120000000")))
            AppsFlyerTracker.trackEvent(this, "suspensionofuse.phone", mapOf("store_id" to ""))
        }
        // args true gives USER_STOP_POPUP and false gives USER_RESUME_POPUP; this is logged each
        // time setupListeners runs.
        val firebaseScreenId =
                if (navArgs.args) FirebaseAnalyticsScreenId.USER_STOP_POPUP else FirebaseAnalyticsScreenId.USER_RESUME_POPUP
        firebaseAnalyticsTracker.trackScreen(firebaseScreenId)
    }

    /**
     * Both hooks return null, so the base class gets no destination or navigation manager from
     * here.
     */
    override fun getDestination(): NavigationConfiguration? = null
    override fun getNavigationManager(): MainNavigationManager? = null
}
