/*
 * Shows the security menu and, when an item is tapped, checks the user's identity by biometrics or
 * by password, then opens the phone or email change screen. A tap stores the item in
 * containerViewModel.state and sends on setupEventChannel. The setupViews flow then chooses the
 * biometric path when getPopupScreens finds a known menu id, and the password path otherwise. A
 * biometric token arrives through biometricResultChannel and a password token through a
 * mainViewModel event. Both end in navigateToUpdate, which reads and then clears the stored item,
 * so every step depends on that selection being set first.
 */
package com.torronor.majica.features.security.listmethod

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.action.Event2
import app.navigation.AppNavigator
import app.navigation.NavigationConfiguration
import com.torronor.majica.R
import com.torronor.majica.biometric_extensions.BiometricAuthenticationResult
import app.auth.signinemail.ModelMapper.toErrorUi
import com.torronor.majica.features.erroralertdialog.showErrorAlertDialog
import com.github.michaelbull.result.Ok
import com.torronor.majica.core.extensions.collectInViewLifecycle
import features.security.HiltSecurityFragment
import com.torronor.majica.features.security.SecurityContainerViewModel
import features.security.SecurityFragmentArgs
import features.security.SecurityState
import app.integrate.binding.FragmentSecurityBinding
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsTracker
import com.torronor.majica.main.api.MainViewModel
import com.torronor.majica.main.api.mainViewModelLazy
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
import ui.Result2

@AndroidEntryPoint
class SecurityFragment : HiltSecurityFragment(R.layout.fragment_security) {

    val binding: FragmentSecurityBinding by FragmentViewBindingDelegate(this, FragmentSecurityBinding::class.java, null)

    @Inject
    lateinit var mainNavigationManager: MainNavigationManager

    override fun getNavigationManager(): MainNavigationManager = mainNavigationManager

    @Inject
    lateinit var mainNavigator: AppNavigator

    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    val mainViewModel: MainViewModel by mainViewModelLazy()
    val viewModel by viewModels<SecurityViewModel>()
    /**
     * Holds the tapped menu item between the tap and the final navigation; the companion functions
     * read it and navigateToUpdate clears it.
     */
    val containerViewModel by viewModels<SecurityContainerViewModel>()
    private val args: SecurityFragmentArgs by navArgs()

    // Screen passed in through the navigation arguments
    var dispScreen: String? = null

    // Signals that the selected item may be updated, with the auth token of the finger
    private val biometricResultChannel = Channel<String>(Channel.UNLIMITED)

    // Starts authentication for the selected item
    private val setupEventChannel = Channel<Unit>(Channel.UNLIMITED)

    override fun setupListeners() = bindViewModel()

    fun bindViewModel() {
        // Each SetupBiometricSuccess event becomes a fresh UpdateMenuSelected action, so the view
        // model can rebuild the menu.
        mainViewModel.observeEvent(Event2.SetupBiometricSuccess.KEY)
            .map { SecurityState.UpdateMenuSelected() }
            .collectInViewLifecycle(this) { viewModel.dispatch(it) }

        // The password check succeeded: the auth token it answered with opens the change screen
        // of the picked item.
        mainViewModel.observeEvent(Event2.AccountPasswordSuccess.KEY)
            .map { it.authToken }
            .collectInViewLifecycle(this) {
                // When navigateToUpdate runs after the selection has already been cleared, it does
                // nothing.
                navigateToUpdate(this@SecurityFragment, it)
            }

        // When biometrics are available, BiometricAuthenticationSuccess is dispatched only if the
        // prompt result equals Ok(Success); any other result leaves the screen unchanged. When
        // they are not available, the flow goes straight to the password. OpenCheckCardNRank is
        // deliberately ignored here.
        viewModel.eventChannel.receiveAsFlow()
            .collectInViewLifecycle(this) { event ->
                when (event) {
                    is SecurityEvent.ShowBiometric ->
                        if (event.canAuthenticate) { if (BiometricPromptAnalytics(this@SecurityFragment)() == Ok(BiometricAuthenticationResult.Success)) viewModel.dispatch(SecurityAction.BiometricAuthenticationSuccess) } else navigateToPassword(this@SecurityFragment)
                    is SecurityEvent.OpenCheckCardNRank -> Unit
                    // The secret token's auth token opens the change screen; a failed exchange shows its
                    // error, and no stored token falls back to the password.
                    is SecurityEvent.BiometricAuthenticated -> when (val result = event.result) {
                        is Result2.Content -> biometricResultChannel.trySend(result.content.authToken)
                        is Result2.Error -> showErrorAlertDialog {
                            // The error is turned into display text with the fragment's context,
                            // and the close button's empty handler just dismisses the dialog.
                            setError(result.error.toErrorUi(requireContext()))
                            setPositiveButton(getString(R.string.close)) { }
                        }
                        else -> navigateToPassword(this@SecurityFragment)
                    }
                }
            }

        // Each state emission replaces the adapter's list with the current menu items.
        viewModel.uiState
            .collectInViewLifecycle(this) {
                listOptionAdapter.submitList(it.itemMenu)
            }
    }

