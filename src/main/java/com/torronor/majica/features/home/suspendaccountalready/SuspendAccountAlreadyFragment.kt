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
import popup.PopupClickHandler
import app.suspendaccount.SuspendAccountAlreadyFragmentArgs
import app.suspendaccount.SuspendAccountAlreadyFragmentBase

class SuspendAccountAlreadyFragment :
        SuspendAccountAlreadyFragmentBase(R.layout.fragment_suspend_account_already) {
    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    @Inject
    lateinit var appNavigator: AppNavigator

    val binding by FragmentViewBindingDelegate(this, SuspendAccountAlreadyBinding::class.java, null)
    val viewModelLazy: TelnoRiaViewModel by viewModels()
    val navArgs: SuspendAccountAlreadyFragmentArgs by navArgs()

    override fun onShowEvent() {
        // This runs on every show event, not only the first one.
        viewModelLazy.dispatch()
    }

    override fun initCallbacks() {
        // A shared popup click handler handles the call button instead of a local listener.
        binding.callButton.setOnClickListener(PopupClickHandler(this, 8))
        // A suspended account is logged as the stop popup and any other as the resume popup, so
        // one fragment serves both flows.
        val firebaseScreenId =
                if (navArgs.isSuspended) FirebaseAnalyticsScreenId.USER_STOP_POPUP else FirebaseAnalyticsScreenId.USER_RESUME_POPUP
        firebaseAnalyticsTracker.trackScreen(firebaseScreenId)
    }

    /**
     * Both overrides return null, so this fragment provides no navigation configuration or manager
     * of its own.
     */
    override val navigationConfiguration: NavigationConfiguration?
        get() = null
    override val navigationManager: MainNavigationManager?
        get() = null
}
