/*
 * Shows a popup whose title, text and buttons come from navigation arguments, and runs a biometric
 * check before opening the phone and email update screen. Tapping the main button sends
 * CheckBiometric to the view model, which answers with effects that bindViewModel collects and
 * handleEvent routes. Availability-check and prompt requests are pushed into two channels whose
 * collectors, set up in setupViews, run the platform checks and send the results back to the view
 * model. A successful check yields a token that navigateToUpdatePhoneEmail passes on, while
 * devices without usable biometrics are sent to password verification.
 */
package com.torronor.majica.features.homepopup.registersms

import com.torronor.majica.main.api.mainViewModelLazy
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.analytics.FirebaseAnalyticsTracker
import com.torronor.majica.features.erroralertdialog.showErrorAlertDialog
import app.auth.signinemail.ModelMapper.toErrorUi
import app.navigation.AppNavigator
import app.navigation.NavigationConfiguration
import biometric.BiometricAction
import biometric.BiometricEffect
import app.registersms.HiltRegisterSmsFragment
import app.registersms.RegisterSmsFragmentArgs
import deeplink.UriResolver
import util.toSpanned
import com.torronor.majica.core.extensions.setThrottledClickListener as setOnDoubleClickListener
import com.torronor.majica.R
import com.torronor.majica.biometric_extensions.BiometricAuthenticationResult
import com.torronor.majica.biometric_extensions.BiometricPromptError
import com.torronor.majica.biometric_extensions.checkBiometricAvailable
import com.torronor.majica.biometric_extensions.showBiometricPromptAndRetry
import kotlinx.coroutines.flow.map
import app.binding.RegisterSmsBinding
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.navigator.args.PasswordArgs
import com.torronor.majica.navigator.args.UpdatePhoneEmailArgs
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.coroutines.binding.binding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class RegisterSmsFragment :
    HiltRegisterSmsFragment(R.layout.fragment_register_sms) {

    val binding by FragmentViewBindingDelegate(this, RegisterSmsBinding::class.java, null)

    @Inject
    lateinit var mainNavigator: AppNavigator

    val viewModel: RegisterSmsViewModel by viewModels()
    private val mainViewModel by mainViewModelLazy()

    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker
    @Inject
    lateinit var settingsRepository: UriResolver
    @Inject
    lateinit var mainNavigationManager: MainNavigationManager

    /**
     * Supplies args.data, which fills the popup content in setupViews, and barcodeArgs, which the
     * secondary link opens.
     */
    private val navArgs by navArgs<RegisterSmsFragmentArgs>()

    override val navigationManager: MainNavigationManager
        get() = mainNavigationManager

    /**
     * A getter, so each read builds a new configuration from whatever navController mainNavigator
     * holds at that moment.
     */
    override val navState: NavigationConfiguration
        get() = NavigationConfiguration(
            mainNavigator.navController,
            MainNavigationManager.getDestinations(),
            "AuthPinFragment",
            null,
            null
        )

    /**
     * These unlimited channels connect the suspending handleEvent to the collectors built in
     * setupViews: send never suspends, and signals wait in the buffer until a collector takes
     * them, each one only once.
     */
    private val biometricPromptChannel = Channel<Unit>(Channel.UNLIMITED)
    private val biometricAvailabilityChannel = Channel<Unit>(Channel.UNLIMITED)

    override fun bindViewModel() {
        val actionsFlow = viewModel.actions.receiveAsFlow()
        val owner = viewLifecycleOwner

        owner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED; it is cancelled on stop and
            // started again on the next start.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                actionsFlow.collect { actionResult ->
                    handleEvent(actionResult)
                }
            }
        }
    }

    private suspend fun handleEvent(actionResult: BiometricEffect) {
        when (actionResult) {
            is BiometricEffect.Auth.Failed -> {
                // The dialog cannot be cancelled, and its close handler has an empty body.
                showErrorAlertDialog {
                    val readableError = toErrorUi(actionResult.error, requireContext())
                    messageText = readableError.message
                    this.readableError = readableError
                    setPositiveButton(this@RegisterSmsFragment.getString(R.string.close)) { }
                    cancelable = false
                }
            }

            // Unsupported and NotEnrolled lead to the same destination and differ only in the
            // first PasswordArgs flag, false here and true below.
            BiometricEffect.Auth.CheckResult.Unsupported -> {
                mainNavigator.navigate(
                    AppNavigator.NavDirection.HomeToVerifyPasswordDirection(
                        PasswordArgs(false, from = 10)
                    )
                )
            }

            BiometricEffect.Auth.CheckResult.NotEnrolled -> {
                mainNavigator.navigate(
                    AppNavigator.NavDirection.HomeToVerifyPasswordDirection(
                        PasswordArgs(true, from = 10)
                    )
                )
            }

            BiometricEffect.Auth.CheckResult.Available -> {
                // Sending here starts the prompt collector in setupViews, which then dispatches a
                // Success or Failure action back.
                biometricPromptChannel.send(Unit)
            }

            BiometricEffect.Auth.RequestAvailabilityCheck -> {
                // Sending here starts the availability collector in setupViews, whose boolean
                // result goes back to the view model.
                biometricAvailabilityChannel.send(Unit)
            }

            is BiometricEffect.Auth.Authenticated -> {
                // Both success paths, Authenticated here and SetupSucceeded below, navigate with
                // the token they carry.
                navigateToUpdatePhoneEmail(this, actionResult.authToken)
            }

            is BiometricEffect.SetupSucceeded -> {
                navigateToUpdatePhoneEmail(this, actionResult.authToken)
            }

            else -> {}
        }
    }

    override fun setupViews() {
        // Swallow back presses while this popup is shown.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { }

        firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.IVRIC_MOBILE_REG_AUTH_POPUP)

        // Each queued signal runs one availability check in order. Only HardwareUnavailable and
        // NoHardware show a dialog, and other errors are only logged. Every outcome is still
        // dispatched, as true only for Ok.
        biometricAvailabilityChannel.receiveAsFlow()
            .map { checkBiometricAvailable(requireActivity()) }
            .onEach { availability ->
                if (availability is Err) {
                    val error = availability.error
                    if (error == BiometricPromptError.HardwareUnavailable || error == BiometricPromptError.NoHardware) {
                        showErrorAlertDialog {
                            messageText = getString(R.string.error_biometric_unavailable_biometric_error_message)
                            setPositiveButton(getString(R.string.close)) { }
                            cancelable = false
                        }
                    } else {
                        Timber.tag(logTag).e(error, "show unavailable biometric screen: checkBiometricAvailable")
                    }
                }
                viewModel.dispatch(BiometricAction.BiometricAvailabilityResult(availability is Ok))
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Each signal shows the prompt, with retry, and the binding block merges the nested
        // result: an outer Err stops early, and an inner Failure becomes Err. So only Ok(Success)
        // dispatches Success, and every other outcome is logged and dispatched as Failure.
        biometricPromptChannel.receiveAsFlow()
            .map { showBiometricPromptAndRetry(requireActivity()) }
            .onEach { promptResult ->
                val authentication = binding<Unit, Throwable> {
                    when (val authResult = promptResult.bind()) {
                        is BiometricAuthenticationResult.Failure -> Err(authResult).bind()
                        BiometricAuthenticationResult.Success -> Ok(Unit).bind()
                    }
                }
                when (authentication) {
                    is Ok -> viewModel.dispatch(BiometricAction.BiometricAuthenticationResult.Success)
                    is Err -> {
                        val error = authentication.error
                        Timber.tag(logTag).e(error, "BiometricPromptError: showBiometricPromptAndRetry")
                        viewModel.dispatch(BiometricAction.BiometricAuthenticationResult.Failure)
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // When args or data is null, every view keeps its layout default, the close icon included.
        navArgs.args?.data?.let { data ->
            data.title?.let { title ->
                binding.titleText.text = title
            }
            data.content?.let { content ->
                binding.descriptionText.text =
                    content.replace("\n", "<br>").replace("\\n", "<br>").toSpanned()
            }
            // A null button list leaves both buttons as in the layout. A non-null list hides each
            // button that has no matching entry, and when several entries match, the first one
            // supplies the caption.
            data.button?.let { disMissButton ->
                disMissButton.firstOrNull { it.pathOrLink.contains("conf_authen_update") }
                    ?.let {
                        binding.button.text = it.caption
                        binding.button.visibility = View.VISIBLE
                    } ?: run { binding.button.visibility = View.GONE }

                disMissButton.firstOrNull { it.pathOrLink.contains("home_card_popup") }
                    ?.let {
                        binding.showBarCodeText.text = it.caption
                        binding.showBarCodeText.visibility = View.VISIBLE
                    } ?: run { binding.showBarCodeText.visibility = View.GONE }
            }
            // A null closeButton counts as false, so the close icon is hidden.
            binding.imgClose.visibility = if (data.closeButton == true) View.VISIBLE else View.GONE
        }

        // setOnDoubleClickListener is an alias of the throttled click listener, so quick repeated
        // taps are not all handled.
        binding.imgClose.setOnDoubleClickListener {
            findNavController().popBackStack()
        }

        // This is the start of the biometric flow described in handleEvent.
        binding.button.setOnDoubleClickListener {
            viewModel.dispatch(
                BiometricAction.CheckBiometric
            )
        }

        binding.showBarCodeText.setOnDoubleClickListener {
            // Does nothing when no barcode arguments were passed.
            navArgs.barcodeArgs?.let { barcodeArgs ->
                mainNavigator.navigate(
                    AppNavigator.NavDirection.HomeToBarCodeDetailDirection(barcodeArgs)
                )
            }
        }
    }

    companion object {
        /**
         * Takes the fragment as a parameter to reach its injected navigator. The fixed first
         * argument 4 and the token from the biometric step form the destination arguments.
         */
        fun navigateToUpdatePhoneEmail(fragment: RegisterSmsFragment, code: String) {
            fragment.mainNavigator.navigate(
                AppNavigator.NavDirection.GlobalToChangePhoneDirection(
                    UpdatePhoneEmailArgs(4, code)
                )
            )
        }
    }
}