    override fun setupViews() {

        // The screen view is tracked every time the views are set up, so a recreated view is
        // tracked again.
        firebaseAnalyticsTracker.track(FirebaseAnalyticsScreenId.CONF_SECURITY)

        binding.optionsList.apply {
            setHasFixedSize(true)
            // With no item animator, resubmitted lists swap rows in place without change
            // animations.
            itemAnimator = null
            adapter = listOptionAdapter
        }

        // Items without biometric popup screens fall back to the password check
        setupEventChannel.receiveAsFlow()
            .map { getPopupScreens(this@SecurityFragment) }
            .onEach { screens ->
                if (screens != null) {
                    // Biometrics when a secret key is enrolled, else the password (SecurityEvent.ShowBiometric)
                    viewModel.dispatch(SecurityAction.CheckAndShowBiometric)
                } else {
                    navigateToPassword(this@SecurityFragment)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Both channels are fields of the fragment, but their collectors live in the view
        // lifecycle scope. The unlimited buffer means trySend never blocks, and values sent while
        // no view is collecting wait for the next collector. The yield suspends once, so other
        // ready coroutines can run before the navigation starts.
        biometricResultChannel.receiveAsFlow()
            .onEach { yield() }
            .onEach { navigateToUpdate(this@SecurityFragment, it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Copies the navigation argument once per fragment creation; the field is set back to null
        // when the view is destroyed.
        dispScreen = args.dispScreen
    }

    /**
     * Reads binding.toolbar, so it may only be called while the view exists.
     */
    override fun getDestination(): NavigationConfiguration {
        return NavigationConfiguration(
            mainNavigator.navController,
            MainNavigationManager.getDestinations(),
            "SecurityFragment",
            binding.toolbar,
            null
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dispScreen = null
    }

    /**
     * Created lazily once per fragment instance, so it is reused when the view is recreated and
     * reattached in setupViews.
     */
    val listOptionAdapter by lazy {
        SecurityAdapter(Picasso.get()) { item, _ ->
            containerViewModel.state = item
            // The item is stored before the signal is sent because the setupEventChannel consumer
            // reads containerViewModel.state.
            setupEventChannel.trySend(Unit)
        }
    }

    companion object {

        /**
         * Maps the selected item to a pair of analytics screen ids (the popup and its error popup)
         * and an origin code. The REG variants are used when the status is
         * security_item_unregister_status. A null status becomes -1, which matches no string
         * resource, so it takes the else branch.
         */
        @JvmStatic
        fun getPopupScreens(fragment: SecurityFragment): Triple<FirebaseAnalyticsScreenId?, FirebaseAnalyticsScreenId?, Int>? {

            val state = fragment.containerViewModel.state

            return when {
                // Returning null here sends the setupViews flow to the password path.
                state == null -> {
                    null
                }
                // For example, menuid_101 with the unregistered status gives code 5, and any other
                // status gives 4.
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
                // For example, menuid_102 with the unregistered status gives code 7, and any other
                // status gives 6.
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

        /**
         * Uses the same menu-id and status rules and the same codes as getPopupScreens, but with
         * the password-screen analytics ids. It navigates even when no item matches, and then
         * every screen-related field of PasswordArgs is null.
         */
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

            // The triple is split as first for the screen id, second for the error popup id and
            // third for the origin code.
            fragment.mainNavigator.navigate(
                direction = AppNavigator.NavDirection.HomeToVerifyPasswordDirection(
                    args = PasswordArgs(
                        requireSetup = false,
                        from = screens?.third,
                        firebaseAnalyticsScreenId = screens?.first,
                        firebaseAnalyticsErrorPopupScreenId = screens?.second,
                    )
                )
            )
        }

        /**
         * Does nothing when no item is selected. menuid_102 goes to the email change screen and
         * every other id goes to the phone change screen, with the token passed as value. The
         * dispScreen codes are 0 or 1 for phone and 2 or 3 for email, where the lower number means
         * the unregistered status; a null status counts as registered.
         */
        @JvmStatic
        fun navigateToUpdate(fragment: SecurityFragment, screen: String?) {

            fragment.containerViewModel.state?.also { state ->
                fragment.mainNavigator.navigate(
                    direction = if (state.menuId == "menuid_102")
                        AppNavigator.NavDirection.GlobalToChangeEmailDirection(
                            args = UpdatePhoneEmailArgs(
                                dispScreen = if(state.statusSecurity == R.string.security_item_unregister_status) 2 else 3,
                                value = screen
                            )
                        )
                    else
                        AppNavigator.NavDirection.GlobalToChangePhoneDirection(
                            args = UpdatePhoneEmailArgs(
                                dispScreen = if(state.statusSecurity == R.string.security_item_unregister_status) 0 else 1,
                                value = screen,
                            )
                        )
                )

                // Clearing the selection makes any later token, from either channel, do nothing
                // until another item is tapped.
                fragment.containerViewModel.state = null
                fragment.viewModel.dispatch(SecurityState.UpdateMenuSelected())
            }

        }

    }
}
