package com.torronor.majica.features.security.listmethod

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navArgs
import app.action.Event2
import app.navigation.AppNavigator
import app.navigation.NavigationConfiguration
import com.torronor.majica.R
import com.torronor.majica.core.extensions.collectInViewLifecycle
import com.torronor.majica.core.extensions.flowWith
import com.torronor.majica.domain.model.AuthToken
import features.security.HiltSecurityFragment
import com.torronor.majica.features.security.SecurityContainerViewModel
import features.security.SecurityFragmentArgs
import features.security.SecurityState
import app.integrate.binding.FragmentSecurityBinding
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsTracker
import com.torronor.majica.main.api.MainViewModel
import com.torronor.majica.main.api.mainViewModelOf
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.navigator.args.PasswordArgs
import com.torronor.majica.navigator.args.UpdatePhoneEmailArgs
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.yield

@AndroidEntryPoint
class SecurityFragment : HiltSecurityFragment(R.layout.fragment_security) {

    val binding: FragmentSecurityBinding by FragmentViewBindingDelegate(this, FragmentSecurityBinding::class.java, null)

    @Inject
    override lateinit var mainNavigationManager: MainNavigationManager

    @Inject
    lateinit var mainNavigator: AppNavigator

    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    val mainViewModel: MainViewModel by mainViewModelOf()
    val viewModel by viewModels<SecurityViewModel>()
    val containerViewModel by viewModels<SecurityContainerViewModel>()
    private val args: SecurityFragmentArgs by navArgs()

    // Screen passed in through the navigation arguments
    var dispScreen: String? = null

    // Signals that the selected item may be updated
    private val biometricResultChannel = Channel<Unit>(Channel.UNLIMITED)

    // Starts authentication for the selected item
    private val setupEventChannel = Channel<Unit>(Channel.UNLIMITED)

    override fun bindViewModel() {
        mainViewModel.observe(Event2.SetupBiometricSuccess)
            .map { SecurityState.UpdateMenuSelected() }
            .collectInViewLifecycle(this, action = viewModel::process)

        mainViewModel.observe(Event2.AccountPasswordSuccess)
            .map { it as AuthToken }
            .collectInViewLifecycle(this) {
                containerViewModel.state = null
                viewModel.process(SecurityState.UpdateMenuSelected())
            }

        mainViewModel.observe(Event2.UpdateAuthorized)
            .collectInViewLifecycle(this) {
                navigateToUpdate(this@SecurityFragment, it as String?)
            }

        viewModel.eventChannel.receiveAsFlow()
            .collectInViewLifecycle(this) {
                mainNavigator.navigate(it)
            }

        viewModel.uiState
            .collectInViewLifecycle(this) {
                listOptionAdapter.submitList(it)
            }
    }

