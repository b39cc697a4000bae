package com.torronor.majica.features.homepopup.authpin

import app.binding.PopupPinAuthBinding
import app.extensions.onClick
import app.navigation.AppNavigator
import app.navigation.NavigationConfiguration
import com.torronor.majica.R
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pinauth.HiltPopupAuthPinFragment

/**
 * First page of AuthPinWrapperFragment: tells that the PIN must be entered again; its button
 * turns to the PIN input page.
 */
@AndroidEntryPoint
class PopupAuthPinFragment : HiltPopupAuthPinFragment(R.layout.fragment_popup_pin_auth) {

    @Inject
    lateinit var mainNavigator: AppNavigator

    @Inject
    lateinit var mainNavigationManager: MainNavigationManager

    private val binding by FragmentViewBindingDelegate(this, PopupPinAuthBinding::class.java, null)

    // A page of a popup, not a destination of the main graph.
    override fun getDestination(): NavigationConfiguration? = null

    override fun getNavigationManager(): MainNavigationManager = mainNavigationManager

    override fun setupViews() {
        binding.buttonReAuthenticate.onClick {
            (requireParentFragment() as AuthPinWrapperFragment).showPinInput()
        }
    }

    override fun setupListeners() {
    }
}