    override fun setupBiometric() {

        firebaseAnalyticsTracker.track(FirebaseAnalyticsScreenId.CONF_SECURITY)

        binding.optionsList.apply {
            setHasFixedSize(true)
            itemAnimator = null
            adapter = listOptionAdapter
        }

        // Items without biometric popup screens fall back to the password check
        setupEventChannel.receiveAsFlow()
            .flowWith { getPopupScreens(this@SecurityFragment) }
            .onEach { screens ->
                if (screens != null) {
                    biometricResultChannel.send(Unit)
                } else {
                    navigateToPassword(this@SecurityFragment)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        biometricResultChannel.receiveAsFlow()
            .flowWith { dispScreen }
            .onEach { yield() }
            .onEach { navigateToUpdate(this@SecurityFragment, it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dispScreen = args.dispScreen
    }

    override fun getNavigationConfiguration(): NavigationConfiguration {
        return NavigationConfiguration(
            navController = mainNavigator.navController,
            destinations = MainNavigationManager.getDestinations(),
            tag = "SecurityFragment",
            toolbar = binding.toolbar,
            drawerLayout = null
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dispScreen = null
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private val listOptionAdapter by lazy {
        SecurityAdapter(Picasso.get()) { item ->
            containerViewModel.state = item
            setupEventChannel.trySend(Unit)
        }
    }

    companion object {

        @JvmStatic
        fun getPopupScreens(fragment: SecurityFragment): Triple<FirebaseAnalyticsScreenId?, FirebaseAnalyticsScreenId?, Int>? {

            val state = fragment.containerViewModel.state

            return when {
                state == null -> {
                    null
                }
                state.menuId == "menuid_101" -> {
                    when (state.statusSecurity ?: -1) {
                        R.string.security_item_unregister_status -> {
                            Triple(FirebaseAnalyticsScreenId.IVRIC_MOBILE_REG_AUTH_AND_BIOMETRIC_AUTH_POPUP,
                                FirebaseAnalyticsScreenId.IVRIC_MOBILE_REG_AUTH_AND_BIOMETRIC_AUTH_ERROR_POPUP,
                                5)
                        }
                        else -> {
                            Triple(FirebaseAnalyticsScreenId.IVRIC_MOBILE_AUTH_AND_BIOMETRIC_AUTH_POPUP,
                                FirebaseAnalyticsScreenId.IVRIC_MOBILE_AUTH_AND_BIOMETRIC_AUTH_ERROR_POPUP,
                                4)
                        }
                    }
                }
                state.menuId == "menuid_102" -> {
                    when (state.statusSecurity ?: -1) {
                        R.string.security_item_unregister_status -> {
                            Triple(FirebaseAnalyticsScreenId.IVRIC_EMAIL_REG_AUTH_AND_BIOMETRIC_AUTH_POPUP,
                                FirebaseAnalyticsScreenId.IVRIC_EMAIL_REG_AUTH_AND_BIOMETRIC_AUTH_ERROR_POPUP,
                                7)
                        }
                        else -> {
                            Triple(FirebaseAnalyticsScreenId.IVRIC_EMAIL_AUTH_AND_BIOMETRIC_AUTH_POPUP,
                                FirebaseAnalyticsScreenId.IVRIC_EMAIL_AUTH_AND_BIOMETRIC_AUTH_ERROR_POPUP,
                                6)
                        }
                    }
                } else -> { null }
            }
        }

        @JvmStatic
        fun navigateToPassword(fragment: SecurityFragment) {

            val state = fragment.containerViewModel.state

            val screens = when {
                state == null -> {
                    null
                }
                state.menuId == "menuid_101" -> {
                    when (state.statusSecurity ?: -1) {
                        R.string.security_item_unregister_status -> {
                            Triple(FirebaseAnalyticsScreenId.IVRIC_MOBILE_REG_AUTH_PASSWORD_AUTH,
                                FirebaseAnalyticsScreenId.IVRIC_MOBILE_REG_AUTH_PASSWORD_AUTH_ERROR_POPUP,
                                5)
                        }
                        else -> {
                            Triple(FirebaseAnalyticsScreenId.IVRIC_MOBILE_AUTH_PASSWORD_AUTH,
                                FirebaseAnalyticsScreenId.IVRIC_MOBILE_AUTH_PASSWORD_AUTH_ERROR_POPUP,
                                4)
                        }
                    }
                }
                state.menuId == "menuid_102" -> {
                    when (state.statusSecurity ?: -1) {
                        R.string.security_item_unregister_status -> {
                            Triple(FirebaseAnalyticsScreenId.IVRIC_EMAIL_REG_AUTH_PASSWORD_AUTH,
                                FirebaseAnalyticsScreenId.IVRIC_EMAIL_REG_AUTH_PASSWORD_AUTH_ERROR_POPUP,
                                7)
                        }
                        else -> {
                            Triple(FirebaseAnalyticsScreenId.IVRIC_EMAIL_AUTH_PASSWORD_AUTH,
                                FirebaseAnalyticsScreenId.IVRIC_EMAIL_AUTH_PASSWORD_AUTH_ERROR_POPUP,
                                6)
                        }
                    }
                } else -> {
                    null
                }
            }

            fragment.mainNavigator.navigate(
                direction = AppNavigator.NavDirection.HomeToVerifyPasswordDirection(
                    args = PasswordArgs(
                        isBiometric = false,
                        hardware = screens?.third,
                        firstScreen = screens?.first,
                        secondScreen = screens?.second,
                    )
                )
            )
        }

        @JvmStatic
        fun navigateToUpdate(fragment: SecurityFragment, screen: String?) {

            fragment.containerViewModel.state?.also { state ->
                fragment.mainNavigator.navigate(
                    direction = if (state.menuId == "menuid_102")
                        AppNavigator.NavDirection.GlobalToChangeEmailDirection(
                            args = UpdatePhoneEmailArgs(
                                hardware = if(state.statusSecurity == R.string.security_item_unregister_status) 2 else 3,
                                dispScreen = screen
                            )
                        )
                    else
                        AppNavigator.NavDirection.GlobalToChangePhoneDirection(
                            args = UpdatePhoneEmailArgs(
                                hardware = if(state.statusSecurity == R.string.security_item_unregister_status) 0 else 1,
                                dispScreen = screen,
                            )
                        )
                )

                fragment.containerViewModel.state = null
                fragment.viewModel.process(SecurityState.UpdateMenuSelected())
            }

        }

    }
}
